/*
 * Relays a granted rewarded-video reward to the energy dialog's listener, if one is set, then
 * hands the dialog's context and energy award text to AdLoader.
 */
package app.dialog.callback;

import com.quateto.money.billionaire.view.dialog.EnergyDialog;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class EnergyAdListener extends SimpleRewardedVideoAdListener{
    public final EnergyDialog dialog;

    public EnergyAdListener(EnergyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        // With no listener set, only the AdLoader call below runs.
        if (EnergyDialog.getListener(dialog) != null){
            EnergyDialog.getListener(dialog).onEnergyRewarded();
        }
        AdLoader.handleVideoRewarded(dialog.getContext(), AdUnitManager.AwardTexts.energyText());
    }
}
