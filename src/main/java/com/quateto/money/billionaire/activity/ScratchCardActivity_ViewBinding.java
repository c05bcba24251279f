/*
 * Connects ScratchCardActivity's public view fields to the inflated layout and routes clicks on
 * the back icon to a ScratchCardClickListener. The constructor fills every field from required
 * view ids; unbind, reached through the activity's onDestroy, nulls them all and detaches the
 * click listener. Calling unbind twice throws, because the target is cleared on the first call.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.ScratchView;

import app.ui.callback.ScratchCardClickListener;

import butterknife.internal.Utils;

public class ScratchCardActivity_ViewBinding implements Unbinder {
  public ScratchCardActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  public View backView;

  @UiThread
  public ScratchCardActivity_ViewBinding(ScratchCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with the quoted field description if the id is
    // missing or has the wrong type.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.lightGridView = Utils.findRequiredViewAsType(source, R.id.light_gridView, "field 'lightGridView'", GridView.class);
    target.mScratchTopView = Utils.findRequiredViewAsType(source, R.id.top_scratch_view, "field 'mScratchTopView'", ScratchView.class);
    target.mScratchBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_scratch_view, "field 'mScratchBottomView'", ScratchView.class);
    target.handIconIv = Utils.findRequiredViewAsType(source, R.id.hand_icon, "field 'handIconIv'", ImageView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    target.bottomWinTv = Utils.findRequiredViewAsType(source, R.id.bottom_win_tv, "field 'bottomWinTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.currCoinTv = Utils.findRequiredViewAsType(source, R.id.total_gold_icon_tv, "field 'currCoinTv'", TextView.class);
    target.awardInfoTv = Utils.findRequiredViewAsType(source, R.id.scratch_card_award_tv, "field 'awardInfoTv'", TextView.class);
    target.winSignIv = Utils.findRequiredViewAsType(source, R.id.win_sign_iv, "field 'winSignIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    backView = view;
    // The listener receives both this binding and the activity, which gives it what it needs to
    // reach viewClick.
    view.setOnClickListener(new ScratchCardClickListener(this, target));
  }
  @Override
  @CallSuper
  public void unbind() {
    ScratchCardActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.lightGridView = null;
    target.mScratchTopView = null;
    target.mScratchBottomView = null;
    target.handIconIv = null;
    target.goldTv = null;
    target.bottomWinTv = null;
    target.scrollView = null;
    target.currCoinTv = null;
    target.awardInfoTv = null;
    target.winSignIv = null;

    // Removes the listener, which holds this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
