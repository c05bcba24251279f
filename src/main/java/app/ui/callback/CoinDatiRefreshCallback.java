/*
 * Appends a further batch of coin quiz questions and redraws the existing answer list for the
 * question at the current index. It reuses the adapter that the setup callback created, so the
 * setup callback must have succeeded first.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;

import ads.nativeview.ApiCallback;
import app.api.response.QuizListResponse;

public class CoinDatiRefreshCallback extends ApiCallback<QuizListResponse> {
    public final CoinDatiActivity activity;

    public CoinDatiRefreshCallback(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuizListResponse result) {
        // A null or empty response leaves the screen unchanged, and so does any error.
        if (result != null && result.data != null && result.data.size() > 0) {
            CoinDatiActivity.getQuestions(activity).addAll(result.data);

            // Relies on the current question index pointing inside the list once the new batch is
            // appended.
            activity.mQuestion.setText(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).question);
            // The label shows the 1-based question number and the total from getTotalQuestions,
            // not the size of the list.
            activity.mTip.setText("第" + (CoinDatiActivity.getQuestionIndex(activity) + 1) + "题" + ",共"
                    + CoinDatiActivity.getTotalQuestions(activity) + "题");

            // Re-enables taps and clears the previous right/wrong marks with -1 before the new
            // options are set and the list is redrawn.
            CoinDatiActivity.getAnswerAdapter(activity).setClickable(true);
            CoinDatiActivity.getAnswerAdapter(activity).setAnswerResult(-1, -1);
            CoinDatiActivity.getAnswerAdapter(activity).setAnswers(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).options);
            CoinDatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int code, String message) {
    }
}
