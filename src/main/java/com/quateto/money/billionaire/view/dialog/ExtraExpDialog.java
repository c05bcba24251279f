/*
 * Shows a full-screen, transparent-background dialog with a picture chosen by level, an experience
 * amount, an optional double-award button backed by a rewarded ad, and a bottom ad container. The
 * constructor builds the handler, stores the level, binds the layout, runs setupViews and loads
 * the bottom ad. setupViews computes expAmount, posts the first tick and starts a sound. Detaching
 * from the window clears pending messages and releases the player.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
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
import app.dialog.callback.ExtraExpHandler;
import app.dialog.callback.ExtraExpRewardListener;
import app.util.AdLoader;
import app.util.GameMath;
import app.util.PrefsStore;

import java.util.Random;

public class ExtraExpDialog extends Dialog implements View.OnClickListener {

  public ImageView mDoubleAward;

  public TextView mTimeTv;

  public ImageView mClose;

  public RelativeLayout mBottomAdContainer;

  public TextView mTimeTv2;

  public ImageView mClose2;

  public RelativeLayout mCloseLayout;
  
  public RelativeLayout mCloseLayout2;
  
  public TextView mExp;

  // Indexed by level - 3
  public int[] continueDrawables = {R.drawable.continue3, R.drawable.continue4,R.drawable.continue5,
      R.drawable.continue6,R.drawable.continue7,R.drawable.continue8,R.drawable.continue9,R.drawable.continue10};

  public MediaPlayer mediaPlayer;
  
  public ExtraExpDialogListener listener;
  public final int msgTick = 1;
  public final int msgDone = 2;
  public int countdownSeconds = 3;
  public Handler handler;

  /**
   * Returns the count before lowering it: 3 comes back and 2 is left.
   */
  public static int decrementCountdownSeconds(ExtraExpDialog dialog) {
    return dialog.countdownSeconds--;
  }

  public static int getCountdownSeconds(ExtraExpDialog dialog) {
    return dialog.countdownSeconds;
  }

  public static Handler getHandler(ExtraExpDialog dialog) {
    return dialog.handler;
  }

  public static ExtraExpDialogListener getListener(ExtraExpDialog dialog) {
    return dialog.listener;
  }

  public static int getExpAmount(ExtraExpDialog dialog) {
    return dialog.expAmount;
  }
  public Unbinder unbinder;
  public int level;
  
  public int expAmount;
  
  public ImageView mImg;
  
  public ExtraExpDialog(@NonNull Context context, int level) {
    this(context, R.style.dialogNoBg, level);
  }
  
  public ExtraExpDialog(@NonNull Context context, int themeResId, int level) {
    super(context, themeResId);

    // Must exist before setupViews, which posts its first message to it.
    handler = new ExtraExpHandler(this);
    this.level = level;

    View root = View.inflate(context, R.layout.dialog_extraexp_layout, null);
    // Binding must come before setupViews, which reads mImg, mExp and the other bound fields.
    unbinder = ButterKnife.bind(this, root);
    setContentView(root);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);
    setupViews(context);

    AdLoader.loadAdIntoContainer(context, AdUnitManager.AwardTexts.getExtraExpDialogAdId(), mBottomAdContainer);
  }

  public void setListener(ExtraExpDialogListener listener) {
    this.listener = listener;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Clearing unbinder keeps a later dismiss from unbinding twice, which would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.double_award ) {
      AnalyticsManager.getInstance().trackEvent("rewarded_exp_extra");
      // The ad is shown with an ExtraExpRewardListener tied to this dialog; setupViews makes the
      // button visible only when the ad was already ready at that point.
      AdLoader.showRewardedAd(getContext(), AdUnitManager.AwardTexts.getExtraExpRewardedAdId(),new ExtraExpRewardListener(this));
    } else if(id == R.id.close_ll2 || id == R.id.count_down_btn){
      // Closing reports the single amount to the listener and does not dismiss here, so
      // setListener must be called before a tap.
      listener.onConfirm(expAmount)  ;
    }
  }

  public final void setupViews(Context context) {
    AnalyticsManager.getInstance().trackEvent("dialog_exp_extra_show");
    
    // Remote config sets in how many of 10 showings the alternate close layout is used
    int i = new Random().nextInt(10);
    // With a threshold of 5, draws 0 to 4 out of 0 to 9 switch layouts; the "0" default never
    // does, and a non-numeric property makes parseInt throw.
    int threshold;
    if ("douyin".equals(AppConfig.channel)) {
      threshold = Integer.parseInt(StatConfig.getCustomProperty("ad_range_extra_exp_douyin","0"));
    } else {
      threshold = Integer.parseInt(StatConfig.getCustomProperty("ad_range_extra_exp","0"));
    }
    if (i < threshold){
      mCloseLayout2.setVisibility(View.VISIBLE);
      mCloseLayout.setVisibility(View.GONE);
    }

    // level must lie in 3 to 10 for the eight-entry array: level 3 picks continue3 at index 0,
    // level 10 picks continue10 at index 7, and any other level throws
    // ArrayIndexOutOfBoundsException.
    mImg.setBackgroundResource(continueDrawables[level-3]);
    // The amount comes from the stored "level" preference and not from the level field used for
    // the picture, so the two can differ.
    expAmount = GameMath.levelCost(PrefsStore.getInt2("level",1))  ;
    mExp.setText("+"+expAmount);
    
    mDoubleAward.setOnClickListener(this);
    mClose.setOnClickListener(this);
    mCloseLayout2.setOnClickListener(this);

    // If no rewarded ad is ready, a load starts and the double button keeps its layout visibility
    // for the rest of this showing.
    if (AdLoader.isRewardedAdReady(AdUnitManager.AwardTexts.getExtraExpRewardedAdId())) {
      mDoubleAward.setVisibility(View.VISIBLE);
    } else {
      AdLoader.loadRewardedAd(getContext(), AdUnitManager.AwardTexts.getExtraExpRewardedAdId());
    }
    
    handler.sendEmptyMessageDelayed(1, 1000L);

    mediaPlayer = MediaPlayer.create(getContext(), R.raw.lianxudadui);
    mediaPlayer.start();
  }

  public interface ExtraExpDialogListener {
    void onConfirm(int amount);
    void onDoubleConfirm(int amount);
  }
  
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.removeCallbacksAndMessages(null);
    // MediaPlayer.create returns null when it cannot build a player, so the field can be null
    // here.
    if (mediaPlayer != null){
      mediaPlayer.release();
    }
  }
}
