/*
 * Debounced click handler for another WithdrawActivity view. The Butter Knife base runs doClick
 * once per burst of quick taps. It passes the view to the same onViewClicked as
 * WithdrawClickListener2, so the activity tells them apart.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.WithdrawActivity;
import com.quateto.money.billionaire.activity.WithdrawActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WithdrawViewClickListener extends DebouncingOnClickListener {
    public final WithdrawActivity_ViewBinding binding;
    public final WithdrawActivity activity;
    public WithdrawViewClickListener(final WithdrawActivity_ViewBinding binding, final WithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onViewClicked(view);
    }
}
