/*
 * Binds the seven views of the inflated ErrorDialog layout into the dialog's public fields and
 * clears them on unbind. Each lookup is required and type-checked, so a missing or mistyped view
 * fails while the dialog is constructed. unbind nulls the same seven fields and the target.
 * ErrorDialog.dismiss nulls its unbinder afterwards, so repeated dismiss calls do not unbind
 * twice.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class ErrorDialog_ViewBinding implements Unbinder {
  public ErrorDialog target;

  @UiThread
  public ErrorDialog_ViewBinding(ErrorDialog target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this lookup fails.
    target.mTimeTv = Utils
        .findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'",
        ImageView.class);
    target.mTimeTv2 = Utils
        .findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = Utils.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'",
        ImageView.class);
    target.mBottomAdContainer = Utils
        .findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mCloseLayout = Utils
        .findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = Utils
        .findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDialog target = this.target;
    // Calling unbind again after the target is cleared throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mClose = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mBottomAdContainer = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
  }
}
