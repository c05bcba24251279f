/*
 * Scrolls the red packet dialog's scroll view to its bottom when run.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog;

/**
 * 开红包弹框
 */
public class RedpacketScrollRunnable implements Runnable {

    public final TurntableTurnRedpacketDialog dialog;

    public RedpacketScrollRunnable(TurntableTurnRedpacketDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void run() {

        // There is no null check here, unlike AwardChipScrollRunnable, so scrollView must be bound
        // before this runs.
        dialog.scrollView.fullScroll(View.FOCUS_DOWN);

    }

}
