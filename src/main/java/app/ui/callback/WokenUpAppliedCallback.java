/*
 * After a successful apply request, shows WokenUpAppliedDialog and then refreshes the views of
 * WokenUpChallengeActivity. On error it only toasts the server's description, and the views stay
 * as they were.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WokenUpChallengeActivity;
import com.quateto.money.billionaire.view.dialog.WokenUpAppliedDialog;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class WokenUpAppliedCallback extends ApiCallback<RewardClaimResponse> {
    public final WokenUpChallengeActivity activity;

    public WokenUpAppliedCallback(WokenUpChallengeActivity activity)  {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardClaimResponse apiResponse) {
        new WokenUpAppliedDialog(activity).show();
        WokenUpChallengeActivity.refreshViews(activity);
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show(desc);
    }
}
