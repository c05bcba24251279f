/*
 * Debounced click handler for the punch rule dialog. It keeps the dialog's view binding and passes
 * each accepted click, with the view that was clicked, to the dialog's viewClick.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.PunchRuleDialog;
import com.quateto.money.billionaire.view.dialog.PunchRuleDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PunchRuleClickListener extends DebouncingOnClickListener {
    public final PunchRuleDialog_ViewBinding binding;
    public final PunchRuleDialog dialog;

    public PunchRuleClickListener(PunchRuleDialog_ViewBinding binding, PunchRuleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        this.dialog.viewClick(v);
    }
}
