/*
 * Persists one UserProfile as JSON under a single preference key and reads it back on each call,
 * with no copy kept in memory. Every read parses the stored string again, so updateCoinAndCash
 * loads, changes and rewrites the whole profile. getInstalledDate prefers the profile's
 * installed_at, then the app install time, then the epoch.
 */
package app.api.model;

import app.util.AppInfo;
import app.util.DateParser;
import app.util.DateUtil;
import app.util.JsonUtils;
import app.util.PrefsStore;
import app.util.StringUtil;

import java.text.DateFormat;
import java.util.Date;

public class UserProfileStore {

    private static final String KEY_USER_INFO = "user_info";

    public static void saveUser(UserProfile user) {

        String json = JsonUtils.toJson(user);
        PrefsStore.putString(KEY_USER_INFO, json);
    }

    public static void clearUser() {
        PrefsStore.remove(KEY_USER_INFO);
    }

    public static UserProfile getUser() {
        String json = PrefsStore.getString2(KEY_USER_INFO, "");
        // An empty or missing entry yields null, which the methods below treat as no user.
        return StringUtil.isEmpty(json) ? null : JsonUtils.fromJson(json, UserProfile.class);
    }


    /**
     * Does nothing when no user is stored, so coin and cash cannot be saved before a profile
     * exists.
     */
    public static void updateCoinAndCash(int coin, float cash) {
        UserProfile user = getUser();
        if (user == null) {
            return;
        }
        user.coin = coin;
        user.cash = cash;
        saveUser(user);
    }


    public static int getCoin() {
        UserProfile user = getUser();
        if (user == null) {
            return 0;
        }
        return user.coin;
    }

    /**
     * Never returns null. An exception from DateParser skips the AppInfo fallback and goes
     * straight to new Date(0), as does a failure in both sources.
     */
    public static Date getInstalledDate() {

        UserProfile userProfile = getUser();
        Date installedAtDate = null;

        String createAt = null;
        try {
            if (userProfile != null) {
                createAt = userProfile.installedAt;

                if (!StringUtil.isEmpty(createAt)) {
                    installedAtDate = DateParser.parse(createAt);
                }

            }

            if (installedAtDate == null) {
                installedAtDate =  DateUtil.toDate(AppInfo.getInstallTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (installedAtDate == null) {
            installedAtDate = new Date(0L);
        }
        return installedAtDate;
    }

    public static String getInstalledDateText(DateFormat f) {
        // A null format falls back to DateUtil.DEFAULT_FORMAT.
        DateFormat formatter = f == null ? DateUtil.DEFAULT_FORMAT : f;
        Date installedAtDate = getInstalledDate();
        String result = DateUtil.format(installedAtDate, formatter);
        return result;
    }


}
