/*
 * Binds a TurntableCoolingDialog's ad container and countdown view by id and attaches a
 * CoolingClickListener to the cancel view. unbind clears both dialog fields and detaches that
 * listener.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.turntable.view.TimerTextView;

import butterknife.internal.Utils;

import app.turntable.dialog.CoolingClickListener;

public class TurntableCoolingDialog_ViewBinding implements Unbinder {
  public TurntableCoolingDialog target;

  /**
   * The cancel view is not a dialog field, so this reference lets unbind reach it.
   */
  public View cancelView;

  @UiThread
  public TurntableCoolingDialog_ViewBinding(final TurntableCoolingDialog target, View source) {
    this.target = target;

    View view;
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.get_lottery_ad_container, "field 'adContainer'", RelativeLayout.class);
    target.countDownTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'countDownTimeTv'", TimerTextView.class);
    view = Utils.findRequiredView(source, R.id.get_lottery_cancel_iv, "method 'viewClick'");
    cancelView = view;
    view.setOnClickListener(new CoolingClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    TurntableCoolingDialog target = this.target;
    // A second unbind always throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.countDownTimeTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
