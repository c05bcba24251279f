package com.quateto.money.billionaire.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;

import app.ui.widget.StrokeAnimationTask;

// a border stroke whose bright arc runs around the view
public class StrokenAnimationView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Timer timer;
    public int angle;
    public int angleStep = 6;

    public StrokenAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.YELLOW);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timer = new Timer();
        timer.schedule(new StrokeAnimationTask(this), 0, 30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(3, 3, getWidth() - 3, getHeight() - 3, angle, 90, false, paint);
    }

    public static void setAngle(StrokenAnimationView v, int angle) {
        v.angle = angle;
    }

    public static int getAngle(StrokenAnimationView v) {
        return v.angle;
    }

    public static int getAngleStep(StrokenAnimationView v) {
        return v.angleStep;
    }

    public static Timer getTimer(StrokenAnimationView v) {
        return v.timer;
    }
}
