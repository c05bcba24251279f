/*
 * Attaches a LogoutClickListener, holding this binding and the dialog, to the cancel view and to
 * the confirm view of the logout layout. unbind can run only once: it drops the dialog reference
 * and removes both click listeners, so later taps do nothing, and a second call throws
 * IllegalStateException.
 */
package com.quateto.money.billionaire.view.dialog;

import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import unnamed.LogoutClickListener;
import butterknife.internal.Utils;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(new LogoutClickListener(this,target));
    confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new LogoutClickListener(this,target));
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
