/*
 * Handles the two live actions of the timed-question dialog. A retry restarts the 10-second
 * countdown on the same timed question without advancing its index. Closing hands control back to
 * the activity handler's code 0 path, which moves on to the next regular question.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.XianshiAnswerDialog;

import app.util.PrefsStore;

// 限时续答弹框 → 重答。重新启动 10 秒计时。
public class XianshiAnswerListener implements XianshiAnswerDialog.AnswerCallback {
    public final DatiActivity activity;
    public final XianshiAnswerDialog dialog;
    public XianshiAnswerListener(DatiActivity a, XianshiAnswerDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onRetry() {
        // This mirrors the handler's code 3 set-up but skips the index increment and the question
        // text, because the current question stays on screen.
        DatiActivity.setTimeLimited(activity, true);
        DatiActivity.setCountdownSeconds(activity, 10);
        activity.mTimeTv.setText(DatiActivity.getCountdownSeconds(activity) + "s");
        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(4, 1000L);
        PrefsStore.putInt("corrent_num_jinbi", 0);
        DatiActivity.getAnswerAdapter(activity).setClickable(true);
        DatiActivity.getAnswerAdapter(activity).setAnswerResult(-1, -1);
        DatiActivity.getAnswerAdapter(activity).setAnswers(DatiActivity.getTimedQuestions(activity).get(DatiActivity.getTimedQuestionIndex(activity)).options);
        DatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();
        dialog.dismiss();
    }

    @Override public void onReward(int money)        { /* 未接入 */ }
    @Override public void onDoubleReward(int money)  { /* 未接入 */ }

    @Override
    public void close() {
        // The 100 ms delay lets the dialog dismiss before code 0 redraws the question.
        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100L);
        dialog.dismiss();
    }
}
