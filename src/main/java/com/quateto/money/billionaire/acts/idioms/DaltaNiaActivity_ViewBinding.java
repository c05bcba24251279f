/*
 * Looks up the activity's views by id and assigns them to its fields. It also attaches click
 * listeners to the rule and back views and keeps both views so unbind can detach them. unbind
 * clears target first, so a second call throws, and then nulls every bound field and listener.
 */
package com.quateto.money.billionaire.acts.idioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.daltania.ClickBinder;
import app.daltania.DaltaNiaActivityClick;

public class DaltaNiaActivity_ViewBinding implements Unbinder {

  public DaltaNiaActivity target;

  public View backView, ruleView;

  @UiThread
  public DaltaNiaActivity_ViewBinding(DaltaNiaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the given field description, when the view is absent
    // or of another type.
    target.daltaNiaView = Utils.findRequiredViewAsType(source,
        R.id.daltaNiaView, "field 'daltaNiaView'", DaltaNiaView.class);
    target.tvLeave1 = Utils.findRequiredViewAsType(source,
        R.id.tv_leave_1, "field 'tvLeave1'", TextView.class);
    target.tvLeave2 = Utils.findRequiredViewAsType(source,
        R.id.tv_leave_2, "field 'tvLeave2'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source,
        R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.tvContinueCorrectTimes = Utils.findRequiredViewAsType(source,
        R.id.tv_continue_correct_times, "field 'tvContinueCorrectTimes'", TextView.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source,
        R.id.bottom_ad_container, "field 'bottomAdContainer'", RelativeLayout.class);

    View temp;

    temp = Utils.findRequiredView(source,
        R.id.tv_rule, "method 'onViewClicked'");
    ruleView = temp;
    // Each click handler is built with both this binding and the activity.
    temp.setOnClickListener(new ClickBinder(this, target));

    temp = Utils.findRequiredView(source,
        R.id.iv_back, "method 'onViewClicked'");
    backView = temp;
    temp.setOnClickListener(new DaltaNiaActivityClick(this, target));

  }

  @Override
  @CallSuper
  public void unbind() {
    DaltaNiaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.daltaNiaView = null;
    target.tvLeave1 = null;
    target.tvLeave2 = null;
    target.tvRefreshTime = null;
    target.tvContinueCorrectTimes = null;
    target.bottomAdContainer = null;

    // Listeners are detached before the views are dropped, so the views no longer reach the
    // handlers that reference the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
