package unnamed;

import com.quateto.money.billionaire.view.dialog.LogoutDialog;
import com.quateto.money.billionaire.view.dialog.LogoutSecondDialog;

public class LogoutDialogListener implements LogoutSecondDialog.LogoutListener {
    public final LogoutDialog dialog;

    public LogoutDialogListener(LogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        LogoutSecondDialog.LogoutListener listener = LogoutDialog.getListener(dialog);
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
