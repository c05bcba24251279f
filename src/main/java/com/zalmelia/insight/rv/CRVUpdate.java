/*
 * Fills in the ad content info for a reward video screen, using one of two paths chosen by the
 * exact class name of the hosted activity. For the first class, it walks the window's view tree
 * and puts into the title the text of the first visible TextView that has non-empty text and an id
 * matching one of two resource names. For the express class, it finds the activity field whose
 * type is the express view class, calls getCreativeJson on that view by reflection, and maps the
 * JSON keys onto AdContentInfo. On either path, each non-null info (line item or ad unit) is
 * updated before its listener is told.
 */
package com.zalmelia.insight.rv;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalmelia.insight.AdUnitTrackInfo;
import com.zalmelia.insight.BaseDataUpdate;
import com.zalmelia.insight.LineItemTrackInfo;
import com.zalmelia.insight.utils.ResUtils;
import com.zalmelia.insight.utils.ViewTreeUtils;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo.ContentType;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo.IsApp;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRVUpdate extends BaseDataUpdate {

    public final String TAG = CRVUpdate.class.getSimpleName();
    /**
     * Compared by exact name against the declared type of each activity field, so a field declared
     * with a subclass or interface type does not match.
     */
    public static final String TARGET_EXPRESS_VIEW = "com.bytedance.sdk.openadsdk.core.fullrewardexpress.FullRewardExpressView";
    /**
     * Activity class names are matched exactly in updateAdData, so any other activity, including a
     * subclass of these, is left untouched.
     */
    public static final String TARGET_CLASS_NAME_FORMER = "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity";
    public static final String TARGET_CLASS_NAME_EXPRESS = "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity";
    /**
     * Resource names that ResUtils resolves to ids at run time against the activity; a visible
     * TextView whose id matches either one supplies the title.
     */
    public static final String TARGET_ID_DESCRIPTION = "tt_reward_ad_appname";
    public static final String TARGET_ID_DESCRIPTION_BACKUP = "tt_reward_ad_appname_backup";
    /**
     * These are image_mode values from the creative JSON that getContentType maps to a
     * ContentType. Any other value gives UNKNOWN, including the 0 that optInt returns for a
     * missing key.
     */
    public static final int IMAGE_MODE_SMALL_IMG = 2;
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    public static final int IMAGE_MODE_GROUP_IMG = 4;
    public static final int IMAGE_MODE_VIDEO = 5;
    public static final int IMAGE_MODE_VERTICAL_IMG = 16;

    /**
     * Only the value 4 maps to YES. Any other value maps to NO, including the 0 that optInt yields
     * when interaction_type is absent.
     */
    public static IsApp getIsApp(int interactionType) {
        if (interactionType == 4) {
            return IsApp.YES;
        }
        return IsApp.NO;
    }

    /**
     * For example, an image_mode of 16 yields SMALL_IMAGE_VERTICAL, while 1 falls through to the
     * default and yields UNKNOWN.
     */
    public static ContentType getContentType(int imageMode) {
        switch (imageMode) {
            case IMAGE_MODE_SMALL_IMG: {
                return ContentType.SMALL_IMAGE;
            }
            case IMAGE_MODE_LARGE_IMG: {
                return ContentType.LARGE_IMAGE;
            }
            case IMAGE_MODE_GROUP_IMG: {
                return ContentType.GROUP_IMAGE;
            }
            case IMAGE_MODE_VIDEO: {
                return ContentType.VIDEO;
            }
            case IMAGE_MODE_VERTICAL_IMG: {
                return ContentType.SMALL_IMAGE_VERTICAL;
            }
            default: {
                return ContentType.UNKNOWN;
            }
        }
    }

    public CRVUpdate(
            Activity activity,
            LineItemTrackInfo lineItemTrackInfo,
            AdUnitTrackInfo adUnitTrackInfo) {
        super(activity, lineItemTrackInfo, adUnitTrackInfo);
    }

    @Override
    public void updateAdData() {
        // Dispatch depends only on the runtime class name, so for an activity of any other class
        // neither path runs.
        String className = getActivity().getClass().getName();
        if (TARGET_CLASS_NAME_FORMER.equals(className)) {
            updateFormerAdData();
        } else if (TARGET_CLASS_NAME_EXPRESS.equals(className)) {
            updateExpressAdData();
        }
    }

    /**
     * Scans only the fields declared directly on the activity's class, not inherited ones. Returns
     * the first field whose declared type name equals TARGET_EXPRESS_VIEW, or null if there is no
     * activity or no such field.
     */
    private Field getExpressViewField() {
        if (getActivity() != null) {
            Class<Activity> clazz = (Class<Activity>) getActivity().getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType().getName().equals(TARGET_EXPRESS_VIEW)) {
                    return field;
                }
            }
        }
        return null;
    }

    public void updateExpressAdData() {
        try {
            // Class.forName throws ClassNotFoundException rather than returning null when the
            // express activity class cannot be loaded; that exception is caught and printed below.
            Class<?> clazzz = Class.forName(TARGET_CLASS_NAME_EXPRESS);
            if (clazzz != null) {
                Field field = getExpressViewField();
                if (field == null)
                    return;
                // setAccessible lets the read succeed even when the field is not public. An
                // IllegalAccessException during the read lands in the empty handler, and the
                // update is skipped without any log.
                field.setAccessible(true);
                Object expressView = field.get(getActivity());
                if (expressView == null) {
                    LogUtil.d(TAG, "express view is null");
                    return;
                }
                // The same view feeds both content infos. Each info is filled before its listener
                // is called, so the listener sees the new values.
                if (getLineItemTrackInfo() != null) {
                    updateTrackInfo(expressView, getLineItemTrackInfo().getTrackInfo().getAdContentInfo());
                    LogUtil.d(TAG, "the info is " + getLineItemTrackInfo().getTrackInfo().getAdContentInfo());
                    getLineItemTrackInfo().getListener().updateTrackInfo(getLineItemTrackInfo().getTrackInfo());
                }
                if (getAdUnitTrackInfo() != null) {
                    updateTrackInfo(expressView, getAdUnitTrackInfo().getAdUnitInfo().getAdContentInfo());
                    getAdUnitTrackInfo().getListener().updateAdUnitInfo(getAdUnitTrackInfo().getAdUnitInfo());
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
        }
    }

    private void updateFormerAdData() {
        try {
            if (getActivity() != null) {
                // Walks every view under the decor view. The first matching visible TextView with
                // non-empty text is used and the method returns, so later matches are ignored. Any
                // exception thrown during the walk or by a listener is swallowed, ending the
                // update silently.
                List<View> viewList = ViewTreeUtils.getAllChildren(getActivity().getWindow().getDecorView());
                for (View view : viewList) {
                    if (view instanceof TextView) {
                        if (view.getVisibility() == View.VISIBLE) {
                            // A view qualifies when its id equals the id resolved for either
                            // resource name; both lookups are repeated for each visible TextView.
                            if (view.getId() == ResUtils.getIdByName(getActivity(), TARGET_ID_DESCRIPTION)
                                    || view.getId() == ResUtils.getIdByName(getActivity(), TARGET_ID_DESCRIPTION_BACKUP)) {
                                String desc = ((TextView) view).getText().toString();
                                LogUtil.d(TAG, "desc is " + desc);
                                // Empty text moves on to the next view instead of ending the
                                // search, so a blank label with one id can be followed by a filled
                                // one with the other id.
                                if (TextUtils.isEmpty(desc)) {
                                    continue;
                                }
                                // Only the title is set on this path; every other content field
                                // keeps whatever value it already held.
                                if (getLineItemTrackInfo() != null) {
                                    getLineItemTrackInfo().getTrackInfo().getAdContentInfo().setTitle(desc);
                                    getLineItemTrackInfo().getListener().updateTrackInfo(getLineItemTrackInfo().getTrackInfo());
                                }
                                if (getAdUnitTrackInfo() != null) {
                                    getAdUnitTrackInfo().getAdUnitInfo().getAdContentInfo().setTitle(desc);
                                    getAdUnitTrackInfo().getListener().updateAdUnitInfo(getAdUnitTrackInfo().getAdUnitInfo());
                                }
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the creative JSON from the view by reflection and copies it into adContentInfo. The
     * method is looked up among the declared methods of the view's direct superclass, not the
     * view's own class. If the method is absent or the call fails, the Exception or Error is
     * printed, and adContentInfo may be left unchanged or only partly filled. A result that is not
     * a JSONObject changes nothing.
     */
    private void updateTrackInfo(Object obj, AdContentInfo adContentInfo) {
        JSONObject jsonObject = null;
        LogUtil.d(TAG, "the classname is " + obj.getClass().getSuperclass().getName());
        try {
            Method method = obj.getClass().getSuperclass().getDeclaredMethod("getCreativeJson");
            if (method != null) {
                method.setAccessible(true);
                Object object = method.invoke(obj);
                if (object instanceof JSONObject) {
                    jsonObject = (JSONObject) object;
                    // optString returns an empty string for a missing key, so an absent field
                    // overwrites the earlier value with an empty string rather than leaving it.
                    String title = jsonObject.optString("title");
                    String desc = jsonObject.optString("description");
                    String supplier = jsonObject.optString("source");
                    String actionName = jsonObject.optString("button_text");
                    String iconUrl = jsonObject.optString("icon");
                    // Only the url of the first element in the image array is used. An absent or
                    // empty array, or a first element that is not an object, leaves the image url
                    // unchanged.
                    JSONArray jsonArray = jsonObject.optJSONArray("image");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject image_object = jsonArray.optJSONObject(0);
                        if (image_object != null) {
                            String imageUrl = image_object.optString("url");
                            adContentInfo.setImageUrl(imageUrl);
                        }
                    }
                    // For example, image_mode 3 with interaction_type 4 gives LARGE_IMAGE and
                    // IsApp.YES; a missing image_mode gives 0 and therefore UNKNOWN.
                    int mode = jsonObject.optInt("image_mode");
                    ContentType contentType = getContentType(mode);
                    int interactionType = jsonObject.optInt("interaction_type");
                    IsApp isApp = getIsApp(interactionType);
                    String score = jsonObject.optString("score");
                    adContentInfo.setTitle(title);
                    adContentInfo.setBody(desc);
                    adContentInfo.setAdvertiser(supplier);
                    adContentInfo.setCallToAction(actionName);
                    adContentInfo.setIconUrl(iconUrl);
                    adContentInfo.setContentType(contentType);
                    adContentInfo.setIsApp(isApp);
                    adContentInfo.setRating(score);

                    // App details override the creative fields set above. A non-empty app_name
                    // replaces the title, and a non-empty app score replaces the rating. The
                    // download url and package name are always written, even when they are empty
                    // strings.
                    JSONObject json_app = jsonObject.optJSONObject("app");
                    if (json_app != null) {
                        String appName = json_app.optString("app_name");
                        String appUrl = json_app.optString("download_url");
                        String pkg = json_app.optString("package_name");
                        String appScore = json_app.optString("score");
                        if (!TextUtils.isEmpty(appName)) {
                            adContentInfo.setTitle(appName);
                        }
                        adContentInfo.setClickUrl(appUrl);
                        adContentInfo.setPkgName(pkg);
                        if (!TextUtils.isEmpty(appScore)) {
                            adContentInfo.setRating(appScore);
                        }
                    }
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
