/*
 * Relays the InviteSummaryResponse reply to ApiRequests.getPrizeStatus. A cancelled listener drops
 * the reply; otherwise the listener is dismissed when dismissDialog is set, and the result or
 * error goes to next.
 */
package ads.nativeview;

import app.api.response.InviteSummaryResponse;

public final class GetPrizeStatusCallback extends ApiCallback<InviteSummaryResponse> {
    public final ApiRequests.ProgressListener dialog;
    public final boolean dismissDialog;
    public final ApiCallback next;

    public GetPrizeStatusCallback(ApiRequests.ProgressListener dialog, boolean dismissDialog, ApiCallback next) {
        this.dialog = dialog;
        this.dismissDialog = dismissDialog;
        this.next = next;
    }

    @Override
    public void onSuccess(InviteSummaryResponse result) {
        if (dialog != null && dialog.isCancelled()) {
            return;
        }
        if (dialog != null && dismissDialog) {
            dialog.dismiss2();
        }
        // next is called unchecked here and in onError, so a non-null next is required whenever
        // this callback is built.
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
