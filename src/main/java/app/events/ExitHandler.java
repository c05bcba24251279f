/*
 * Sends an exit_time analytics event each time it handles a message, then schedules the next
 * message on the app's exit handler one hour (60*60*1000 ms) later, so once started it repeats
 * every hour.
 */
package app.events;

import android.os.Handler;
import android.os.Message;

import app.analytics.AnalyticsManager;

import com.quateto.money.billionaire.App;

import java.util.HashMap;

public class ExitHandler extends Handler {
    public final App app;

    public ExitHandler(App app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        HashMap<String, String> hm = new HashMap<>();
        App.getAndIncrementActiveCount(app);

        // The label is time_ followed by the active count read after the increment call, so a
        // count of 3 gives time_3.
        hm.put("time", "time_" + App.getActiveCount(app));
        AnalyticsManager.getInstance().trackEventWithParams("exit_time", hm);

        App.getExitHandler(app).sendEmptyMessageDelayed(0, 60 * 60 * 1000);
    }
}
