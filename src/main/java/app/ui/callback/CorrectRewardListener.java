/*
 * Callback for the correct-answer dialog in the main quiz. It credits the awarded amount, reveals
 * the correct answer, and then closes the dialog.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.CorrectDialog;

public class CorrectRewardListener implements CorrectDialog.CorrectListener {
    /**
     * The animation listener that created this; the activity is reached through owner.activity.
     */
    public final DatiAnimEndListener owner;
    /**
     * Passed through to triggerAddJingyan unchanged, so the dialog's creator decides which award
     * type is credited.
     */
    public final int awardType;
    public final CorrectDialog dialog;

    public CorrectRewardListener(DatiAnimEndListener holder, int awardType, CorrectDialog dialog) {
        this.owner = holder;
        this.awardType = awardType;
        this.dialog = dialog;
    }

    @Override
    public void onAnswer(int jingyan, int index) {
        // Credits first, then reveals the answer under the "dati_award_task" tag, and only then
        // dismisses the dialog, so the dialog stays open while both calls run.
        DatiActivity.triggerAddJingyan(owner.activity, jingyan, awardType);
        DatiActivity.triggerShowCorrectAnswer(owner.activity, index, "dati_award_task");
        dialog.dismiss();
    }
}
