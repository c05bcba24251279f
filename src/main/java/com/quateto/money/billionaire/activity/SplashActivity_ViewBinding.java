/*
 * Binds the splash ad container view to SplashActivity on construction and nulls it again on
 * unbind. A second unbind throws IllegalStateException because target is already cleared.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashAdContainer = Utils.findRequiredViewAsType(source, R.id.splash_ad_container, "field 'splashAdContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAdContainer = null;
  }
}
