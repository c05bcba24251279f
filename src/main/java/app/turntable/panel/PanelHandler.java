/*
 * Drives the turntable's moving highlight across eight panel items, one step per message, on the
 * looper passed in. Each message remembers the current position as pending, advances the spin
 * count modulo 8, then either re-queues itself after the panel's next interval or, for the stop
 * message, ends the spin once the target is reached. Last, it unfocuses the previous item and
 * focuses the new one, so exactly one item moves per tick. All state lives in the panel view and
 * is reached through its static accessors.
 */
package app.turntable.panel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quateto.money.billionaire.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

public class PanelHandler extends Handler {
    public final TurntableCircleLuckyMonkeyPanelView panelView;

    public PanelHandler(TurntableCircleLuckyMonkeyPanelView circlePanelView, Looper looper) {
        super(looper);
        this.panelView = circlePanelView;
    }

    @Override
    public void handleMessage(Message msg) {
        // The old position must be saved before advancing so that the unfocus step at the end
        // clears the item that was lit before this tick.
        TurntableCircleLuckyMonkeyPanelView.setPendingIndex(panelView, TurntableCircleLuckyMonkeyPanelView.spinCountOf(panelView));
        // The incremented count is wrapped with % 8, so for non-negative counts the position stays
        // in 0..7 and indexes one of the eight items.
        TurntableCircleLuckyMonkeyPanelView.setSpinCount(this.panelView, TurntableCircleLuckyMonkeyPanelView.incrementSpinCount(this.panelView) % 8);
        // Start messages keep the panel marked as spinning and re-post themselves indefinitely;
        // only a stop message can end the loop.
        if (msg.what == TurntableCircleLuckyMonkeyPanelView.startMessageOf(this.panelView)) {
            TurntableCircleLuckyMonkeyPanelView.setSpinning(this.panelView, true);
            TurntableCircleLuckyMonkeyPanelView.handlerOf(this.panelView).sendEmptyMessageDelayed(TurntableCircleLuckyMonkeyPanelView.startMessageOf(this.panelView), TurntableCircleLuckyMonkeyPanelView.nextInterruptTime(this.panelView));
        } else if (msg.what == TurntableCircleLuckyMonkeyPanelView.stopMessageOf(this.panelView)) {
            // The spin ends only when the highlight sits on the award index and the interval
            // equals exactly 150; either condition failing queues another stop step, so the
            // highlight keeps moving until both hold.
            if (TurntableCircleLuckyMonkeyPanelView.spinCountOf(this.panelView) == TurntableCircleLuckyMonkeyPanelView.awardIndexOf(this.panelView) && TurntableCircleLuckyMonkeyPanelView.interruptTimeOf(this.panelView) == 150) {
                TurntableCircleLuckyMonkeyPanelView.setSpinning(this.panelView, false);
                if (TurntableCircleLuckyMonkeyPanelView.callbackOf(this.panelView) != null) {
                    TurntableCircleLuckyMonkeyPanelView.callbackOf(this.panelView).onSpinEnd();
                }
            } else {
                TurntableCircleLuckyMonkeyPanelView.handlerOf(this.panelView).sendEmptyMessageDelayed(TurntableCircleLuckyMonkeyPanelView.stopMessageOf(this.panelView), TurntableCircleLuckyMonkeyPanelView.nextInterruptTime(this.panelView));
            }
        }
        // These run for every message, including the final stop, so the item at the award index is
        // left focused when onSpinEnd fires.
        TurntableCircleLuckyMonkeyPanelView.panelItemArrayOf(this.panelView)[TurntableCircleLuckyMonkeyPanelView.pendingIndexOf(this.panelView)].setFocus(false);
        TurntableCircleLuckyMonkeyPanelView.panelItemArrayOf(this.panelView)[TurntableCircleLuckyMonkeyPanelView.spinCountOf(this.panelView)].setFocus(true);
    }
}
