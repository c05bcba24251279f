/*
 * Shows the coin reward from a CoinRewardResponse in an AwardCoinDarkDialog on MineFragment's
 * activity, using AdUnitManager's title and description and putting the coinDelta in the message.
 * It stores nothing.
 */
package app.listener;

import ads.nativeview.ApiCallback;
import com.quateto.money.billionaire.fragment.MineFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.api.response.CoinRewardResponse;

public class RewardCoinCallback extends ApiCallback<CoinRewardResponse> {
    public final MineFragment fragment;

    public RewardCoinCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinRewardResponse response) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.a(AdUnitManager.INSTANCE.getTitle());
        dialog.b(AdUnitManager.INSTANCE.getDesc());
        dialog.b("恭喜获得+%d金币", response.data.coinDelta);
        dialog.a(fragment.getActivity());
    }

    /**
     * Errors are dropped without any toast or state change.
     */
    @Override
    public void onError(int code, String message) {
    }
}
