/*
 * Reward ad callback for the task-list video button. When the ad grants its reward, it asks the
 * fragment, reached through the owning click listener, to claim the daily reward.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class TaskListRewardListener extends SimpleRewardedVideoAdListener {
    public final TaskListVideoClickListener owner;

    public TaskListRewardListener(TaskListVideoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem item) {
        super.onRewarded(item);

        TaskListFragment.claimDailyRewardStatic(owner.fragment);
    }
}
