/*
 * Shows a two-button prompt. Cancel dismisses the dialog, and the other button forwards its click
 * to a listener the caller supplies through setDoBindListener. Views are bound at construction,
 * unbound on dismiss, and bound again in onStart if the same dialog is shown once more.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

public class TurntableWeChatNotBindDialog extends Dialog {

    public Context context;

    public Unbinder unbinder;

    public TurntableWeChatNotBindDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public TurntableWeChatNotBindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public final void initView(Context context){
        this.context = context;
        View view = View.inflate(context,
                R.layout.turntable_late_wechat_nobind_layout,
                null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // dismiss nulls unbinder, so showing the same dialog again rebinds here against the
        // dialog's own window views rather than a fresh inflation.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onCancelAction(View v) {
        dismiss();
    }

    public View.OnClickListener clickListener;

    /**
     * Returns this so the call can be chained after construction.
     */
    public TurntableWeChatNotBindDialog setDoBindListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public void onDoBindAction(View v) {
        // Without a listener the button does nothing, and this method never dismisses the dialog
        // either way.
        if(clickListener != null){
            clickListener.onClick(v);
        }
    }
}
