/*
 * Handles the reply to the login report request. Each outcome is first logged as an
 * "api_login_report" analytics event. It is then reported through EmbedReporter with a status of 1
 * or 0 and the device id taken from deviceInfo, and finally passed to the listener. A reply whose
 * data is present also stores its user id on tokenCallback, even when the listener is null.
 * Success is dispatched only when the fresh24hours flag is set and BaseResponse.isSuccess accepts
 * the reply; every other case becomes an error.
 */
package ads.nativeview;

import android.content.Context;

import app.analytics.AnalyticsManager;
import app.analytics.EmbedReporter;
import app.api.response.BaseResponse;
import app.api.response.UserStatusResponse;

import java.util.HashMap;

public class LoginReportCallback extends ApiClient2.ResponseCallback<UserStatusResponse> {


    public final ApiClient tokenCallback;
    public final ApiCallback listener;
    /**
     * Raw map of which only the "device_id" entry is read; it is cast to String and passed to each
     * EmbedReporter call.
     */
    public final HashMap deviceInfo;
    public final Context context;

    public LoginReportCallback(ApiClient tokenCallback, ApiCallback listener, Context context, HashMap deviceInfo) {
        this.tokenCallback = tokenCallback;
        this.listener = listener;
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onFailure(Exception exception) {
        // Analytics is wrapped so that any exception while building or sending the event is only
        // printed, and the listener still receives the error.
        try {
            HashMap<String, String> eventInfo = new HashMap<>();
            // -1 is the same code later passed to dispatchError, so the analytics event and the
            // listener report failures alike.
            eventInfo.put("code", -1 + "");
            eventInfo.put("error", exception.getMessage());
            AnalyticsManager.getInstance().trackEventWithParams("api_login_report", eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            EmbedReporter.reportLogin(context, exception.getLocalizedMessage(), 0, (String) deviceInfo.get("device_id"));
            listener.dispatchError(-1, exception.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean fresh24hours, UserStatusResponse userStatusResponse) {
        // data.userId is read here without a null check, so a null response or data throws inside
        // this try. The exception is printed, the event is skipped, and flow continues to the
        // guarded code below.
        try {
            HashMap eventInfo = new HashMap();
            eventInfo.put("source", userStatusResponse.data.userId);
            eventInfo.put("user", userStatusResponse.data.userId);
            eventInfo.put("device", userStatusResponse.data.deviceId);
            eventInfo.put("code", userStatusResponse.code + "");
            eventInfo.put("msg", userStatusResponse.msg + "");
            AnalyticsManager.getInstance().trackEventWithParams("api_login_report", eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != userStatusResponse && null != userStatusResponse.data) {
            tokenCallback.setUserId(userStatusResponse.data.userId);
        }
        if (listener != null) {
            // When fresh24hours is false, even a reply that isSuccess accepts is dispatched as an
            // error carrying the reply's own code and message.
            if (fresh24hours && BaseResponse.isSuccess(userStatusResponse)) {
                EmbedReporter.reportLogin(context, "", 1, (String) deviceInfo.get("device_id"));
                listener.dispatchSuccess(userStatusResponse.data);
            } else {
                EmbedReporter.reportLogin(context, BaseResponse.getMsg(userStatusResponse), 0, (String) deviceInfo.get("device_id"));
                listener.dispatchError(BaseResponse.getCode(userStatusResponse), BaseResponse.getMsg(userStatusResponse));
            }
        }
    }

}
