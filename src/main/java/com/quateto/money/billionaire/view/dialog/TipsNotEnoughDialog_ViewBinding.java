/*
 * Binds the tip image and the cancel and ok views of a TipsNotEnoughDialog, giving each button its
 * own OkClickListener built from this binding and the dialog. The button views are also kept here,
 * so unbind can remove their click listeners as well as null the dialog's fields.
 */
package com.quateto.money.billionaire.view.dialog;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;
import unnamed.OkClickListener;

public class TipsNotEnoughDialog_ViewBinding implements Unbinder {
  public TipsNotEnoughDialog target;

  /**
   * Kept here because unbind clears target.cancel before it removes the click listener from this
   * view.
   */
  public View cancelView;

  public View okView;

  @UiThread
  public TipsNotEnoughDialog_ViewBinding(final TipsNotEnoughDialog target, View source) {
    this.target = target;

    View view;
    target.tipWechatBg = Utils.findRequiredViewAsType(source, R.id.tip_wechat_bg, "field 'tipWechatBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tip_not_enough_cancel, "field 'cancel' and method 'viewClick'");
    target.cancel = view;
    cancelView = view;
    view.setOnClickListener(new OkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tip_not_enough_ok, "field 'ok' and method 'viewClick'");
    target.ok = view;
    okView = view;
    view.setOnClickListener(new OkClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsNotEnoughDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipWechatBg = null;
    target.cancel = null;
    target.ok = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
