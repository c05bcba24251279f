/*
 * Binds ZmjdActivity's view fields from an inflated layout and releases them again. The
 * constructor looks up each required view by id, checks its class and stores it on the target.
 * These are a back button, coin and level texts, a root layout, twelve numbered layouts, buy and
 * boost controls, energy texts, two image entries and five coin texts. unbind clears the same
 * fields and the target reference, so it works once; a second call throws IllegalStateException.
 */
package com.quateto.money.billionaire.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class ZmjdActivity_ViewBinding implements Unbinder {
    public ZmjdActivity target;

    @UiThread
    public ZmjdActivity_ViewBinding(ZmjdActivity target, View source) {
        this.target = target;

        // mBack uses the same literal id as FhszActivity's back button, so both layouts share that
        // id.
        target.mBack = Utils.findRequiredViewAsType(source, 2131361899, "field 'mBack'", ImageView.class);

        target.mCoin = Utils.findRequiredViewAsType(source, R.id.tv_zmjd_coin, "field 'mCoin'", TextView.class);

        // The root layout is found by tenant_ui_layout, an id that does not follow the zmjd
        // naming.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.tenant_ui_layout, "field 'mRootLayout'", RelativeLayout.class);
        // mJdLayout1 to mJdLayout9 map in order to zmjd_layout1 to zmjd_layout9.
        target.mJdLayout1 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout1, "field 'mJdLayout1'", RelativeLayout.class);
        target.mJdLayout2 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout2, "field 'mJdLayout2'", RelativeLayout.class);
        target.mJdLayout3 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout3, "field 'mJdLayout3'", RelativeLayout.class);
        target.mJdLayout4 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout4, "field 'mJdLayout4'", RelativeLayout.class);
        target.mJdLayout5 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout5, "field 'mJdLayout5'", RelativeLayout.class);
        target.mJdLayout6 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout6, "field 'mJdLayout6'", RelativeLayout.class);
        target.mJdLayout7 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout7, "field 'mJdLayout7'", RelativeLayout.class);
        target.mJdLayout8 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout8, "field 'mJdLayout8'", RelativeLayout.class);
        target.mJdLayout9 = Utils.findRequiredViewAsType(source, R.id.zmjd_layout9, "field 'mJdLayout9'", RelativeLayout.class);
        // Fields 10 to 12 switch to the ids rl_zmjd_ldq1 to rl_zmjd_ldq3, so from here the field
        // number and the id suffix differ by nine.
        target.mJdLayout10 = Utils.findRequiredViewAsType(source, R.id.rl_zmjd_ldq1, "field 'mJdLayout10'", RelativeLayout.class);
        target.mJdLayout11 = Utils.findRequiredViewAsType(source, R.id.rl_zmjd_ldq2, "field 'mJdLayout11'", RelativeLayout.class);
        target.mJdLayout12 = Utils.findRequiredViewAsType(source, R.id.rl_zmjd_ldq3, "field 'mJdLayout12'", RelativeLayout.class);
        target.mBuy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'mBuy'", RelativeLayout.class);
        // The three energy texts come from per_minute_fill, upper_fill_limit and
        // tv_currentlevel_fill.
        target.mPerEnergy = Utils.findRequiredViewAsType(source, R.id.per_minute_fill, "field 'mPerEnergy'", TextView.class);
        target.mTotalEnergy = Utils.findRequiredViewAsType(source, R.id.upper_fill_limit, "field 'mTotalEnergy'", TextView.class);
        target.mLevelEnergy = Utils.findRequiredViewAsType(source, R.id.tv_currentlevel_fill, "field 'mLevelEnergy'", TextView.class);
        // mLevelTv shares its literal id with FhszActivity's mLevel, while mMyLevel uses its own
        // tv_zmjd_level id.
        target.mLevelTv = Utils.findRequiredViewAsType(source, 2131362648, "field 'mLevelTv'", TextView.class);
        target.mMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_zmjd_level, "field 'mMyLevel'", TextView.class);
        // mJdsd and mFhsz are image views found by iv_zmjd_jdsd and iv_zmjd_fhsz.
        target.mJdsd = Utils.findRequiredViewAsType(source, R.id.iv_zmjd_jdsd, "field 'mJdsd'", ImageView.class);
        target.mFhsz = Utils.findRequiredViewAsType(source, R.id.iv_zmjd_fhsz, "field 'mFhsz'", ImageView.class);

        // The ids tv_coin_1 to tv_coin_5 map in order to mCoin1 to mCoin5.
        target.mCoin1 = Utils.findRequiredViewAsType(source, R.id.tv_coin_1, "field 'mCoin1'", TextView.class);
        target.mCoin2 = Utils.findRequiredViewAsType(source, R.id.tv_coin_2, "field 'mCoin2'", TextView.class);
        target.mCoin3 = Utils.findRequiredViewAsType(source, R.id.tv_coin_3, "field 'mCoin3'", TextView.class);
        target.mCoin4 = Utils.findRequiredViewAsType(source, R.id.tv_coin_4, "field 'mCoin4'", TextView.class);
        target.mCoin5 = Utils.findRequiredViewAsType(source, R.id.tv_coin_5, "field 'mCoin5'", TextView.class);
        // The boost container, its count text and the coin layout are the last bindings. A new
        // field must be bound here and also nulled in unbind.
        target.mBoost = Utils.findRequiredViewAsType(source, R.id.boost, "field 'mBoost'", RelativeLayout.class);
        target.mBoostNum = Utils.findRequiredViewAsType(source, R.id.boost_quan, "field 'mBoostNum'", TextView.class);
        target.mCoinLayout = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoinLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the fields be cleared after the binding forgets
        // the activity.
        ZmjdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target before the fields marks the binding as spent, which the check above
        // relies on.
        this.target = null;

        target.mBack = null;
        target.mCoin = null;

        target.mRootLayout = null;

        target.mJdLayout1 = null;
        target.mJdLayout2 = null;
        target.mJdLayout3 = null;
        target.mJdLayout4 = null;
        target.mJdLayout5 = null;
        target.mJdLayout6 = null;
        target.mJdLayout7 = null;
        target.mJdLayout8 = null;
        target.mJdLayout9 = null;
        target.mJdLayout10 = null;
        target.mJdLayout11 = null;
        target.mJdLayout12 = null;

        target.mBuy = null;
        target.mPerEnergy = null;
        target.mTotalEnergy = null;
        target.mLevelEnergy = null;
        target.mLevelTv = null;

        target.mMyLevel = null;
        target.mJdsd = null;
        target.mFhsz = null;

        target.mCoin1 = null;
        target.mCoin2 = null;
        target.mCoin3 = null;
        target.mCoin4 = null;
        target.mCoin5 = null;

        target.mBoost = null;
        target.mBoostNum = null;
        // Fields are cleared in the same groups they were bound in; a field left out here would
        // keep its view after unbind.
        target.mCoinLayout = null;

    }
}
