package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.dialog.callback.MakeUpFirstClickListener;
import app.dialog.callback.MakeUpSecondClickListener;

public class MakeUpDialog_ViewBinding implements Unbinder {
  public MakeUpDialog target;

  public View closeView;

  public View confirmView;

  @UiThread
  public MakeUpDialog_ViewBinding(MakeUpDialog target, View source) {
    this.target = target;

    closeView = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeView.setOnClickListener(new MakeUpFirstClickListener(this, target));
    confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'viewClick'");
    confirmView.setOnClickListener(new MakeUpSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
