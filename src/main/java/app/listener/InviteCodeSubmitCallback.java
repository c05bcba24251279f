/*
 * Handles the reply to a friend's invite code submitted through MineInviteListener. Success stores
 * 1 under PrefKeys.invitedCodeInputKey, hides the input layout and shows the new-user invite task;
 * failure shows the message.
 */
package app.listener;

import android.view.View;

import ads.nativeview.ApiCallback;
import app.api.response.EmptyResponse;
import app.config.PrefKeys;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class InviteCodeSubmitCallback extends ApiCallback<EmptyResponse> {
    public final MineInviteListener outer;

    public InviteCodeSubmitCallback(MineInviteListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        PrefsStore.putInt(PrefKeys.invitedCodeInputKey, 1);
        outer.fragment.inputFriendInviteLayout.setVisibility(View.GONE);
        outer.fragment.showNewUserInviteTask();
    }

    @Override
    public void onError(int code, String message) {
        // Only these four codes move the stored entry state to 2, even though the submit failed;
        // any other code just shows the message.
        if (code == -30 || code == -31 || code == -33 || code == -38) {
            PrefsStore.putInt(PrefKeys.invitedCodeInputKey, 2);
        }
        ToastUtil.show(message);
    }
}
