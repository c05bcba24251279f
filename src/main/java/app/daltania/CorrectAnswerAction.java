/*
 * Chain step that, on a correct answer, records the second argument as a string. It then asks the
 * activity for the consecutive-correct count, shows it and passes the first argument on with that
 * count.
 */
package app.daltania;

import android.text.TextUtils;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;

public class CorrectAnswerAction extends ActionChain {

    public final DaltaNiaActivity activity;
    public final String question;
    public final String answer;

    public CorrectAnswerAction(DaltaNiaActivity activity, String question, String answer) {
        this.activity = activity;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public void invoke(Object... args) {

        if (TextUtils.equals(question, answer)) {
            // args[1] must be an Integer, or this cast and the one below throw.
            String hintStr = "" + (int) args[1];
            DaltaNiaActivity.recordCorrectWord(activity, hintStr);
        }
        int continueTimes = DaltaNiaActivity.getContinueCorrect(activity, (int) args[1]);
        activity.tvContinueCorrectTimes.setText("连续答对：" + continueTimes + "题");
        // The streak replaces args[1], so the next step receives (first argument, streak).
        next.invoke(args[0], continueTimes);
    }
}
