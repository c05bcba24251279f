/*
 * Task that calls the panel's stopSpinning with the index captured at construction, so the stop
 * can be posted and run later.
 */
package app.turntable.panel;

import com.quateto.money.billionaire.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

public class FocusRunnable implements Runnable {
    public final int index;
    public final TurntableCircleLuckyMonkeyPanelView panel;

    public FocusRunnable(TurntableCircleLuckyMonkeyPanelView panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void run() {
        this.panel.stopSpinning(this.index);
    }
}
