/*
 * UserLevelCallback passes this callback when it saves a default level; both outcomes are ignored,
 * so a failed save is neither retried nor reported.
 */
package app.listener;

import ads.nativeview.ApiCallback;

public class EmptyLevelCallback extends ApiCallback<Object> {
    public final UserLevelCallback owner;

    public EmptyLevelCallback(UserLevelCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError(int code, String message) {

    }
}
