/*
 * Connects TurntableExchangeActivity's five view fields to the views in its inflated layout and
 * clears them again. The constructor looks each view up by id and type and fails if one is missing
 * or of another type. unbind nulls the fields so the activity keeps no references to its views
 * afterwards.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

public class TurntableExchangeActivity_ViewBinding implements Unbinder {
  public TurntableExchangeActivity target;

  @UiThread
  public TurntableExchangeActivity_ViewBinding(TurntableExchangeActivity target, View source) {
    this.target = target;

    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.llAwards = Utils.findRequiredViewAsType(source, R.id.ll_awards, "field 'llAwards'", LinearLayout.class);
    target.ivExBg = Utils.findRequiredViewAsType(source, R.id.iv_ex_bg, "field 'ivExBg'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TurntableExchangeActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityDate = null;
    target.llAwards = null;
    target.ivExBg = null;
    target.ivTitle = null;
    target.ivHint = null;
  }
}
