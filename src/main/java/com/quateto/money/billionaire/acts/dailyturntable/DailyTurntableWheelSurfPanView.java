package com.quateto.money.billionaire.acts.dailyturntable;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.dati.money.turntable.TurntableCallback;
import app.dati.money.turntable.WheelAnimUpdateListener;
import app.dati.money.turntable.WheelInterpolator;
import app.dati.money.turntable.WheelStopListener;
import app.util.rand.RandomUtils;

public class DailyTurntableWheelSurfPanView extends View {
    public TurntableCallback listener;
    public int mode = 1;
    public String[] labels = {"金币", "惊喜", "金币", "惊喜", "金币", "惊喜", "金币", "惊喜"};
    public int slotCount = labels.length;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DailyTurntableWheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(0, 0, size, size);
        float angle = 360f / slotCount;
        paint.setTextSize(size / 14);
        for (int i = 0; i < slotCount; i++) {
            paint.setColor(i % 2 == 0 ? Color.rgb(255, 204, 0) : Color.rgb(255, 102, 102));
            canvas.drawArc(oval, -90 + i * angle, angle, true, paint);
            double mid = Math.toRadians(-90 + (i + 0.5) * angle);
            paint.setColor(Color.BLACK);
            canvas.drawText(labels[i], size / 2 + (float) (Math.cos(mid) * size / 3), size / 2 + (float) (Math.sin(mid) * size / 3), paint);
        }
    }

    /** Spins so that a slice of the kind asked (1 = coin, 2 = surprise) stops under the top pointer. */
    public void startRotate(int pieces) {
        int index = 2 * RandomUtils.randomInt(0, slotCount / 2 - 1) + (pieces == 1 ? 0 : 1);
        int position = (slotCount - index) % slotCount + 1;
        float angle = 360f / slotCount;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 5 * 360 + (position - 1.5f) * angle);
        animator.setDuration(3000);
        animator.setInterpolator(new WheelInterpolator(this, new float[1]));
        animator.addUpdateListener(new WheelAnimUpdateListener(this));
        animator.addListener(new WheelStopListener(this, position));
        animator.start();
    }

    public static TurntableCallback getListener(DailyTurntableWheelSurfPanView view) {
        return view.listener;
    }

    public static int getMode(DailyTurntableWheelSurfPanView view) {
        return view.mode;
    }

    public static String[] getLabels(DailyTurntableWheelSurfPanView view) {
        return view.labels;
    }

    public static int getSlotCount(DailyTurntableWheelSurfPanView view) {
        return view.slotCount;
    }
}
