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
        TurntableCircleLuckyMonkeyPanelView.setPendingIndex(panelView, TurntableCircleLuckyMonkeyPanelView.getSpinCount(panelView));
        TurntableCircleLuckyMonkeyPanelView.setSpinCount(this.panelView, TurntableCircleLuckyMonkeyPanelView.incrementSpinCount(this.panelView) % 8);
        if (msg.what == TurntableCircleLuckyMonkeyPanelView.getStartMessage(this.panelView)) {
            TurntableCircleLuckyMonkeyPanelView.setSpinning(this.panelView, true);
            TurntableCircleLuckyMonkeyPanelView.getHandler(this.panelView).sendEmptyMessageDelayed(TurntableCircleLuckyMonkeyPanelView.getStartMessage(this.panelView), TurntableCircleLuckyMonkeyPanelView.readInterruptTime(this.panelView));
        } else if (msg.what == TurntableCircleLuckyMonkeyPanelView.getStopMessage(this.panelView)) {
            if (TurntableCircleLuckyMonkeyPanelView.getSpinCount(this.panelView) == TurntableCircleLuckyMonkeyPanelView.getAwardIndex(this.panelView) && TurntableCircleLuckyMonkeyPanelView.getInterruptTime2(this.panelView) == 150) {
                TurntableCircleLuckyMonkeyPanelView.setSpinning(this.panelView, false);
                if (TurntableCircleLuckyMonkeyPanelView.getCallback(this.panelView) != null) {
                    TurntableCircleLuckyMonkeyPanelView.getCallback(this.panelView).onSpinEnd();
                }
            } else {
                TurntableCircleLuckyMonkeyPanelView.getHandler(this.panelView).sendEmptyMessageDelayed(TurntableCircleLuckyMonkeyPanelView.getStopMessage(this.panelView), TurntableCircleLuckyMonkeyPanelView.readInterruptTime(this.panelView));
            }
        }
        TurntableCircleLuckyMonkeyPanelView.getPanelItemArray(this.panelView)[TurntableCircleLuckyMonkeyPanelView.getPendingIndex(this.panelView)].setFocus(false);
        TurntableCircleLuckyMonkeyPanelView.getPanelItemArray(this.panelView)[TurntableCircleLuckyMonkeyPanelView.getSpinCount(this.panelView)].setFocus(true);
    }
}
