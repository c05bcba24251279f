/*
 * Connects a TurntableGetLotteryCountDialog to its inflated layout. The constructor looks up the
 * ad container and two Group views by id and stores them in the dialog's fields. It then finds
 * four clickable views and gives each its own listener, built from this binding and the dialog.
 * unbind reverses every step and can run only once: it clears target and throws if target is
 * already null.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.turntable.dialog.GetLotteryClickListener1;
import app.turntable.dialog.GetLotteryClickListener2;
import app.turntable.dialog.GetLotteryClickListener3;
import app.turntable.dialog.GetLotteryClickListener4;

public class TurntableGetLotteryCountDialog_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses its null value to tell that the
     * bindings are already gone.
     */
    public TurntableGetLotteryCountDialog target;

    public View videoGetView;
    public View coinGetView;
    public View awardVideoGetLotteryView;
    public View getLotteryCancelView;

    @UiThread
    public TurntableGetLotteryCountDialog_ViewBinding(final TurntableGetLotteryCountDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing from
        // source or the view has a different type, so a layout without these ids breaks here at
        // construction.
        target.getLotteryAdContainer = Utils.findRequiredViewAsType(source, R.id.get_lottery_ad_container, "field 'getLotteryAdContainer'", RelativeLayout.class);
        target.videoAndCoinGroup = Utils.findRequiredViewAsType(source, R.id.video_and_coin_group, "field 'videoAndCoinGroup'", Group.class);
        target.onlyAwardVideoGroup = Utils.findRequiredViewAsType(source, R.id.only_award_video_group, "field 'onlyAwardVideoGroup'", Group.class);
        view = Utils.findRequiredView(source, R.id.video_get_iv, "method 'viewClick'");
        // Each clickable view is kept in a field of this binding only so unbind can detach its
        // listener; the dialog holds no reference to these four.
        videoGetView = view;
        view.setOnClickListener(new GetLotteryClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.coin_get_iv, "method 'viewClick'");
        coinGetView = view;
        view.setOnClickListener(new GetLotteryClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.award_video_get_lottery_iv, "method 'viewClick'");
        awardVideoGetLotteryView = view;
        view.setOnClickListener(new GetLotteryClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.get_lottery_cancel_iv, "method 'viewClick'");
        getLotteryCancelView = view;
        view.setOnClickListener(new GetLotteryClickListener4(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableGetLotteryCountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched, so a second unbind call fails at the check above
        // instead of working on null fields.
        this.target = null;

        target.getLotteryAdContainer = null;
        target.videoAndCoinGroup = null;
        target.onlyAwardVideoGroup = null;

        videoGetView.setOnClickListener(null);
        videoGetView = null;
        coinGetView.setOnClickListener(null);
        coinGetView = null;
        awardVideoGetLotteryView.setOnClickListener(null);
        awardVideoGetLotteryView = null;
        getLotteryCancelView.setOnClickListener(null);
        getLotteryCancelView = null;
    }
}
