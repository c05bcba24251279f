/*
 * Draws a horizontal progress bar as two thick round-capped strokes: a full-width background line
 * and a foreground segment whose length is the progress percentage of that line. Colours and the
 * starting progress come from XML attributes. The line geometry depends on the measured size, so
 * onMeasure flags a rebuild whenever the size changes. onDraw then rebuilds the paths and stroke
 * widths before cutting out the progress segment. If the progress colour resolves to 0, the
 * segment is filled with a gradient instead of a solid colour.
 */
package com.quateto.money.billionaire.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.quateto.money.billionaire.R;


public class HorizontalProgressView extends View {
    public Context context;
    public Paint progressPaint;
    public Paint bgPaint;
    public Path measurePath = new Path();
    public Path segmentPath = new Path();
    public Path bgPath;
    public PathMeasure pathMeasure;
    /**
     * The percentage of the bar to fill, expected from 0 to 100, since onDraw divides it by 100.
     */
    public float progress;
    public int viewWidth;
    public int viewHeight;
    /**
     * True until the geometry is built for the current size. onMeasure sets it again when the size
     * changes.
     */
    public boolean firstDraw = true;
    public float pathLength;
    public int bgColor;
    public int progressColor;
    public int gradientStartColor;
    public int gradientEndColor;

    public HorizontalProgressView(Context context) {
        this(context, null);

    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read before the paints are made, because initPaints uses the colours they
        // set.
        initAttributes(context, attrs);
        pathMeasure = new PathMeasure();
        initPaints();
    }

    public final void initPaints() {

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // A progress colour of 0 leaves the paint colour unset and selects the gradient branch in
        // drawProgress.
        if (progressColor != 0) {
            progressPaint.setColor(progressColor);
        }


        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressView);
        // Attributes are read by position in the HorizontalProgressView styleable, so these
        // indices must follow that array's order. Each colour falls back to a colour resource, and
        // progress falls back to 0.
        bgColor = typedArray.getColor(0, getResources().getColor(R.color.colorGrey));
        progressColor = typedArray.getColor(3, getResources().getColor(R.color.colorPrimary));
        gradientStartColor = typedArray.getColor(4, getResources().getColor(R.color.colorBlack));
        gradientEndColor = typedArray.getColor(1, getResources().getColor(R.color.colorBlack));
        progress = typedArray.getFloat(2, 0.f);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstDraw) {
            // The stroke width equals the view height, and the line is inset by half the height at
            // each end so the round caps reach the edges. For a 300 by 20 view, the line runs from
            // x 10 to 290 and pathLength is 280. At progress 50, the stroke then spans x 0 to 160,
            // including its caps.
            progressPaint.setStrokeWidth(viewHeight);
            measurePath.reset();
            measurePath.moveTo(viewHeight / 2, viewHeight / 2);
            measurePath.lineTo(viewWidth - viewHeight / 2, viewHeight / 2);
            pathMeasure.setPath(measurePath, false);
            pathLength = pathMeasure.getLength();
            firstDraw = false;

            bgPath = new Path();
            bgPath.moveTo(viewHeight / 2, viewHeight / 2);
            bgPath.lineTo(viewWidth - viewHeight / 2, viewHeight / 2);
            bgPaint.setStrokeWidth(viewHeight);

        }
        // Cleared first so an earlier segment is not drawn again. getSegment pins distances to the
        // line's length, so progress above 100 draws a full bar.
        segmentPath.reset();
        pathMeasure.getSegment(0.f, (progress / 100) * pathLength, segmentPath, true);

        drawProgress(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The old size is compared before it is overwritten, so the paths are rebuilt only when
        // the size actually changes.
        if (viewWidth != getMeasuredWidth() || viewHeight != getMeasuredHeight()) {
            firstDraw = true;
        }
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * Takes whole percentages and invalidates, so the new segment is cut on the next onDraw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public final void drawProgress(Canvas canvas) {
        // The background is drawn first so the progress segment paints over it.
        canvas.drawPath(bgPath, bgPaint);
        if (progressColor != 0) {
            canvas.drawPath(segmentPath, progressPaint);
        } else {
            // Without a solid progress colour the bar is drawn with a gradient
            LinearGradient linearGradient = new LinearGradient(viewHeight / 2, viewHeight / 2, (progress / 100) * pathLength, viewHeight / 2, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            // The gradient runs along x from the line start to progress percent of pathLength, so
            // its colours stretch with the filled length. CLAMP repeats the end colours outside
            // that span, and a new shader is built on every draw.
            progressPaint.setShader(linearGradient);
            canvas.drawPath(segmentPath, progressPaint);
        }
    }
}
