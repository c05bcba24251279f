/*
 * Binds the dialog's four view fields from its inflated root by id and type. unbind drops the
 * target and then nulls them, so a second unbind throws.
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

@SuppressWarnings("unchecked")
public class XianshiDialog_ViewBinding implements Unbinder {
    public XianshiDialog target;

    @UiThread
    public XianshiDialog_ViewBinding(XianshiDialog target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);
        // count_down_btn is bound as a TextView here, matching the dialog's mClose field, and the
        // dialog's onClick switches on this same id.
        target.mClose = Utils.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", TextView.class);
        target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        XianshiDialog target = this.target;
        // A null target means the bindings were already released, as after the dialog's first
        // dismiss.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mTimeTv = null;
        target.mClose = null;
        target.mBottomAdContainer = null;
    }
}
