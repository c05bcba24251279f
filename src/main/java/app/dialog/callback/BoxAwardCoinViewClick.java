/*
 * Debounced click handler for the box coin-award dialog. It holds the binding and the dialog and
 * routes each accepted click to the dialog's viewClick, which picks the action by view.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.BoxAwardCoinDialog;
import com.quateto.money.billionaire.view.dialog.BoxAwardCoinDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BoxAwardCoinViewClick extends DebouncingOnClickListener {
    public final BoxAwardCoinDialog_ViewBinding binding;
    public final BoxAwardCoinDialog dialog;

    public BoxAwardCoinViewClick(BoxAwardCoinDialog_ViewBinding binding, BoxAwardCoinDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        // Which view was clicked decides the action inside the dialog, not here.
        dialog.viewClick(v);
    }
}
