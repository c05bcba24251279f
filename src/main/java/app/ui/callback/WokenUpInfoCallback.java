/*
 * Fills WokenUpChallengeActivity with challenge info from the server. It sets the reward pool and
 * applied count labels, then hands the response to the activity and refreshes the status.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WokenUpChallengeActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardApplyResponse;
import app.util.ToastUtil;

public class WokenUpInfoCallback extends ApiCallback<RewardApplyResponse> {
    public final WokenUpChallengeActivity activity;

    public WokenUpInfoCallback(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardApplyResponse apiResponse) {
        activity.wokenUPTomorrowQualifiedAwardPoolTv.setText(String.valueOf(apiResponse.data.status.rewardPool));
        activity.wokenUpCurrentJoinCountTv.setText(String.valueOf(apiResponse.data.status.appliedCount));
        // The response is passed to setStateB before updateStatus runs, so the status update
        // follows this reply.
        WokenUpChallengeActivity.setStateB(activity, apiResponse);
        WokenUpChallengeActivity.updateStatus(activity);
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show(desc);
    }
}
