package com.quateto.money.billionaire.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import unnamed.CancelClickListener;
import unnamed.LogoutClickListener;
import unnamed.Mi;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    cancelView = Mi.a(source, R.id.cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(new CancelClickListener(this,target));
    confirmView = Mi.a(source, R.id.confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new LogoutClickListener(this,target));
  }

  @Override
  @CallSuper
  public void a() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
