/*
 * ButterKnife binding that ButterKnife.bind finds by the dialog's class name plus _ViewBinding. It
 * fills contentTv and puts click listeners on the disagree and agree buttons, and unbind reverses
 * all of that.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dialog.callback.PrivacyViewClickListener;
import app.dialog.callback.PrivacyViewClickListenerSecond;

public class PrivacyDialog_ViewBinding implements Unbinder {
  public PrivacyDialog target;

  public View view;

  public View view2;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    // These lookups throw IllegalStateException, naming the quoted field or method text, when the
    // id is absent from the layout.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'viewClick'");
    view.setOnClickListener(new PrivacyViewClickListener(this,target));
    view2 = Utils.findRequiredView(source, R.id.agree_tv, "method 'viewClick'");
    view2.setOnClickListener(new PrivacyViewClickListenerSecond(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    // A second unbind throws; callers keep this one-shot by nulling their Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Listeners are detached so later taps on these views do nothing.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }

}
