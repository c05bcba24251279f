/*
 * Builds the main quiz screen when the first batch of questions arrives. It appends the batch to
 * the activity's question list and creates an AnswerAdapter for the current question's options. It
 * attaches the adapter to the RecyclerView with a vertical layout and registers a
 * DatiAnswerListener that grades taps. It then shows the question and its 1-based number, hides
 * the time layout and shows the tip view. Errors only show a toast.
 */
package app.ui.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import ads.nativeview.ApiCallback;
import app.api.response.QuizListResponse;
import app.ui.widget.SpacingDecoration;
import app.util.DimenUtil;
import app.util.ToastUtil;
import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.adapter.AnswerAdapter;

public class DatiQuestionLoader extends ApiCallback<QuizListResponse> {
    public final DatiActivity activity;

    public DatiQuestionLoader(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuizListResponse result) {
        // A null or empty response leaves the screen unbuilt, with no adapter set.
        if (result != null && result.data != null && result.data.size() > 0) {
            DatiActivity.getQuestionList(activity).addAll(result.data);
            // The index check guards the get calls below against reading past the end of the list.
            if (DatiActivity.getQuestionList(activity).size() > 0 && DatiActivity.getCurrentIndex(activity) < DatiActivity.getQuestionList(activity).size()) {
                // The adapter is stored on the activity, because DatiAnswerListener and other code
                // reach it only through getAnswerAdapter.
                DatiActivity.setAnswerAdapter(activity, new AnswerAdapter(activity, DatiActivity.getQuestionList(activity).get(DatiActivity.getCurrentIndex(activity)).options));
                activity.mRecyclerView.setAdapter(DatiActivity.getAnswerAdapter(activity));
                activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.mRecyclerView.addItemDecoration(new SpacingDecoration(DimenUtil.dpToPx(activity, 16.0F)));
                // Passing this loader lets the listener reach the activity through the loader's
                // activity field.
                DatiActivity.getAnswerAdapter(activity).setAnswerListener(new DatiAnswerListener(this));

                activity.mQuestion.setText(DatiActivity.getQuestionList(activity).get(DatiActivity.getCurrentIndex(activity)).question);
                // Unlike the coin quiz, the label here shows only the question number, with no
                // total.
                activity.mTip.setText("第" + (DatiActivity.getCurrentIndex(activity) + 1) + "题");
                // The time layout is hidden here, so this setup never shows the timer.
                activity.mTimeLayout.setVisibility(View.GONE);
                activity.mQuestionTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(message);
    }
}
