/*
 * Reward video callback that, when the video is skipped, still claims the watch-video reward on
 * the fragment, passing the type given at construction.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;

import ads.nativeview.RewardVideoHelper;

public class TaskListRunnable extends RewardVideoHelper.ShowCallback {
    public final TaskListFragment fragment;
    public final int type;

    public TaskListRunnable(TaskListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSkip() {
        TaskListFragment.invokeClaimWatchVideoReward(fragment, type);
    }
}
