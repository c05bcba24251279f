/*
 * Drives tili recovery and its on-screen countdown. Message 1 adds one point up to
 * AppConstants.defaultTili and persists it. While still below the cap, it also schedules the next
 * message 1 and restarts the message 2 countdown, which rewrites mTiliTime once a second.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import app.util.AppConstants;
import app.util.PrefsStore;
import com.quateto.money.billionaire.fragment.DatiFragment;

/**
 * Handler 处理回调
 * - 1: 体力恢复
 * - 2: 倒计时刷新
 */
public class TiliHandler extends Handler {

    public final DatiFragment fragment;

    public TiliHandler(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                int tili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
                // At or above the cap nothing changes, and no further message 1 is scheduled.
                if (tili < AppConstants.defaultTili) {
                    tili += 1;
                    PrefsStore.putInt("tili", tili);

                    fragment.mTili.setText(tili + "/" + AppConstants.defaultTili);

                    // Reaching the cap clears tili_time. Otherwise the current time is stored, and
                    // the next point comes after getTiliRecoverMinutes()*60*1000 ms; for example,
                    // 5 minutes gives 300000.
                    if (tili == AppConstants.defaultTili) {
                        PrefsStore.putLong("tili_time", 0L);
                    } else {
                        PrefsStore.putLong("tili_time", System.currentTimeMillis());
                        fragment.getHandler().sendEmptyMessageDelayed(1,
                                fragment.getTiliRecoverMinutes() * 60 * 1000);
                        fragment.setCountdownMillis(fragment.getTiliRecoverMinutes() * 60 * 1000);
                        fragment.mTiliTime.setText(fragment.formatCountdown(fragment.getCountdownMillis()));
                        // Pending ticks are removed first so that only one countdown chain runs;
                        // two chains would subtract 2000 ms per second.
                        fragment.getHandler().removeMessages(2);
                        fragment.getHandler().sendEmptyMessageDelayed(2, 1000);
                    }
                }
                break;

            case 2:
                fragment.setCountdownMillis(fragment.getCountdownMillis() - 1000);
                // Once the countdown reaches zero or below, the text is cleared and no further
                // message 2 is sent.
                if (fragment.getCountdownMillis() > 0) {
                    fragment.mTiliTime.setText(fragment.formatCountdown(fragment.getCountdownMillis()));
                    this.sendEmptyMessageDelayed(2, 1000);
                } else {
                    fragment.mTiliTime.setText("");
                }
                break;
        }
    }
}
