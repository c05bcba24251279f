/*
 * Success handler for a timed red-packet claim. It logs an analytics event and opens a dark award
 * dialog showing the amount. The dialog's double button is wired to RedPacketDoubleListener, and a
 * dismiss hook resets the fragment's timed box. Errors are ignored.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiCallback;
import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.response.RewardClaimResponse;

public class RedPacketAwardCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskFragment fragment;
    /**
     * The coin count shown in the dialog text comes from the caller, not from the response.
     */
    public final int amount;

    public RedPacketAwardCallback(TaskFragment fragment, int amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public void onSuccess(RewardClaimResponse coinRewardResponse) {
        //通知打点
        AnalyticsManager.getInstance().trackEvent("timed_redpacket_award");
        // 定时红包打开成功弹窗
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setFormattedContent("定时红包奖励+%d金币", amount);
        dialog.setActionButton(AdUnitManager.adUnit.getButtonText(), "金币翻倍");
        dialog.setNativeAdId(AdUnitManager.adUnit.getTitle());
        dialog.setDoubleButton("x2", true);
        // The response is passed along so the double action can read the claim record id.
        dialog.setActionListener(new RedPacketDoubleListener(this, coinRewardResponse));
        dialog.show(fragment.getActivity());
        // The dismiss hook is set even though the dialog is already showing, so any later close
        // resets the timed box.
        dialog.setOnDismissListener(new RedPacketDismissListener(this));
    }

    @Override
    public void onError(int i, String s) {

    }

}
