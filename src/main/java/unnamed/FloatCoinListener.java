package unnamed;

import android.view.View;
import android.widget.TextView;

import com.quateto.money.billionaire.activity.ZmjdActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

/** A claimed floating coin leaves the screen and the balance label shows the new total. */
public class FloatCoinListener extends ApiCallback<RewardClaimResponse> {
    public final ZmjdActivity activity;
    public final TextView coinView;

    public FloatCoinListener(ZmjdActivity activity, TextView coinView) {
        this.activity = activity;
        this.coinView = coinView;
    }

    @Override
    public void onSuccess(RewardClaimResponse result) {
        coinView.setVisibility(View.GONE);
        ZmjdActivity.decrementCoinSlotCount(activity);
        activity.mCoin.setText(String.valueOf(result.data.currentCoin));
        ToastUtil.show("获得" + result.data.coinDelta + "金币");
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
