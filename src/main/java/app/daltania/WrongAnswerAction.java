/*
 * Shows the result dialog for an answer, right or wrong: a lucky box on every third streak, a coin
 * dialog with optional doubling, or a wrong-answer dialog offering a video to see the answer.
 * Whichever dialog appears, dismissing it calls the next step with the same arguments.
 */
package app.daltania;

import android.app.Dialog;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaLuckyBoxDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.analytics.AnalyticsManager;
import app.util.DebugLog;
import ads.nativeview.AdConfigHelper;

import java.util.HashMap;

public class WrongAnswerAction extends ActionChain {

    public final DaltaNiaActivity activity;
    public final String question;

    public WrongAnswerAction(DaltaNiaActivity activity, String question) {
        this.activity = activity;
        this.question = question;

    }

    @Override
    public void invoke(Object... args) {

        activity.dismissLoading();
        // Expects (coins, streak) as Integers, where coins above 0 mean a correct answer.
        int gold = (int) args[0];
        int correctTimes = (int) args[1];
        // The lucky box needs coins and a nonzero streak divisible by 3: a streak of 6 qualifies,
        // while 4 or 0 fall through to the coin dialog.
        if (gold > 0 && correctTimes != 0 && correctTimes % 3 == 0) {
            Dialog luckyBoxDialog = new DaltaNiaLuckyBoxDialog(activity,
                    RemoteConfigHelper.getInstance().getMaxTimes(),
                    RemoteConfigHelper.getInstance().rollDoubleChance());
            luckyBoxDialog.setOnDismissListener(di -> next.invoke(args));
            luckyBoxDialog.show();
        } else if (gold > 0) {
            final AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
            dialog.setNativeAdId(ActionTexts.getSecondaryLabel());
            dialog.setMessage("恭喜获你获得%1$d金币", new Object[]{gold});
            dialog.setConfirmText(ActionTexts.getQuaternaryLabel());
            DebugLog.log("是否可以翻倍: " + AdConfigHelper.isIdiomDoubleEnabledOrDefault());
            // The dialog gets the x2 action wired to DoubleRewardDialogListener only when doubling
            // is enabled.
            if (AdConfigHelper.isIdiomDoubleEnabledOrDefault()) {
                dialog.setActionText(ActionTexts.getQuinaryLabel(), "金币翻倍", new Object[0]);
                dialog.setBadge("x2", true);
                dialog.setActionListener(new DoubleRewardDialogListener(this));
            }
            dialog.setOnDismissListener(di -> next.invoke(args));
            dialog.show(activity);
        } else {
            // Setting this flag makes ContinueAction refresh the current game instead of loading
            // new idioms.
            DaltaNiaActivity.setAdShown(activity, true);
            final AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
            dialog.setNativeAdId(ActionTexts.getSecondaryLabel());
            dialog.setMessage("回答错误, 继续努力!", new Object[0]);
            dialog.setActionText(ActionTexts.getSenaryLabel(), "观看视频, 查看答案", new Object[0]);
            dialog.setConfirmText(ActionTexts.getQuaternaryLabel());
            // The continue button logs its source, then simulates a tap on the action button if
            // there is one, or else just dismisses the dialog.
            dialog.setNegativeButton("继续答题", (di, w) -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("from", "再答一次");
                AnalyticsManager.getInstance().trackEventWithParams("idiom_answer_once_again", map);
                if (dialog.getActionButton() != null) {
                    dialog.getActionButton().performClick();
                } else {
                    di.dismiss();
                }
            });
            dialog.setActionListener(new AgainAnswerListener(this, dialog));
            dialog.setOnDismissListener(di -> next.invoke(args));
            dialog.show(activity);

        }
    }

}
