/*
 * Runs after the coin animation for a correct answer in DatiActivity. It hides the coin view and
 * adds one to two correct-answer counters in prefs. It then opens one of two dialogs that cannot
 * be cancelled. In the activity's time-limited state it opens XianshiAnswerDialog with
 * XianshiAnswerListener2; otherwise it opens CorrectDialog with CorrectRewardListener.
 */
package app.ui.callback;

import android.animation.Animator;
import android.view.View;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.CorrectDialog;
import com.quateto.money.billionaire.view.dialog.XianshiAnswerDialog;

import app.util.GameMath;
import app.util.PrefsStore;

public class DatiAnimEndListener implements Animator.AnimatorListener {
    public final DatiActivity activity;
    public DatiAnimEndListener(final DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(final Animator animation) {

    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        activity.mCoinAnim.setVisibility(View.GONE);
        // Each counter reads 0 when unset, so the first correct answer stores 1.
        PrefsStore.putInt("corrent_num_jingyan", PrefsStore.getInt("corrent_num_jingyan", 0) + 1);
        PrefsStore.putInt("corrent_num_jinbi", PrefsStore.getInt("corrent_num_jinbi", 0) + 1);
        if(DatiActivity.isTimeLimited(activity)){
            XianshiAnswerDialog dialog = new XianshiAnswerDialog(activity, true);
            dialog.show();
            dialog.setListener(new XianshiAnswerListener2(this, dialog));
            dialog.setCancelable(false);
            // Returning here keeps the CorrectDialog from opening as well.
            return;
        }
        // The level defaults to 1 when unset. GameMath.levelCost turns it into the dialog's coin
        // value, and the same level is handed to CorrectRewardListener.
        int level = PrefsStore.getInt("level",1);
        int jb = GameMath.levelCost(level);
        CorrectDialog dialog = new CorrectDialog(activity,jb,DatiActivity.isDoubleExpActive(activity));
        dialog.show();
        dialog.setListener(new CorrectRewardListener(this, level, dialog));
        dialog.setCancelable(false);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {

    }

    @Override
    public void onAnimationRepeat(final Animator animation) {

    }
}
