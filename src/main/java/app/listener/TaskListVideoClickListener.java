/*
 * Click handler that plays a rewarded ad from the shared ad unit on every tap. The reward is
 * handled by TaskListRewardListener, which reaches the fragment through this object.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.TaskListFragment;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class TaskListVideoClickListener implements View.OnClickListener {
    public final TaskListFragment fragment;

    public TaskListVideoClickListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AdLoader.showRewardAd(
                fragment.getContext(),
                AdUnitManager.adUnit.getUnitId(),
                new TaskListRewardListener(this)
        );
    }
}
