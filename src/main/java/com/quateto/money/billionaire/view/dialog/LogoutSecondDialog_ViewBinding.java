/*
 * Attaches a LogoutClickListener2, holding this binding and the second logout dialog, to both the
 * cancel and confirm views. unbind can run once: it clears the dialog reference and removes both
 * click listeners, so later taps do nothing, and a repeated call throws IllegalStateException.
 */
package com.quateto.money.billionaire.view.dialog;

import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import unnamed.LogoutClickListener2;
import butterknife.internal.Utils;

public class LogoutSecondDialog_ViewBinding implements Unbinder {
  private LogoutSecondDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public LogoutSecondDialog_ViewBinding(final LogoutSecondDialog target, View source) {
    this.target = target;

    cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(new LogoutClickListener2(this,target));
    confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new LogoutClickListener2(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
