/*
 * Wires CoinResultDialog's thirteen @BindView fields to views in the inflated layout, and clears
 * them again. ButterKnife.bind constructs it with the dialog and the inflated view, and the dialog
 * stores the result as its Unbinder. unbind sets each field to null and may run only once.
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

public class CoinResultDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also serves as the already-unbound
   * flag.
   */
  public CoinResultDialog target;

  @UiThread
  public CoinResultDialog_ViewBinding(CoinResultDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of a different class. The
    // quoted field name is used in that error message.
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mFailIv = Utils.findRequiredViewAsType(source, R.id.tiaozhan_fail, "field 'mFailIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);
    target.mTimeTv2 = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);
    target.mClose2 = Utils.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);
    target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);
    target.mCloseLayout2 = Utils.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'mTip1'", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'mTip2'", TextView.class);
    target.mTip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'mTip3'", TextView.class);
    target.mLingqu = Utils.findRequiredViewAsType(source, R.id.lingqu, "field 'mLingqu'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CoinResultDialog target = this.target;
    // A second unbind fails here, which is why the dialog sets its unbinder to null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any dialog code that reads these fields gets null.
    target.mBgIv = null;
    target.mFailIv = null;
    target.mTimeTv = null;
    target.mClose = null;
    target.mTimeTv2 = null;
    target.mClose2 = null;
    target.mBottomAdContainer = null;
    target.mCloseLayout = null;
    target.mCloseLayout2 = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mTip3 = null;
    target.mLingqu = null;
  }
}
