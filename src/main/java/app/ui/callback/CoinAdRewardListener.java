/*
 * Runs when the extra rewarded ad from the coin result dialog closes, and spends one of today's
 * tries, which are kept in preferences.
 */
package app.ui.callback;

import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class CoinAdRewardListener extends SimpleRewardedVideoAdListener {
    public final CoinResultDialogActions parent;

    public CoinAdRewardListener(CoinResultDialogActions parent) {
        this.parent = parent;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The counter falls back to AppConstants.dailyCoinNum when unset. For example, with 3 left
        // it becomes 2, the dialog closes and the next extra ad is preloaded.
        int coinChongNum = PrefsStore.getInt2("coin_chong_num", AppConstants.dailyCoinNum);
        if (coinChongNum > 0) {
            coinChongNum -= 1;
            PrefsStore.putInt("coin_chong_num", coinChongNum);
            parent.dialog.dismiss();
            AdLoader.preload(parent.outer.activity, AdUnitManager.awardTexts.getExtraUnitId());
        } else {
            // With no tries left, a toast tells the user to come back tomorrow and the screen is
            // left.
            ToastUtil.show("今日次数已用完，明天再来吧！");
            this.parent.outer.activity.finish();
        }
    }
}
