/*
 * Click listener that calls FullFLAdDialog.closeAd on the dialog it was built for, whatever view
 * was clicked.
 */
package app.dialog.callback;

import android.view.View;

import com.quateto.money.billionaire.view.dialog.FullFLAdDialog;

public class FullFLAdClickListener implements View.OnClickListener {
    public final FullFLAdDialog dialog;

    public FullFLAdClickListener(FullFLAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FullFLAdDialog.closeAd(dialog);
    }
}
