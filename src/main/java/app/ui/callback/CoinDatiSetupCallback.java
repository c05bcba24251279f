/*
 * Builds the coin quiz screen when the first batch of questions arrives. It appends the batch to
 * the activity's list, creates an AnswerAdapter for the current question's options, attaches it to
 * the RecyclerView, and registers a CoinAnswerListener2 that grades taps. It then fills in the
 * question text and the progress label and shows the tip view. Errors only show a toast.
 */
package app.ui.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.adapter.AnswerAdapter;

import ads.nativeview.ApiCallback;
import app.api.response.QuizListResponse;
import app.ui.widget.SpacingDecoration;
import app.util.DimenUtil;
import app.util.ToastUtil;

public class CoinDatiSetupCallback extends ApiCallback<QuizListResponse> {
    public final CoinDatiActivity activity;

    public CoinDatiSetupCallback(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuizListResponse result) {
        // A null or empty response does nothing, so the answer list is never built.
        if (result != null && result.data != null && result.data.size() > 0) {
            CoinDatiActivity.getQuestions(activity).addAll(result.data);

            // The index check keeps get from reading past the end when the current index is beyond
            // the loaded questions.
            if (CoinDatiActivity.getQuestions(activity).size() > 0 && CoinDatiActivity.getQuestionIndex(activity) < CoinDatiActivity.getQuestions(activity).size()) {
                // The adapter is stored on the activity so the answer listener and the refresh
                // callback can later reach it through getAnswerAdapter.
                CoinDatiActivity.setAnswerAdapter(activity, new AnswerAdapter(activity, CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).options));
                activity.mRecyclerView.setAdapter(CoinDatiActivity.getAnswerAdapter(activity));
                activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // Adds a 16 dp gap, converted to pixels, between answer rows.
                activity.mRecyclerView.addItemDecoration(new SpacingDecoration(DimenUtil.dpToPx(activity, 16.0F)));
                // The listener receives this callback, not the activity, and reaches the activity
                // through its activity field.
                CoinDatiActivity.getAnswerAdapter(activity).setAnswerListener(new CoinAnswerListener2(this));

                activity.mQuestion.setText(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).question);
                activity.mTip.setText("第" + (CoinDatiActivity.getQuestionIndex(activity) + 1) + "题" + ",共"
                        + CoinDatiActivity.getTotalQuestions(activity) + "题");
                activity.mQuestionTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        // Shows the server's message as it is.
        ToastUtil.show(message);
    }
}
