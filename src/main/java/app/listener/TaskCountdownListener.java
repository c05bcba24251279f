/*
 * Links the fragment's timed box to its UI. Each tick stores the remaining time on the fragment
 * and shows it as minutes and zero-padded seconds. Status changes go to TaskFragment.applyStatus.
 */
package app.listener;

import android.annotation.SuppressLint;

import com.quateto.money.billionaire.fragment.TaskFragment;

import ads.nativeview.TimedBoxManager;

public class TaskCountdownListener implements TimedBoxManager.TimedBoxListener {
    public final TaskFragment fragment;


    public TaskCountdownListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onTimeRemaining(long remainingMillis) {
        fragment.countdownMillis = remainingMillis;
        // Seconds are truncated: 125999 ms gives 125, which is shown as "2:05".
        int t = (int) fragment.countdownMillis / 1000;
        // When the label is missing the text is skipped, but the remaining time is still stored.
        if (fragment.countDownTv != null) {
            fragment.countDownTv.setText(t / 60 + ":" + String.format("%02d", t % 60));
        }
    }

    @Override
    public void onStatusChanged(int status) {
        TaskFragment.applyStatus(fragment, status);
    }
}
