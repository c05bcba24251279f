/*
 * Handles the claim response for a placement. On success it immediately requests the same reward
 * multiplied by 2, using the record id from the response. It passes itself to DoubleRewardCallback
 * so that step can reach the activity and the dialog.
 */
package app.ui.callback;

import android.app.Dialog;

import com.quateto.money.billionaire.activity.DatiActivity;

import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;
import ads.nativeview.ApiRequests;

public class DoubleRewardPromptCallback extends ApiCallback<RewardClaimResponse> {
    public final DatiActivity activity;
    public final String placeId;
    public final Dialog dialog;

    public DoubleRewardPromptCallback(DatiActivity activity, String s, Dialog dialog) {
        this.activity = activity;
        this.placeId = s;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        // The label sent depends on whether the activity is in time-limited mode.
        ApiRequests.multiplyReward(this.activity, this.placeId, response.data.record.recordId, 2,  DatiActivity.isTimeLimited(this.activity) ? "限时题翻倍" : "答题升级翻倍", new DoubleRewardCallback(this));
    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        // On failure the dialog is left open, unlike in DoubleRewardCallback.
        ToastUtil.show("领取失败：" + errorMessage);
    }
}
