/*
 * Countdown bound to one TimedBoxManager, forwarding each tick's remaining milliseconds to the
 * manager's current listener and, at the end, 0 followed by the ready status from AdConfigHelper.
 */
package ads.nativeview;

import android.os.CountDownTimer;

public class TimedBoxTimer extends CountDownTimer {

    public final TimedBoxManager owner;

    public TimedBoxTimer(TimedBoxManager owner, long total, long ticks) {
        super(total, ticks);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        TimedBoxManager.listenerOf(owner).onTimeRemaining(0L);
        TimedBoxManager.listenerOf(owner).onStatusChanged(AdConfigHelper.getTimedBoxRangeOrDefault());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TimedBoxManager.listenerOf(owner).onTimeRemaining(millisUntilFinished);
    }
}
