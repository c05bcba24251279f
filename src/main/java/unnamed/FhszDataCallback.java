package unnamed;

import com.quateto.money.billionaire.activity.FhszActivity;

import org.json.JSONException;
import org.json.JSONObject;

import ads.nativeview.ApiCallback;
import app.util.DebugLog;
import app.util.StringUtil;

/** Fills the three money and two number texts from {"money1":..,"money2":..,"money3":..,"number1":..,"number2":..}. */
public class FhszDataCallback extends ApiCallback<String> {
    public final FhszActivity activity;

    public FhszDataCallback(FhszActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        if (StringUtil.isEmpty(value)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(value);
            activity.mMoney1.setText(data.optString("money1"));
            activity.mMoney2.setText(data.optString("money2"));
            activity.mMoney3.setText(data.optString("money3"));
            activity.mNumber1.setText(data.optString("number1"));
            activity.mNumber2.setText(data.optString("number2"));
        } catch (JSONException e) {
            DebugLog.log("fhsz info: " + e.getMessage());
        }
    }

    @Override
    public void onError(int code, String msg) {
        DebugLog.log("fhsz info: " + msg);
    }
}
