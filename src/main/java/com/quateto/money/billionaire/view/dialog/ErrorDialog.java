/*
 * Shows a full-screen, transparent-background dialog with a bottom ad container, a close control
 * and a countdown handler. The constructor builds the handler, binds and installs the layout, runs
 * setupViews and then loads the bottom ad. setupViews records a show event, may swap in the
 * alternate close layout, wires the two close controls and posts the first tick after one second.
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
import app.dialog.callback.ErrorCountdownHandler;
import app.util.AdLoader;

import java.util.Random;

public class ErrorDialog extends Dialog implements View.OnClickListener {
  public TextView mTimeTv;

  public ImageView mClose;

  public TextView mTimeTv2;

  public ImageView mClose2;

  public RelativeLayout mBottomAdContainer;
  
  public RelativeLayout mCloseLayout;

  public RelativeLayout mCloseLayout2;
  public Unbinder unbinder;

  public ErrorDialogListener listener;
  public Handler handler;

  /**
   * Returns the value before decrementing: with 3 left it returns 3 and leaves 2.
   */
  public static int decrementCountdownSeconds(ErrorDialog dialog) {
    return dialog.countdownSeconds--;
  }

  public static int getCountdownSeconds(ErrorDialog dialog) {
    return dialog.countdownSeconds;
  }

  public static Handler getHandler(ErrorDialog dialog) {
    return dialog.handler;
  }
  /**
   * setupViews posts the literal 1, which equals msgTick.
   */
  public final int msgTick = 1;
  public final int msgDone = 2;
  public int countdownSeconds = 3;

  public ErrorDialog(@NonNull Context context) {
    this(context, R.style.dialogNoBg);
  }
  
  public ErrorDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);

    // Must exist before setupViews posts to it.
    handler = new ErrorCountdownHandler(this);
    
    View root = View.inflate(context, R.layout.dialog_error_layout, null);
    // Fills the view fields through ErrorDialog_ViewBinding; setupViews relies on them.
    unbinder = ButterKnife.bind(this, root);
    setContentView(root);

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);

    setupViews(context);

    AdLoader.loadAdIntoContainer(context, AdUnitManager.AwardTexts.getErrorDialogAdId(), mBottomAdContainer);
  }

  public void setListener(ErrorDialogListener listener) {
    this.listener = listener;
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Clearing unbinder stops a second dismiss from calling unbind again, which would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // A close tap only calls listener.close() and does not dismiss the dialog here, so setListener
    // must be called before the dialog can be tapped.
    if (id == R.id.count_down_btn || id == R.id.close_ll2 ) {
      listener.close();
    }
  }

  public final void setupViews(Context context) {
    AnalyticsManager.getInstance().trackEvent("dialog_error_show");
    
    // Remote config sets in how many of 10 showings the alternate close layout is used
    int i = new Random().nextInt(10);
    // With a threshold of 2, draws 0 and 1 out of 0 to 9 switch layouts; the "0" default never
    // switches, and a non-numeric value makes parseInt throw.
    int threshold;
    if ("douyin".equals(AppConfig.channel)) {
      threshold = Integer.parseInt(StatConfig.getCustomProperty("ad_range_error_douyin","0"));
    } else {
      threshold = Integer.parseInt(StatConfig.getCustomProperty("ad_range_error","0"));
    }
    if (i < threshold){
      mCloseLayout2.setVisibility(View.VISIBLE);
      mCloseLayout.setVisibility(View.GONE);
    }

    mClose.setOnClickListener(this);
    mCloseLayout2.setOnClickListener(this);
    
    handler.sendEmptyMessageDelayed(1, 1000L);
  }
  
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clearing with a null token stops pending ticks once the window is detached.
    handler.removeCallbacksAndMessages(null);
  }
  
  public interface ErrorDialogListener {
    void close();
  }
}
