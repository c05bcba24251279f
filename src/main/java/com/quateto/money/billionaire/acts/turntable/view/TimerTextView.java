/*
 * Text view that counts down from a given time, writing the remainder once per second through an
 * inner CountDownTimer. The text is zero-padded minutes and seconds, with hours in front when
 * requested. startCountdown replaces any running timer, and it stores the listener and showHours
 * flag, which each tick and the finish callback read. Detaching from the window cancels the timer.
 */
package com.quateto.money.billionaire.acts.turntable.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TimerTextView extends AppCompatTextView {

  public Countdown countdown;
  public OnFinishListener listener;
  public String timeFormat = "%02d";

  public boolean showHours;

  public void startCountdown(long millis, OnFinishListener listener, boolean showHours) {
    this.listener = listener;
    this.showHours = showHours;

    if (countdown != null) {
      countdown.cancel();
    }
    // A zero or negative duration hides the view and starts no timer, so the listener is not
    // called for it.
    this.setVisibility(millis > 0 ? VISIBLE : INVISIBLE);
    if (millis > 0) {
      countdown = new Countdown(millis, 1000);
      countdown.start();
    }
  }

  public TimerTextView(Context context) {
    this(context, null);
  }

  public TimerTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TimerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (countdown != null) {
      countdown.cancel();
      countdown = null;
    }
  }

  public class Countdown extends CountDownTimer {

    public Countdown(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override @SuppressLint("SetTextI18n") public void onTick(long millisUntilFinished) {
      // Whole seconds are split with integer division. For 3725000 ms, second is 3725, which gives
      // "01:02:05" with hours or "02:05" without, because minutes wrap at 60.
      long second = millisUntilFinished / 1000;
      if (showHours) {
        TimerTextView.this.setText(
            String.format(timeFormat, (second / 60 / 60)) + ":" + String.format(timeFormat, second / 60 % 60) + ":" + String.format(timeFormat, second % 60));
      } else {
        TimerTextView.this.setText(String.format(timeFormat, (second / 60 % 60)) + ":" + String.format(timeFormat, second % 60));
      }
    }

    @Override public void onFinish() {
      if (listener != null) listener.onFinish2();
    }
  }

  public interface OnFinishListener {
    void onFinish2();
  }
}
