package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.billionaire.R;

import app.ui.callback.CommonWebClickListener;

public class CommonWebActivity_ViewBinding implements Unbinder {
  public CommonWebActivity target;

  public View backView;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.web_title_tv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView.setOnClickListener(new CommonWebClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
