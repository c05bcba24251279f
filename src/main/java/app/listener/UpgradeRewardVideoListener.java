/*
 * Puts the upgrade task claim behind a rewarded video. onRewarded sets a flag and preloads the
 * next upgrade video. onAdClosed runs only when that flag is set: it clears the flag, then
 * compares the stored level with the threshold for the current upgrade_renwu_finish_num. It then
 * either asks the fragment to claim or shows a toast. A claim can follow only a reward earned in
 * the same viewing.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.PrefsStore;
import app.util.ToastUtil;

/**
 * 升级任务领取奖励的激励视频回调
 */
public class UpgradeRewardVideoListener extends SimpleRewardedVideoAdListener {
    public final TaskListFragment fragment;
    /**
     * onRewarded sets this flag and onAdClosed uses it up. Closing an ad without a reward does
     * nothing, and each reward allows one check.
     */
    private boolean rewarded;

    public UpgradeRewardVideoListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 视频广告关闭
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (!rewarded) {
            return;
        }
        rewarded = false;
        int upgradeTaskFinishNum = PrefsStore.getInt("upgrade_renwu_finish_num", 0);
        int level = PrefsStore.getInt("level", 0);
        boolean isFinish = false;
        // Finish count 0 needs level 5, 1 needs 10, 2 needs 15, 3 needs 30 and 4 needs 50. Any
        // other count leaves isFinish false. For example, count 3 at level 20 fails, and the toast
        // is shown.
        if (upgradeTaskFinishNum == 0) {
            isFinish = (level >= 5);
        } else if (upgradeTaskFinishNum == 1) {
            isFinish = (level >= 10);
        } else if (upgradeTaskFinishNum == 2) {
            isFinish = (level >= 15);
        } else if (upgradeTaskFinishNum == 3) {
            isFinish = (level >= 30);
        } else if (upgradeTaskFinishNum == 4) {
            isFinish = (level >= 50);
        }
        if (isFinish) {
            // 888 and the task key are passed as given, along with the upgrade task type that
            // TaskRewardCallback matches to increment upgrade_renwu_finish_num.
            TaskListFragment.invokeClaimQuizOrUpgradeReward(fragment, 888, "upgrade_renwu_task", TaskListFragment.getUpgradeTaskType(fragment));
        } else {
            ToastUtil.show("\u8bf7\u5148\u8fbe\u6210\u4efb\u52a1\u518d\u9886\u53d6");
        }
    }

    /**
     * 广告回调成功
     */
    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        rewarded = true;
        // 刷新奖励视频广告
        AdLoader.loadRewardedVideo(fragment.getContext(), AdUnitManager.units.upgradeTaskVideoId(), TaskListFragment.getUpgradeAdListener(fragment));
    }
}
