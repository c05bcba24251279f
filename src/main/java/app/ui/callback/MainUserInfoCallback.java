/*
 * Handles the user profile request from the main screen. A null profile or an error sets the
 * activity's refresh flag. A real profile is reported to analytics and EmbedReporter, then saved,
 * and then the punch fragment, if one exists, refreshes its data.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.MainActivity;

import ads.nativeview.ApiCallback;
import app.analytics.AnalyticsManager;
import app.analytics.EmbedReporter;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.util.StringUtil;

import java.util.HashMap;

public class MainUserInfoCallback extends ApiCallback<UserProfile> {
    public final MainActivity activity;

    public MainUserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserProfile userProfile) {
        // A null body is handled like an error: the refresh flag is set and nothing is saved.
        if (userProfile == null) {
            MainActivity.setNeedsRefresh(this.activity, true);
            return;
        }
        // Reporting exceptions are caught and printed, so the profile is still saved and the
        // fragment still refreshed.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("source", userProfile.userId);
            params.put("user", userProfile.userId);
            params.put("device", userProfile.deviceId);
            AnalyticsManager.getInstance().trackEventWithParams("user_info_report", params);
            EmbedReporter.setUserToken(this.activity, userProfile.userId);
            // The be-invited report is sent only when the profile has no inviter id.
            if (StringUtil.isEmpty(userProfile.inviterId)) {
                EmbedReporter.reportBeInvited(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved before refreshData is called, so the store already holds the new profile when the
        // fragment reloads.
        UserProfileStore.saveUser(userProfile);
        if (MainActivity.getPunchFragment(this.activity) != null) {
            MainActivity.getPunchFragment(this.activity).refreshData();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        MainActivity.setNeedsRefresh(this.activity, true);
    }
}
