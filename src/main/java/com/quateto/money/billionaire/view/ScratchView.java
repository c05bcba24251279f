package com.quateto.money.billionaire.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.widget.ScratchRevealTask;

// a cover that is scratched off by touch; reports the cleared percent and completes past maxPercent
public class ScratchView extends View {

    public interface ScratchListener {
        void onScratchComplete(View view);

        void onProgress(int percent);
    }

    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public int[] pixelBuffer;
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint revealPaint = new Paint();
    public final Path erasePath = new Path();
    public Drawable watermark;
    public int maxPercent = 70;
    public int percent;
    public boolean completed;
    public ScratchListener listener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(60);
        revealPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setEraseStatusListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setWatermark(int resId) {
        watermark = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setEraserSize(float size) {
        erasePaint.setStrokeWidth(size);
    }

    public void setMaxPercent(int maxPercent) {
        this.maxPercent = maxPercent;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0 || completed) {
            return;
        }
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawColor(Color.GRAY);
        if (watermark != null) {
            watermark.setBounds(0, 0, w, h);
            watermark.draw(maskCanvas);
        }
        pixelBuffer = new int[w * h];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed || maskCanvas == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                erasePath.reset();
                erasePath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                erasePath.lineTo(event.getX(), event.getY());
                maskCanvas.drawPath(erasePath, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                new ScratchRevealTask(this).execute(getWidth(), getHeight());
                break;
            default:
        }
        return true;
    }

    public static Bitmap getMaskBitmap(ScratchView v) {
        return v.maskBitmap;
    }

    public static void setMaskBitmap(ScratchView v, Bitmap bitmap) {
        v.maskBitmap = bitmap;
    }

    public static Canvas getMaskCanvas(ScratchView v) {
        return v.maskCanvas;
    }

    public static void setMaskCanvas(ScratchView v, Canvas canvas) {
        v.maskCanvas = canvas;
    }

    public static int[] getPixelBuffer(ScratchView v) {
        return v.pixelBuffer;
    }

    public static int getRevealThreshold(ScratchView v) {
        return v.maxPercent;
    }

    public static void setPercent(ScratchView v, int percent) {
        v.percent = percent;
    }

    public static void onPercentUpdate(ScratchView v) {
        if (v.listener != null) {
            v.listener.onProgress(v.percent);
        }
    }

    public static boolean isCompleted(ScratchView v) {
        return v.completed;
    }

    public static void setCompleted(ScratchView v, boolean completed) {
        v.completed = completed;
    }

    public static Paint getRevealPaint(ScratchView v) {
        return v.revealPaint;
    }

    public static ScratchListener getOnCompleteListener(ScratchView v) {
        return v.listener;
    }
}
