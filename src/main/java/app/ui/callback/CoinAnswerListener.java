/*
 * Listener for the coin quiz answer dialog. Starting re-arms the answer list on the current
 * question without moving the index. Closing asks the coin quiz handler to continue through its
 * code 0 after a short delay.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.view.dialog.CoinAnswerDialog;

// 金币答题弹框回调。
public class CoinAnswerListener implements CoinAnswerDialog.AnswerListener {
    public final CoinDatiActivity activity;
    public final CoinAnswerDialog dialog;
    public CoinAnswerListener(CoinDatiActivity a, CoinAnswerDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onStart() {
        // The adapter is made answerable again and given the options of the question at the
        // unchanged index, so the same question is offered again.
        CoinDatiActivity.getAnswerAdapter(activity).setClickable(true);
        CoinDatiActivity.getAnswerAdapter(activity).setAnswerResult(-1, -1);
        CoinDatiActivity.getAnswerAdapter(activity).setAnswers(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).options);
        CoinDatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();
        dialog.dismiss();
    }

    @Override public void onAward(int extra)  { /* 未接入 */ }
    @Override public void onRetry(int coin)   { /* 未接入 */ }

    @Override
    public void close() {
        // The 100 ms delay lets the dismiss happen before code 0 runs on CoinDatiActivity's
        // handler, whose behaviour is defined by that activity.
        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100L);
        dialog.dismiss();
    }
}
