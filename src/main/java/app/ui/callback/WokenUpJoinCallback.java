/*
 * On a successful join request, asks WokenUpChallengeActivity to show the applied award. On error
 * it toasts the server's description and changes nothing else.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WokenUpChallengeActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardApplyResponse;
import app.util.ToastUtil;

public class WokenUpJoinCallback extends ApiCallback<RewardApplyResponse> {
    public final WokenUpChallengeActivity activity;

    public WokenUpJoinCallback(WokenUpChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardApplyResponse apiResponse) {
        WokenUpChallengeActivity.showAppliedAward(activity);
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show(desc);
    }
}
