/*
 * Click handler for the wheel image. It passes the clicked view, cast to ImageView, to the
 * DailyTurntableWheelSurfView listener if one is set. The view it is attached to must therefore be
 * an ImageView.
 */
package app.dati.money.turntable;

import android.view.View;
import android.widget.ImageView;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableWheelSurfView;

public class WheelSurfClickListener implements View.OnClickListener {
    public final DailyTurntableWheelSurfView view;

    public WheelSurfClickListener(final DailyTurntableWheelSurfView v) {
        view = v;
    }

    @Override
    public void onClick(final View v) {
        if(DailyTurntableWheelSurfView.getListener(view) != null) DailyTurntableWheelSurfView.getListener(view).onImageReady((ImageView) v);
    }
}
