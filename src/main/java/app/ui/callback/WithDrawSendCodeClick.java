/*
 * ButterKnife click binding for the send-code button on the withdrawal check screen; it forwards
 * each accepted click to the activity's onSendPhoneCodeAction.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.WithDrawCheckActivity;
import com.quateto.money.billionaire.activity.WithDrawCheckActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WithDrawSendCodeClick extends DebouncingOnClickListener {
    public final WithDrawCheckActivity_ViewBinding binding;
    public final WithDrawCheckActivity activity;

    public WithDrawSendCodeClick(
            WithDrawCheckActivity_ViewBinding view, WithDrawCheckActivity activity) {
        this.binding = view;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view on, unlike the other withdrawal click bindings, so the activity
        // can act on the button itself.
        activity.onSendPhoneCodeAction(view);
    }
}
