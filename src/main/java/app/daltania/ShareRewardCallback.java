/*
 * Server reply to the coin submission. On success it consumes one play locally, stores the
 * returned record id for later doubling and continues the chain with the coins and plays left; on
 * error it resets the game and stops the chain.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;

import app.api.response.RewardClaimResponse;
import app.analytics.AnalyticsManager;
import app.util.PrefsStore;
import app.util.ToastUtil;

import ads.nativeview.ApiCallback;

public class ShareRewardCallback extends ApiCallback<RewardClaimResponse> {

    public final ShareAction owner;
    public final Object[] args;

    public ShareRewardCallback(ShareAction owner, Object[] args) {

        this.owner = owner;
        this.args = args;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        int remainingTimes = 0;
        // With no data the chain still continues, but with 0 plays left and no play consumed.
        if (response != null && response.data != null) {
            // Marks the first successful submission; later ones leave the flag at 1.
            if (PrefsStore.getInt2("sp_task_user_cahngyu", 0) == 0) {
                PrefsStore.putInt("sp_task_user_cahngyu", 1);
            }
            DaltaNiaActivity.consumeLeaveTime(owner.activity);
            remainingTimes = DaltaNiaActivity.getLeaveTimes();
            if (response.data.restCount <=0) {
                AnalyticsManager.getInstance().trackEvent("idiom_30");
            }
        }
        if (response != null && response.data != null) {
            DaltaNiaActivity.setAnswerWord(owner.activity, response.data.record.recordId);
        }
        owner.next.invoke(args[0], remainingTimes);
    }

    @Override
    public void onError(int code, String msg) {
        DaltaNiaActivity.refreshCurGame(owner.activity, "");
        owner.activity.dismissLoading();
        ToastUtil.show(msg);
    }
}
