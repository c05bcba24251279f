/*
 * Fills the locally cached draw count for one lottery day from the server's record list;
 * checkTimesSynced uses it when no count is cached. The list size becomes the count. The
 * SyncResultCallback gets null on success or the server message on error.
 */
package app.turntable;

import android.util.Log;

import app.api.response.RecordIdListResponse;
import app.util.PrefsStore;
import ads.nativeview.ApiCallback;

public final class AwardTimesCallback extends ApiCallback<RecordIdListResponse> {
    public final String activityName;
    public final int day;
    public final String key;
    public final TurntableHelper.SyncResultCallback listener;

    public AwardTimesCallback(String str, int notFoundColorId, String str2, TurntableHelper.SyncResultCallback syncResultCallback) {
        this.activityName = str;
        this.day = notFoundColorId;
        this.key = str2;
        this.listener = syncResultCallback;
    }

    @Override
    public void onSuccess(final RecordIdListResponse response) {
        Log.d("=devuser=", "TurntableHelper.onSuccess: 更新活动(" + this.activityName + ")第" + this.day + "天已抽奖的次数=" + response.data.records.size());
        // Once a value is stored, checkTimesSynced no longer reads its -1 default and answers
        // without a request.
        PrefsStore.putInt(this.key, response.data.records.size());
        this.listener.onSyncResult(null);
    }

    @Override
    public void onError(final int code, final String message) {
        this.listener.onSyncResult(message);
    }
}
