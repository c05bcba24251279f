/*
 * Copies the five views of MoneyActDialog's layout, the ad container, the two count texts, the
 * lottery image and the dati text, into the dialog's fields, failing at once if an id is missing
 * or has the wrong type. unbind sets all five back to null.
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

public class MoneyActDialog_ViewBinding implements Unbinder {
  private MoneyActDialog target;

  @UiThread
  public MoneyActDialog_ViewBinding(MoneyActDialog target, View source) {
    this.target = target;

    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.get_num_tv, "field 'mGetNumTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mGoLottery = Utils.findRequiredViewAsType(source, R.id.go_lottery, "field 'mGoLottery'", ImageView.class);
    target.mDati = Utils.findRequiredViewAsType(source, R.id.dati, "field 'mDati'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before this.target is nulled, so the fields can still be
    // cleared, and a second unbind throws IllegalStateException.
    MoneyActDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAdContainer = null;
    target.mGetNumTv = null;
    target.mNumTv = null;
    target.mGoLottery = null;
    target.mDati = null;
  }
}
