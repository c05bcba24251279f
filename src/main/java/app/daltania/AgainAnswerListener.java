/*
 * Handles the action button of the wrong-answer dialog: logs an analytics event tagged with the
 * answer-view source and rewrites the dialog message to reveal the correct answer held by the
 * owning WrongAnswerAction.
 */
package app.daltania;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.analytics.AnalyticsManager;

import java.util.HashMap;

public class AgainAnswerListener extends AwardCoinDarkDialog.AwardDialogListener {

    public final WrongAnswerAction owner;
    public final AwardCoinDarkDialog dialog;

    public AgainAnswerListener(WrongAnswerAction owner, AwardCoinDarkDialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onAction(AwardCoinDarkDialog dialog) {
        super.onAction(dialog);
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "看答案");
        AnalyticsManager.getInstance().trackEventWithParams("idiom_answer_once_again", map);
        // Writes to the dialog captured at construction, not to the parameter.
        this.dialog.setMessage("本题正确答案: " + owner.question, new Object[0]);
    }
}
