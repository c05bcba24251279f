/*
 * Result handler for saving upgrade_renwu_finish_num to the server. Success and failure are both
 * ignored, so the locally incremented count stays either way.
 */
package app.ui.callback;

import ads.nativeview.ApiCallback;

public class UpgradeFinishCountCallback extends ApiCallback<Object> {

    public final TaskRewardCallback callback;

    public UpgradeFinishCountCallback(TaskRewardCallback taskRewardCallback) {
        this.callback = taskRewardCallback;
    }
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError(int statusCode, String errorMessage) {

    }
}
