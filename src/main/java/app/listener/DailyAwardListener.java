/*
 * Handles the claim button of the daily award dialog by playing a rewarded ad from the shared ad
 * unit when one is loaded. The coins are granted later by DailyAwardRewardListener, which reaches
 * the fragment and the dialog through this object.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.DatiFragment;
import com.quateto.money.billionaire.view.dialog.DailyAwardDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.ToastUtil;

public class DailyAwardListener implements DailyAwardDialog.ClaimListener {
    public final DatiFragment fragment;
    public final DailyAwardDialog dialog;

    public DailyAwardListener(DatiFragment fragment, DailyAwardDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClaim() {
        if (AdLoader.isReady(AdUnitManager.adUnit.getUnitId())) {
            AdLoader.showRewardAd(
                    fragment.getContext(), AdUnitManager.adUnit.getUnitId(),
                    new DailyAwardRewardListener(this));
        } else {
            // With no ad ready, shows a toast and starts a preload so a later tap can succeed; the
            // dialog stays open.
            ToastUtil.show("金币获取中，请稍后再试");
            AdLoader.preload(fragment.getContext(), AdUnitManager.adUnit.getUnitId());
        }
    }
}
