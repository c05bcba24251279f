/*
 * Binds the nine view fields of FhszActivity from an inflated layout and clears them again. The
 * constructor looks up each id, checks the view's type and assigns it to the target. unbind nulls
 * the same fields and drops the target, so one binding can be unbound only once.
 */
package com.quateto.money.billionaire.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class FhszActivity_ViewBinding implements Unbinder {
    public FhszActivity target;

    @UiThread
    public FhszActivity_ViewBinding(FhszActivity target, View source) {
        this.target = target;

        // FhszActivity.onClick checks this same literal id before it finishes.
        target.mBack = Utils.findRequiredViewAsType(source, 2131361899, "field 'mBack'", ImageView.class);
        target.mJdImg = Utils.findRequiredViewAsType(source, R.id.iv_fhsz_jd, "field 'mJdImg'", ImageView.class);
        target.mLevel = Utils.findRequiredViewAsType(source, 2131362648, "field 'mLevel'", TextView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.textView51, "field 'mTip'", TextView.class);
        // The money and number fields are bound here, but FhszActivity never writes to them
        // itself.
        target.mMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_fhsz_money1, "field 'mMoney1'", TextView.class);
        target.mMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_fhsz_money2, "field 'mMoney2'", TextView.class);
        target.mMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_fhsz_money3, "field 'mMoney3'", TextView.class);
        target.mNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_fhsz_number1, "field 'mNumber1'", TextView.class);
        target.mNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_fhsz_number2, "field 'mNumber2'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the fields be cleared after this.target becomes null. A
        // second call finds null and throws.
        FhszActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack = null;
        target.mJdImg = null;
        target.mLevel = null;
        target.mTip = null;
        target.mMoney1 = null;
        target.mMoney2 = null;
        target.mMoney3 = null;
        target.mNumber1 = null;
        target.mNumber2 = null;
    }
}
