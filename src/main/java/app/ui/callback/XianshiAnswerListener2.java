/*
 * Callback for the dialog that XianshiAnswerDialog shows in the main quiz. The plain reward path
 * and the double reward path each open a different follow-up task dialog on the activity. Closing
 * and retrying do nothing here.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.XianshiAnswerDialog;

public class XianshiAnswerListener2 implements XianshiAnswerDialog.AnswerCallback {
    public final DatiAnimEndListener owner;
    /**
     * Passed on to the follow-up task dialog calls, which decide what happens to this dialog; it
     * is not dismissed here.
     */
    public final XianshiAnswerDialog dialog;

    public XianshiAnswerListener2(DatiAnimEndListener owner, XianshiAnswerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void close() {
    }

    @Override
    public void onReward(int jingyan) {
        // The plain reward leads to the upgrade task dialog, tagged "dati_xianshi_task".
        DatiActivity.triggerShowUpgradeTaskDialog(owner.activity, jingyan, "dati_xianshi_task", dialog);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onDoubleReward(int jingyan) {
        // The double reward leads to the limited task dialog instead, with the same tag and the
        // same amount.
        DatiActivity.triggerShowLimitedTaskDialog(owner.activity, jingyan, "dati_xianshi_task", dialog);
    }
}
