/*
 * Runs the quiz flow and the energy ("tili") timers of CoinDatiActivity as Handler messages.
 * Message 0 shows the next question or, after the last one, a result dialog. Message 1 grants one
 * "tili" and reschedules itself while below the cap. Message 5 counts the remaining recovery time
 * down once a second. All quiz and timer state lives in the activity and is reached through its
 * static accessors.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.view.dialog.CoinResultDialog;

import app.util.AppConstants;
import app.util.PrefsStore;

public class CoinDatiHandler extends Handler {
    public final CoinDatiActivity activity;

    public CoinDatiHandler(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A "what" other than 0, 1 or 5 matches no case and is ignored.
        switch (msg.what) {
            case 0:
                CoinDatiActivity.nextQuestionIndex(activity);
                // The index is advanced before the bound check. With 5 questions, finishing index
                // 4 moves it to 5, and 5 < 5 is false, so control goes to the result branch.
                if (CoinDatiActivity.getQuestionIndex(activity) < CoinDatiActivity.getQuestions(activity).size()) {
                    activity.mQuestionTip.setVisibility(View.VISIBLE);
                    activity.mQuestion.setText(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).question);
                    // The shown number is one-based, so index 2 shows as question 3. The total
                    // comes from getTotalQuestions, which is read separately from the list size.
                    activity.mTip.setText("第" + (CoinDatiActivity.getQuestionIndex(activity) + 1) + "题,共" + CoinDatiActivity.getTotalQuestions(activity) + "题");
                    // The adapter is reset for each question. It is made clickable again, its
                    // answer result is set to -1, -1 and it gets the new options. Only then is it
                    // notified, so the list redraws once with all changes.
                    CoinDatiActivity.getAnswerAdapter(activity).setClickable(true);
                    CoinDatiActivity.getAnswerAdapter(activity).setAnswerResult(-1, -1);
                    CoinDatiActivity.getAnswerAdapter(activity).setAnswers(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).options);
                    CoinDatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();
                } else {
                    // 答完所有题，显示结果
                    if (CoinDatiActivity.getCorrectCount(activity) == CoinDatiActivity.getTotalQuestions(activity)) {
                        // 全对，显示答对弹窗
                        CoinResultDialog dialog = new CoinResultDialog(activity, true, 0);
                        dialog.show();
                        dialog.setListener(new CoinResultDialogListener(this, dialog));
                        dialog.setCancelable(false);
                    } else {
                        // 有错，显示答错弹窗
                        CoinResultDialog dialog = new CoinResultDialog(activity, false, CoinDatiActivity.getTotalQuestions(activity) - CoinDatiActivity.getCorrectCount(activity));
                        dialog.show();
                        dialog.setListener(new CoinResultDialogActions(this, dialog));
                        dialog.setCancelable(false);
                    }
                }
                break;
            case 1:
                int t = PrefsStore.getInt2("tili", AppConstants.defaultTili);
                // A unit is added only while below AppConstants.defaultTili. At or above the cap
                // the message does nothing and schedules no further grant.
                if (t < AppConstants.defaultTili) {
                    PrefsStore.putInt("tili", ++t);
                    activity.mTili.setText(t + "/" + AppConstants.defaultTili);
                    // Reaching the cap clears "tili_time" to 0. Otherwise the time of this grant
                    // is stored and the next grant is scheduled one recovery period later; for
                    // example, 5 minutes gives 5 * 60 * 1000 = 300000 ms.
                    if (t == AppConstants.defaultTili) {
                        PrefsStore.putLong("tili_time", 0L);
                    } else {
                        PrefsStore.putLong("tili_time", System.currentTimeMillis());
                        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(1, CoinDatiActivity.getEnergyRecoverMinutes(activity) * 60 * 1000);
                        CoinDatiActivity.setTiliRemainMillis(activity, CoinDatiActivity.getEnergyRecoverMinutes(activity) * 60 * 1000);
                        activity.mTiliTime.setText(CoinDatiActivity.formatRemainTime(activity, CoinDatiActivity.getTiliRemainMillis(activity)));
                        // Pending tick messages are removed first, so only one one-second
                        // countdown chain runs after each grant.
                        CoinDatiActivity.getHandler(activity).removeMessages(5);
                        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(5, 1000);
                    }
                }
                break;
            case 5: // 每秒递减, 直到0，然后更新界面
                // Each tick subtracts 1000 ms. Starting from 300000, the label updates 299 times;
                // the 300th tick reaches 0, clears the label and stops rescheduling.
                CoinDatiActivity.setTiliRemainMillis(activity, CoinDatiActivity.getTiliRemainMillis(activity) - 1000);
                if (CoinDatiActivity.getTiliRemainMillis(activity) > 0) {
                    activity.mTiliTime.setText(CoinDatiActivity.formatRemainTime(activity, CoinDatiActivity.getTiliRemainMillis(activity)));
                    sendEmptyMessageDelayed(5, 1000);
                } else {
                    activity.mTiliTime.setText("");
                }
        }
    }
}
