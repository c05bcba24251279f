/*
 * Runs when the coin animation in CoinDatiActivity ends. It hides the coin view and opens a
 * CoinAnswerDialog that cannot be cancelled. The dialog's award and retry choices go to
 * CoinAnswerListener3, which gets this listener so it can reach the activity. The start, cancel
 * and repeat callbacks do nothing.
 */
package app.ui.callback;

import android.animation.Animator;
import android.view.View;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.view.dialog.CoinAnswerDialog;

public class CoinAnimEndListener implements Animator.AnimatorListener {
    public final CoinDatiActivity activity;
    public CoinAnimEndListener(final CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(final Animator animation) {

    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        activity.mCoinAnim.setVisibility(View.GONE);
        CoinAnswerDialog dialog = new CoinAnswerDialog(activity, true);
        dialog.show();
        dialog.setListener(new CoinAnswerListener3(this, dialog));
        // Making the dialog non-cancelable means it can only be left through one of its own
        // choices.
        dialog.setCancelable(false);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {

    }

    @Override
    public void onAnimationRepeat(final Animator animation) {

    }
}
