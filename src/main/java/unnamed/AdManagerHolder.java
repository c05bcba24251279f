package unnamed;

import android.content.Context;

import com.quateto.money.billionaire.App;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;

/** The user's cloud key/values for the Zmjd screens: Fhsz figures, shop price info, and the reported level. */
public class AdManagerHolder {
    private static final AdManagerHolder INSTANCE = new AdManagerHolder();

    public static AdManagerHolder getInstance() {
        return INSTANCE;
    }

    public void load(ApiCallback<String> callback) {
        ApiClient.getInstance().queryUserData(App.getAppInstance(), "fhsz_info", callback);
    }

    public void loadBanner(ApiCallback<String> callback) {
        ApiClient.getInstance().queryUserData(App.getAppInstance(), "jd_shop_info", callback);
    }

    public void report(Context context, String key, String value, ApiCallback<Object> callback) {
        ApiClient.getInstance().saveUserData(context, key, value, callback);
    }
}
