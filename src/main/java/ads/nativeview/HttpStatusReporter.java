/*
 * Receives raw HTTP outcomes from ApiClient2, where ApiClient's constructor registers it, and
 * turns each one into an analytics event that includes the URL. Each method catches its own
 * exceptions, so reporting cannot throw back into the request path.
 */
package ads.nativeview;

import app.analytics.AnalyticsManager;
import app.api.response.BaseResponse;
import app.util.JsonUtils;

import java.util.HashMap;

public class HttpStatusReporter implements ApiClient2.HttpStatusListener {
    public final ApiClient client;

    public HttpStatusReporter(ApiClient client){
        this.client = client;
    }

    @Override
    public void onException(String url, Exception ex){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("url", url);
            hashMap.put("exception", ex.getLocalizedMessage());
            AnalyticsManager.getInstance().trackEventWithParams("http_status_exception", hashMap);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessResponse(String url, int i, String response){
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("url", url);
            hashMap.put("statusCode", "" + i);

            // The body is parsed as a BaseResponse only to add the business code and msg; if
            // parsing yields null, the event carries just url and statusCode.
            BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
            if (baseResponse != null){
                hashMap.put("business_code", "" + baseResponse.code);
                hashMap.put("business_msg", baseResponse.msg);
            }

            AnalyticsManager.getInstance().trackEventWithParams("http_status_success", hashMap);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailedResponse(String url, int i, String response){
        // Failed responses record only the URL and status code; the body is neither parsed nor
        // sent.
        try{
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("url", url);
            hashMap.put("statusCode", "" + i);

            AnalyticsManager.getInstance().trackEventWithParams("http_status_failed", hashMap);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
