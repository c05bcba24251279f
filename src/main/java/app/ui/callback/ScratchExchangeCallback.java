/*
 * Handles the coin exchange for a scratch card. On success it shows the win dialog for the
 * returned record id and increments a local play counter. On error it toasts the description.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.ScratchCardActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class ScratchExchangeCallback extends ApiCallback<RewardClaimResponse> {
    public final ScratchCardActivity activity;

    public ScratchExchangeCallback(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardClaimResponse apiResponse) {
        ScratchCardActivity.showWinDialogFor(activity, apiResponse.data.record.recordId);
        // The counter starts from 0 when the key is absent, so the first success stores 1.
        PrefsStore.putInt("sp_scratch_card_times", PrefsStore.getInt2("sp_scratch_card_times", 0) + 1);
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show("金币兑换失败 " + desc);
    }
}
