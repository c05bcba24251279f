package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.activity.LotteryMoneyActivity;

import app.util.PrefsStore;

/** Walks the light round the eight slots until stopPosition, then spends the chance and claims the prize. */
public class LotteryHandler extends Handler {
    /** Coins per prize slot: 0 → 100, 1 → 666, 6 → 0.3 yuan as 3000 coins (10000 coins a yuan). */
    public static final int[] PRIZE_COINS = {100, 666, 0, 0, 0, 0, 3000, 0};
    public final LotteryMoneyActivity activity;

    public LotteryHandler(LotteryMoneyActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        LotteryMoneyActivity a = activity;
        int count = a.mLotterySelects.length;
        a.mLotterySelects[a.currentStep % count].setVisibility(View.GONE);
        a.currentStep++;
        a.mLotterySelects[a.currentStep % count].setVisibility(View.VISIBLE);
        if (a.currentStep < a.stopPosition) {
            sendEmptyMessageDelayed(0, 50);
            return;
        }
        PrefsStore.putInt("money_own_lottery_time", PrefsStore.getInt("money_own_lottery_time", 0) - 1);
        PrefsStore.putInt("money_used_lottery_time", PrefsStore.getInt("money_used_lottery_time", 0) + 1);
        if (a.prizeType == 6) {
            PrefsStore.putBoolean("user_is_get_money", true);
        }
        a.showResultDialog(PRIZE_COINS[a.prizeType], "lottery_money_task");
    }
}
