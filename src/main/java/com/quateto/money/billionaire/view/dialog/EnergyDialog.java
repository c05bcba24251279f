/*
 * Shows a full-screen, transparent-background dialog that offers energy through a rewarded ad,
 * with an ad in a bottom container and a close control. The constructor creates the countdown
 * handler, binds and installs the layout, runs setupViews and then loads the bottom ad. setupViews
 * picks which close layout to show, wires the clicks and posts the first tick one second later. A
 * tap either shows or requests the rewarded ad, or dismisses the dialog and notifies the listener.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.tencent.stat.StatConfig;

import app.events.AppConfig;
import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.dialog.callback.EnergyAdListener;
import app.dialog.callback.EnergyCountdownHandler;
import app.util.AdLoader;
import app.util.ToastUtil;

import java.util.Random;

public class EnergyDialog extends Dialog implements View.OnClickListener {

  public ImageView mEnergy;

  public TextView mTimeTv;

  public ImageView mClose;

  public RelativeLayout mBottomAdContainer;

  public TextView mTimeTv2;

  public ImageView mClose2;

  public RelativeLayout mCloseLayout;
  
  public RelativeLayout mCloseLayout2;

  public Unbinder unbinder;
  public EnergyDialogListener listener;
  /**
   * These are message codes; setupViews posts the literal 1, which equals msgTick.
   */
  public final int msgTick = 1;
  public final int msgDone = 2;
  public int countdownSeconds = 3;
  public Handler handler;

  /**
   * Post-decrement: with 3 seconds left this returns 3 and leaves 2 in the field.
   */
  public static int decrementCountdownSeconds(EnergyDialog dialog) {
    return dialog.countdownSeconds--;
  }

  public static int getCountdownSeconds(EnergyDialog dialog) {
    return dialog.countdownSeconds;
  }

  public static Handler getHandler(EnergyDialog dialog) {
    return dialog.handler;
  }

  public static EnergyDialogListener getListener(EnergyDialog dialog) {
    return dialog.listener;
  }
  
  public EnergyDialog(@NonNull Context context) {
    this(context, R.style.dialogNoBg);
  }

  public EnergyDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);

    // Created before setupViews, which posts its first message to this handler.
    handler = new EnergyCountdownHandler(this);
    
    View root = View.inflate(context, R.layout.dialog_energy_layout, null);
    // Must come before setupViews, which reads the bound fields; ButterKnife fills them through
    // EnergyDialog_ViewBinding.
    unbinder = ButterKnife.bind(this, root);
    setContentView(root);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);
    setupViews(context);

    AdLoader.loadAdIntoContainer(context, AdUnitManager.AwardTexts.getEnergyDialogAdId(), mBottomAdContainer);
  }

  public void setListener(EnergyDialogListener listener) {
    this.listener = listener;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Nulling unbinder makes a repeated dismiss skip unbind, which would otherwise throw because
    // the bindings are already cleared.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.energy) {
      AnalyticsManager.getInstance().trackEvent("rewarded_energy");
      // A ready ad is shown with an EnergyAdListener tied to this dialog; otherwise a load starts
      // and a loading toast appears, so a later tap can show the ad.
      if (AdLoader.isRewardedAdReady(AdUnitManager.AwardTexts.getEnergyRewardedAdId())) {
        AdLoader.showRewardedAd(getContext(), AdUnitManager.AwardTexts.getEnergyRewardedAdId(), new EnergyAdListener(this));
      } else {
        AdLoader.loadRewardedAd(getContext(), AdUnitManager.AwardTexts.getEnergyRewardedAdId());
        ToastUtil.show(getContext().getString(R.string.reward_loading));
      }
    } else if (id == R.id.close_ll2 || id == R.id.count_down_btn ) {
      // dismiss runs first, so the bound views are already null when close is called.
      dismiss();
      if (listener != null) {
        listener.close();
      }
    }
  }
  
  public final void setupViews(Context context) {
    AnalyticsManager.getInstance().trackEvent("dialog_energy_show");
    
    // Remote config sets in how many of 10 showings the alternate close layout is used
    int i = new Random().nextInt(10);
    // nextInt(10) yields 0 to 9, so a threshold of 3 switches on draws 0, 1 and 2, the default "0"
    // never switches, and 10 or more always does; a non-numeric property makes parseInt throw.
    int threshold;
    if ("douyin".equals(AppConfig.channel)) {
      threshold = Integer.parseInt(StatConfig.getCustomProperty("ad_range_energy_douyin","0"));
    } else {
      threshold = Integer.parseInt(StatConfig.getCustomProperty("ad_range_energy","0"));
    }
    if (i < threshold){
      mCloseLayout2.setVisibility(View.VISIBLE);
      mCloseLayout.setVisibility(View.GONE);
    }

    mEnergy.setOnClickListener(this);
    mClose.setOnClickListener(this);
    mCloseLayout2.setOnClickListener(this);
    
    handler.sendEmptyMessageDelayed(1, 1000L);
  }
  
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A null token removes every pending message, so no tick reaches the dialog after its window
    // is gone.
    handler.removeCallbacksAndMessages(null);
  }

  public interface EnergyDialogListener {
    void onEnergyRewarded();
    void close();
  }

}
