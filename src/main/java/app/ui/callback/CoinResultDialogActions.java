/*
 * Reacts to the coin result dialog: a claim offers an extra rewarded ad, and close finishes the
 * activity.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.view.dialog.CoinResultDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.ToastUtil;

public class CoinResultDialogActions implements CoinResultDialog.CoinResultListener {
    public final CoinDatiHandler outer;
    public final CoinResultDialog dialog;

    public CoinResultDialogActions(CoinDatiHandler outer, CoinResultDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onDoubleClaim(int amount) {

    }

    @Override
    public void onClaim() {
        // The ad is shown only when the extra unit is loaded. The questions are reloaded first,
        // and CoinAdRewardListener later spends one daily try.
        if (AdLoader.isReady(AdUnitManager.awardTexts.getExtraUnitId())) {
            CoinDatiActivity.reloadQuestions(this.outer.activity);
            AdLoader.show(this.outer.activity, AdUnitManager.awardTexts.getExtraUnitId(), new CoinAdRewardListener(this));
        } else {
            // When the ad is not ready, loading starts and the user is asked to retry, so a later
            // tap may find the ad ready.
            AdLoader.preload(this.outer.activity, AdUnitManager.awardTexts.getExtraUnitId());
            ToastUtil.show("金币获取中，请稍后再试");
        }
    }

    @Override
    public void close() {
        this.outer.activity.finish();
    }
}
