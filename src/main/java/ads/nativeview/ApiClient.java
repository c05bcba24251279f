/*
 * Builds and sends the app's HTTP requests through the ApiClient2 singleton. Each request method
 * fills a map with its own fields, reading the shared userId at call time. It then passes the map
 * to addCommonParams, which adds device, platform, version, channel and timestamp fields and
 * finally a sign that signParams computes over the sorted non-empty entries. The signed map goes
 * to ApiClient2.request together with a per-endpoint handler wrapping the caller's ApiCallback,
 * and that handler unwraps the typed reply into dispatchSuccess or dispatchError. fetchQuizList is
 * the one method that skips addCommonParams.
 */
package ads.nativeview;

import android.content.Context;

import app.events.AppConfig;
import app.api.response.CoinCashResponse;
import app.api.response.CoinRewardResponse;
import app.api.response.EmptyResponse;
import app.api.response.InviteSummaryResponse;
import app.api.response.QuizListResponse;
import app.api.response.RecordIdListResponse;
import app.api.response.RewardApplyResponse;
import app.api.response.RewardClaimResponse;
import app.api.response.WithdrawListResponse;
import app.api.model.CollectQuota;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.util.DeviceUtil;
import app.util.LogUtil2;
import app.util.SignUtil;
import app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * API 客户端，请求参数统一附加公共参数与签名
 */
public class ApiClient{

    /**
     * Created on the first getInstance call and returned by every later one; the public
     * constructor can still create further instances, and each one registers its own
     * HttpStatusReporter.
     */
    public static ApiClient instance;

    /**
     * Account id sent as user_id by most requests. It is read when each request is built, so
     * setUserId must run first. loginForVisitor, fetchPrizeInfo and fetchQuizList do not send it.
     */
    public String userId;

    /**
     * Registers an HttpStatusReporter with ApiClient2 so that the HTTP outcomes ApiClient2 reports
     * are tracked as analytics events, separately from the per-request handlers.
     */
    public ApiClient(){
        ApiClient2.getInstance().setHttpStatusListener(new HttpStatusReporter(ApiClient.this));
    }

    public static ApiClient getInstance(){
        if (instance == null){
            instance = new ApiClient();
        }
        return instance;
    }

    public static String getSignKey(){
        return "YOUR_SIGN_KEY";
    }

    public void setUserId(String str){
        this.userId = str;
    }

    /**
     * A null map is replaced by an empty one, and a caller key with the same name as a common
     * field is overwritten. The result is a new map that carries sign, so callers must use the
     * returned value, not the map they passed in.
     */
    public final HashMap<String, String> addCommonParams(Context context, HashMap<String, String> hashMap){
        if (hashMap == null){
            hashMap = new HashMap<>();
        }
        hashMap.put("device_id", DeviceUtil.getDeviceId(context));
        hashMap.put("platform", "a");
        hashMap.put("package_name", "com.quateto.money.billionaire");
        hashMap.put("version_code", "1060");
        // The millisecond timestamp is part of the signed string, so two otherwise identical
        // requests get different signatures.
        hashMap.put("timestamp", System.currentTimeMillis()+"");
        hashMap.put("channel", AppConfig.channel);
        hashMap.put("version_str", "1.0.6");
        // Signing must be the last step: any field added after this call would not be covered by
        // sign.
        hashMap = addSignature(context, hashMap);
        return hashMap;
    }

    /**
     * The second argument is sent as challenge_id; user_id always comes from the userId field.
     */
    public void fetchChallengeInfo(Context context, String userId, String day, ApiCallback<RewardApplyResponse> callback){
        String url = ApiUrls.getChallengeStatusUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("challenge_id", userId);
        api_params.put("day", day);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new WechatBindCallback2(ApiClient.this, callback));
    }

    /**
     * Sends the same fields as fetchChallengeInfo plus an optional user_data field, to the
     * report-qualified endpoint, with ChallengeResultCallback as the handler.
     */
    public void submitChallengeData(Context context, String userId, String day, String data, ApiCallback<RewardApplyResponse> callback){
        String url = ApiUrls.getReportQualifiedUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("challenge_id", userId);
        api_params.put("day", day);
        // A null data leaves user_data out of the request entirely instead of sending an empty
        // value.
        if (data != null){
            api_params.put("user_data", data);
        }
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new ChallengeResultCallback(ApiClient.this, callback));
    }

    /**
     * Same request shape as submitChallengeData, but sent to the apply endpoint with a
     * LoginResultCallback handler.
     */
    public void submitChallengeWithData(Context context, String appId, String day, String data, ApiCallback<RewardApplyResponse> callback){
        String url = ApiUrls.getRequestApplyUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("challenge_id", appId);
        api_params.put("day", day);
        if (data != null){
            api_params.put("user_data", data);
        }
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new LoginResultCallback(ApiClient.this, callback));
    }

    /**
     * bind_type is fixed to wechat, while bind_code and app_id come from the caller; bindWechat
     * sends the same fields to the bind-check endpoint.
     */
    public void bindWechatCode(Context context, String appId, String bindData, ApiCallback<UserProfile> callback){
        String url = ApiUrls.getBindUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("bind_type", "wechat");
        api_params.put("bind_code", bindData);
        api_params.put("app_id", appId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new BeanResultCallback(ApiClient.this, callback));
    }

    /**
     * Sends prize_id and user_id only; claimReward builds the same map for a different endpoint
     * and handler.
     */
    public void claimPrize(Context context, String id, ApiCallback<Object> callback){
        String url = ApiUrls.getReportCollectPrizeUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("prize_id", id);
        api_params.put("user_id", this.userId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new OrderResponseHandler(this, callback));
    }

    /**
     * Sends no user_id. installed_ts and initial_coin go as decimal strings, and is_risky goes as
     * "1" or "0".
     */
    public void loginForVisitor(Context context, int initialCoin, long installedTs, boolean isRisky, ApiCallback<UserProfile> callback){
        String url = ApiUrls.getRegisterUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("installed_ts", installedTs+"");
        api_params.put("initial_coin", initialCoin+"");
        api_params.put("is_risky", isRisky ? "1" : "0");
        api_params = addCommonParams(context, api_params);
        // LoginReportCallback also receives the context and the signed map, sign included, and the
        // same map is logged after the request is handed off.
        ApiClient2.getInstance().request(url, api_params, new LoginReportCallback(ApiClient.this, callback, context, api_params));
        LogUtil2.log("startLoginForVisitor with param: " + api_params);
    }

    public void queryUserData(Context context, String key, ApiCallback<String> callback){
        String url = ApiUrls.getRetrieveDataUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("key", key);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new ConfigCallback(ApiClient.this, callback));
    }

    public void saveUserData(Context context, String key, String value, ApiCallback<Object> callback){
        String url = ApiUrls.getStoreDataUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("key", key);
        api_params.put("value", value);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new MetadataCallback(ApiClient.this, callback));
    }

    public void fetchUserInfo(Context context, ApiCallback<UserProfile> callback){
        String url = ApiUrls.getUserInfoUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new HeroResultCallback(ApiClient.this, callback));
    }

    public void fetchTaskList(Context context, String type, ApiCallback<EmptyResponse> callback){
        String url = ApiUrls.getBindInvitationCodeUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("code", type);
        api_params.put("user_id", this.userId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance();
        ApiClient2.getInstance().request(url, api_params, new UserResponseHandler(ApiClient.this, callback));
    }

    public void submitDoubleTask(Context context, String mission, String recordId, int multi, ApiCallback<CoinRewardResponse> callback){
        // The coin balance is read before the request so that DoubleTaskCallback can subtract it
        // from the returned currentCoin to get the gain.
        int beforeCoin = UserProfileStore.getCoin();

        String url = ApiUrls.getMultiplyUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("mission_id", mission);
        api_params.put("record_id", recordId);
        api_params.put("multiple", ""+multi);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new DoubleTaskCallback(ApiClient.this, callback, beforeCoin, context, mission));
    }

    /**
     * day is sent as mission_id and id is sent as days, in decimal form.
     */
    public void fetchDaysReward(Context context, String day, int id, ApiCallback<RecordIdListResponse> callback){
        String url = ApiUrls.getQueryUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("mission_id", day);
        api_params.put("days", ""+id);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new DaysResultCallback(ApiClient.this, callback));
    }

    public void submitTask(Context context, String mission, int bonus, int cost, ApiCallback<RewardClaimResponse> callback){
        String url = ApiUrls.getSubmitUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("mission_id", mission);
        // Negative values, Integer.MIN_VALUE included, leave the field out, while 0 and above are
        // sent. For example, bonus -1 with cost 50 sends only cost=50.
        if (bonus != Integer.MIN_VALUE && bonus >= 0){
            api_params.put("bonus", ""+bonus);
        }
        if (cost != Integer.MIN_VALUE && cost >= 0){
            api_params.put("cost", ""+cost);
        }

        api_params = addCommonParams(context, api_params);

        ApiClient2.getInstance().request(url, api_params, new SubmitTaskCallback(ApiClient.this, callback));
    }

    public void fetchRecords(Context context, boolean detail, Date day, ApiCallback<InviteSummaryResponse> callback){
        String url = ApiUrls.getInvitationRecordsUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("with_detail", detail ? "1" : "0");
        // A null day sends no day field. Otherwise the date is formatted as zero-padded yyyy-MM-dd
        // in the default time zone, with Locale.US so the digits stay ASCII.
        if (day != null){
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dayStr = df.format(day);
            if (!StringUtil.isEmpty(dayStr)){
                api_params.put("day", dayStr);
            }
        }
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new ConfigResponseHandler(ApiClient.this, callback));
    }

    public void claimReward(Context context, String id, ApiCallback<Object> callback){
        String url = ApiUrls.getReportClaimPrizeUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("prize_id", id);
        api_params.put("user_id", this.userId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new PayResponseHandler(ApiClient.this, callback));
    }

    /**
     * name goes to real_name, idCard to id_card, phoneNum to phone_no, and the last account
     * argument to pay_remark.
     */
    public void submitRealName(Context context, String missionId, String name, String idCard, String phoneNum, String alipayAccount, ApiCallback<CoinCashResponse> callback){
        String url = ApiUrls.getRequestWithdrawUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("mission_id", missionId);
        api_params.put("real_name", name);
        api_params.put("id_card", idCard);
        api_params.put("pay_remark", alipayAccount);
        api_params.put("phone_no", phoneNum);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new PrimaryConfigCallback(ApiClient.this, callback));
    }

    /**
     * 拉取题目列表，不附加公共参数与签名
     */
    public void fetchQuizList(int source, int sourceData, ApiCallback<QuizListResponse> callback){
        String requestUrl = "http://api.example/v1/quiz_list";
        // Because nothing is signed or added, level and limit are the only parameters sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(source));
        params.put("limit", String.valueOf(sourceData));
        ApiClient2.getInstance().request(requestUrl, params, new ClaimResponseHandler(ApiClient.this, callback));
    }

    public void bindWechat(Context context, String appId, String bindCode, ApiCallback<UserProfile> callback){
        String url = ApiUrls.getBindCheckUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params.put("bind_type", "wechat");
        api_params.put("bind_code", bindCode);
        api_params.put("app_id", appId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new BeanResultCallbackAlt(ApiClient.this, callback));
    }

    /**
     * Sends only prize_id, taken from the argument named userId, plus the common params; there is
     * no user_id.
     */
    public void fetchPrizeInfo(Context context, String userId, ApiCallback<CollectQuota> callback){
        String url = ApiUrls.getPrizeStatusUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("prize_id", userId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new ResourceCallback(ApiClient.this, callback));
    }

    public void fetchSignInfo(Context context, ApiCallback<WithdrawListResponse> callback){
        String url = ApiUrls.getWithdrawInfoUrl();
        HashMap<String, String> api_params = new HashMap<>();
        api_params.put("user_id", this.userId);
        api_params = addCommonParams(context, api_params);
        ApiClient2.getInstance().request(url, api_params, new SecondaryConfigCallback(ApiClient.this, callback));
    }

    /**
     * sign is computed over the map as given, and the map is then copied into a new HashMap that
     * receives sign. The input map stays unmodified, and sign is never part of its own input.
     */
    public final HashMap<String, String> addSignature(Context context, HashMap<String, String> params){
        String signature = signParams(context, params);
        HashMap<String, String> newParams = new HashMap<>();
        newParams.putAll(params);
        newParams.put("sign", signature);
        return newParams;
    }

    /**
     * 按 key 排序拼接非空参数，前置签名密钥后计算签名
     */
    public final String signParams(Context context, HashMap<String, String> params){
        // Keys are copied and sorted so the signed string does not depend on HashMap iteration
        // order.
        final ArrayList<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys, new ParamKeyComparator(ApiClient.this));
        String str = "";
        for(String key : keys){
            String val = params.get(key);
            // Entries that StringUtil.isEmpty reports as empty add nothing to the signature, yet
            // they are still sent in the request map.
            if (StringUtil.isEmpty(val)){
                continue;
            }
            str += key;
            str += "=";
            str += val;
            str += "&";
        }

        // Drops the trailing '&'; the guard covers a map with no non-empty values, where str stays
        // empty. For example, {b=2, a=1, c=} gives "a=1&b=2".
        if (!StringUtil.isEmpty(str)){
            str = str.substring(0, str.length() - 1);
        }

        String signKey = getSignKey();
        // The sign key is prepended with no separator before SignUtil.sign runs, so in the example
        // above the input is the key followed directly by "a=1&b=2".
        str = signKey + str;
        str = SignUtil.sign(str);
        return str;
    }

}
