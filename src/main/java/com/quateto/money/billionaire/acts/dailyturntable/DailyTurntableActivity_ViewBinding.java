/*
 * Binds the activity's view fields from its layout by id, failing fast through Utils.findRequired*
 * when a view is missing. Clicks on go_iv and back_iv go to listener objects that receive both
 * this binding and the activity. ButterKnife.bind in the activity locates this class by its name.
 * unbind nulls the bound fields and detaches both listeners.
 */
package com.quateto.money.billionaire.acts.dailyturntable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.dati.money.turntable.TurntableMainClickListener;
import app.dati.money.turntable.TurntableSecondClickListener;

import butterknife.internal.Utils;

public class DailyTurntableActivity_ViewBinding implements Unbinder {
  public DailyTurntableActivity target;

  public View viewGoIv;

  public View viewBackIv;

  @UiThread
  public DailyTurntableActivity_ViewBinding(final DailyTurntableActivity target,
      View source) {
    this.target = target;

    View view;
    target.dailyTurntableWheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'dailyTurntableWheelSurfView'", DailyTurntableWheelSurfView.class);
    // go_iv is kept both as the goIv field and in viewGoIv, so that unbind can detach its listener
    // after the field is nulled.
    view = Utils.findRequiredView(source, R.id.go_iv, "field 'goIv' and method 'viewClick'");
    target.goIv = Utils.castView(view, R.id.go_iv, "", ImageView.class);
    viewGoIv = view;
    view.setOnClickListener(new TurntableMainClickListener(this, target));
    target.leftTimesTv = Utils.findRequiredViewAsType(source, R.id.left_times_tv, "field 'leftTimesTv'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.adBannerCard = Utils.findRequiredViewAsType(source, R.id.ad_banner_card, "field 'adBannerCard'", CardView.class);
    // back_iv gets no field; it is only held here to attach and later remove its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'viewClick'");
    viewBackIv = view;
    view.setOnClickListener(new TurntableSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTurntableActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyTurntableWheelSurfView = null;
    target.goIv = null;
    target.leftTimesTv = null;
    target.tvRefreshTime = null;
    target.adBannerCard = null;

    viewGoIv.setOnClickListener(null);
    viewGoIv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
