package app.turntable.panel;

import com.quateto.money.billionaire.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;
import com.quateto.money.billionaire.acts.turntable.view.turntable.TurntableCirclePanelItemView;

public class PanelAwardRunnable implements Runnable {
    public final TurntableAward award;
    public final TurntableCirclePanelItemView itemView;
    public final TurntableCircleLuckyMonkeyPanelView panel;

    public PanelAwardRunnable(TurntableCircleLuckyMonkeyPanelView panel, TurntableCirclePanelItemView itemView, TurntableAward award) {
        this.panel = panel;
        this.itemView = itemView;
        this.award = award;
    }

    @Override
    public void run() {
        this.itemView.getAwardsTitle().setText(award.title);
        try {
            g.e.a.c_2.a(panel).a(award.icon).a(itemView.getAwardsIcon());
            g.e.a.c_2.a(panel).a(award.iconBg).a(itemView.getAwardsIconBg());
        } catch (Exception e) {
        }
    }
}
