/*
 * When the dialog's close button is tapped, dismisses the dialog and sends message 3 to
 * DatiActivity's handler 100 ms later.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.XianshiDialog;

public class XianshiDialogListener implements XianshiDialog.CloseListener {
    public final DatiActivity activity;
    public final XianshiDialog dialog;

    public XianshiDialogListener(DatiActivity activity, XianshiDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCloseClicked() {
        dialog.dismiss();
        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(3, 100L);
    }
}
