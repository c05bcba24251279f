/*
 * Sends one named event, with string parameters, to up to four analytics back ends that are
 * reached only through reflection. reportEvent first drops events that are on the ignore list or
 * disabled by the remote flag. It then merges the stored preference entries into the caller's map,
 * without replacing keys the caller already set. It then calls each sender in turn. Each sender
 * builds its own copy of the parameters, keeping only entries with a non-empty key and value. Each
 * sender logs its reflection failures at verbose level instead of throwing, so a back end that is
 * absent from the app does not stop the others.
 */
package ad.tracker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventReporter {
    /**
     * Compared against event names, not parameter keys. A null list disables this filter.
     */
    public static List<String> ignoredKeys;

    public static void setIgnoredKeys(List<String> list) {
        ignoredKeys = list;
    }

    public static void reportEvent(Context context, String eventName, Map<String, String> map) {
        if (ignoredKeys != null && ignoredKeys.contains(eventName)) return;
        if (RemoteConfig.isFlagDisabled(eventName)) return;
        try {
            // Lazily initializes the preference store, so the first report works without a
            // separate setup call.
            if (!SharedPrefs.isInitialized()) SharedPrefs.init(context);
            Map source = SharedPrefs.getAll();
            if (source != null && !source.isEmpty()) {
                for (Map.Entry prefEntry : (Set<Map.Entry>) source.entrySet()) {
                    if (prefEntry != null && !TextUtils.isEmpty((CharSequence) prefEntry.getKey()) &&
                            prefEntry.getValue() != null && !map.containsKey(prefEntry.getKey())) {
                        Logger.logDebug(StringDecryptor.decrypt("") + (String) prefEntry.getKey() +
                                StringDecryptor.decrypt("") + prefEntry.getValue().toString());
                        ((Map) map).put(prefEntry.getKey(), prefEntry.getValue().toString());
                    }
                }
            }
        } catch (Exception ex) {
        }
        // The four calls are independent. Each one catches its own Exception and Error, so a
        // failure in one does not skip the ones after it.
        sendReflectiveEvent(context, eventName, map);
        sendMapEvent(context, eventName, map);
        sendBundleEvent(context, eventName, map);
        sendBundleEventWithFactory(context, eventName, map);
    }

    /**
     * Two steps: a static factory taking a Context returns a client object, and the event is then
     * sent through a method taking a name and a Bundle. If the client is null, whether because the
     * factory failed or returned null, nothing is sent.
     */
    public static void sendBundleEvent(Context context, String eventName, Map<String, String> params) {
        Logger.logDebug(StringDecryptor.decrypt("") + eventName);
        Object object = null;
        String errMessage = null;
        try {
            Class clazz = Class.forName(StringDecryptor.decrypt(""));
            Method method = clazz.getMethod(StringDecryptor.decrypt(""), Context.class);
            object = method.invoke(null, context);
        } catch (Exception ex) {
            errMessage = String.valueOf(ex);
        } catch (Error err) {
            errMessage = String.valueOf(err);
        }
        if (!TextUtils.isEmpty(errMessage)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + errMessage);
        }
        if (object == null) return;
        Bundle bundle = new Bundle();
        // Example: parameters {"a":"1","b":""} produce a bundle holding only "a". Null or empty
        // parameters send an empty bundle.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> stringEntry : params.entrySet()) {
                if (stringEntry != null && !TextUtils.isEmpty(stringEntry.getKey()) &&
                        !TextUtils.isEmpty(stringEntry.getValue())) {
                    bundle.putString(stringEntry.getKey(), stringEntry.getValue());
                }
            }
        }
        try {
            Class clazz = Class.forName(StringDecryptor.decrypt(""));
            Method method = clazz.getMethod(StringDecryptor.decrypt(""), String.class, Bundle.class);
            method.invoke(object, eventName, bundle);
        } catch (Exception ex) {
            errMessage = String.valueOf(ex);
        } catch (Error err) {
            errMessage = String.valueOf(err);
        }
        if (!TextUtils.isEmpty(errMessage)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + errMessage);
        }
    }

    /**
     * The same class supplies both the static Context-taking getter, invoked with a null receiver,
     * and the instance method that sends the event. A failure at any step is logged once.
     */
    public static void sendBundleEventWithFactory(Context context, String eventName, Map<String, String> params) {
        Logger.logDebug(StringDecryptor.decrypt("") + eventName);
        Bundle bundle = new Bundle();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> stringEntry : params.entrySet()) {
                if (stringEntry != null && !TextUtils.isEmpty(stringEntry.getKey()) &&
                        !TextUtils.isEmpty(stringEntry.getValue())) {
                    bundle.putString(stringEntry.getKey(), stringEntry.getValue());
                }
            }
        }
        String errMessage = null;
        try {
            Class factoryClass = Class.forName(StringDecryptor.decrypt(""));
            Method factoryMethod = factoryClass.getMethod(StringDecryptor.decrypt(""), Context.class);
            Object factoryInstance = factoryMethod.invoke(null, context);
            Method method = factoryClass.getMethod(StringDecryptor.decrypt(""), String.class, Bundle.class);
            method.invoke(factoryInstance, eventName, bundle);
        } catch (Exception ex) {
            errMessage = String.valueOf(ex);
        } catch (Error err) {
            errMessage = String.valueOf(err);
        }
        if (!TextUtils.isEmpty(errMessage)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + errMessage);
        }
    }

    /**
     * Calls a static method with the signature (Context, String, Map). getDeclaredMethod finds
     * only methods declared on that class itself, and no accessibility override is applied.
     */
    public static void sendMapEvent(Context context, String eventName, Map<String, String> params) {
        Logger.logDebug(StringDecryptor.decrypt("") + eventName);
        Map map = new HashMap();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                if (paramEntry != null && !TextUtils.isEmpty(paramEntry.getKey()) &&
                        !TextUtils.isEmpty(paramEntry.getValue())) {
                    map.put(paramEntry.getKey(), paramEntry.getValue());
                }
            }
        }
        String errMessage = null;
        try {
            Class factoryClass = Class.forName(StringDecryptor.decrypt(""));
            Method factoryMethod = factoryClass.getDeclaredMethod(StringDecryptor.decrypt(""), Context.class, String.class, Map.class);
            factoryMethod.invoke(null, context, eventName, map);
        } catch (Exception ex) {
            errMessage = String.valueOf(ex);
        } catch (Error err) {
            errMessage = String.valueOf(err);
        }
        if (!TextUtils.isEmpty(errMessage)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + errMessage);
        }
    }

    /**
     * Gets a client through a static no-argument getter, then calls its (Context, String, Map)
     * method. Each kept parameter is also logged at debug level.
     */
    public static void sendReflectiveEvent(Context context, String customEvent, Map<String, String> params) {
        Logger.logDebug(StringDecryptor.decrypt("") + customEvent);
        Map map = new HashMap();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> paramEntry : params.entrySet()) {
                if (paramEntry != null && !TextUtils.isEmpty(paramEntry.getKey()) &&
                        !TextUtils.isEmpty(paramEntry.getValue())) {
                    Logger.logDebug(paramEntry.getKey() + StringDecryptor.decrypt("") +
                            paramEntry.getValue());
                    map.put(paramEntry.getKey(), paramEntry.getValue());
                }
            }
        }
        String errMessage = null;
        try {
            Class factoryClass = Class.forName(StringDecryptor.decrypt(""));
            Method factoryMethod = factoryClass.getMethod(StringDecryptor.decrypt(""));
            Object factoryInstance = factoryMethod.invoke(null);
            Method method = factoryClass.getMethod(StringDecryptor.decrypt(""), Context.class, String.class, Map.class);
            method.invoke(factoryInstance, context, customEvent, map);
        } catch (Exception ex) {
            errMessage = String.valueOf(ex);
        } catch (Error err) {
            errMessage = String.valueOf(err);
        }
        if (!TextUtils.isEmpty(errMessage)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + errMessage);
        }
    }
}
