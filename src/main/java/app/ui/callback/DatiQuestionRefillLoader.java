/*
 * Callback that appends fetched questions to the activity's extra question list and retries failed
 * fetches a limited number of times.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;

import ads.nativeview.ApiCallback;
import app.api.response.QuizListResponse;

// 补充题目回调。
public class DatiQuestionRefillLoader extends ApiCallback<QuizListResponse> {
    public final DatiActivity activity;
    public DatiQuestionRefillLoader(DatiActivity a) { this.activity = a; }

    @Override
    public void onSuccess(QuizListResponse r) {
        // A null response, null data or an empty list leaves the list unchanged.
        if (r != null && r.data != null && r.data.size() > 0) {
            DatiActivity.getExtraQuestions(activity).addAll(r.data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        DatiActivity.incrementLoadRetryCount(activity);
        // Example: with the count starting at 0, the first and second failures reach 1 and 2 and
        // retry, while the third reaches 3 and stops. The count is not reset on success here.
        if (DatiActivity.getLoadRetryCount(activity) < 3) {
            DatiActivity.loadExtraQuestions(activity);
        }
    }
}
