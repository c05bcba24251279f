/*
 * Connects the turntable activity's views to its fields by resource id and hooks three views to
 * click listeners. Each listener is built with both this binding and the activity. The three
 * clicked views are kept in fields of the binding so unbind can detach their listeners later.
 * unbind then sets every bound field to null and drops the view references. A second call throws,
 * because the target is already gone.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

import butterknife.internal.Utils;
import turntable.callbacks.ActivityClickListenerA;
import turntable.callbacks.ActivityClickListenerB;
import turntable.callbacks.ActivityClickListenerC;

public class TurntableActivity_ViewBinding implements Unbinder {
  public TurntableActivity target;

  /**
   * Kept only so unbind can reach these views again; they are not fields of the activity.
   */
  public View ruleView;
  public View rewardView;
  public View backView;

  @UiThread
  public TurntableActivity_ViewBinding(TurntableActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nineWheelBg = Utils.findRequiredViewAsType(source, R.id.nine_wheel_bg, "field 'nineWheelBg'", ImageView.class);
    target.summerTitle = Utils.findRequiredViewAsType(source, R.id.summer_title, "field 'summerTitle'", ImageView.class);
    target.vCover = Utils.findRequiredView(source, R.id.v_cover, "field 'vCover'");
    target.clActExchange = Utils.findRequiredViewAsType(source, R.id.cl_act_exchange, "field 'clActExchange'", ConstraintLayout.class);
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.summer_activity_start_time_textView, "field 'startTimeTextView'", TextView.class);
    target.exchangeTimeTextView = Utils.findRequiredViewAsType(source, R.id.summer_activity_exchange_time_textView, "field 'exchangeTimeTextView'", TextView.class);
    target.summerLotteryChanceTextView = Utils.findRequiredViewAsType(source, R.id.summer_lottery_chance_textView, "field 'summerLotteryChanceTextView'", TextView.class);
    target.CircleLuckyMonkeyPanelView = Utils.findRequiredViewAsType(source, R.id.CircleLuckyMonkeyPanelView, "field 'CircleLuckyMonkeyPanelView'", TurntableCircleLuckyMonkeyPanelView.class);
    target.ivActBg = Utils.findRequiredViewAsType(source, R.id.iv_act_bg, "field 'ivActBg'", ImageView.class);
    target.collectTitleIV = Utils.findRequiredViewAsType(source, R.id.summer_collect_debris_desc_imageView, "field 'collectTitleIV'", ImageView.class);
    View view;
    // The three lookups reuse one local variable; each view is stored in its own field before the
    // variable is reassigned.
    view = Utils.findRequiredView(source, R.id.summer_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new ActivityClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.summer_reward, "method 'onViewClicked'");
    rewardView = view;
    view.setOnClickListener(new ActivityClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ActivityClickListenerC(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nineWheelBg = null;
    target.summerTitle = null;
    target.vCover = null;
    target.clActExchange = null;
    target.startTimeTextView = null;
    target.exchangeTimeTextView = null;
    target.summerLotteryChanceTextView = null;
    target.CircleLuckyMonkeyPanelView = null;
    target.ivActBg = null;
    target.collectTitleIV = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listener objects that were given this binding and the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
