/*
 * Finishes the coin flow started by CoinActionListener once the rewarded ad closes. It uses up one
 * "coin_chong_num" count, shows the remaining count, opens CoinDatiActivity, dismisses the dialog,
 * and preloads the next rewarded ad.
 */
package app.listener;

import android.content.Intent;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;

public class RewardedAdCloseListener extends SimpleRewardedVideoAdListener {
    public final CoinActionListener outer;

    public RewardedAdCloseListener(CoinActionListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Example: with 5 stored, the count becomes 4 and the label shows 4 over
        // AppConstants.dailyCoinNum.
        int remaining = PrefsStore.getInt2("coin_chong_num", AppConstants.dailyCoinNum) - 1;
        PrefsStore.putInt("coin_chong_num", remaining);
        outer.fragment.mRedNumTv.setText(remaining + "/" + AppConstants.dailyCoinNum);
        outer.fragment.startActivity(new Intent(outer.fragment.getContext(), CoinDatiActivity.class));
        outer.dialog.dismiss();
        // Loading right after the close lets a later start tap in CoinActionListener find the ad
        // already ready.
        AdLoader.loadRewardedAd(outer.fragment.getContext(), AdUnitManager.INSTANCE.getRewardUnitId());
    }
}
