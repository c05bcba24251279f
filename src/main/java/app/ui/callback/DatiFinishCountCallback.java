/*
 * Result handler for the server save of the dati_renwu_finish_num counter. Both outcomes are
 * ignored, so after a failed save only the local count has changed.
 */
package app.ui.callback;

import ads.nativeview.ApiCallback;

public class DatiFinishCountCallback extends ApiCallback<Object> {
    public final TaskRewardCallback callback;

    public DatiFinishCountCallback(TaskRewardCallback taskRewardCallback) {
        callback = taskRewardCallback;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError(int statusCode, String errorMessage) {

    }
}
