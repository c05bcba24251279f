/*
 * Handles the stored finish count for the upgrade task. An empty value is saved back to the server
 * as "0", and any other value is stored locally. In both cases it then marks the reward as
 * fetched, refreshes progress and rebinds the claim button.
 */
package app.listener;

import android.text.TextUtils;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;
import app.util.PrefsStore;

import com.quateto.money.billionaire.fragment.TaskListFragment;

public class TaskUpgradeCallback extends ApiCallback<String> {
    public final TaskListFragment fragment;

    public TaskUpgradeCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String finishNumText) {
        if (TextUtils.isEmpty(finishNumText)) {
            ApiClient.getInstance().saveUserData(fragment.getContext(), "upgrade_renwu_finish_num", "0", new UpgradeNumCallback(this));
        } else {
            // A non-empty value must be a decimal integer: "4" stores 4, and any other text makes
            // parseInt throw NumberFormatException.
            int finishNum = Integer.parseInt(finishNumText);
            PrefsStore.putInt("upgrade_renwu_finish_num", finishNum);
        }
        PrefsStore.putBoolean("upgrade_renwu_is_get", true);

        TaskListFragment.refreshDatiProgressStatic(fragment);

        fragment.mUpgradeLingqu.setOnClickListener(v -> fragment.onClick(v));
    }

    @Override
    public void onError(int i, String s) {
        // On error the fragment's own claim setup runs instead.
        TaskListFragment.callSetupUpgradeClaim(fragment);
    }

}
