/*
 * Connects a TurntableActivityRuleDialog to its inflated layout. The constructor looks up required
 * views by id, stores them in the dialog's public fields and attaches click listeners to the
 * confirm and cancel views. unbind reverses this: it clears the dialog's fields and detaches both
 * listeners, so the views no longer reference the dialog or this binding.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.turntable.dialog.ActivityRuleClickListener;
import app.turntable.dialog.ActivityRuleClickListener2;

public class TurntableActivityRuleDialog_ViewBinding implements Unbinder {
  public TurntableActivityRuleDialog target;

  /**
   * Held here, apart from target.ruleSureIv, so unbind can still reach the view after it clears
   * the dialog's fields.
   */
  public View ruleSureView;

  /**
   * The cancel view backs no dialog field, so this reference is the only way unbind can remove its
   * listener.
   */
  public View cancelView;

  @UiThread
  public TurntableActivityRuleDialog_ViewBinding(final TurntableActivityRuleDialog target,
      View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.late_summer_time_tv, "field 'timeTv'", TextView.class);
    target.ruleContentTv = Utils.findRequiredViewAsType(source, R.id.rule_content_tv, "field 'ruleContentTv'", TextView.class);
    // The same view serves as the ruleSureIv field and as a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.rule_sure_iv, "field 'ruleSureIv' and method 'viewClick'");
    target.ruleSureIv = Utils.castView(view, R.id.rule_sure_iv, "field 'ruleSureIv'", ImageView.class);
    ruleSureView = view;
    view.setOnClickListener(new ActivityRuleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.late_summer_cancel_iv, "method 'viewClick'");
    cancelView = view;
    view.setOnClickListener(new ActivityRuleClickListener2(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    TurntableActivityRuleDialog target = this.target;
    // The target is cleared first, so a second unbind always fails with this exception instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.ruleContentTv = null;
    target.ruleSureIv = null;

    ruleSureView.setOnClickListener(null);
    ruleSureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
