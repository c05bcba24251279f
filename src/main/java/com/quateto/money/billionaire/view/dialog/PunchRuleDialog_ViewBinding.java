/*
 * ButterKnife binding for PunchRuleDialog: it looks up content_tv into contentTv and hangs a
 * PunchRuleClickListener on close_iv. unbind clears both and throws if it runs twice.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dialog.callback.PunchRuleClickListener;

public class PunchRuleDialog_ViewBinding implements Unbinder {
  public PunchRuleDialog target;

  public View view;

  @UiThread
  public PunchRuleDialog_ViewBinding(PunchRuleDialog target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Only the close icon gets a listener; content_tv is bound as a field with no click handling.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    view.setOnClickListener(new PunchRuleClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Detaching the listener before dropping the view reference stops later taps on close_iv from
    // reaching it.
    view.setOnClickListener(null);
    view = null;
  }

}
