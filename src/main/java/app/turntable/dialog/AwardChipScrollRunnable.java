/*
 * Scrolls the award dialog's scroll view to its bottom when run.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;

/**
 * 中奖弹框
 */
public class AwardChipScrollRunnable implements Runnable {

    public final TurntableAwardChipDialog dialog;

    public AwardChipScrollRunnable(TurntableAwardChipDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void run() {

        // The field is read when the runnable runs, not when it is built; if the view is null at
        // that moment, nothing happens.
        if (dialog.scrollView != null) {

            dialog.scrollView.fullScroll(View.FOCUS_DOWN);

        }

    }

}
