/*
 * Fills the withdraw records screen from the list request. On error it shows a message dialog
 * whose done button closes the screen through RecordsBackClickListener.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WithdrawRecordsActivity;
import com.quateto.money.billionaire.view.dialog.MessageDialog;

import ads.nativeview.ApiCallback;
import app.api.response.WithdrawListResponse;

public class WithdrawRecordsCallback extends ApiCallback<WithdrawListResponse> {
    public final WithdrawRecordsActivity activity;

    public WithdrawRecordsCallback(WithdrawRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WithdrawListResponse response) {
        WithdrawRecordsActivity.setRecords(this.activity, response.data.records);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        MessageDialog dialog = new MessageDialog(this.activity);
        dialog.setTitle("失败");
        dialog.setContent("未能获取到提现记录, 请稍后再试");
        dialog.setDoneText("好的");
        // The done button finishes the activity, not just the dialog, so the failure ends the
        // records screen.
        dialog.setDoneClickListener(new RecordsBackClickListener(this));
        dialog.show();
    }
}
