/*
 * Success handler for the watch-video task reward. It raises the stored watch count, sets a
 * cooldown deadline, shows an award dialog with the coin delta, refreshes the watch-video task and
 * logs an event. Failures show a toast, and two error codes also overwrite the count.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiCallback;
import ads.nativeview.AdConfigHelper;
import app.ad.unit.AdUnitManager;
import app.api.response.RewardClaimResponse;
import app.analytics.AnalyticsManager;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class TaskListAwardCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskListFragment fragment;

    public TaskListAwardCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardClaimResponse coinRewardResponse) {
        // A missing count reads as 0, so the first success stores 1. The cooldown below stores an
        // absolute deadline, the current time plus the configured interval: 1000000 plus 60000
        // gives 1060000 ms.
        PrefsStore.putInt("sp_task_award_video_times", PrefsStore.getInt("sp_task_award_video_times", 0) + 1);
        //设置冷却时间
        PrefsStore.putLong("sp_task_award_video_cool_times", DateUtil.currentMillis() + AdConfigHelper.getWatchVideoIntervalOrDefault());

        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setNativeAdId(AdUnitManager.adUnit.getTitle());
        dialog.setContent(AdUnitManager.adUnit.getContent());
        dialog.setFormattedContent("观看视频+%d金币", coinRewardResponse.data.coinDelta);
        dialog.show(fragment.getActivity());
        TaskListFragment.refreshWatchVideoTaskStatic(fragment);

        //通知打点
        AnalyticsManager.getInstance().trackEvent("daily_limit_watch_task_click");

    }

    @Override
    public void onError(int code, String message) {
        // Codes -7 and -8 set the stored count straight to 9 instead of adding one, and then the
        // toast is shown.
        if (code == -7 || code == -8) {
            PrefsStore.putInt("sp_task_award_video_times", 9);
        }
        ToastUtil.show("奖励领取失败：" + message);

    }
}
