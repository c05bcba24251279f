/*
 * Checks invite status before a withdrawal. It proceeds with the selected amount only when both
 * the valid and the total invitee counts are at least 5. For example, total 6 with valid 4 opens
 * the invite dialog with both counts instead. Errors show a toast with the code.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WithdrawActivity;

import app.api.response.InviteSummaryResponse;
import ads.nativeview.ApiCallback;
import app.util.ToastUtil;

public class WithdrawCheckCallback extends ApiCallback<InviteSummaryResponse> {
    public final WithdrawActivity activity;
    public WithdrawCheckCallback(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final InviteSummaryResponse response) {
        if(response.data.valid >= 5 && response.data.total >= 5){
            WithdrawActivity.proceedToNext(activity, WithdrawActivity.getSelectedAmount(activity));
        }else{
            WithdrawActivity.showInviteDialog(activity, response.data.total, response.data.valid);
        }
    }

    @Override
    public void onError(final int code, final String message) {
        ToastUtil.show("检查账号状态错误 "+code + " 请联系客服");
    }
}
