package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;

import ads.nativeview.ApiCallback;
import app.util.DebugLog;
import app.util.JsonUtils;
import app.util.StringUtil;

/** Shop price info ({"amount":..,"count":..}) for the shop dialog's price per item. */
public class BannerAdCallback extends ApiCallback<String> {
    public final ZmjdActivity activity;

    public BannerAdCallback(ZmjdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        if (!StringUtil.isEmpty(value)) {
            ZmjdActivity.setShopData(activity, JsonUtils.fromJson(value, PriceInfo.ShopData.class));
        }
    }

    @Override
    public void onError(int code, String msg) {
        DebugLog.log("jd shop info: " + msg);
    }
}
