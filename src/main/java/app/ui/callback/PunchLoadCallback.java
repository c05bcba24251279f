/*
 * Receives the result of a normal or make-up punch load. On success it replaces the activity's
 * list, updates the adapter, shows the award dialog with the reward response, refreshes progress
 * and logs which kind of punch it was. On any other code it toasts the message.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.PunchActivity;

import app.api.response.RewardClaimResponse;
import app.analytics.AnalyticsManager;
import app.punch.PunchInfo;
import app.punch.callback.OnResultCallback;
import app.util.ToastUtil;

import java.util.List;

public class PunchLoadCallback extends OnResultCallback<List<PunchInfo>> {
    public final PunchActivity activity;
    public final boolean makeup;

    public PunchLoadCallback(PunchActivity activity, boolean makeup) {
        this.activity = activity;
        this.makeup = makeup;
    }

    @Override
    public void dispatch(int code, String message, List<PunchInfo> result, RewardClaimResponse rewardResponse) {
        if (code == SUCCESS_CODE) {
            // Clearing and then adding refills the list the adapter already holds, in place,
            // before notifyDataSetChanged.
            this.activity.punchList.clear();
            this.activity.punchList.addAll(result);
            this.activity.punchAdapter.notifyDataSetChanged();
            PunchActivity.showAwardDialogOn(this.activity, rewardResponse);
            PunchActivity.refreshProgressOn(this.activity);
            // The makeup flag from the constructor picks the event name.
            if (this.makeup) {
                AnalyticsManager.getInstance().trackEvent("inner_makeup_punch");
            } else {
                AnalyticsManager.getInstance().trackEvent("inner_punch");
            }
        } else {
            ToastUtil.show(message);
        }
    }
}
