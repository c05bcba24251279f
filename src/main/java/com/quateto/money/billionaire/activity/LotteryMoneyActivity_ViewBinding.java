/*
 * Binds LotteryMoneyActivity's two count texts, its start button and its eight prize-slot images
 * from a layout. unbind clears them and can run once, because a second call finds target already
 * null and throws.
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

public class LotteryMoneyActivity_ViewBinding implements Unbinder {
    public LotteryMoneyActivity target;

    @UiThread
    public LotteryMoneyActivity_ViewBinding(LotteryMoneyActivity target, View source) {
        this.target = target;

        target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.tv_huodejinbishu, "field 'mGetNumTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_shengyujinbishu, "field 'mNumTv'", TextView.class);
        // The id of the start button is the case LotteryMoneyActivity.onClick switches on.
        target.mStartLottery = Utils.findRequiredViewAsType(source, R.id.iv_kaishichoujiang, "field 'mStartLottery'", ImageView.class);
        // The slots are collected in order from iv_chouliwu1 to iv_chouliwu8, so index 0 is the
        // first slot. The activity indexes this array by prize type (0, 1 or 6) and by
        // currentStep, so the order and count must stay as they are.
        target.mLotterySelects = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.iv_chouliwu1, "field 'mLotterySelects'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_chouliwu2, "field 'mLotterySelects'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_chouliwu3, "field 'mLotterySelects'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_chouliwu4, "field 'mLotterySelects'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_chouliwu5, "field 'mLotterySelects'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_chouliwu6, "field 'mLotterySelects'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_chouliwu7, "field 'mLotterySelects'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_chouliwu8, "field 'mLotterySelects'", ImageView.class));

    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryMoneyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields marks the binding as spent, which the check above
        // relies on.
        this.target = null;

        target.mGetNumTv = null;
        target.mNumTv = null;
        target.mStartLottery = null;
        // The array reference is dropped as a whole; the slot views are not cleared one by one.
        target.mLotterySelects = null;

    }
}
