/*
 * Debounced click handler built from the privacy dialog's view binding. It forwards every click
 * that passes the debounce, with the clicked view, to the dialog's viewClick.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.PrivacyDialog;
import com.quateto.money.billionaire.view.dialog.PrivacyDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PrivacyViewClickListener extends DebouncingOnClickListener {
    public final PrivacyDialog_ViewBinding binding;
    public final PrivacyDialog dialog;

    public PrivacyViewClickListener(PrivacyDialog_ViewBinding binding, PrivacyDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        this.dialog.viewClick(v);
    }
}
