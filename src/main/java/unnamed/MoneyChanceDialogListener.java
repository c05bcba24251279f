package unnamed;

import com.quateto.money.billionaire.activity.LotteryMoneyActivity;
import com.quateto.money.billionaire.view.dialog.MoneyChanceDialog;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.PrefsStore;

/** "Again": a watched video gives one more lottery chance and uses one ad chance; the other button closes. */
public class MoneyChanceDialogListener implements MoneyChanceDialog.ChanceActionListener {
    public final LotteryMoneyActivity activity;
    public final MoneyChanceDialog dialog;

    public MoneyChanceDialogListener(LotteryMoneyActivity activity, MoneyChanceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAgainClick() {
        dialog.dismiss();
        AdLoader.showRewardedVideo(activity, AdUnitManager.INSTANCE.getLotteryAdId(), new SimpleRewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
                PrefsStore.putInt("money_own_lottery_time", PrefsStore.getInt("money_own_lottery_time", 0) + 1);
                PrefsStore.putInt("user_use_lottery_ad_chance_num", PrefsStore.getInt("user_use_lottery_ad_chance_num", 0) + 1);
                activity.refreshCounts();
            }
        });
    }

    @Override
    public void onCloseClick() {
        dialog.dismiss();
    }
}
