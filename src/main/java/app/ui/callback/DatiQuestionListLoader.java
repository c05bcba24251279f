/*
 * Callback that appends the returned questions to the activity's main question list, the same list
 * the handler reads with getQuestions.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;

import ads.nativeview.ApiCallback;
import app.api.response.QuizListResponse;

// 回调器：把返回的 data 追加到题目列表
public class DatiQuestionListLoader extends ApiCallback<QuizListResponse> {
    public final DatiActivity activity;
    public DatiQuestionListLoader(DatiActivity a) { this.activity = a; }

    @Override
    public void onSuccess(QuizListResponse r) {
        // A null response, null data or an empty list leaves the list as it is.
        if (r != null && r.data != null && r.data.size() > 0) {
            DatiActivity.getQuestions(activity).addAll(r.data);
        }
    }

    /**
     * Errors are dropped without a retry, so the list simply does not grow.
     */
    @Override public void onError(int code, String msg) { /* 预加载失败忽略 */ }
}
