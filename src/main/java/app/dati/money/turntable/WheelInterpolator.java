/*
 * Eases the spin along the curve 0.5 + cos((1 + t)π)/2, which starts and ends slowly. For example,
 * t = 0 gives 0, t = 0.5 gives 0.5 and t = 1 gives 1. Each result is stored in progress[0], which
 * must exist and is shared with whoever passed the array.
 */
package app.dati.money.turntable;

import android.animation.TimeInterpolator;
import android.util.Log;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableWheelSurfPanView;

public class WheelInterpolator implements TimeInterpolator {
    public final DailyTurntableWheelSurfPanView view;
    public final float[] progress;
    public WheelInterpolator(DailyTurntableWheelSurfPanView view, float[] progress) {
        this.view = view;
        this.progress = progress;
    }

    @Override
    public float getInterpolation(float input) {
        float ret = (float)(Math.cos((1+input)*Math.PI)/2f) + 0.5f;
        Log.e("HHHHHHHh", input + "     "+(progress[0]-ret));
        progress[0] = (float)(Math.cos((1+input)*Math.PI)/2f) + 0.5f;
        return progress[0];
    }
}
