/*
 * A second debounced click handler for the dark coin-award dialog. Like its sibling, it hands each
 * click to the dialog's viewClick and leaves the choice of action to the dialog.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AwardCoinDialogViewClickAlt extends DebouncingOnClickListener {
    public final AwardCoinDarkDialog_ViewBinding binding;
    public final AwardCoinDarkDialog dialog;

    public AwardCoinDialogViewClickAlt(AwardCoinDarkDialog_ViewBinding binding, AwardCoinDarkDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        // No state of its own is read; all behaviour lives in the dialog's viewClick.
        dialog.viewClick(v);
    }
}
