/*
 * Full-screen prompt that offers to start a coin challenge, shows how many attempts remain and
 * loads a banner ad beneath it. The constructor binds the layout, calls setupContent, then loads
 * the banner into the bound container. setupContent chooses which close layout is visible, fills
 * in the attempts text and queues a one-second delayed message on tickHandler. The static
 * accessors let code outside the class read and decrement countdown and reach the handler. onClick
 * closes the dialog or hands the start tap to the StartListener, and pending handler messages are
 * dropped when the window detaches.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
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
import app.dialog.callback.CoinActCountdownHandler;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;

import java.util.Random;

public class CoinActDialog extends Dialog implements View.OnClickListener {

  public ImageView mStart;
  public TextView mTimeTv;
  public ImageView mClose;
  public TextView mTimeTv2;
  public ImageView mClose2;
  public RelativeLayout mBottomAdContainer;
  public RelativeLayout mCloseLayout;
  public RelativeLayout mCloseLayout2;
  public TextView mNumTip;
  public TextView mTip;

  public Unbinder unbinder;

  public StartListener listener;

  public final int modeOne = 1;
  public final int modeTwo = 2;

  /**
   * Seconds left on the countdown, starting at 3.
   */
  public int countdown = 3;

  public Handler tickHandler = new CoinActCountdownHandler(this);

  /**
   * Post-decrement, so the value before subtraction is returned: with countdown 3 the call returns
   * 3 and leaves 2.
   */
  public static int decrementCountdown(CoinActDialog dialog) {
    return dialog.countdown--;
  }

  public static int getCountdown(CoinActDialog dialog) {
    return dialog.countdown;
  }

  public static Handler getTickHandler(CoinActDialog dialog) {
    return dialog.tickHandler;
  }

  public CoinActDialog(@NonNull Context context) {
    this(context, R.style.dialogNoBg);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.close_ll2:
      case R.id.count_down_btn:
        dismiss();
        break;
      case R.id.start_act:
        // listener must have been set with setListener before the start image is tapped, otherwise
        // this call throws a NullPointerException.
        listener.onStart();
    }

  }

  public CoinActDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    View v = View.inflate(context, R.layout.dialog_coin_act_layout, null);
    unbinder = ButterKnife.bind(this, v);
    setContentView(v);
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    setupContent(context);
    //资源加载
    AdLoader.loadBanner(context, AdUnitManager.AwardTexts.getActBannerUnit(), mBottomAdContainer);
  }


  public void setListener(StartListener listener) {
    this.listener = listener;
  }

  public final void setupContent(Context context) {
    Random random = new Random();
    // A value from 0 to 9. Comparing it with adRange shows the second close layout in adRange out
    // of ten cases; for example, an adRange of 3 matches 0, 1 and 2. With the default of 0 it
    // never matches, and with 10 or more it always does.
    int randomNumber = random.nextInt(10);
    String adRangeKey;
    // The channel chooses which remote property supplies that ratio.
    if ("douyin".equals(AppConfig.channel)) adRangeKey = "ad_range_act_douyin";
    else adRangeKey = "ad_range_act";
    // Integer.parseInt throws NumberFormatException if the property holds anything but an integer.
    int adRange = Integer.parseInt(StatConfig.getCustomProperty(adRangeKey, "0"));
    if (randomNumber < adRange) {
      mCloseLayout2.setVisibility(View.VISIBLE);
      mCloseLayout.setVisibility(View.GONE);
    }
    // Remaining attempts come from stored preferences, with the daily allowance as the default
    // when nothing is stored; zero or a negative count hides the start image and shows the used-up
    // message instead.
    int num = PrefsStore.getInt2("coin_chong_num", AppConstants.dailyCoinNum);
    if (num > 0) {
      mNumTip.setText("您还剩余" + num + "次挑战机会");
    } else {
      mNumTip.setText("您还剩余0次挑战机会");
      mTip.setText("今日挑战次数已用完,明天再来试试吧！");
      mStart.setVisibility(View.GONE);
    }
    // Only these three views are routed to onClick; mClose is the view with id count_down_btn and
    // mCloseLayout2 the one with close_ll2.
    mClose.setOnClickListener(this);
    mCloseLayout2.setOnClickListener(this);
    mStart.setOnClickListener(this);
    // The first tick is queued one second after setup, while the dialog is still being
    // constructed.
    tickHandler.sendEmptyMessageDelayed(modeOne, 1000);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Passing null removes every pending message and callback, so no tick runs after the window is
    // gone.
    tickHandler.removeCallbacksAndMessages(null);
  }

  public interface StartListener {
    void onStart();
  }
}
