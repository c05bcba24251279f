/*
 * Debounced click handler, built with the invalid-invite dialog's view binding, that forwards each
 * accepted click to the dialog's onGotoBtnClicked. The Butter Knife base class filters repeated
 * rapid clicks before doClick runs.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.InvalidInviteDialog;
import com.quateto.money.billionaire.view.dialog.InvalidInviteDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class InvalidInviteGotoListener extends DebouncingOnClickListener {
    public final InvalidInviteDialog_ViewBinding binding;
    public final InvalidInviteDialog dialog;

    public InvalidInviteGotoListener(InvalidInviteDialog_ViewBinding binding, InvalidInviteDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onGotoBtnClicked();
    }
}
