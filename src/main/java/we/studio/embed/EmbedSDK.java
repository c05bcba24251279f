/*
 * Static facade that forwards app events to the AnalyticsReporter singleton, and stores key/value
 * event properties in SharedPrefs. Events covered are custom events, ad rewards, user identity,
 * login, signup, and one-time and subscription purchases. A lazily created singleton carries
 * chainable switches that write straight into static TrackerConfig flags, so their effect is
 * global. init keeps the context statically, sends a start event unless PreferenceStore already
 * holds a marker key, registers an ActivityTracker for lifecycle callbacks and attaches an
 * AdTrackerListener to the ads tracker. The static report methods never read the stored context;
 * each takes its Context as an argument.
 */
package we.studio.embed;

import android.app.Application;
import android.content.Context;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import java.util.List;
import java.util.Map;

import ad.tracker.ActivityTracker;
import ad.tracker.TrackerConfig;
import ad.tracker.AnalyticsReporter;
import ad.tracker.Logger;
import ad.tracker.AdTrackerListener;
import ad.tracker.PreferenceStore;
import ad.tracker.SharedPrefs;
import ad.tracker.StringDecryptor;
import ad.tracker.EventReporter;

public class EmbedSDK{

    /**
     * Assigned only by init, so getContext returns null until init has run.
     */
    public static Context context;
    public static EmbedSDK instance;
    public static Context getContext(){
        return context;
    }
    public static void createInstance(){
        synchronized (EmbedSDK.class){
            // Checking for null while holding the class lock means racing callers still end up
            // sharing a single instance.
            if(instance ==null){
                instance = new EmbedSDK();
            }
        }
    }

    public static void removeEventProperty(Context context ,String key){
        // SharedPrefs is initialized on demand with the caller's context, so properties can be set
        // before init; once it is initialized, later context arguments are ignored here.
        if(!SharedPrefs.isInitialized()){SharedPrefs.init(context);}
        SharedPrefs.remove(key);
        Logger.logDebug(StringDecryptor.decrypt("")   + key  );
    }

    public static EmbedSDK getInstance(){
        synchronized (EmbedSDK.class){
            if(instance == null){
                // createInstance takes the same class lock again, which is fine because Java
                // monitors are reentrant.
                createInstance();
            }
        }
        return instance;
    }
    public static void setEventProperty(Context context ,String key ,String value){
        if(!SharedPrefs.isInitialized()){SharedPrefs.init(context);}
        // The log line concatenates the key and the value, so both end up in debug output.
        SharedPrefs.put(key,value);
        Logger.logDebug(StringDecryptor.decrypt("")   + key  + StringDecryptor.decrypt("") + value);
    }

    /*do tracking*/public static void reportCustomEvent(Context context ,String token ,Map<String ,String> customMap){
        AnalyticsReporter.getInstance().sendCustomEvent(context,token,customMap);
    }

    public static void reportUserADReward(Context context ,String token ,String rewardName  ,String rewardValue ,String  origin){
        AnalyticsReporter.getInstance().sendTruncatedEvent(context,token,rewardName,rewardValue,origin);
    }
    /*do common auth*/
    public static void setUserAppId(Context context ,String token){
        // The same token goes through two separate reporter calls, one after the other.
        AnalyticsReporter.getInstance().forwardSingleToSdk(context,token);
        AnalyticsReporter.getInstance().forwardToSdkWithContext(context,token);
    }
    public static void setUserProperty(Context context ,String token , String loginMethod){
        AnalyticsReporter.getInstance().forwardPairToSdk(context,token,loginMethod);
    }



    /*do common for RegularIAP*/
    public static void reportPurchaseRequest(Context context ,String sku ,String currencyAmount , String currencyName){
        // Each purchase and subscription outcome maps to its own reporter method, all sharing the
        // argument order item, amount, currency name, with an error message appended for the
        // failure cases.
        AnalyticsReporter.getInstance().sendGroupedEvent(context,sku,currencyAmount,currencyName);
    }
    public static void reportPurchaseSuccess(Context context ,String sku ,String currencyAmount , String currencyName){
        AnalyticsReporter.getInstance().sendBatchEvent(context,sku,currencyAmount,currencyName);
    }
    public static void reportPurchaseFailed(Context context ,String sku ,String currencyAmount , String currencyName ,String errorMSG){
        AnalyticsReporter.getInstance().sendTripleMessageEvent(context,sku,currencyAmount,currencyName,errorMSG);
    }
    public static void reportPurchaseCancel(Context context ,String sku ,String currencyAmount , String currencyName){
        AnalyticsReporter.getInstance().sendRecordEvent(context,sku,currencyAmount,currencyName);
    }
    /*do common for Subscription IAP*/
    public static void reportSubRequest(Context context ,String spl ,String currencyAmount , String currencyName){
        AnalyticsReporter.getInstance().sendTripleEvent(context,spl,currencyAmount,currencyName);
    }
    public static void reportSubSuccess(Context context ,String spl ,String currencyAmount , String currencyName){
        AnalyticsReporter.getInstance().sendSummaryEvent(context,spl,currencyAmount,currencyName);
    }
    public static void reportSubFailed(Context context ,String spl ,String currencyAmount , String currencyName ,String errorMSG){
        AnalyticsReporter.getInstance().sendTripleDetailEvent(context,spl,currencyAmount,currencyName,errorMSG);
    }
    public static void reportSubCancel(Context context ,String spl ,String currencyAmount , String currencyName){
        AnalyticsReporter.getInstance().sendTrackedEvent(context,spl,currencyAmount,currencyName);
    }

    /*do common logIn*/
    public static void reportLogInSuccess(Context context ,String loginMethod){
        // Login, logout and signup methods pass their strings through unchanged; logout success
        // carries only the context.
        AnalyticsReporter.getInstance().sendKeyedEvent(context,loginMethod);
    }
    public static void reportLogInFailed(Context context ,String loginMethod,String loginError){
        AnalyticsReporter.getInstance().sendKeyedPairEvent(context,loginMethod,loginError);
    }
    public static void reportLogOutSuccess(Context context ){
        AnalyticsReporter.getInstance().sendPingEvent(context);
    }
    public static void reportLogOutFailed(Context context,String loginLogOutError){
        AnalyticsReporter.getInstance().sendMessageEvent(context,loginLogOutError);
    }

    /*do common signUp*/
    public static void reportSignUpSuccess(Context context ,String signUpMethod){
        AnalyticsReporter.getInstance().sendStatusEvent(context,signUpMethod);
    }
    public static void reportSignUpFailed(Context context ,String loginMethod,String loginError){
        AnalyticsReporter.getInstance().sendPairEvent(context,loginMethod,loginError);
    }




    public EmbedSDK enableDebugMode(boolean debugMode){
        // The enable methods return the static instance rather than this, so a chain keeps
        // operating on the singleton, and the flags they set are static and shared by every
        // caller.
        TrackerConfig.debugEnabled = debugMode;
        return instance;
    }
    /**
     * Go by the assignments: enableAppsFlyer sets mediationEnabled, enableUmeng sets sdkEnabled,
     * enableFireBase sets loggingEnabled and enableFacebook sets testMode.
     */
    public EmbedSDK enableAppsFlyer(boolean applyAppsFlyer){
        TrackerConfig.mediationEnabled = applyAppsFlyer;
        return instance;
    }
    public EmbedSDK enableUmeng(boolean applyUmeng){
        TrackerConfig.sdkEnabled = applyUmeng;
        return instance;
    }
    public EmbedSDK enableFireBase(boolean applyFireBase){
        TrackerConfig.loggingEnabled = applyFireBase;
        return instance;
    }
    public EmbedSDK enableFacebook(boolean applyFacebook){
        TrackerConfig.testMode = applyFacebook;
        return instance;
    }

    public static void setBlacklist(List<String> blacklist) {
        // The list is passed as is to EventReporter as the set of ignored keys.
        EventReporter.setIgnoredKeys(blacklist);
    }

    /*carry out auto tracking*/
    public void init(Context context){
        Logger.logDebug(StringDecryptor.decrypt(""));
        // The context is stored exactly as passed; only the lifecycle registration switches to the
        // application context.
        EmbedSDK.context = context;
        PreferenceStore.setContext(context);
        // This lookup relies on setContext having run on the line before it; the start event is
        // sent only while the key is absent.
        if(!PreferenceStore.contains2(StringDecryptor.decrypt(""))){
            AnalyticsReporter.getInstance().sendStartEvent(context);
        }
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityTracker());

       /*start mediation*/
       try{
           // A NullPointerException from attaching the listener is caught and logged so that init
           // still returns normally, with the lifecycle callbacks already registered.
           TorneRelAdsTracker.getInstance().registerListener(new AdTrackerListener(this,context));
           Logger.logDebug(StringDecryptor.decrypt(""));
       }catch (NullPointerException e){
           Logger.logError(StringDecryptor.decrypt(""),e);
       }
    }

}
