/*
 * Connects AboutActivity to its inflated layout. The constructor stores the version TextView in
 * the activity and sends back-button clicks to a listener built from this binding and the
 * activity. unbind reverses both steps, and it may run only once.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.ui.callback.AboutBackClickListener;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View backView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.aboutVersionTv = Utils.findRequiredViewAsType(source, R.id.about_version_tv, "field 'aboutVersionTv'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackIvClicked'");
    backView.setOnClickListener(new AboutBackClickListener(this,target));

  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutVersionTv = null;


    // The listener is detached before the view reference is dropped, so the view no longer holds
    // the listener.
    backView.setOnClickListener(null);
    backView = null;


  }
}
