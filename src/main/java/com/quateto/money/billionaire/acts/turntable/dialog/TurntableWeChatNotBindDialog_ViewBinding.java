/*
 * Connects a TurntableWeChatNotBindDialog's two buttons to it. Each button's view gets its own
 * listener class, built from this binding and the dialog, and is kept in a field so unbind can
 * detach it. No dialog fields are set, so unbind only clears the listeners, and it throws when
 * called a second time.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

import app.turntable.dialog.WeChatNotBindCancelListener;
import app.turntable.dialog.WeChatNotBindBindListener;

public class TurntableWeChatNotBindDialog_ViewBinding implements Unbinder {
    public TurntableWeChatNotBindDialog target;

    public View cancelButtonView;
    public View doneButtonView;

    @UiThread
    public TurntableWeChatNotBindDialog_ViewBinding(final TurntableWeChatNotBindDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.summer_wechat_nobind_alert_cancel_btn, "method 'onCancelAction'");
        cancelButtonView = view;
        view.setOnClickListener(new WeChatNotBindCancelListener(this, target));
        view = Utils.findRequiredView(source, R.id.summer_wechat_nobind_alert_done_btn, "method 'onDoBindAction'");
        doneButtonView = view;
        view.setOnClickListener(new WeChatNotBindBindListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
