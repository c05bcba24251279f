/*
 * Connects ScratchCardListActivity's public view fields to the inflated layout and clears them
 * again. The constructor fills five fields from required ids, failing if any id is missing or of
 * the wrong type. unbind, reached through the activity's onDestroy, nulls them and throws if
 * called a second time.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.turntable.view.TimerTextView;

import butterknife.internal.Utils;

public class ScratchCardListActivity_ViewBinding implements Unbinder {
  public ScratchCardListActivity target;

  @UiThread
  public ScratchCardListActivity_ViewBinding(ScratchCardListActivity target, View source) {
    this.target = target;

    // The RecyclerView gets its adapter later, in setupRecycler, after the binding has run.
    target.scratchRecycler = Utils.findRequiredViewAsType(source, R.id.scratch_recycler, "field 'scratchRecycler'", RecyclerView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.empty_card_tv, "field 'tipTv'", TextView.class);
    target.refreshTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_card_refresh_time, "field 'refreshTimeRl'", RelativeLayout.class);
    target.refreshTimeTv = Utils.findRequiredViewAsType(source, R.id.latest_refresh_time_tv, "field 'refreshTimeTv'", TimerTextView.class);
    target.finalRefreshTime = Utils.findRequiredViewAsType(source, R.id.final_refresh_time_tv, "field 'finalRefreshTime'", TextView.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    ScratchCardListActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scratchRecycler = null;
    target.tipTv = null;
    target.refreshTimeRl = null;
    target.refreshTimeTv = null;
    target.finalRefreshTime = null;
  }
}
