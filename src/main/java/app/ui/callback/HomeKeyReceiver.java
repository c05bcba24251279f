/*
 * Listens for a system broadcast on the main screen. When the reason extra says the home key was
 * pressed, it logs an exit_time event and posts AppExitEvent on the default EventBus for its
 * subscribers.
 */
package app.ui.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quateto.money.billionaire.activity.MainActivity;

import app.analytics.AnalyticsManager;
import app.quiz.client.core.data.event.AppExitEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class HomeKeyReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public HomeKeyReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("reason");
        // The constant is compared first, so a broadcast without a reason extra evaluates to false
        // and does not throw.
        if ("homekey".equals(action)) {
            // 点击home
            HashMap<String, String> params = new HashMap<>();
            params.put("time", "time_0");
            AnalyticsManager.getInstance().trackEventWithParams("exit_time", params);
            EventBus.getDefault().post(new AppExitEvent());
        }
    }
}
