/*
 * Rewarded-video callback used by CoinActDialogListener. When the ad closes, it spends one use
 * from "coin_chong_num", opens CoinDatiActivity, dismisses the dialog, and preloads the next
 * rewarded ad.
 */
package app.ui.callback;

import android.content.Intent;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;

// 金币答题激励视频回调 → 开金币答题页。
public class CoinRewardAdListener extends SimpleRewardedVideoAdListener {
    public final CoinActDialogListener owner;
    public CoinRewardAdListener(CoinActDialogListener o) { this.owner = o; }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // An unset key starts from dailyCoinNum. Example: with a maximum of 3, the first close
        // stores 2 and shows "2/3".
        int left = PrefsStore.getInt2("coin_chong_num", AppConstants.dailyCoinNum) - 1;
        PrefsStore.putInt("coin_chong_num", left);
        owner.activity.mRedNumTv.setText(left + "/" + AppConstants.dailyCoinNum);
        owner.activity.startActivity(new Intent(owner.activity, CoinDatiActivity.class));
        owner.dialog.dismiss();
        // The reload runs after the close so a later onStart can find an ad ready.
        AdLoader.loadRewarded(owner.activity, AdUnitManager.adUnit.getCoinRewardedUnitId());
    }
}
