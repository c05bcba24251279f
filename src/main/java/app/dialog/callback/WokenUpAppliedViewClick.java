/*
 * Debounced click handler for the woken-up dialog that passes each accepted click to the dialog's
 * viewClick. The dialog picks the action from the clicked view.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.WokenUpAppliedDialog;
import com.quateto.money.billionaire.view.dialog.WokenUpAppliedDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WokenUpAppliedViewClick extends DebouncingOnClickListener {

    public final WokenUpAppliedDialog_ViewBinding binding;
    public final WokenUpAppliedDialog dialog;

    public WokenUpAppliedViewClick(WokenUpAppliedDialog_ViewBinding binding, WokenUpAppliedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The binding held alongside the dialog plays no part in routing the click.
        dialog.viewClick(view);
    }
}
