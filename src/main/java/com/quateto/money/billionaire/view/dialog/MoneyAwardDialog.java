/*
 * Full-screen reward dialog whose amount text depends on the type passed in, with a banner ad
 * loaded below it and a claim callback. The constructor binds views, setupViews fills the text for
 * the type, and the banner then loads into the bound container. dismiss unbinds, so the bound
 * fields become null afterwards.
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

/**
 * 领取奖励弹窗
 */
public class MoneyAwardDialog extends Dialog implements View.OnClickListener {
  @BindView(R.id.bottom_ad_container) RelativeLayout mBottomAdContainer;
  @BindView(R.id.tip_tv) TextView mTipTv;
  @BindView(R.id.get_num_tv) TextView mGetNumTv;
  @BindView(R.id.lingqu) ImageView mLingqu;
  @BindView(R.id.tip2_tv) TextView mTip2Tv;
  Unbinder unbinder;

  public MoneyAwardDialog(@NonNull Context context,int type) {
    this(context, R.style.dialog,type);
  }

  public interface MoneyAwardListener {
    void onClaim();
  }

  MoneyAwardListener listener;

  public void setListener(MoneyAwardListener listener) {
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

  public MoneyAwardDialog(@NonNull Context context, int themeResId,int type) {
    super(context, themeResId);
    View contentView = View.inflate(context, R.layout.dialog_money_award, null);
    unbinder = ButterKnife.bind(this, contentView);
    setContentView(contentView);
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    setupViews(context,type);
    AdLoader.loadBanner(context, AdUnitManager.INSTANCE.getMoneyAwardAdId(), mBottomAdContainer);
  }

  private void setupViews(Context context, int type) {
    mLingqu.setOnClickListener(this);
    Typeface mFace = Typeface.createFromAsset(context.getAssets(), "coin.ttf");
    mGetNumTv.setTypeface(mFace);
    // Type 0 shows "100" and type 1 shows "666". Type 6 shows "0.3" with the cash label in mTipTv
    // and reveals mTip2Tv. Any other type keeps the layout's default texts.
    if (type == 0) {
      mGetNumTv.setText("100");
    } else if (type == 1) {
      mGetNumTv.setText("666");
    } else if (type == 6) {
      mGetNumTv.setText("0.3");
      mTipTv.setText("元现金");
      mTip2Tv.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    // There is no null check, so onClaim requires a listener set through setListener beforehand.
    if (id == R.id.lqlqlq) {
      listener.onClaim();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }
}
