/*
 * After a successful punch, toasts a success message, adds one to the locally stored total punch
 * count and refreshes WokenUpChallengeActivity. Errors only toast the description.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WokenUpChallengeActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardApplyResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class WokenUpPunchCallback extends ApiCallback<RewardApplyResponse> {
    public final WokenUpChallengeActivity activity;

    public WokenUpPunchCallback(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardApplyResponse apiResponse) {
        ToastUtil.show("打卡成功！");
        // The count is kept on the device, not taken from the response. An absent key reads as 0,
        // so the first success stores 1.
        PrefsStore.putLong("sp_total_woken_up_count",
                PrefsStore.getLong2("sp_total_woken_up_count", 0L) + 1L);
        WokenUpChallengeActivity.refreshViews(activity);
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show(desc);
    }
}
