package unnamed;

import com.quateto.money.billionaire.activity.ZmjdActivity;

/** Stamps the time the screen was entered, then checks the offline reward on the main thread. */
public class DataLoadTask implements Runnable {
    public final ZmjdActivity activity;

    public DataLoadTask(ZmjdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ZmjdActivity.setLeaveTime(activity, System.currentTimeMillis());
        activity.runOnUiThread(() -> ZmjdActivity.callCheckOfflineReward(activity));
    }
}
