/*
 * Receives the result of TaskRewardCallback saving upgrade_renwu_finish_num. Both success and
 * error are ignored, so the local count stays incremented either way.
 */
package app.listener;

import ads.nativeview.ApiCallback;

public class UpgradeFinishNumSaveCallback extends ApiCallback<Object> {
    public final TaskRewardCallback owner;

    public UpgradeFinishNumSaveCallback(TaskRewardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(int error, String msg) {
    }
}
