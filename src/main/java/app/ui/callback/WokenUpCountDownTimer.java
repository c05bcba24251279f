/*
 * Counts down to the next punch on WokenUpChallengeActivity. Each tick writes the formatted
 * remaining time into the status label, and the finish refreshes the activity's views.
 */
package app.ui.callback;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.quateto.money.billionaire.activity.WokenUpChallengeActivity;

import app.util.CountdownFormatter;

import java.util.Locale;

public class WokenUpCountDownTimer extends CountDownTimer {
    public final WokenUpChallengeActivity activity;

    public WokenUpCountDownTimer(WokenUpChallengeActivity activity, long totalMs, long interval) {
        // CountDownTimer calls onTick every interval ms with the time left, and calls onFinish
        // once totalMs has passed.
        super(totalMs, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        WokenUpChallengeActivity.refreshViews(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String timeStr = CountdownFormatter.format(millisUntilFinished);
        TextView statusTv = activity.wokenUpStatusTv;
        // A null label makes the tick skip its update, so no tick writes into a missing view.
        if (statusTv != null) {
            statusTv.setText(String.format(Locale.getDefault(), "打卡倒计时%s", timeStr));
        }
    }
}
