/*
 * Handles the invite-task reward reply for MineFragment. Success stores 2 under
 * PrefKeys.invitedCodeInputKey, builds an AwardCoinDarkDialog that offers a double through
 * InviteTaskDoubleListener, shows the coinDelta, and logs "new_invite_task". Error codes -7 and -8
 * also store 2.
 */
package app.listener;

import ads.nativeview.ApiCallback;
import com.quateto.money.billionaire.fragment.MineFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.response.RewardClaimResponse;
import app.config.PrefKeys;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class InviteTaskCallback extends ApiCallback<RewardClaimResponse> {
    public final MineFragment fragment;

    public InviteTaskCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        PrefsStore.putInt(PrefKeys.invitedCodeInputKey, 2);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.a(AdUnitManager.INSTANCE.getTitle());
        dialog.b(AdUnitManager.INSTANCE.getDesc());
        dialog.a(AdUnitManager.INSTANCE.getDoubleUnitId(), "点击翻倍");
        dialog.b("x2", true);
        // The whole response is handed to the listener so that a later double tap can send its
        // record id.
        dialog.a(new InviteTaskDoubleListener(InviteTaskCallback.this, response));
        dialog.b("恭喜获得+%d金币", response.data.coinDelta);
        dialog.a(fragment.getActivity());
        AnalyticsManager.getInstance().trackEvent("new_invite_task");
    }

    @Override
    public void onError(int code, String message) {
        // Unlike the other reward callbacks, the message is shown only for these two codes; any
        // other failure leaves the stored state and the screen unchanged.
        if (code == -7 || code == -8) {
            PrefsStore.putInt(PrefKeys.invitedCodeInputKey, 2);
            ToastUtil.show(message);
        }
    }
}
