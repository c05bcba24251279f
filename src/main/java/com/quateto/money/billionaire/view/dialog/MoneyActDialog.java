/*
 * Full-screen dialog that shows the user's lottery count and a reward value read from PrefsStore,
 * loads a banner ad into its bottom container, and passes taps on its two buttons to a
 * MoneyActListener. The constructor binds views before setupViews and the banner load, which both
 * use the bound fields. dismiss unbinds, so those fields are null afterwards.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.PrefsStore;

public class MoneyActDialog extends Dialog implements View.OnClickListener {
  @BindView(R.id.bottom_ad_container) RelativeLayout mBottomAdContainer;
  @BindView(R.id.get_num_tv) TextView mGetNumTv;
  @BindView(R.id.num_tv) TextView mNumTv;
  @BindView(R.id.go_lottery) ImageView mGoLottery;
  @BindView(R.id.dati) TextView mDati;
  Unbinder unbinder;

  public MoneyActDialog(@NonNull Context context) {
    this(context, R.style.dialog);
  }

  public interface MoneyActListener {
    void onDatiClick();

    void onLotteryClick();
  }

  MoneyActListener listener;

  public void setListener(MoneyActListener listener) {
    this.listener = listener;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  public MoneyActDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    View contentView = View.inflate(context, R.layout.dialog_act_money, null);
    unbinder = ButterKnife.bind(this, contentView);
    setContentView(contentView);
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);
    setupViews(context);
    AdLoader.loadBanner(context, AdUnitManager.INSTANCE.getMoneyActAdId(), mBottomAdContainer);
  }

  private void setupViews(Context context) {
    mGoLottery.setOnClickListener(this);
    mDati.setOnClickListener(this);
    // Typeface.createFromAsset throws if coin.ttf is not in the app's assets.
    Typeface mFace = Typeface.createFromAsset(context.getAssets(), "coin.ttf");
    mGetNumTv.setTypeface(mFace);
    mNumTv.setTypeface(mFace);
    // A missing preference key reads as 0 lottery times.
    mGetNumTv.setText(PrefsStore.getInt("money_own_lottery_time", 0) + "");
    int usedTime = PrefsStore.getInt("money_used_lottery_time", 0);
    boolean isGetMoney = PrefsStore.getBoolean("user_is_get_money", false);
    // For example, a user who has not yet got money and has used 3 lottery times sees "5", one
    // with 5 or more uses sees "10", and any user with the flag set sees "10".
    if (isGetMoney) {
      mNumTv.setText("10");
    } else {
      if (usedTime < 5) {
        mNumTv.setText("5");
      } else {
        mNumTv.setText("10");
      }
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    // There is no null check, so a listener must be set before either button is tapped.
    if (id == R.id.dati) {
      listener.onDatiClick();
    } else if (id == R.id.go_lottery) {
      listener.onLotteryClick();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }
}
