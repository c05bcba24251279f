/*
 * Receives callbacks from Tencent's XG push service and acts only on text messages; each other
 * callback is an empty override. A text message's content is parsed as JSON into a PunchTask and
 * stamped with the current time. The task is then stored through PushInfoManager and posted on the
 * default EventBus.
 */
package com.quateto.money.billionaire.receiver;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.punch.model.PunchTask;
import g.h.a.a.f.a.manager.PushInfoManager;
import app.util.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {


    /**
     * These result callbacks do nothing, so registration, tag and notification outcomes are
     * neither logged nor acted on.
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {

    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        String xgMsg = xgPushTextMessage.getContent();
        Log.d("zh", "xgMsg_" + xgMsg);
        Log.d("MessageReceiver", "onTextMessage: " + xgMsg);
        // All four keys are required. getString and getBoolean throw JSONException for a missing
        // key, and for an isShow value that is not a boolean or the text true or false. Any
        // malformed message is printed by the catch below and dropped without being saved or
        // posted.
        try {
            JSONObject object = new JSONObject(xgMsg);
            String content = object.getString("content");
            String startTime = object.getString("start_time");
            String endTime = object.getString("end_time");
            boolean isShow = object.getBoolean("isShow");
            PunchTask task = new PunchTask();
            // JSON fields go into differently named task properties: content as title, start_time
            // as description, end_time as time, and isShow as done.
            task.setTitle(content);
            task.setDescription(startTime);
            task.setTime(endTime);
            task.setDone(isShow);
            String punchTime = DateUtil.format(DateUtil.DEFAULT_FORMAT);
            // The remark holds the receive time in DateUtil's default format, not a value from the
            // message.
            task.setRemark(punchTime);
            // Saved before posting, so the save call has returned before the task is handed to
            // EventBus.
            PushInfoManager.getInstance().savePushInfo(task);
            org.greenrobot.eventbus.EventBus.getDefault().post(task);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {

    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {


    }


}
