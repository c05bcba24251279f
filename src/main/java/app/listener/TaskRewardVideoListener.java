/*
 * Puts the quiz task claim behind a rewarded video. onRewarded sets a flag and preloads the next
 * quiz video. onAdClosed runs only when that flag is set: it clears the flag, then compares
 * dati_correct_num with the threshold for the current dati_renwu_finish_num. It then either asks
 * the fragment to claim or shows a toast. A claim can follow only a reward earned in the same
 * viewing.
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
 * 答题任务领取奖励的激励视频回调
 */
public class TaskRewardVideoListener extends SimpleRewardedVideoAdListener {
    public final TaskListFragment fragment;
    /**
     * onRewarded sets this flag and onAdClosed uses it up. Closing an ad without a reward does
     * nothing, and each reward allows one check.
     */
    private boolean rewarded;

    public TaskRewardVideoListener(TaskListFragment fragment) {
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
        int mQuizProgress = PrefsStore.getInt("dati_correct_num", 0);
        int finish = PrefsStore.getInt("dati_renwu_finish_num", 0);
        boolean isFinish = false;
        // Finish count 0 needs 10 correct answers, 1 needs 100, 2 needs 1000, 3 needs 5000 and 4
        // needs 10000. Any other count, such as 5, leaves isFinish false. For example, finish 1
        // with 150 correct answers passes.
        if (finish == 0) {
            isFinish = (mQuizProgress >= 10);
        } else if (finish == 1) {
            isFinish = (mQuizProgress >= 100);
        } else if (finish == 2) {
            isFinish = (mQuizProgress >= 1000);
        } else if (finish == 3) {
            isFinish = (mQuizProgress >= 5000);
        } else if (finish == 4) {
            isFinish = (mQuizProgress >= 10000);
        }
        if (isFinish) {
            // 888 and the task key are passed as given, along with the quiz task type that
            // TaskRewardCallback matches later.
            TaskListFragment.invokeClaimQuizOrUpgradeReward(fragment, 888, "dati_renwu_task", TaskListFragment.getQuizTaskType(fragment));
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
        AdLoader.loadRewardedVideo(fragment.getContext(), AdUnitManager.units.quizTaskVideoId(), TaskListFragment.getQuizAdListener(fragment));
    }
}
