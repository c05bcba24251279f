/*
 * Debounced click handler for the cancel view of ActExitGuideDialog. Butter Knife's base class
 * runs doClick once per burst of rapid taps. It then passes the tapped view to the dialog's
 * onViewClicked, which works out from that view what to do.
 */
package app.dati.money.ads;

import android.view.View;

import com.quateto.money.billionaire.acts.base.ActExitGuideDialog;
import com.quateto.money.billionaire.acts.base.ActExitGuideDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ExitGuideCancelClickListener extends DebouncingOnClickListener {
    public final ActExitGuideDialog_ViewBinding binding;
    public final ActExitGuideDialog dialog;
    public ExitGuideCancelClickListener(final ActExitGuideDialog_ViewBinding binding, final ActExitGuideDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(final View view) {
        dialog.onViewClicked(view);
    }
}
