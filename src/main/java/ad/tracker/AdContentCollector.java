/*
 * Pulls ad creative details (title, body, images, click URL and similar) out of a tracked ad
 * activity and hands them to whichever tracker or ad-unit callback is waiting. The activity comes
 * from a lifecycle watcher that is registered by init. injectAdInfo finds the activity's declared
 * field of a given type and reads its content through a reflective no-argument method that returns
 * JSON. applyTitleFromViews is the fallback: it walks the window's view tree for a visible title
 * or body TextView. Both methods and flushPending share two pending-callback slots. Each slot is
 * completed with onResult and then cleared, so a callback is delivered at most once per
 * assignment.
 */
package ad.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.AdUnitInfo;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdContentCollector {
    /**
     * Lazily created singleton. It is volatile so that the double-checked locking in getInstance
     * publishes a fully constructed object.
     */
    public static volatile AdContentCollector instance;
    public static final String CLASS_NAME = StringDecryptor.decrypt("");
    public static final String ADCALLBACK_CLASS_NAME = StringDecryptor.decrypt("");
    public static final String AD_FIELDTYPE_NAME = StringDecryptor.decrypt("");
    public static final String TITLE_ID_NAME = StringDecryptor.decrypt("");
    public static final String BODY_ID_NAME = StringDecryptor.decrypt("");
    /**
     * The activity currently being inspected. It is set through setActivity, and every lookup
     * method returns early or yields nothing while it is null.
     */
    public Activity activity;
    public boolean initialized;
    public Application application;
    /**
     * Pending tracker callback. It is non-null only until one of injectAdInfo, applyTitleFromViews
     * or flushPending delivers it.
     */
    public TrackerCallback trackerCallback;
    public AdUnitCallback adUnitCallback;
    public final String logTag = StringDecryptor.decrypt("");
    /**
     * Built with a reference to this collector, so the watcher can reach its state through the
     * static accessors below.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleWatcher(this);

    /**
     * Static pass-throughs let code that only holds a collector reference read the activity or
     * trigger its private-style steps.
     */
    public static Activity getActivity(AdContentCollector adContentCollector) {
        return adContentCollector.activity;
    }

    public static void applyTitle(AdContentCollector adContentCollector) {
        adContentCollector.applyTitleFromViews();
    }

    public static void flushPendingFor(AdContentCollector adContentCollector) {
        adContentCollector.flushPending();
    }

    /**
     * Fills both pending callbacks from the ad object held by the current activity. Any path that
     * cannot find that object still completes the callbacks through flushPending, carrying
     * whatever info they already hold.
     */
    public void injectAdInfo() {
        try {
            // Class.forName throws rather than returning null, so this acts as a presence check.
            // If the class is absent, the first catch flushes the callbacks unfilled.
            if (Class.forName(ADCALLBACK_CLASS_NAME) != null) {
                Field findAdField = findAdField();
                // No matching field leaves both callbacks pending and does not flush them.
                if (findAdField == null) return;
                findAdField.setAccessible(true);
                Object obj = findAdField.get(this.activity);
                if (obj == null) {
                    LogUtil.d(this.logTag, StringDecryptor.decrypt(""));
                    flushPending();
                    return;
                }
                // Tracker first, then ad unit. Each callback is cleared right after onResult, so a
                // later flush cannot deliver it a second time.
                if (this.trackerCallback != null) {
                    fillAdContent(obj, this.trackerCallback.trackerInfo.getAdContentInfo());
                    this.trackerCallback.onResult(this.trackerCallback.trackerInfo);
                    this.trackerCallback = null;
                }
                if (this.adUnitCallback != null) {
                    fillAdContent(obj, this.adUnitCallback.adUnitInfo.getAdContentInfo());
                    this.adUnitCallback.onResult(this.adUnitCallback.adUnitInfo);
                    this.adUnitCallback = null;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            flushPending();
        } catch (IllegalAccessException e) {
            flushPending();
        }
    }

    /**
     * Completes whichever callbacks are still pending without adding content, then clears them. If
     * none are pending, it does nothing.
     */
    public final void flushPending() {
        TrackerCallback trackerCallback = this.trackerCallback;
        if (trackerCallback != null) {
            trackerCallback.onResult(trackerCallback.trackerInfo);
            this.trackerCallback = null;
        }
        AdUnitCallback adUnitCallback = this.adUnitCallback;
        if (adUnitCallback != null) {
            adUnitCallback.onResult(adUnitCallback.adUnitInfo);
            this.adUnitCallback = null;
        }
    }

    /**
     * Uses the text of the first visible TextView whose id matches either the title or the body
     * resource as the title for both callbacks. If no such view has non-empty text, the callbacks
     * stay pending. Any exception during the walk flushes them instead.
     */
    public final void applyTitleFromViews() {
        try {
            if (this.activity == null) return;
            List<View> collectViews = collectViews(this.activity.getWindow().getDecorView());
            for (View view : collectViews) {
                // The identifiers are looked up again for every view. The check 0 is View.VISIBLE,
                // so views that are invisible or gone are skipped.
                if (((view instanceof TextView) && view.getVisibility() == 0)
                        && (view.getId() == getResourceId(this.activity, TITLE_ID_NAME)
                        || view.getId() == getResourceId(this.activity, BODY_ID_NAME))) {
                    String obj = ((TextView) view).getText().toString();
                    LogUtil.d(this.logTag, StringDecryptor.decrypt("") + obj);
                    // Empty text does not end the search. The loop continues to later matching
                    // views.
                    if (!TextUtils.isEmpty(obj)) {
                        if (this.trackerCallback != null) {
                            this.trackerCallback.trackerInfo.getAdContentInfo().setTitle(obj);
                            this.trackerCallback.onResult(this.trackerCallback.trackerInfo);
                            this.trackerCallback = null;
                        }
                        if (this.adUnitCallback != null) {
                            this.adUnitCallback.adUnitInfo.getAdContentInfo().setTitle(obj);
                            this.adUnitCallback.onResult(this.adUnitCallback.adUnitInfo);
                            this.adUnitCallback = null;
                        }
                        return;
                    }
                }
            }
        } catch (Exception e) {
            flushPending();
        }
    }

    public static Activity setActivity(AdContentCollector adContentCollector, Activity activity) {
        adContentCollector.activity = activity;
        return activity;
    }

    /**
     * Double-checked locking: the unsynchronized read keeps the common path lock-free, and the
     * second check inside the lock stops two threads from each creating an instance.
     */
    public static AdContentCollector getInstance() {
        if (instance == null) {
            synchronized (AdContentCollector.class) {
                if (instance == null) {
                    instance = new AdContentCollector();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Registers the watcher and marks the collector ready. Each call registers the same watcher
     * again, so it is meant to run once per application.
     */
    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        this.initialized = true;
    }

    /**
     * True only for ad type 4 combined with that one network's id. Any other type or network
     * returns false.
     */
    public boolean isToutiaoTracker(TrackerInfo trackerInfo) {
        return trackerInfo.getAdType() == 4 && trackerInfo.getNetworkId() == Network.TOUTIAO.getNetworkId();
    }

    public void setTrackerCallback(TrackerCallback trackerCallback) {
        this.trackerCallback = trackerCallback;
    }

    /**
     * Only the value 4 maps to YES. Every other value, including the 0 that optInt returns for a
     * missing key, maps to NO.
     */
    public static AdContentInfo.IsApp toAppType(int i) {
        if (i == 4) return AdContentInfo.IsApp.YES;
        return AdContentInfo.IsApp.NO;
    }

    // Flattens the view tree; each group is listed again before every child's subtree.
    public final List<View> collectViews(View view) {
        // Example: a group G with children A and B yields [G, A, G, B]. A group with no children
        // yields an empty list and does not include itself.
        if (!(view instanceof ViewGroup)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            return arrayList;
        }
        List<View> arrayList2 = new ArrayList();
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            List<View> arrayList3 = new ArrayList();
            arrayList3.add(view);
            arrayList3.addAll(collectViews(childAt));
            arrayList2.addAll(arrayList3);
        }
        return arrayList2;
    }

    /**
     * Resources.getIdentifier returns 0 when no resource with that name exists in the app's
     * package, so an unknown name matches no view id.
     */
    public final int getResourceId(Context context, String str) {
        Resources resources = context.getResources();
        return resources.getIdentifier(str, StringDecryptor.decrypt(""), context.getPackageName());
    }

    /**
     * Only fields declared directly on the activity's own class are scanned, not inherited ones.
     * The first field whose type name matches exactly is returned.
     */
    public final Field findAdField() {
        Activity activity = this.activity;
        if (activity != null) {
            for (Field field : activity.getClass().getDeclaredFields()) {
                if (field.getType().getName().equals(AD_FIELDTYPE_NAME)) return field;
            }
        }
        return null;
    }

    /**
     * The content method is looked up on the object's superclass, not its own class. Any Exception
     * or Error is printed and swallowed, so adContentInfo may be left partly filled.
     */
    public final void fillAdContent(Object obj, AdContentInfo adContentInfo) {
        LogUtil.d(this.logTag, StringDecryptor.decrypt("") + obj.getClass().getSuperclass().getName());
        try {
            // getDeclaredMethod throws when the method is absent rather than returning null, so
            // that case ends in the catch below.
            Method declaredMethod = obj.getClass().getSuperclass().getDeclaredMethod(StringDecryptor.decrypt(""), new Class[0]);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(obj, new Object[0]);
                if (invoke instanceof JSONObject) {
                    JSONObject jSONObject = (JSONObject) invoke;
                    // optString returns an empty string for missing keys, so absent fields
                    // overwrite earlier values with an empty string rather than leaving them
                    // untouched.
                    adContentInfo.setTitle(jSONObject.optString(StringDecryptor.decrypt("")));
                    adContentInfo.setBody(jSONObject.optString(StringDecryptor.decrypt("")));
                    adContentInfo.setAdvertiser(jSONObject.optString(StringDecryptor.decrypt("")));
                    adContentInfo.setCallToAction(jSONObject.optString(StringDecryptor.decrypt("")));
                    adContentInfo.setIconUrl(jSONObject.optString(StringDecryptor.decrypt("")));
                    JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptor.decrypt(""));
                    // Only the first element of the image array is used. An empty or missing array
                    // leaves the image URL unchanged.
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(0);
                        if (optJSONObject != null) adContentInfo.setImageUrl(optJSONObject.optString(StringDecryptor.decrypt("")));
                    }
                    adContentInfo.setContentType(toContentType(jSONObject.optInt(StringDecryptor.decrypt(""))));
                    adContentInfo.setIsApp(toAppType(jSONObject.optInt(StringDecryptor.decrypt(""))));
                    adContentInfo.setRating(jSONObject.optString(StringDecryptor.decrypt("")));
                    JSONObject optJSONObject2 = jSONObject.optJSONObject(StringDecryptor.decrypt(""));
                    // The nested object replaces the title and rating only when its values are
                    // non-empty. The click URL and package name are set even when empty.
                    if (optJSONObject2 != null) {
                        String optString = optJSONObject2.optString(StringDecryptor.decrypt(""));
                        String optString2 = optJSONObject2.optString(StringDecryptor.decrypt(""));
                        String optString3 = optJSONObject2.optString(StringDecryptor.decrypt(""));
                        String optString4 = optJSONObject2.optString(StringDecryptor.decrypt(""));
                        if (!TextUtils.isEmpty(optString)) adContentInfo.setTitle(optString);
                        adContentInfo.setClickUrl(optString2);
                        adContentInfo.setPkgName(optString3);
                        if (!TextUtils.isEmpty(optString4)) adContentInfo.setRating(optString4);
                    }
                }
            }
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 5 maps to VIDEO and 3 to LARGE_IMAGE. Any unlisted value, including 0 from a
     * missing key, maps to UNKNOWN.
     */
    public static AdContentInfo.ContentType toContentType(int i) {
        if (i == 16) return AdContentInfo.ContentType.SMALL_IMAGE_VERTICAL;
        if (i == 5) return AdContentInfo.ContentType.VIDEO;
        if (i == 4) return AdContentInfo.ContentType.GROUP_IMAGE;
        if (i == 3) return AdContentInfo.ContentType.LARGE_IMAGE;
        if (i == 2) return AdContentInfo.ContentType.SMALL_IMAGE;
        return AdContentInfo.ContentType.UNKNOWN;
    }

    public abstract static class AdUnitCallback {
        public AdUnitInfo adUnitInfo;

        public abstract void onResult(AdUnitInfo adUnitInfo);
    }

    public abstract static class TrackerCallback {
        public TrackerInfo trackerInfo;

        public TrackerCallback(TrackerInfo trackerInfo) {
            this.trackerInfo = trackerInfo;
        }

        public abstract void onResult(TrackerInfo trackerInfo);
    }
}
