/*
 * Sets a per-key flag once the server accepts the claim, then refreshes WokenUpChallengeActivity.
 * Errors toast the description and leave the flag untouched.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WokenUpChallengeActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class WokenUpStatusCallback2 extends ApiCallback<RewardClaimResponse> {
    public final WokenUpChallengeActivity activity;
    public final String key;

    public WokenUpStatusCallback2(WokenUpChallengeActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess(RewardClaimResponse apiResponse) {
        // The key is appended to "woken_up_"; for example, key "a" writes "woken_up_a", so each
        // key keeps its own flag.
        PrefsStore.putBoolean("woken_up_" + key, true);
        WokenUpChallengeActivity.refreshViews(activity);
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show(desc);
    }
}
