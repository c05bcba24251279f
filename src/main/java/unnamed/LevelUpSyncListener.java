package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;

import ads.nativeview.ApiCallback;
import app.util.DebugLog;

public class LevelUpSyncListener extends ApiCallback<Object> {
    public final ZmjdActivity activity;

    public LevelUpSyncListener(ZmjdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        DebugLog.log("jd_level synced: " + ZmjdActivity.getJdLevel(activity));
    }

    @Override
    public void onError(int code, String msg) {
        DebugLog.log("jd_level sync failed: " + msg);
    }
}
