/*
 * Finishes the withdraw records screen when the done button of the error dialog from
 * WithdrawRecordsCallback is clicked.
 */
package app.ui.callback;

import android.view.View;

public class RecordsBackClickListener implements View.OnClickListener {
    public final WithdrawRecordsCallback owner;

    public RecordsBackClickListener(WithdrawRecordsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.finish();
    }
}
