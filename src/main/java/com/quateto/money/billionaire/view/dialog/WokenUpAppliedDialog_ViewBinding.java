/*
 * ButterKnife binding for WokenUpAppliedDialog: it sets lightIv from light_iv and puts a
 * WokenUpAppliedViewClick listener on cancel_action, the id that viewClick handles. unbind clears
 * both and throws if the binding was already cleared.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dialog.callback.WokenUpAppliedViewClick;

public class WokenUpAppliedDialog_ViewBinding implements Unbinder {
  public WokenUpAppliedDialog target;

  public View view;

  @UiThread
  public WokenUpAppliedDialog_ViewBinding(WokenUpAppliedDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if light_iv is missing or not an ImageView.
    target.lightIv = Utils.findRequiredViewAsType(source, R.id.light_iv, "field 'lightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'viewClick'");
    view.setOnClickListener(new WokenUpAppliedViewClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WokenUpAppliedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightIv = null;

    // Removing the listener stops further taps on cancel_action after the dialog is unbound.
    view.setOnClickListener(null);
    view = null;
  }

}
