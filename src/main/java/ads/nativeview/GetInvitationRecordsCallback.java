/*
 * Relays the EmptyResponse reply to ApiRequests.getInvitationRecords. A cancelled listener drops
 * the reply; otherwise the listener is dismissed when dismissDialog is set, and the result or
 * error goes to next.
 */
package ads.nativeview;

import app.api.response.EmptyResponse;

public final class GetInvitationRecordsCallback extends ApiCallback<EmptyResponse> {
    public final ApiRequests.ProgressListener dialog;
    public final boolean dismissDialog;
    public final ApiCallback next;

    public GetInvitationRecordsCallback(ApiRequests.ProgressListener dialog, boolean dismissDialog, ApiCallback next) {
        this.dialog = dialog;
        this.dismissDialog = dismissDialog;
        this.next = next;
    }

    @Override
    public void onSuccess(EmptyResponse result) {
        if (dialog != null && dialog.isCancelled()) {
            return;
        }
        if (dialog != null && dismissDialog) {
            dialog.dismiss2();
        }
        // next is invoked without a null check on both paths, so this callback requires a non-null
        // next, unlike most of its siblings.
        next.onSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
        if (dialog != null && dialog.isCancelled()) {
            return;
        }
        if (dialog != null && dismissDialog) {
            dialog.dismiss2();
        }
        next.onError(code, msg);
    }
}
