package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.InvalidInviteDialog;
import com.quateto.money.billionaire.view.dialog.InvalidInviteDialog_ViewBinding;

import f.a.b_2;

public class InvalidInviteGotoListener extends b_2 {
    public final InvalidInviteDialog_ViewBinding binding;
    public final InvalidInviteDialog dialog;

    public InvalidInviteGotoListener(InvalidInviteDialog_ViewBinding binding, InvalidInviteDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View v) {
        dialog.onGotoBtnClicked();
    }
}
