/*
 * Connects SettingActivity to its inflated layout. The constructor looks up each required view by
 * id, stores the two widgets in the activity's fields and installs one click listener per tappable
 * row; unbind reverses all of it. Every clickable view is also kept in a field here, so unbind can
 * detach its listener after the activity's references are cleared. Construction must come before
 * any use of the activity's view fields, and unbind may run only once.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.ui.callback.SettingButtonClickListener;
import app.ui.callback.SettingItemClickListener;
import app.ui.callback.SettingNoArgClickListener;
import app.ui.callback.SettingPanelClickListener;
import app.ui.callback.SettingRowClickListener;
import app.ui.callback.SettingViewClickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View safeLayoutView;

  public View backView;

  public View aboutLayoutView;

  public View checkLayoutView;

  public View proxyLayoutView;

  public View userLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The third argument is descriptive text naming the field and method the view serves; it is
    // handed to the lookup helper with the id.
    target.settingCurrentVersion = Utils.findRequiredViewAsType(source, R.id.setting_current_version, "field 'settingCurrentVersion'", TextView.class);
    // The safe-layout row is both a field and a click target. It is found once as a plain View and
    // then looked up again as a RelativeLayout against the same id.
    view = Utils.findRequiredView(source, R.id.setting_safe_layout, "field 'settingSafeLayout' and method 'onViewClicked'");
    target.settingSafeLayout = Utils.findRequiredViewAsType(view, R.id.setting_safe_layout, "field 'settingSafeLayout'", RelativeLayout.class);
    safeLayoutView = view;
    view.setOnClickListener(new SettingViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new SettingNoArgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_about_layout, "method 'onViewClicked'");
    aboutLayoutView = view;
    view.setOnClickListener(new SettingItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_check_layout, "method 'onViewClicked'");
    checkLayoutView = view;
    view.setOnClickListener(new SettingButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_proxy_layout, "method 'onViewClicked'");
    proxyLayoutView = view;
    view.setOnClickListener(new SettingPanelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_user_layout, "method 'onViewClicked'");
    userLayoutView = view;
    view.setOnClickListener(new SettingRowClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCurrentVersion = null;
    target.settingSafeLayout = null;

    // Each listener is detached before its view field is dropped, since every listener was built
    // with this binding and the activity.
    safeLayoutView.setOnClickListener(null);
    safeLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    proxyLayoutView.setOnClickListener(null);
    proxyLayoutView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
  }
}
