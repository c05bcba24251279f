/*
 * Shows a list of 50 priced levels in a dialog a little smaller than the screen, scrolled near the
 * caller's index, with an optional per-unit price label. The constructor binds views and stores
 * prices and priceInfo before calling setupViews, which reads all of them. ShopListener carries
 * row selection and closing out of the dialog, and the close button fires close. dismiss releases
 * the view bindings, so the bound fields are null afterwards.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.adapter.JiadingAdapter;

import java.util.ArrayList;
import java.util.Locale;

import app.util.DimenUtil;
import unnamed.LevelItem;
import unnamed.PriceInfo;
import unnamed.ShopItemClickListener;

/**
 * 加钉商店弹窗
 */
public class JiadingShopDialog extends Dialog implements View.OnClickListener {

  /**
   * Filled once in setupViews with levels 1 to 50.
   */
  ArrayList<LevelItem> items = new ArrayList<LevelItem>();

  /**
   * Must hold at least 50 entries, because setupViews reads indices 0 to 49.
   */
  double[] prices ;
  PriceInfo.ShopData priceInfo;

  @BindView(R.id.close) ImageView mClose;
  @BindView(R.id.rv_recycler_view) RecyclerView mRecyclerView;
  Unbinder unbinder;

  /**
   * 弹窗回调接口<br>
   * 关闭弹窗回调<br>
   * 选中钉子回调
   */
  public interface ShopListener {
    void onSelect(int index);
    void close();
  }

  ShopListener listener;

  public void setListener(ShopListener listener) {
    this.listener = listener;
  }

  /**
   * The static accessors let code that holds the dialog, such as the ShopItemClickListener built
   * with this dialog, read items and listener.
   */
  public static ArrayList getItems(JiadingShopDialog dialog) {
    return dialog.items;
  }

  public static ShopListener getListener(JiadingShopDialog dialog) {
    return dialog.listener;
  }

  private JiadingAdapter adapter;

  @Override
  public void dismiss() {
    super.dismiss();
    // Unbinding nulls mClose and mRecyclerView. Clearing unbinder stops a second dismiss from
    // unbinding again, which would throw IllegalStateException.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  public JiadingShopDialog(@NonNull Context context,int index,double[] prices,PriceInfo.ShopData price) {
    this(context, R.style.dialog,index,prices,price);
  }

  public JiadingShopDialog(@NonNull Context context,int themeResId,int index,double[] prices,PriceInfo.ShopData price) {
    super(context, themeResId);
    View contentView = View.inflate(context, R.layout.dialog_shop, null);
    unbinder = ButterKnife.bind(this, contentView);
    this.prices = prices;
    this.priceInfo = price;
    setContentView(contentView);
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    // The window is the screen width minus 44 dp and the screen height minus 90 dp; for example, a
    // 1080 px wide screen where 44 dp comes to 132 px gives a 948 px wide dialog.
    int width = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DimenUtil.dp2px(context,44);
    int height = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - DimenUtil.dp2px(context,90);
    getWindow().setLayout(width, height);
    setupViews(context,index);
  }

  private void setupViews(Context context, int index) {
    mClose.setOnClickListener(this);
    for (int i = 0; i < 50; i++) {
      // Level numbers start at 1, while item i takes prices[i].
      items.add(new LevelItem(i+1,prices[i]));
    }
    adapter = new JiadingAdapter(context,items,index);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(adapter);
    // Scrolls so the current index sits about six rows down; for example, index 10 scrolls to
    // position 4, and an index of 6 or less stays at the top.
    int i = index - 6;
    if (i > 0) {
      mRecyclerView.scrollToPosition(i);
    }
    adapter.setLevelListener(new ShopItemClickListener(this));
    // Without priceInfo, the count_price text stays as the layout defines it.
    if (priceInfo == null) return;
    TextView view = (TextView) findViewById(R.id.count_price);
    view.setText(String.format(Locale.getDefault(),"%.2f",priceInfo.amount/priceInfo.count)+"元/个");
  }


  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.close) {
      // There is no null check, so setListener must be called before the close button can be
      // tapped.
      listener.close();
    }
  }
}
