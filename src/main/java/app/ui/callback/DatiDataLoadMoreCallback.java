/*
 * Appends a fetched batch of questions to the activity's wrong-question list, which the
 * time-limited mode of DatiAnswerListener reads. Each success resets the activity's reward counter
 * to 0. Each failure raises it and retries through triggerLoadUpgradeTasks while the counter stays
 * below 3.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;

import ads.nativeview.ApiCallback;
import app.api.response.QuizListResponse;

public class DatiDataLoadMoreCallback extends ApiCallback<QuizListResponse> {
    public final DatiActivity activity;

    public DatiDataLoadMoreCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuizListResponse result) {
        // An empty or null response is neither appended nor counted as a failure, and the counter
        // is left unchanged.
        if (result != null && result.data != null && result.data.size() > 0) {
            DatiActivity.getWrongQuestions(activity).addAll(result.data);
            // Resetting to 0 means the limit of 3 applies to failures since the last success, not
            // to failures overall.
            DatiActivity.setRewardCount(activity, 0);
        }
    }

    @Override
    public void onError(int code, String message) {
        DatiActivity.postIncrementRewardCount(activity);

        // The counter is read after the increment, so the retry decision uses the updated value.
        if (DatiActivity.getRewardCount(activity) < 3) {
            DatiActivity.triggerLoadUpgradeTasks(activity);
        }
    }
}
