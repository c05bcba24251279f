/*
 * Binds the single background image of a SmallAmountEndDialog and clears it on unbind, which the
 * dialog's dismiss triggers once.
 */
package com.quateto.money.billionaire.view.dialog;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class SmallAmountEndDialog_ViewBinding implements Unbinder {
  public SmallAmountEndDialog target;

  @UiThread
  public SmallAmountEndDialog_ViewBinding(SmallAmountEndDialog target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallAmountEndDialog target = this.target;
    // A second unbind throws; the dialog avoids this by nulling its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
  }
}
