/*
 * ButterKnife binding for TimedRedpacketDialog: it assigns time_tv to timeTv and puts a
 * TimedRedpacketClickListener on bg_iv, the id that viewClick treats as close. unbind nulls the
 * field and detaches the listener, throwing on a second call.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dialog.callback.TimedRedpacketClickListener;

public class TimedRedpacketDialog_ViewBinding implements Unbinder {
  public TimedRedpacketDialog target;

  public View view;

  @UiThread
  public TimedRedpacketDialog_ViewBinding(TimedRedpacketDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the inflated layout lacks time_tv or it is not a TextView.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bg_iv, "method 'viewClick'");
    view.setOnClickListener(new TimedRedpacketClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TimedRedpacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;

    // Detached so taps on bg_iv after unbinding do nothing.
    view.setOnClickListener(null);
    view = null;
  }

}
