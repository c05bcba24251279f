/*
 * Runs when the spin animation ends and reports the stop position to the wheel view's listener
 * through onError, but only if a listener is set. In mode 1 it also passes a slot label; in any
 * other mode the label is empty.
 */
package app.dati.money.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableWheelSurfPanView;

public class WheelStopListener extends AnimatorListenerAdapter {
    public final DailyTurntableWheelSurfPanView view;
    public final int position;
    public WheelStopListener(final DailyTurntableWheelSurfPanView view, final int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        if(null != DailyTurntableWheelSurfPanView.getListener(view)){
            if(DailyTurntableWheelSurfPanView.getMode(view) == 1){
                // The label index is (count - position + 1) % count. With 8 slots, position 3
                // gives 6 and position 1 gives 0. A position above count + 1 would give a negative
                // index and throw.
                String s = DailyTurntableWheelSurfPanView.getLabels(view)[(DailyTurntableWheelSurfPanView.getSlotCount(view) - position + 1) % DailyTurntableWheelSurfPanView.getSlotCount(view)];
                // After trimming, every remaining space is removed too, so "10 金币" becomes "10金币".
                s = s.trim().replaceAll(" ", "");
                DailyTurntableWheelSurfPanView.getListener(view).onError(position, s);
            }else{
                DailyTurntableWheelSurfPanView.getListener(view).onError(position, "");
            }
        }
    }
}
