/*
 * Responds to the start request of a CoinActDialog. If the rewarded ad unit from AdUnitManager is
 * ready, it shows that ad with a RewardedAdCloseListener, which carries the flow on after the ad
 * closes. Otherwise it starts a load and asks the user to try again.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.DatiFragment;
import com.quateto.money.billionaire.view.dialog.CoinActDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.ToastUtil;

public class CoinActionListener implements CoinActDialog.StartListener {
    public final DatiFragment fragment;
    public final CoinActDialog dialog;

    public CoinActionListener(DatiFragment fragment, CoinActDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        if (AdLoader.isReady(AdUnitManager.INSTANCE.getRewardUnitId())) {
            AdLoader.showRewardedAd(fragment.getContext(), AdUnitManager.INSTANCE.getRewardUnitId(), new RewardedAdCloseListener(CoinActionListener.this));
        } else {
            // No listener is attached to this load, so nothing happens when it completes; the user
            // must tap start again, as the toast asks.
            AdLoader.loadRewardedAd(fragment.getContext(), AdUnitManager.INSTANCE.getRewardUnitId());
            ToastUtil.show("金币获取中，请稍后再试");
        }
    }
}
