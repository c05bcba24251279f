/*
 * Fills the dialog's seven view fields from a source view by resource id. Each lookup carries a
 * description naming the field and the class it is expected to be. unbind later sets the same
 * fields back to null. The binding keeps its target only until unbind, so a binding can be cleared
 * exactly once.
 */
package com.quateto.money.billionaire.acts.idioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class GuessidiomsGiftFLAdDialog_ViewBinding implements Unbinder {
    public GuessidiomsGiftFLAdDialog target;

    @UiThread
    public GuessidiomsGiftFLAdDialog_ViewBinding(GuessidiomsGiftFLAdDialog target, View source) {
        this.target = target;

        target.lightImageBg = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_light_ng, "field 'lightImageBg'", ImageView.class);
        target.flLoadingPb = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_loading_pb, "field 'flLoadingPb'", ProgressBar.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_fl_container, "field 'flContainer'", RelativeLayout.class);
        target.getBtn = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_get_btn, "field 'getBtn'", ImageView.class);
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_header, "field 'headerImage'", ImageView.class);
        target.countDownTimeTv = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_time_tv, "field 'countDownTimeTv'", TextView.class);
        target.countDownCloseBtn = Utils.findRequiredViewAsType(source, R.id.gift_fl_ad_count_down_btn, "field 'countDownCloseBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessidiomsGiftFLAdDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a second unbind call fails at the check
        // above instead of clearing again.
        this.target = null;

        target.lightImageBg = null;
        target.flLoadingPb = null;
        target.flContainer = null;
        target.getBtn = null;
        target.headerImage = null;
        target.countDownTimeTv = null;
        target.countDownCloseBtn = null;
    }
}
