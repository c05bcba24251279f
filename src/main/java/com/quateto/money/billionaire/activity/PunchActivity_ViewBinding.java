/*
 * Connects PunchActivity's view fields to the inflated layout in the ButterKnife style. The
 * constructor looks up each required view in source, stores it on the activity and wires back_iv
 * to a PunchClickListener. unbind reverses this and may run only once per binding instance.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.HorizontalProgressView;

import app.ui.callback.PunchClickListener;

public class PunchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public PunchActivity target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  public View backViewRef;

  @UiThread
  public PunchActivity_ViewBinding(PunchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the description
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
        "field 'recyclerView'", RecyclerView.class);
    target.boxTipIv = Utils.findRequiredViewAsType(source, R.id.box_tip_iv,
        "field 'boxTipIv'", ImageView.class);
    target.boxLightIv = Utils.findRequiredViewAsType(source, R.id.box_light_iv,
        "field 'boxLightIv'", ImageView.class);
    target.progressNumTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv,
        "field 'progressNumTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView,
        "field 'progressView'", HorizontalProgressView.class);
    target.boxIv = Utils.findRequiredViewAsType(source, R.id.box_iv,
        "field 'boxIv'", ImageView.class);
    View view;
    // The "method 'viewClick'" text appears in the error if back_iv is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    backViewRef = view;
    view.setOnClickListener(new PunchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchActivity target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.boxTipIv = null;
    target.boxLightIv = null;
    target.progressNumTv = null;
    target.progressView = null;
    target.boxIv = null;

    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
