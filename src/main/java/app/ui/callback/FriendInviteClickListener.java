/*
 * Forwards taps on the invite control of the friend list screen to the activity's
 * onGotoInviteClicked. ButterKnife's debouncing base class drops clicks that come too close
 * together.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.FriendListActivity;
import com.quateto.money.billionaire.activity.FriendListActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class FriendInviteClickListener extends DebouncingOnClickListener {
    public final FriendListActivity_ViewBinding binding;
    public final FriendListActivity activity;

    public FriendInviteClickListener(FriendListActivity_ViewBinding binding, FriendListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onGotoInviteClicked();
    }
}
