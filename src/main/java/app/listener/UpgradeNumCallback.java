/*
 * Callback for saving the upgrade finish count. Success and error are both ignored, and the parent
 * reference is only held.
 */
package app.listener;

import ads.nativeview.ApiCallback;

public class UpgradeNumCallback extends ApiCallback<Object> {
    public final TaskUpgradeCallback parent;

    public UpgradeNumCallback(TaskUpgradeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
