/*
 * Links wheel events to DailyTurntableActivity. A tap on the wheel image logs a turntable click
 * event tagged with its source, then makes the activity check and draw. The onError callback
 * ignores its position and label and makes the activity award by type.
 */
package app.dati.money.turntable;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;

import app.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class DailyTurntableListener implements TurntableCallback {
    public DailyTurntableListener(final DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageReady(final ImageView iv) {
        Map<String, String> map = new HashMap<>();
        map.put("from", "上按钮");
        AnalyticsManager.getInstance().trackEventWithParams("turntable_task_click_run", map);
        DailyTurntableActivity.callCheckAndDraw(activity);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {

    }

    @Override
    public void onError(int position, String label) {
        DailyTurntableActivity.callAwardByType(activity);
    }

    public final DailyTurntableActivity activity;
}
