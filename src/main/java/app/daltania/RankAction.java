/*
 * Chain step that turns the answer into a coin amount: on a match, the configured coins for the
 * current remaining-times count, otherwise 0. Incoming arguments are dropped, and the amount
 * becomes the sole argument.
 */
package app.daltania;

import android.text.TextUtils;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;

import ads.nativeview.AdConfigHelper;

public class RankAction extends ActionChain {

    public final DaltaNiaActivity activity;
    public final String question;
    public final String answer;

    public RankAction(DaltaNiaActivity activity, String question, String answer) {
        this.activity = activity;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public void invoke(Object... args) {
        // 回答正确
        if (TextUtils.equals(question, answer)) {
            int idx = DaltaNiaActivity.getRemainingTimes(activity);
            int rank = AdConfigHelper.getIdiomCoinsOrDefault(idx);
            next.invoke(rank);
        } else {
            // WrongAnswerAction reads a coin value of 0 as a wrong answer.
            next.invoke(0);
        }
    }
}
