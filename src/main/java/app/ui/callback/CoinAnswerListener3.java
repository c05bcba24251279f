/*
 * Routes the choices of the coin answer dialog back to CoinDatiActivity under the coin_chong_task
 * key. An award goes to showAnswerSuccessReward and a retry to showDoubleAnswerReward; each
 * receives the amount and the dialog. The activity is reached through the parent
 * CoinAnimEndListener. Start and close need no handling here.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.view.dialog.CoinAnswerDialog;

public class CoinAnswerListener3 implements CoinAnswerDialog.AnswerListener {
    public final CoinAnimEndListener parentListener;
    public CoinAnswerListener3(final CoinAnimEndListener parentListener, final CoinAnswerDialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAward(final int award) {
        CoinDatiActivity.showAnswerSuccessReward(parentListener.activity, award, "coin_chong_task", dialog);
    }

    @Override
    public void onRetry(final int award) {
        CoinDatiActivity.showDoubleAnswerReward(parentListener.activity, award, "coin_chong_task", dialog);
    }

    @Override
    public void close() {

    }

    public final CoinAnswerDialog dialog;
}
