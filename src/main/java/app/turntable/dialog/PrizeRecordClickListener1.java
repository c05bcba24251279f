/*
 * Debounced click listener that forwards taps on a prize-record dialog view to the dialog's
 * viewClick, keeping the view binding that created it alongside the dialog.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntablePrizeRecordDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PrizeRecordClickListener1 extends DebouncingOnClickListener {
    public final TurntablePrizeRecordDialog_ViewBinding binding;
    public final TurntablePrizeRecordDialog dialog;

    public PrizeRecordClickListener1(TurntablePrizeRecordDialog_ViewBinding binding, TurntablePrizeRecordDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The ButterKnife debouncing base ignores further clicks until its posted re-enable runs, so a
     * quick double tap reaches viewClick once.
     */
    @Override public void doClick(View p0) {
        this.dialog.viewClick(p0);
    }
}
