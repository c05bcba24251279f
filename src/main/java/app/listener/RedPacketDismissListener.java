/*
 * Dismiss hook for the red-packet award dialog. It resets the fragment's timed box, reached
 * through the owning callback, and skips the reset when the box is null.
 */
package app.listener;

import android.content.DialogInterface;

import ads.nativeview.TimedBoxManager;

public class RedPacketDismissListener implements DialogInterface.OnDismissListener {
    public final RedPacketAwardCallback owner;

    public RedPacketDismissListener(RedPacketAwardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        TimedBoxManager timedBox = owner.fragment.timedBox;
        if (timedBox != null) {
            timedBox.reset();
        }
    }
}
