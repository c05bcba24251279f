/*
 * Task that fills one turntable item view with an award: it sets the title text, then loads the
 * icon and background images through Glide, tied to the panel view.
 */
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
        // Any exception from the image loads is swallowed, so the title already set stays in
        // place; if the icon load throws, the background load is skipped.
        try {
            com.bumptech.glide.Glide.with(panel).load(award.icon).into(itemView.getAwardsIcon());
            com.bumptech.glide.Glide.with(panel).load(award.iconBg).into(itemView.getAwardsIconBg());
        } catch (Exception e) {
        }
    }
}
