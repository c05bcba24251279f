/*
 * Builds analytics events from caller-supplied values and passes each one to
 * EventReporter.reportEvent, and also hands key/value pairs to an SDK class that it locates by
 * reflection at run time. Most event senders share one shape: when TrackerConfig.debugEnabled is
 * set they only write a debug log and return; otherwise they fill a HashMap under keys from
 * StringDecryptor.decrypt and report it. The reflective forwarders are gated by
 * TrackerConfig.loggingEnabled or TrackerConfig.mediationEnabled instead, and turn the exceptions
 * they catch into a verbose log line. Two static timed senders read and then clear a flag in
 * PreferenceStore and copy prefixed stored entries into their event. One shared instance is
 * created lazily under the class lock.
 */
package ad.tracker;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements AnalyticsApi; the class holds no per-instance fields, so every instance behaves alike
 * and the shared instance exists only for convenience of access.
 */
public class AnalyticsReporter implements AnalyticsApi {

    /**
     * Shared instance, set by initInstance; it is public, so it can also be read directly without
     * taking the class lock.
     */
    public static AnalyticsReporter instance;

    /**
     * Checks and assigns under the class monitor, so concurrent first calls create only one object
     * and later calls keep the first one.
     */
    public static void initInstance() {
        synchronized (AnalyticsReporter.class) {
            if (instance == null) {
                instance = new AnalyticsReporter();
            }
        }
    }

    /**
     * Calling initInstance from inside this block is allowed because Java monitors are re-entrant:
     * the thread already holds the class lock that initInstance takes again.
     */
    public static AnalyticsReporter getInstance() {
        synchronized (AnalyticsReporter.class) {
            if (instance == null) {
                initInstance();
            }
        }
        // The field is never reset in this class, so once set it stays non-null and the return can
        // sit outside the lock.
        return instance;
    }

    @Override
    public void sendStartEvent(Context context) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), null);
        PreferenceStore.put(StringDecryptor.decrypt(""), true);
    }


    @Override
    public void forwardPairToSdk(Context context, String key, String value) {
        if (!TrackerConfig.loggingEnabled) {
            return;
        }
        Logger.logDebug(StringDecryptor.decrypt("") + key + StringDecryptor.decrypt("") + value);
        String error = null;
        // The SDK class is looked up reflectively; any failure is only logged
        try {
            Class<?> clazz = Class.forName(
                StringDecryptor.decrypt(""));
            Method getIntance = clazz.getMethod(StringDecryptor.decrypt(""), Context.class);
            // The receiver passed to invoke is null, so the factory method must be static;
            // otherwise invoke throws, and the catch below logs it.
            Object intance = getIntance.invoke(null, context);
            Method recordPair = clazz.getMethod(StringDecryptor.decrypt(""), String.class, String.class);
            recordPair.invoke(intance, key, value);
        } catch (Exception ex) {
            error = String.valueOf(ex);
        } catch (Error ex) {
            error = String.valueOf(ex);
        }
        // error stays null when every call succeeds, and TextUtils.isEmpty treats null as empty,
        // so nothing is logged on success.
        if (!TextUtils.isEmpty(error)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + error);
        }
    }

    @Override
    public void reportDeviceToken(Context context) {
        String ipAddr = DeviceUtil.getLocalIpAddress();
        if (!TextUtils.isEmpty(ipAddr)) {
            Logger.logDebug(StringDecryptor.decrypt("") + ipAddr);
            forwardPairToSdk(context, StringDecryptor.decrypt(""), ipAddr);
        } else {
            Logger.logWarn(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void forwardToSdkWithContext(Context context, String value) {
        if (!TrackerConfig.mediationEnabled) {
            return;
        }
        Logger.logDebug(StringDecryptor.decrypt("") + value);
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            Method getIntance = clazz.getMethod(StringDecryptor.decrypt(""));
            Object intance = getIntance.invoke(null);
            Method recordPair = clazz.getMethod(StringDecryptor.decrypt(""), Context.class, String.class);
            recordPair.invoke(intance, context, value);
        } catch (Exception ex) {
            error = String.valueOf(ex);
        } catch (Error ex) {
            error = String.valueOf(ex);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + error);
        }
    }

    @Override
    public void forwardSingleToSdk(Context context, String key) {
        if (!TrackerConfig.loggingEnabled) {
            return;
        }
        Logger.logDebug(StringDecryptor.decrypt("") + key);
        if (TextUtils.isEmpty(key)) {
            Logger.logWarn(StringDecryptor.decrypt(""));
            return;
        }
        String error = null;
        try {
            Class<?> clazz = Class.forName(
                StringDecryptor.decrypt(""));
            Method getIntance = clazz.getMethod(StringDecryptor.decrypt(""), Context.class);
            Object intance = getIntance.invoke(null, context);
            Method recordPair = clazz.getMethod(StringDecryptor.decrypt(""), String.class);
            recordPair.invoke(intance, key);
        } catch (ClassNotFoundException ex) {
            error = String.valueOf(ex);
        } catch (NoSuchMethodException ex) {
            error = String.valueOf(ex);
        } catch (IllegalAccessException ex) {
            error = String.valueOf(ex);
        } catch (InvocationTargetException ex) {
            error = String.valueOf(ex);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + error);
        }
    }

    /**
     * Does nothing unless context is non-null and PreferenceStore holds the flag. The event is
     * reported only when seconds is strictly below TrackerConfig.getIntervalSeconds(): with an
     * interval of 30, a value of 12 is reported, while 30 or 45 is not.
     */
    public static void sendTimedEvent(Context context, long seconds) {
        if (context == null) {
            return;
        }
        Logger.logVerbose(StringDecryptor.decrypt(""));
        if (!PreferenceStore.contains2(StringDecryptor.decrypt(""))) {
            return;
        }
        Logger.logVerbose(StringDecryptor.decrypt("") + seconds);
        if (seconds < TrackerConfig.getIntervalSeconds()) {
            Map<String, String> data = new HashMap<String, String>();
            data.put(StringDecryptor.decrypt(""), String.valueOf(seconds));

            // Copies every stored entry whose key starts with the prefix, keyed by the rest of
            // that key. A stored key made of the prefix followed by "level" lands in data as
            // "level".
            Map<String, String> user = PreferenceStore.getAll2();
            for (String key : user.keySet()) {
                if (key.startsWith(StringDecryptor.decrypt(""))) {
                    // Entries are added after the seconds entry, so a stripped key equal to that
                    // entry's key replaces the seconds value.
                    data.put(key.substring(StringDecryptor.decrypt("").length()), user.get(key));
                    Logger.logVerbose(key.substring(StringDecryptor.decrypt("").length()) + StringDecryptor.decrypt("") + user.get(key));
                }
            }
            Logger.logVerbose(StringDecryptor.decrypt("") + seconds);
            EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
        }
        // Runs whether or not the event was reported, so each time the flag is set it leads to at
        // most one attempt; a later call returns early until the flag is stored again.
        PreferenceStore.remove2(StringDecryptor.decrypt(""));
    }

    @Override
    public void sendPairEvent(Context context, String key, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecryptor.decrypt(""), key);
        data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(value)) {
            if (value.length() > 100) {
                data.put(StringDecryptor.decrypt(""), value.substring(0, 99));
            } else {
                data.put(StringDecryptor.decrypt(""), value);
            }
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendStatusEvent(Context context, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        data.put(StringDecryptor.decrypt(""), value);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * Same flow as sendTimedEvent, but the threshold comes from
     * TrackerConfig.getBackupIntervalSeconds(). The flag and prefix keys it uses come from their
     * own decrypt calls.
     */
    public static void sendLongTimedEvent(Context context, long seconds) {
        if (context == null) {
            return;
        }
        Logger.logVerbose(StringDecryptor.decrypt(""));
        if (!PreferenceStore.contains2(StringDecryptor.decrypt(""))) {
            return;
        }
        Logger.logVerbose(StringDecryptor.decrypt("") + seconds);
        if (seconds < TrackerConfig.getBackupIntervalSeconds()) {
            Map<String, String> data = new HashMap<String, String>();
            data.put(StringDecryptor.decrypt(""), String.valueOf(seconds));

            Map<String, String> user = PreferenceStore.getAll2();
            for (String key : user.keySet()) {
                if (key.startsWith(StringDecryptor.decrypt(""))) {
                    data.put(key.substring(StringDecryptor.decrypt("").length()), user.get(key));
                    Logger.logVerbose(key.substring(StringDecryptor.decrypt("").length()) + StringDecryptor.decrypt("") + user.get(key));
                }
            }
            Logger.logVerbose(StringDecryptor.decrypt("") + seconds);
            EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
        }
        PreferenceStore.remove2(StringDecryptor.decrypt(""));
    }

    @Override
    public void sendValueEvent(Context context, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), value);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendDetailedEvent(Context context, String name, String category, String subCategory
        , String value, String roundedPrice, String currency) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(name)) {
            data.put(StringDecryptor.decrypt(""), name);
        }
        if (!TextUtils.isEmpty(category)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeFirst(category));
        }
        if (!TextUtils.isEmpty(subCategory)) {
            data.put(StringDecryptor.decrypt(""), subCategory);
        }
        if (!TextUtils.isEmpty(roundedPrice)) {
            data.put(StringDecryptor.decrypt(""), roundedPrice);
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeSecond(value));
        }
        if (!TextUtils.isEmpty(currency)) {
            data.put(StringDecryptor.decrypt(""), currency);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * Runs only when mediationEnabled is set. It asks the SDK class for a version string through a
     * no-argument static factory and a method taking a Context.
     */
    public final void reportSdkVersion(Context context) {
        if (!TrackerConfig.mediationEnabled) {
            return;
        }
        Logger.logDebug(StringDecryptor.decrypt(""));
        String error = null;
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            Method getIntance = clazz.getMethod(StringDecryptor.decrypt(""));
            Object intance = getIntance.invoke(null);
            Method recordPair = clazz.getMethod(StringDecryptor.decrypt(""), Context.class);
            // If the method returns something other than a String, the cast throws
            // ClassCastException, which the Exception handler logs.
            String version = (String) recordPair.invoke(intance, context);
            if (!TextUtils.isEmpty(version)) {
                Logger.logDebug(StringDecryptor.decrypt("") + version);
                // The version is passed on through forwardPairToSdk, which also requires
                // loggingEnabled, so it reaches the SDK only when both flags are set.
                forwardPairToSdk(context, StringDecryptor.decrypt(""), version);
            }
        } catch (Exception ex) {
            error = String.valueOf(ex);
        } catch (Error ex) {
            error = String.valueOf(ex);
        }
        if (!TextUtils.isEmpty(error)) {
            Logger.logVerbose(StringDecryptor.decrypt("") + error);
        }
    }

    @Override
    public void sendMessageEvent(Context context, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(value)) {
            if (value.length() > 100) {
                data.put(StringDecryptor.decrypt(""), value.substring(0, 99));
            } else {
                data.put(StringDecryptor.decrypt(""), value);
            }
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendExtendedEvent(Context context, String name, String category, String subCategory
        , String value, String roundedPrice, String currency) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(name)) {
            data.put(StringDecryptor.decrypt(""), name);
        }
        if (!TextUtils.isEmpty(category)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeFirst(category));
        }
        if (!TextUtils.isEmpty(subCategory)) {
            data.put(StringDecryptor.decrypt(""), subCategory);
        }
        if (!TextUtils.isEmpty(roundedPrice)) {
            data.put(StringDecryptor.decrypt(""), roundedPrice);
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeSecond(value));
        }
        if (!TextUtils.isEmpty(currency)) {
            data.put(StringDecryptor.decrypt(""), currency);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendPingEvent(Context context) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void refreshSdkVersion(Context context) {
        if (instance == null) {
            initInstance();
        }
        instance.reportSdkVersion(context);
    }

    @Override
    public void sendFlushEvent(Context context) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), null);
    }

    @Override
    public void sendTaggedEvent(Context context, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), value);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendCompleteEvent(Context context, String name, String category, String subCategory
        , String value, String roundedPrice, String currency) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(roundedPrice)) {
            data.put(StringDecryptor.decrypt(""), roundedPrice);
        }
        if (!TextUtils.isEmpty(category)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeFirst(category));
        }
        if (!TextUtils.isEmpty(subCategory)) {
            data.put(StringDecryptor.decrypt(""), subCategory);
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeSecond(value));
        }
        if (!TextUtils.isEmpty(name)) {
            data.put(StringDecryptor.decrypt(""), name);
        }
        if (!TextUtils.isEmpty(currency)) {
            data.put(StringDecryptor.decrypt(""), currency);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendKeyedEvent(Context context, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecryptor.decrypt(""), value);
        data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendAdvancedEvent(Context context, String name, String category, String subCategory
        , String value, String roundedPrice, String currency) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(name)) {
            data.put(StringDecryptor.decrypt(""), name);
        }
        if (!TextUtils.isEmpty(category)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeFirst(category));
        }
        if (!TextUtils.isEmpty(subCategory)) {
            data.put(StringDecryptor.decrypt(""), subCategory);
        }
        if (!TextUtils.isEmpty(roundedPrice)) {
            data.put(StringDecryptor.decrypt(""), roundedPrice);
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeSecond(value));
        }
        if (!TextUtils.isEmpty(currency)) {
            data.put(StringDecryptor.decrypt(""), currency);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendRichEvent(Context context, String name, String category, String subCategory
        , String value, String roundedPrice, String currency) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(name)) {
            data.put(StringDecryptor.decrypt(""), name);
        }
        if (!TextUtils.isEmpty(category)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeFirst(category));
        }
        if (!TextUtils.isEmpty(subCategory)) {
            data.put(StringDecryptor.decrypt(""), subCategory);
        }
        if (!TextUtils.isEmpty(roundedPrice)) {
            data.put(StringDecryptor.decrypt(""), roundedPrice);
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeSecond(value));
        }
        if (!TextUtils.isEmpty(currency)) {
            data.put(StringDecryptor.decrypt(""), currency);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendNamedPairEvent(Context context, String key, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecryptor.decrypt(""), key);
        data.put(StringDecryptor.decrypt(""), value);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
        // equals is called on the decrypted constant, so a null key simply fails the check. The
        // flag is written only after the event has been reported.
        if (StringDecryptor.decrypt("").equals(key)) {
            PreferenceStore.put(StringDecryptor.decrypt(""), true);
        }
    }

    @Override
    public void sendTripleEvent(Context context, String key, String value, String objective) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        putNonEmptyFields(data, key, value, objective);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendKeyedPairEvent(Context context, String key, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put(StringDecryptor.decrypt(""), key);
        data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(value)) {
            if (value.length() > 100) {
                data.put(StringDecryptor.decrypt(""), value.substring(0, 99));
            } else {
                data.put(StringDecryptor.decrypt(""), value);
            }
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendFieldsEvent(Context context, String name, String key, String value
        , String currency, String roundedPrice, String objective) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(name)) {
            data.put(StringDecryptor.decrypt(""), name);
        }
        if (!TextUtils.isEmpty(key)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeFirst(key));
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), value);
        }
        if (!TextUtils.isEmpty(roundedPrice)) {
            data.put(StringDecryptor.decrypt(""), roundedPrice);
        }
        if (!TextUtils.isEmpty(currency)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeSecond(currency));
        }
        if (!TextUtils.isEmpty(objective)) {
            data.put(StringDecryptor.decrypt(""), objective);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendTrackedEvent(Context context, String key, String value, String objective) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        putNonEmptyFields(data, key, value, objective);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    @Override
    public void sendSecondaryEvent(Context context, String name, String category, String subCategory
        , String value, String roundedPrice, String currency) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(name)) {
            data.put(StringDecryptor.decrypt(""), name);
        }
        if (!TextUtils.isEmpty(category)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeFirst(category));
        }
        if (!TextUtils.isEmpty(subCategory)) {
            data.put(StringDecryptor.decrypt(""), subCategory);
        }
        if (!TextUtils.isEmpty(roundedPrice)) {
            data.put(StringDecryptor.decrypt(""), roundedPrice);
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), ValueEncoder.encodeSecond(value));
        }
        if (!TextUtils.isEmpty(currency)) {
            data.put(StringDecryptor.decrypt(""), currency);
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);

    }

    /**
     * Not an interface override. It fills the map through putNonEmptyFields like the other
     * three-field senders.
     */
    public void sendGroupedEvent(Context context, String key, String value, String objective) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        putNonEmptyFields(data, key, value, objective);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * Three-field sender with the same gating and field rules as sendGroupedEvent.
     */
    public void sendSummaryEvent(Context context, String key, String value, String objective) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        putNonEmptyFields(data, key, value, objective);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * message and value are each cut to their first 99 characters when longer than 100, for
     * example 250 characters become 99. key and type are stored only when non-empty.
     */
    public void sendTruncatedEvent(Context context, String key, String type, String message, String value) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(key)) {
            data.put(StringDecryptor.decrypt(""), key);
        }
        if (!TextUtils.isEmpty(type)) {
            data.put(StringDecryptor.decrypt(""), type);
        }
        if (!TextUtils.isEmpty(message)) {
            if (message.length() > 100) {
                data.put(StringDecryptor.decrypt(""), message.substring(0, 99));
            } else {
                data.put(StringDecryptor.decrypt(""), message);
            }
        }
        if (!TextUtils.isEmpty(value)) {
            if (value.length() > 100) {
                data.put(StringDecryptor.decrypt(""), value.substring(0, 99));
            } else {
                data.put(StringDecryptor.decrypt(""), value);
            }
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * Adds the three optional fields through putNonEmptyFields first, then a message truncated by
     * the same 100/99 rule.
     */
    public void sendTripleMessageEvent(Context context, String key, String value, String objective, String message) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        putNonEmptyFields(data, key, value, objective);
        if (!TextUtils.isEmpty(message)) {
            if (message.length() > 100) {
                data.put(StringDecryptor.decrypt(""), message.substring(0, 99));
            } else {
                data.put(StringDecryptor.decrypt(""), message);
            }
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * Three-field sender; only the event name passed to reportEvent distinguishes it from
     * sendRecordEvent.
     */
    public void sendBatchEvent(Context context, String key, String value, String objective) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        putNonEmptyFields(data, key, value, objective);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * Same flow as sendBatchEvent: debug gate, non-empty fields, then report.
     */
    public void sendRecordEvent(Context context, String key, String value, String objective) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        putNonEmptyFields(data, key, value, objective);
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * Same steps as sendTripleMessageEvent: three optional fields, then a message truncated by the
     * 100/99 rule.
     */
    public void sendTripleDetailEvent(Context context, String key, String value, String objective, String message) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        putNonEmptyFields(data, key, value, objective);
        if (!TextUtils.isEmpty(message)) {
            if (message.length() > 100) {
                data.put(StringDecryptor.decrypt(""), message.substring(0, 99));
            } else {
                data.put(StringDecryptor.decrypt(""), message);
            }
        }
        EventReporter.reportEvent(context, StringDecryptor.decrypt(""), data);
    }

    /**
     * The caller chooses both the event name and the map, which is passed on as given and may be
     * null. An empty or null name drops the event without any log.
     */
    public void sendCustomEvent(Context context, String eventName, Map<String, String> data) {
        if (TrackerConfig.debugEnabled) {
            Logger.logDebug(StringDecryptor.decrypt(""));
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        EventReporter.reportEvent(context, eventName, data);
    }

    /**
     * Writes into the caller's map and leaves out null or empty arguments, so the map's size after
     * the call ranges from its prior size to three more entries. It is final, so subclasses cannot
     * change the field rules shared by the three-field senders.
     */
    public final void putNonEmptyFields(Map<String, String> data, String key, String value, String objective) {
        if (!TextUtils.isEmpty(key)) {
            data.put(StringDecryptor.decrypt(""), key);
        }
        if (!TextUtils.isEmpty(value)) {
            data.put(StringDecryptor.decrypt(""), value);
        }
        if (!TextUtils.isEmpty(objective)) {
            data.put(StringDecryptor.decrypt(""), objective);
        }
    }
}
