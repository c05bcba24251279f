/*
 * Handles the server's reply to a withdrawal request on the check screen. On success it saves the
 * returned coin and cash balances and shows a dialog whose done button closes the screen. On error
 * it shows one of two failure dialogs, picked by the error code, and leaves the screen open.
 */
package app.ui.callback;

import android.content.Context;

import com.quateto.money.billionaire.activity.WithDrawCheckActivity;
import com.quateto.money.billionaire.view.dialog.MessageDialog;

import app.api.model.UserProfileStore;
import app.api.response.CoinCashResponse;
import ads.nativeview.ApiCallback;

public class WithDrawResultCallback extends ApiCallback<CoinCashResponse> {
    public final WithDrawCheckActivity activity;
    /**
     * The dialogs are built with this context, not with the activity field.
     */
    public final Context context;

    public WithDrawResultCallback(WithDrawCheckActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(CoinCashResponse result) {
        // Returns early if the activity is already finishing, so no balance is saved and no dialog
        // is shown on a closing screen.
        if (activity.isFinishing()) {
            return;
        }

        // Expects both the response and its data to be non-null, since the balances are read from
        // data without a check.
        CoinCashResponse.CoinCash data = result.data;
        UserProfileStore.updateCoinAndCash(data.currentCoin, data.currentCash);

        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle("提现申请成功!");
        dialog.setContent("我们会在15个工作日内完成审核，请您耐心等待~");
        dialog.setDoneText("知道了");
        // Only the success dialog finishes the activity when its done button is pressed.
        dialog.setDoneClickListener(view -> activity.finish());
        dialog.show();
    }

    @Override
    public void onError(int code, String message) {
        // The same finishing check as in onSuccess applies, so a late error is dropped silently.
        if (activity.isFinishing()) {
            return;
        }
        // Code -7 gets a message that this withdrawal was already completed and suggests another
        // amount; every other code gets a general message asking the user to check their real-name
        // details.
        if (code == -7) {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setTitle("提现失败");
            dialog.setContent("你已经完成过此提现, 去尝试其他额度的提现吧");
            dialog.setDoneText("知道了");
            dialog.show();
        } else {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setTitle("提现失败");
            dialog.setContent("提现失败, 请检查您填写的实名信息, 如果信息无误, 请联系客服. 提现失败不会扣除您的金币");
            dialog.setDoneText("知道了");
            dialog.show();
        }
    }
}
