/*
 * Fills the five view fields of a MoneyChanceDialog from its inflated layout and clears them on
 * unbind, which MoneyChanceDialog.dismiss calls through the Unbinder it keeps.
 */
package com.quateto.money.billionaire.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class MoneyChanceDialog_ViewBinding implements Unbinder {
  public MoneyChanceDialog target;

  @UiThread
  public MoneyChanceDialog_ViewBinding(MoneyChanceDialog target, View source) {
    this.target = target;

    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'mGetNumTv'", TextView.class);
    // The again and second buttons are found by the same ids that MoneyChanceDialog.onClick
    // switches on.
    target.mAgain = Utils.findRequiredViewAsType(source, R.id.iv_btn_again, "field 'mAgain'", ImageView.class);
    target.mDati = Utils.findRequiredViewAsType(source, R.id.iv_btn_money, "field 'mDati'", ImageView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tv_money_tip2, "field 'mTip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyChanceDialog target = this.target;
    // Only one unbind is allowed; the dialog nulls its Unbinder after calling it, so a repeated
    // dismiss never reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAdContainer = null;
    target.mGetNumTv = null;
    target.mAgain = null;
    target.mDati = null;
    target.mTip2 = null;
  }
}
