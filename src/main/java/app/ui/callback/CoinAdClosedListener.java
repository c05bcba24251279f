package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class CoinAdClosedListener extends SimpleRewardedVideoAdListener {
    public final CoinResultDialogListener outer;
    public final int amount;

    public CoinAdClosedListener(CoinResultDialogListener outer, int amount) {
        this.outer = outer;
        this.amount = amount;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        CoinDatiActivity.showExtraReward(outer.outer.activity, amount, "coin_chong_result_task", outer.dialog);
    }
}
