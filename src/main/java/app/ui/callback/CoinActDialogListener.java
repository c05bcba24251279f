/*
 * Start listener for the coin quiz dialog. It plays the coin rewarded video when one is loaded;
 * otherwise it starts a load and asks the user to try again.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.CoinActDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.ToastUtil;

// 金币答题弹框确认 → 播激励视频
public class CoinActDialogListener implements CoinActDialog.StartListener {
    public final DatiActivity activity;
    public final CoinActDialog dialog;
    public CoinActDialogListener(DatiActivity a, CoinActDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onStart() {
        // The ready check and the load both use the same coin rewarded unit id, so a load started
        // here is what a later tap finds ready.
        if (AdLoader.isRewardedReady(AdUnitManager.adUnit.getCoinRewardedUnitId())) {
            // The dialog stays open until CoinRewardAdListener dismisses it after the ad closes.
            AdLoader.showRewarded(activity, AdUnitManager.adUnit.getCoinRewardedUnitId(), new CoinRewardAdListener(this));
        } else {
            AdLoader.loadRewarded(activity, AdUnitManager.adUnit.getCoinRewardedUnitId());
            ToastUtil.show("金币获取中，请稍后再试");
        }
    }
}
