/*
 * Handles the reply to ApiRequests.bindWechat. It records two analytics events and persists the
 * returned profile before the usual cancel, dismiss and forward steps. Errors skip analytics and
 * storage and only pass through those steps.
 */
package ads.nativeview;

import app.analytics.AnalyticsManager;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;

public final class BindWechatCallback extends ApiCallback<UserProfile> {
    public final ApiRequests.ProgressListener dialog;
    public final boolean dismissDialog;
    public final ApiCallback next;

    public BindWechatCallback(ApiRequests.ProgressListener dialog, boolean dismissDialog, ApiCallback next) {
        this.dialog = dialog;
        this.dismissDialog = dismissDialog;
        this.next = next;
    }

    @Override
    public void onSuccess(UserProfile result) {
        try {
            AnalyticsManager.getInstance().trackEvent("wechat_connect_succeed");
            AnalyticsManager.getInstance().trackEvent("user_bind_wechat_succ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saving happens before the cancelled check, so the profile is stored even when the caller
        // never hears of the result; an exception from the analytics calls is caught above and
        // cannot block it.
        UserProfileStore.saveUser(result);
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
