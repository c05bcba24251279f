package unnamed;

import android.view.View;

import com.quateto.money.billionaire.activity.LotteryMoneyActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

/** Tells the prize, then readies the next draw as onResume does and lets the start button work again. */
public class LotteryResultCallback extends ApiCallback<RewardClaimResponse> {
    public final LotteryMoneyActivity activity;

    public LotteryResultCallback(LotteryMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardClaimResponse result) {
        ToastUtil.show("恭喜获得" + result.data.coinDelta + "金币");
        nextDraw();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
        nextDraw();
    }

    public final void nextDraw() {
        LotteryMoneyActivity a = activity;
        a.refreshCounts();
        a.mLotterySelects[a.prizeType].setVisibility(View.GONE);
        a.prizeType = a.drawPrize();
        a.stopPosition = a.baseSteps + a.prizeType;
        a.mStartLottery.setClickable(true);
    }
}
