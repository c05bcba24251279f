/*
 * Debounced click handler for the TimedRedpacketDialog, created from its view binding. Any click
 * that the Butter Knife base class lets through reaches the dialog's viewClick with the clicked
 * view.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.TimedRedpacketDialog;
import com.quateto.money.billionaire.view.dialog.TimedRedpacketDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class TimedRedpacketClickListener extends DebouncingOnClickListener {
    public final TimedRedpacketDialog_ViewBinding binding;
    public final TimedRedpacketDialog dialog;

    public TimedRedpacketClickListener(TimedRedpacketDialog_ViewBinding binding, TimedRedpacketDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        this.dialog.viewClick(v);
    }
}
