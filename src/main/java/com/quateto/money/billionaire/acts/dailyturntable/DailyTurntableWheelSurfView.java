package com.quateto.money.billionaire.acts.dailyturntable;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.dati.money.turntable.TurntableCallback;
import app.dati.money.turntable.WheelSurfClickListener;

public class DailyTurntableWheelSurfView extends FrameLayout {
    public TurntableCallback listener;
    public DailyTurntableWheelSurfPanView panView;

    public DailyTurntableWheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panView = new DailyTurntableWheelSurfPanView(context, attrs);
        addView(panView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView go = new ImageView(context);
        go.setBackgroundColor(Color.RED);
        go.setOnClickListener(new WheelSurfClickListener(this));
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(go, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setDailyTurntableRotateListener(TurntableCallback listener) {
        this.listener = listener;
        panView.listener = listener;
    }

    /** pieces: 1 = a coin slice, 2 = a surprise (ad / box) slice */
    public void startRotate(int pieces) {
        panView.startRotate(pieces);
    }

    public static TurntableCallback getListener(DailyTurntableWheelSurfView view) {
        return view.listener;
    }
}
