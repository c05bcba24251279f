/*
 * Debounced click handler for FriendListActivity. Butter Knife's base runs doClick once per burst
 * of rapid taps. It calls the activity's onViewClicked with no argument, so the tapped view is not
 * passed on.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.FriendListActivity;
import com.quateto.money.billionaire.activity.FriendListActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class FriendListClickListener extends DebouncingOnClickListener {
    public final FriendListActivity_ViewBinding binding;
    public final FriendListActivity activity;
    public FriendListClickListener(final FriendListActivity_ViewBinding binding, final FriendListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onViewClicked();
    }
}
