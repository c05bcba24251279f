/*
 * Runs on a Timer thread and advances the view's angle by its step, wrapping at 360, so 350 plus
 * 20 gives 10. It then posts a redraw, which works from a thread other than the UI thread.
 */
package app.ui.widget;

import android.util.Log;

import com.quateto.money.billionaire.view.StrokenAnimationView;

import java.util.TimerTask;

public class StrokeAnimationTask extends TimerTask {
    public final StrokenAnimationView view;

    public StrokeAnimationTask(StrokenAnimationView view) {
        this.view = view;
    }

    @Override
    public void run() {
        StrokenAnimationView.setAngle(view, (StrokenAnimationView.getAngle(view) + StrokenAnimationView.getAngleStep(view)) % 360);
        if (!view.isAttachedToWindow()) {
            Log.d("=devtag=", "view is not attach");
            // Once the view is detached, cancelling stops later runs, but this run still posts its
            // redraw.
            StrokenAnimationView.getTimer(view).cancel();
        }
        view.postInvalidate();
    }
}
