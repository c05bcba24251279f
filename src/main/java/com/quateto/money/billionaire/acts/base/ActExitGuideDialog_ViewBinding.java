/*
 * Binds ActExitGuideDialog's three TextView fields and attaches click listeners to iv_btn, iv_bg
 * and tv_no_3ks, each listener built with this binding and the dialog. The clicked views are kept
 * in fields so unbind() can detach their listeners and drop both the views and the dialog
 * reference.
 */
package com.quateto.money.billionaire.acts.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.dati.money.ads.ExitGuideExtraClickListener;
import app.dati.money.ads.ExitGuideCancelClickListener;
import app.dati.money.ads.ExitGuideOkClickListener;

public class ActExitGuideDialog_ViewBinding implements Unbinder {
  public ActExitGuideDialog target;

  public View ivBtnView;

  public View ivBgView;

  public View tvNoThanksView;

  @UiThread
  public ActExitGuideDialog_ViewBinding(ActExitGuideDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // iv_btn is both a field and a click target, so it is found as a plain View, cast to TextView
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'onViewClicked'");
    target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", TextView.class);
    ivBtnView = view;
    view.setOnClickListener(new ExitGuideOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_bg, "method 'onViewClicked'");
    ivBgView = view;
    view.setOnClickListener(new ExitGuideExtraClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_no_3ks, "method 'onViewClicked'");
    tvNoThanksView = view;
    view.setOnClickListener(new ExitGuideCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActExitGuideDialog target = this.target;
    // Throws on a second call because target is nulled just below; the dialog avoids this by
    // nulling its unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivBtn = null;

    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    tvNoThanksView.setOnClickListener(null);
    tvNoThanksView = null;
  }
}
