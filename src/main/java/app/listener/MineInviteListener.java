/*
 * Connects InviteCodeDialog to the network and to sharing. A submitted code goes to
 * ApiRequests.getInvitationRecords with an InviteCodeSubmitCallback, which reaches the fragment
 * through this listener. The invite button shares the current user's invitationCode through
 * WeChatShare.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.MineFragment;

import ads.nativeview.ApiRequests;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.dialog.callback.InviteCodeDialog;
import app.util.WeChatShare;

public class MineInviteListener implements InviteCodeDialog.InviteCodeListener {
    public final MineFragment fragment;

    public MineInviteListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmitCode(String code) {
        ApiRequests.getInvitationRecords(fragment, code, new InviteCodeSubmitCallback(MineInviteListener.this));
    }

    @Override
    public void onInviteClick() {
        UserProfile user = UserProfileStore.getUser();
        // With no stored user there is no code to share, so the tap does nothing and gives no
        // feedback.
        if (user == null) {
            return;
        }
        WeChatShare.shareInviteCard(fragment.getActivity(), user.invitationCode);
    }
}
