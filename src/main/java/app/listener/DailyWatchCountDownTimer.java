/*
 * Drives the on-screen countdown for the daily watch-video task. Each tick writes the formatted
 * remaining time into the fragment's dailyWatchCountDownTv, and on finish it zeroes the stored
 * cool-down value and asks the fragment to refresh that task.
 */
package app.listener;

import android.os.CountDownTimer;

import com.quateto.money.billionaire.fragment.TaskListFragment;

import app.util.CountdownFormatter;
import app.util.PrefsStore;

import java.util.Locale;

public class DailyWatchCountDownTimer extends CountDownTimer {
    public final TaskListFragment fragment;

    public DailyWatchCountDownTimer(TaskListFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // Written before the refresh call, so any read of this key during that call already sees
        // 0.
        PrefsStore.putLong("sp_task_award_video_cool_times", 0L);
        TaskListFragment.refreshWatchVideoTaskStatic(fragment);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String time = CountdownFormatter.formatCountdown(millisUntilFinished);
        fragment.dailyWatchCountDownTv.setText(String.format(Locale.getDefault(), "倒计时:%s", time));
    }
}
