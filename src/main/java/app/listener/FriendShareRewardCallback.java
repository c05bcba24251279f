/*
 * Handles the server reply for the friend-share reward. On success it counts one more share under
 * "sp_task_wechat_share_times", shows an AwardCoinDarkDialog with the granted coinDelta, and
 * refreshes the share task. On failure it only shows the server message.
 */
package app.listener;

import ads.nativeview.ApiCallback;
import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class FriendShareRewardCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskListFragment fragment;

    public FriendShareRewardCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        // The count is read with 0 as its default, so the first successful share stores 1.
        PrefsStore.putInt("sp_task_wechat_share_times", PrefsStore.getInt2("sp_task_wechat_share_times", 0) + 1);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.a(AdUnitManager.INSTANCE.getTitle());
        dialog.b(AdUnitManager.INSTANCE.getDesc());
        // No double-reward button is set up here, unlike the sign-up, invite and WeChat reward
        // callbacks.
        dialog.b("分享好友获得+%d金币", response.data.coinDelta);
        dialog.a(fragment.getActivity());
        TaskListFragment.refreshShareTaskStatic(fragment);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(message);
    }
}
