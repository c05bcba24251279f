/*
 * Debounced click handler built with the make-up dialog's view binding. Every click that passes
 * the Butter Knife debounce is forwarded, with the clicked view, to the dialog's viewClick.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.MakeUpDialog;
import com.quateto.money.billionaire.view.dialog.MakeUpDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MakeUpFirstClickListener extends DebouncingOnClickListener {
    public final MakeUpDialog_ViewBinding binding;
    public final MakeUpDialog dialog;

    public MakeUpFirstClickListener(MakeUpDialog_ViewBinding binding, MakeUpDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.viewClick(v);
    }
}
