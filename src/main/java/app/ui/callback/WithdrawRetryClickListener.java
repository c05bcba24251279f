/*
 * Passes debounced retry taps on the withdraw screen to onViewClicked. The activity receives the
 * view and picks the action from it, the same as for the other withdraw listeners.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.WithdrawActivity;
import com.quateto.money.billionaire.activity.WithdrawActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WithdrawRetryClickListener extends DebouncingOnClickListener {
    public final WithdrawActivity_ViewBinding binding;
    public final WithdrawActivity activity;

    public WithdrawRetryClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onViewClicked(v);
    }
}
