/*
 * Drives the quiz screen's question flow and timers by acting on message codes posted to this
 * Handler. Several codes re-post themselves with sendEmptyMessageDelayed, so a single message
 * keeps a countdown running. All state is read and written through static accessors on
 * DatiActivity and through the "tili" and "tili_time" keys in PrefsStore, which the dialog and ad
 * callbacks also use when they post codes 0, 2, 4 and 6 here. Codes 4, 5 and 6 are one-second tick
 * chains, and each one stops only when its counter runs out.
 */
package app.ui.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;

import app.analytics.AnalyticsManager;
import app.util.AppConstants;
import app.util.PrefsStore;

// 消息处理分支:
//   0 - 答题进度前进
//   1 - 体力恢复
//   2 - 双倍收益计时结束
//   3 - 限时续答启动
//   4 - 限时倒计时
//   5 - 体力按钮倒计时
//   6 - 双倍加速倒计时
//   7 - 获取激励广告
public class DatiActivityHandler extends Handler {
    /**
     * Every accessor call passes this activity explicitly, and the handler keeps no state of its
     * own.
     */
    public final DatiActivity activity;
    public DatiActivityHandler(DatiActivity a) { this.activity = a; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // This runs before the "tili" check, so it also happens when the EnergyDialog is
                // shown instead of a new question.
                DatiActivity.prepareNextQuestion(activity);
                // The default of defaultTili means an unset preference counts as full.
                if (PrefsStore.getInt2("tili", AppConstants.defaultTili) > 0) {
                    DatiActivity.incrementQuestionIndex(activity);
                    // If the incremented index reaches the list size, nothing is redrawn and the
                    // method still returns.
                    if (DatiActivity.getQuestionIndex(activity) < DatiActivity.getQuestions(activity).size()) {
                        DatiActivity.setTimeLimited(activity, false);
                        activity.mQuestionTip.setVisibility(View.VISIBLE);
                        activity.mTimeLayout.setVisibility(View.GONE);
                        activity.mQuestion.setText(DatiActivity.getQuestions(activity).get(DatiActivity.getQuestionIndex(activity)).question);
                        activity.mTip.setText("第" + (DatiActivity.getQuestionIndex(activity) + 1) + "题");
                        DatiActivity.getAnswerAdapter(activity).setClickable(true);
                        DatiActivity.getAnswerAdapter(activity).setAnswerResult(-1, -1);
                        DatiActivity.getAnswerAdapter(activity).setAnswers(DatiActivity.getQuestions(activity).get(DatiActivity.getQuestionIndex(activity)).options);
                        DatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();
                        // Example: with 10 questions and the index now 8, 10 - 8 = 2 is below 3,
                        // so more questions are requested before the list runs out.
                        if (DatiActivity.getQuestions(activity).size() - DatiActivity.getQuestionIndex(activity) < 3) {
                            DatiActivity.loadMoreQuestions(activity);
                        }
                    }
                    return;
                }
                EnergyDialog energyDialog = new EnergyDialog(activity);
                energyDialog.show();
                // The listener is attached after show(); until then the dialog has no handler for
                // its actions.
                energyDialog.setListener(new EnergyRefillListener(this, energyDialog));
                // Because the dialog is not cancelable, back or an outside tap cannot close it, so
                // only the listener's actions move the flow on.
                energyDialog.setCancelable(false);
                break;
            case 1:
                // Each recovery step adds one to "tili" while it is below defaultTili. At the cap
                // "tili_time" is zeroed; otherwise "tili_time" is stamped with the current time,
                // the next step is queued and the on-screen countdown restarts.
                int tili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
                if (tili < AppConstants.defaultTili) {
                    tili++;
                    PrefsStore.putInt("tili", tili);
                    activity.mTili.setText(tili + "/" + AppConstants.defaultTili);
                    if (tili == AppConstants.defaultTili) {
                        PrefsStore.putLong("tili_time", 0L);
                    } else {
                        PrefsStore.putLong("tili_time", System.currentTimeMillis());
                        // Example: if getTiliRecoverMinutes gives 5, the delay is 5 * 60 * 1000 =
                        // 300000 ms.
                        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(1, DatiActivity.getTiliRecoverMinutes(activity) * 60 * 1000);
                        DatiActivity.setTiliRemainingTime(activity, (long) (DatiActivity.getTiliRecoverMinutes(activity) * 60 * 1000));
                        activity.mTiliTime.setText(DatiActivity.formatTime(activity, DatiActivity.getTiliRemainingTime(activity)));
                        // Pending code 5 messages are removed first so only one tick chain runs;
                        // two chains would each subtract 1000 ms per second.
                        DatiActivity.getHandler(activity).removeMessages(5);
                        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(5, 1000L);
                    }
                    return;
                }
                // When "tili" is already at defaultTili, nothing is stored and no further step is
                // queued.
                return;
            case 2:
                DatiActivity.setDoubleExp(activity, false);
                activity.mExpDouble.setVisibility(View.GONE);
                // Ten seconds after the doubled period ends, code 7 asks for a new rewarded ad.
                sendEmptyMessageDelayed(7, 10000L);
                break;
            case 3:
                // This follows the same shape as code 0 but works on the timed question list, and
                // it starts a 10-second countdown through code 4.
                if (PrefsStore.getInt2("tili", AppConstants.defaultTili) > 0) {
                    DatiActivity.incrementTimedQuestionIndex(activity);
                    if (DatiActivity.getTimedQuestionIndex(activity) < DatiActivity.getTimedQuestions(activity).size()) {
                        AnalyticsManager.getInstance().trackEvent("show_xianshiti");
                        DatiActivity.setTimeLimited(activity, true);
                        DatiActivity.setCountdownSeconds(activity, 10);
                        activity.mTimeTv.setText(DatiActivity.getCountdownSeconds(activity) + "s");
                        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(4, 1000L);
                        // "corrent_num_jinbi" is reset to 0 each time a timed question starts.
                        PrefsStore.putInt("corrent_num_jinbi", 0);
                        activity.mQuestionTip.setVisibility(View.GONE);
                        activity.mTimeLayout.setVisibility(View.VISIBLE);
                        activity.mQuestion.setText(DatiActivity.getTimedQuestions(activity).get(DatiActivity.getTimedQuestionIndex(activity)).question);
                        activity.mTip.setText("限时题");
                        DatiActivity.getAnswerAdapter(activity).setClickable(true);
                        DatiActivity.getAnswerAdapter(activity).setAnswerResult(-1, -1);
                        DatiActivity.getAnswerAdapter(activity).setAnswers(DatiActivity.getTimedQuestions(activity).get(DatiActivity.getTimedQuestionIndex(activity)).options);
                        DatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();
                        if (DatiActivity.getTimedQuestions(activity).size() - DatiActivity.getTimedQuestionIndex(activity) < 3) {
                            DatiActivity.loadMoreTimedQuestions(activity);
                        }
                    }
                    return;
                }
                EnergyDialog xianshiDialog = new EnergyDialog(activity);
                xianshiDialog.show();
                // Here the dialog gets EnergyDialogRetryListener instead of the listener used by
                // code 0.
                xianshiDialog.setListener(new EnergyDialogRetryListener(this, xianshiDialog));
                xianshiDialog.setCancelable(false);
                break;
            case 4:
                // Example: starting from 10, ten ticks one second apart bring it to 0. At that
                // point "0s" is shown, answering is disabled, onCountdownFinished runs, and no
                // further tick is queued.
                DatiActivity.decrementCountdownSeconds(activity);
                activity.mTimeTv.setText(DatiActivity.getCountdownSeconds(activity) + "s");
                if (DatiActivity.getCountdownSeconds(activity) > 0) {
                    sendEmptyMessageDelayed(4, 1000L);
                    return;
                }
                DatiActivity.getAnswerAdapter(activity).setClickable(false);
                DatiActivity.onCountdownFinished(activity);
                return;
            case 5:
                // The remaining time is in milliseconds, so each tick removes one second. At 0 or
                // below, the label is cleared and the chain stops.
                DatiActivity.setTiliRemainingTime(activity, DatiActivity.getTiliRemainingTime(activity) - 1000);
                if (DatiActivity.getTiliRemainingTime(activity) > 0) {
                    activity.mTiliTime.setText(DatiActivity.formatTime(activity, DatiActivity.getTiliRemainingTime(activity)));
                    sendEmptyMessageDelayed(5, 1000L);
                    return;
                }
                activity.mTiliTime.setText("");
                return;
            case 6:
                DatiActivity.decrementBoostSeconds(activity);
                // The test is >= 0, so 0 is still shown: after a start of 99 the label counts 98
                // down to 0, and the next tick hides it.
                if (DatiActivity.getBoostSeconds(activity) >= 0) {
                    activity.mJiasuTime.setText("" + DatiActivity.getBoostSeconds(activity));
                    sendEmptyMessageDelayed(6, 1000L);
                    return;
                }
                activity.mJiasuTime.setVisibility(View.GONE);
                return;
            case 7:
                DatiActivity.loadRewardedAd(activity);
                return;
        }
    }
}
