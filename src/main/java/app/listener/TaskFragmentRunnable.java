/*
 * Reward video callback that restarts the task fragment's timer when the video is skipped; other
 * outcomes keep the base behavior.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskFragment;

import ads.nativeview.RewardVideoHelper;

public class TaskFragmentRunnable extends RewardVideoHelper.ShowCallback {
    public final TaskFragment fragment;

    public TaskFragmentRunnable(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkip() {
        TaskFragment.restartTimer(fragment);
    }
}
