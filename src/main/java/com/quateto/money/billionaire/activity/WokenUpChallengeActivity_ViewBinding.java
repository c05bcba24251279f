/*
 * Binds the eight TextView fields of a WokenUpChallengeActivity to views found under a given root
 * view, and later clears them. The constructor fills every field on the UI thread. unbind() sets
 * the fields back to null and drops the held activity reference, so it can succeed only once per
 * binding.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class WokenUpChallengeActivity_ViewBinding implements Unbinder {
  public WokenUpChallengeActivity target;

  @UiThread
  public WokenUpChallengeActivity_ViewBinding(WokenUpChallengeActivity target, View source) {
    // Kept so unbind() can reach the same activity; a null value here marks the binding as already
    // cleared.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under the source view
    // or the view is not a TextView, so the layout must contain all eight ids.
    target.wokenUPTomorrowQualifiedAwardPoolTv = Utils.findRequiredViewAsType(source, R.id.wokenUP_tomorrow_qualified_award_pool_tv, "field 'wokenUPTomorrowQualifiedAwardPoolTv'", TextView.class);
    target.wokenUpCurrentJoinCountTv = Utils.findRequiredViewAsType(source, R.id.wokenUp_current_join_count_tv, "field 'wokenUpCurrentJoinCountTv'", TextView.class);
    target.wokenUpFailCountTv = Utils.findRequiredViewAsType(source, R.id.wokenUp_fail_count_tv, "field 'wokenUpFailCountTv'", TextView.class);
    target.wokenUpSuccessCountTv = Utils.findRequiredViewAsType(source, R.id.wokenUp_success_count_tv, "field 'wokenUpSuccessCountTv'", TextView.class);
    target.wokenUpAwardTv = Utils.findRequiredViewAsType(source, R.id.wokenUp_award_tv, "field 'wokenUpAwardTv'", TextView.class);
    target.wokenUpReceiveTv = Utils.findRequiredViewAsType(source, R.id.wokenUp_receive_tv, "field 'wokenUpReceiveTv'", TextView.class);
    target.wokenUpStatusTv = Utils.findRequiredViewAsType(source, R.id.wokenUp_status_tv, "field 'wokenUpStatusTv'", TextView.class);
    target.totalWokenUpCountTv = Utils.findRequiredViewAsType(source, R.id.total_wokenUp_count_tv, "field 'totalWokenUpCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WokenUpChallengeActivity target = this.target;
    // A second unbind() call lands here, because the first call set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wokenUPTomorrowQualifiedAwardPoolTv = null;
    target.wokenUpCurrentJoinCountTv = null;
    target.wokenUpFailCountTv = null;
    target.wokenUpSuccessCountTv = null;
    target.wokenUpAwardTv = null;
    target.wokenUpReceiveTv = null;
    target.wokenUpStatusTv = null;
    target.totalWokenUpCountTv = null;
  }
}
