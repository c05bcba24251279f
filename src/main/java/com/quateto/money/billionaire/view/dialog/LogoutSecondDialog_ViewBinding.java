package com.quateto.money.billionaire.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import unnamed.CancelClickListener2;
import unnamed.LogoutClickListener2;
import unnamed.Mi;

public class LogoutSecondDialog_ViewBinding implements Unbinder {
  private LogoutSecondDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public LogoutSecondDialog_ViewBinding(final LogoutSecondDialog target, View source) {
    this.target = target;

    cancelView = Mi.a(source, R.id.cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(new CancelClickListener2(this,target));
    confirmView = Mi.a(source, R.id.confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new LogoutClickListener2(this,target));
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
