/*
 * Relays each frame of the wheel's ValueAnimator to the listener set on
 * DailyTurntableWheelSurfPanView. The listener is looked up again on every frame, and a frame is
 * dropped whenever the view has no listener.
 */
package app.dati.money.turntable;

import android.animation.ValueAnimator;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableWheelSurfPanView;

public class WheelAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public WheelAnimUpdateListener(final DailyTurntableWheelSurfPanView view) {
        this.view = view;
    }

    public final DailyTurntableWheelSurfPanView view;
    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        if(DailyTurntableWheelSurfPanView.getListener(view) != null) DailyTurntableWheelSurfPanView.getListener(view).onAnimationUpdate(animation);
    }
}
