/*
 * Relays the profile fetched by ApiRequests.updateUserInfo, or its error, without storing it. A
 * cancelled listener suppresses the reply entirely. Otherwise the listener is dismissed when
 * dismissDialog is set, and next, if non-null, receives the result or the error code and message.
 */
package ads.nativeview;

import app.api.model.UserProfile;

public final class UpdateUserInfoCallback extends ApiCallback<UserProfile> {
    public final ApiRequests.ProgressListener dialog;
    public final boolean dismissDialog;
    public final ApiCallback next;

    public UpdateUserInfoCallback(ApiRequests.ProgressListener dialog, boolean dismissDialog, ApiCallback next) {
        this.dialog = dialog;
        this.dismissDialog = dismissDialog;
        this.next = next;
    }

    @Override
    public void onSuccess(UserProfile result) {
        if (dialog != null && dialog.isCancelled()) {
            return;
        }
        if (dialog != null && dismissDialog) {
            dialog.dismiss2();
        }
        if (next != null) {
            next.onSuccess(result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (dialog != null && dialog.isCancelled()) {
            return;
        }
        if (dialog != null && dismissDialog) {
            dialog.dismiss2();
        }
        if (next != null) {
            next.onError(code, msg);
        }
    }
}
