/*
 * Success handler for the doubled sign-in reward. It stores sign-in status 2, refreshes the
 * fragment's sign-in view, shows an award dialog with the response's coin delta and logs a doubled
 * check-in event. A failure shows a toast with the server message and stores nothing.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiCallback;
import app.analytics.AnalyticsManager;
import app.api.response.CoinRewardResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class SignInDoubleRewardCallback extends ApiCallback<CoinRewardResponse> {
    public final TaskFragment fragment;

    public SignInDoubleRewardCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinRewardResponse coinRewardResponse) {
        PrefsStore.putInt("sp_sign_in_status", 2);
        TaskFragment.refreshSignIn(fragment);
        final int coin = coinRewardResponse.data.coinDelta;
        final AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setFormattedContent("恭喜获取 %d 金币", coin);
        dialog.show(fragment.getActivity());

        AnalyticsManager.getInstance().trackEvent("checkin_double");
    }

    @Override
    public void onError(int i, String s) {
        ToastUtil.show("翻倍失败：" + s);

    }
}
