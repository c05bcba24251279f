/*
 * Handles the coin reward request. On success it shows an award dialog that uses the native and
 * close ad unit ids from AdUnitManager and the number of coins gained. On error it shows the
 * server's message as a toast.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.api.response.CoinRewardResponse;
import ads.nativeview.ApiCallback;
import app.util.ToastUtil;

public class CoinRewardTask extends ApiCallback<CoinRewardResponse> {
    public final TaskListFragment fragment;

    public CoinRewardTask(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinRewardResponse result) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setNativeAdId(AdUnitManager.units.awardDialogNativeId());
        dialog.setCloseAdId(AdUnitManager.units.awardDialogCloseId());
        // coinDelta fills the %d slot. Unlike the new-user welfare tasks, this dialog sets no
        // double button and no double listener.
        dialog.setCoinText("\u606d\u559c\u83b7\u5f97+%d\u91d1\u5e01", result.data.coinDelta);
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onError(int error, String msg) {
        ToastUtil.show(msg);
    }
}
