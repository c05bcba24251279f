/*
 * Handles the server reply to one check-in submitted by PunchManager.punch. On success, and on
 * error codes -7 or -8, it stores a PunchRecord through that manager's DAO. It then reports the
 * outcome to an optional ResultHandler.
 */
package g.h.a.a.f.a.manager;

import app.api.response.RewardClaimResponse;
import app.punch.callback.OnResultCallback;
import app.punch.callback.ResultHandler;
import app.punch.model.PunchRecord;
import app.punch.model.PunchSlot;
import app.util.DateUtil;
import ads.nativeview.ApiCallback;

public class PunchCallback extends ApiCallback<RewardClaimResponse> {
    public final int day;
    /**
     * Holds the record type chosen in PunchManager.punch, which is stored as makeUpCount and later
     * read back by getPunchStatus.
     */
    public final int status;
    public final ResultHandler listener;
    public final PunchManager punchManager;

    public PunchCallback(PunchManager punchManager, int day, int status, ResultHandler listener) {
        this.punchManager = punchManager;
        this.day = day;
        this.status = status;
        this.listener = listener;
    }

    @Override
    public void onSuccess(RewardClaimResponse data) {
        PunchRecord punchRecord = new PunchRecord();
        punchRecord.setStatus(day);
        // The day index goes into status and the chosen type goes into makeUpCount. maxCount comes
        // from the slot limit for that day.
        punchRecord.setMakeUpCount(status);
        punchRecord.setTimestamp(DateUtil.getTimestamp());
        punchRecord.setMaxCount(PunchSlot.getSlotLimit(day));
        PunchManager.getPunchEntityDao(punchManager).insert(punchRecord);

        if (listener != null) {
            listener.onResult(OnResultCallback.SUCCESS_CODE, "打卡成功!", data);
        }
    }

    @Override
    public void onError(int status, String msg) {
        // 错误码为 -7 或 -8 时，同样把打卡记录保存到本地
        if (status == -7 || status == -8) {
            PunchRecord punchRecord = new PunchRecord();
            punchRecord.setStatus(day);
            // The parameter status is the server error code, so this.status is needed to store the
            // check-in type.
            punchRecord.setMakeUpCount(this.status);
            punchRecord.setTimestamp(DateUtil.getTimestamp());
            punchRecord.setMaxCount(PunchSlot.getSlotLimit(day));
            PunchManager.getPunchEntityDao(punchManager).insert(punchRecord);
        }
        if (listener != null) {
            listener.onResult(OnResultCallback.FAILURE_CODE, msg, null);
        }
    }
}
