/*
 * Loads dati_renwu_finish_num from the server and copies it into PrefsStore; if the server has no
 * value, it saves "0" there instead. It then marks the value as fetched, refreshes the quiz
 * progress and wires the claim button. On error it falls back to the fragment's static claim
 * setup.
 */
package app.listener;

import android.text.TextUtils;

import com.quateto.money.billionaire.fragment.TaskListFragment;

import app.util.PrefsStore;
import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;

public class FinishNumLoadTask extends ApiCallback<String> {
    public final TaskListFragment fragment;

    public FinishNumLoadTask(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            // 服务端没有记录时写入初始值 0
            ApiClient.getInstance().saveUserData(fragment.getContext(), "dati_renwu_finish_num", "0", new RenwuFinishNumLoadCallback(this));
        } else {
            // A non-numeric reply makes Integer.parseInt throw, which skips every step below.
            int finish = Integer.parseInt(result);
            // 写入到本地
            PrefsStore.putInt("dati_renwu_finish_num", finish);
        }
        // This runs on both branches. On the empty branch nothing is written locally, so
        // PrefsStore keeps whatever count it already had.
        PrefsStore.putBoolean("dati_renwu_is_get", true);
        TaskListFragment.refreshDatiProgressStatic(fragment);
        TaskListFragment taskFragment = fragment;
        taskFragment.mDatiLingquTv.setOnClickListener(view -> taskFragment.onClick(view));
    }

    @Override
    public void onError(int error, String msg) {
        TaskListFragment.setupDatiClaimStatic(fragment);
    }
}
