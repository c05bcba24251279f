package com.quateto.money.billionaire.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.punch.db.AppDatabase;
import app.util.DateUtil;
import g.h.a.a.f.a.manager.PushInfoManager;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private static void push(String content) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("content", content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedTextMessageIsSavedAndABrokenOneIsSkipped() {
        AppDatabase.instance = null;
        PushInfoManager.instance = null;
        push("{\"content\":\"早起打卡\"}");
        push("{\"content\":\"早起打卡\",\"start_time\":\"06:30\",\"end_time\":\"08:00\",\"isShow\":true}");

        Cursor c = AppDatabase.getInstance().database.rawQuery(
                "SELECT CONTENT, START_TIME, END_TIME, TIME, IS_SHOW FROM PUSH_INFO_ENTITY", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("早起打卡|06:30|08:00|" + DateUtil.currentDate() + "|1",
                c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getInt(4));
        c.close();
    }
}
