/*
 * Connects the views of an inflated award-dialog layout to the public view fields of a
 * MoneyAwardDialog, and clears them again later. The constructor looks up each id in the given
 * source view, and unbind nulls the same fields and may be called only once.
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

public class MoneyAwardDialog_ViewBinding implements Unbinder {
  public MoneyAwardDialog target;

  @UiThread
  public MoneyAwardDialog_ViewBinding(MoneyAwardDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // and the quoted field name appears in that error.
    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'mGetNumTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'mTipTv'", TextView.class);
    target.mTip2Tv = Utils.findRequiredViewAsType(source, R.id.tv_money_tip2, "field 'mTip2Tv'", TextView.class);
    target.mLingqu = Utils.findRequiredViewAsType(source, R.id.lqlqlq, "field 'mLingqu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyAwardDialog target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAdContainer = null;
    target.mGetNumTv = null;
    target.mTipTv = null;
    target.mTip2Tv = null;
    target.mLingqu = null;
  }
}
