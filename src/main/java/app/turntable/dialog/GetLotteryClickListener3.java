/*
 * Debounced click listener that forwards clicks on a lottery-count dialog view to the dialog's
 * viewClick, holding the view binding that built it alongside.
 */
package app.turntable.dialog;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class GetLotteryClickListener3 extends DebouncingOnClickListener {
    public final TurntableGetLotteryCountDialog_ViewBinding binding;
    public final TurntableGetLotteryCountDialog dialog;

    public GetLotteryClickListener3(TurntableGetLotteryCountDialog_ViewBinding binding, TurntableGetLotteryCountDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The ButterKnife base ignores repeat clicks until its posted re-enable runs, so one quick
     * double tap reaches viewClick a single time.
     */
    @Override public void doClick(View p0) {
        this.dialog.viewClick(p0);
    }
}
