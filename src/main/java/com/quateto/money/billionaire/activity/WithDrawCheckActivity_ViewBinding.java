/*
 * Wires WithDrawCheckActivity to its layout. The constructor fills the cash and status labels, the
 * four input fields and the send-code button, then attaches one click listener each to send-code,
 * withdrawal records, back, WeChat check and done. Each clickable view is also held in a field
 * here so unbind can remove its listener. unbind must run only once; afterwards the activity's
 * view fields are null, and calling methods on them throws.
 */
package com.quateto.money.billionaire.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.ui.callback.WithDrawBackClick;
import app.ui.callback.WithDrawDoneClick;
import app.ui.callback.WithDrawRecordClick;
import app.ui.callback.WithDrawSendCodeClick;
import app.ui.callback.WithDrawWeChatCheckClick;

public class WithDrawCheckActivity_ViewBinding implements Unbinder {
  public WithDrawCheckActivity target;

  public View sendCodeView;

  public View recordView;

  public View backView;

  public View weChatCheckView;

  public View doneView;

  @UiThread
  public WithDrawCheckActivity_ViewBinding(final WithDrawCheckActivity target, View source) {
    this.target = target;

    View view;
    target.myCashText = Utils.findRequiredViewAsType(source, R.id.withdraw_check_real_money, "field 'myCashText'", TextView.class);
    // The WeChat status text has its own id, separate from the clickable WeChat check layout bound
    // further down; only that layout gets a listener.
    target.weChatCheckStatusText = Utils.findRequiredViewAsType(source, R.id.withdraw_check_check_weChat_action, "field 'weChatCheckStatusText'", TextView.class);
    target.myNameInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_name_input, "field 'myNameInput'", EditText.class);
    target.myIdNumberInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_idcard_input, "field 'myIdNumberInput'", EditText.class);
    target.myPhoneInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_phone_input, "field 'myPhoneInput'", EditText.class);
    target.myPhoneCodeInput = Utils.findRequiredViewAsType(source, R.id.withdraw_check_phone_code_input, "field 'myPhoneCodeInput'", EditText.class);
    // The send-code button is both a field and a click target, so the plain View found here is
    // looked up again as a TextView against the same id.
    view = Utils.findRequiredView(source, R.id.withdraw_check_send_phone_code_btn, "field 'sendPhoneCodeBtn' and method 'onSendPhoneCodeAction'");
    target.sendPhoneCodeBtn = Utils.findRequiredViewAsType(view, R.id.withdraw_check_send_phone_code_btn, "field 'sendPhoneCodeBtn'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new WithDrawSendCodeClick(this, target));
    view = Utils.findRequiredView(source, R.id.withdraw_check_record_rl, "method 'onWithDrawRecordAction'");
    recordView = view;
    view.setOnClickListener(new WithDrawRecordClick(this, target));
    view = Utils.findRequiredView(source, R.id.back, "method 'onNavBackAction'");
    backView = view;
    view.setOnClickListener(new WithDrawBackClick(this, target));
    view = Utils.findRequiredView(source, R.id.withdraw_check_check_weChat_action_layout, "method 'onCheckWeChatAction'");
    weChatCheckView = view;
    view.setOnClickListener(new WithDrawWeChatCheckClick(this, target));
    view = Utils.findRequiredView(source, R.id.withdraw_check_done_btn, "method 'onDoneAction'");
    doneView = view;
    view.setOnClickListener(new WithDrawDoneClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawCheckActivity target = this.target;
    // target is read and nulled first, so a second unbind throws instead of clearing
    // already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCashText = null;
    target.weChatCheckStatusText = null;
    target.myNameInput = null;
    target.myIdNumberInput = null;
    target.myPhoneInput = null;
    target.myPhoneCodeInput = null;
    target.sendPhoneCodeBtn = null;

    // Listeners are removed before the view references are dropped, since each listener was built
    // with this binding and the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    backView.setOnClickListener(null);
    backView = null;
    weChatCheckView.setOnClickListener(null);
    weChatCheckView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
