/*
 * A draggable 72x79 dp badge, made of an icon and a small white level label, that follows the
 * finger and reports where a drag began and ended. The view keeps its own centre in centerPoint.
 * onTouchEvent shifts that centre by each raw-coordinate delta, and updatePosition turns it into
 * layout bounds and margins. On finger up, the DragListener receives the up and down raw
 * positions. setLevel and setRes update the children built in initViews, while setCenter only
 * records a centre for the next move.
 */
package com.quateto.money.billionaire.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

import app.util.DimenUtil;

public class DragView extends FrameLayout {
    private ImageView icon;
    private TextView levelText;
    /**
     * Centre in the parent's layout coordinates. getCenterPoint hands out this same object, so a
     * caller that edits it moves the centre too.
     */
    private PointF centerPoint = new PointF();
    /**
     * Raw screen position of the last ACTION_DOWN, passed unchanged to onDragEnd.
     */
    private PointF downPoint = new PointF();
    /**
     * Previous raw position, kept so each move adds only the distance since the last event.
     */
    private PointF lastPoint = new PointF();
    private PointF currentPoint = new PointF();
    private int resId;
    private int level;
    private int top;
    private int left;
    private Context context;
    private float density;
    private DisplayMetrics metrics;
    private FrameLayout.LayoutParams iconLayoutParams;
    private ViewGroup.LayoutParams levelLayoutParams;
    private FrameLayout.LayoutParams dragLayoutParams;
    private DragListener listener;

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public interface DragListener {
        public void onDragEnd(float upX, float upY, float downX, float downY);
    }

    public DragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * The context is cast to Activity to read display metrics, so any other Context type throws
     * ClassCastException. The three-argument constructor skips this and builds its children with
     * resId and level still 0.
     */
    public DragView(Context context, float x,float y, int resId, int level) {
        super(context);
        centerPoint.x = x;
        centerPoint.y = y;
        this.resId = resId;
        this.level = level;
        this.context = context;

        metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    private void updatePosition() {
        int width = DimenUtil.dp2px(context,72);
        int height = DimenUtil.dp2px(context,79);
        // The top-left corner is the centre minus half the size; for example, with a width of 216
        // px and a centre x of 500, left = 500 - 108 = 392.
        int l = (int)(centerPoint.x - (width / 2));
        int t = (int)(centerPoint.y - (height / 2));
        if (left != l || top != t) {
            left = l;
            top = t;
        }
        // layout moves the view at once. The matching margins keep it in place when the
        // FrameLayout parent lays out again; without them it would jump back to its old margins.
        layout(left,top,left+width,top+height);
        dragLayoutParams.setMargins(left, top, 0, 0);
    }

    private void initViews() {
        // The same params object is installed on this view and later edited by updatePosition, so
        // margin changes take effect without setting params again.
        dragLayoutParams = new FrameLayout.LayoutParams(DimenUtil.dp2px(context,72), DimenUtil.dp2px(context,79));
        this.setLayoutParams(dragLayoutParams);
        // The null checks mean each child is created once per view.
        if (null == icon) {
            icon = new ImageView(this.context);
            icon.setImageResource(resId);
            // The icon is 36 dp wide with an 18 dp left margin, which centres it in the 72 dp
            // badge (18 + 36 + 18 = 72).
            iconLayoutParams = new FrameLayout.LayoutParams(DimenUtil.dp2px(context,36), DimenUtil.dp2px(context,70));
            iconLayoutParams.leftMargin = DimenUtil.dp2px(context,18);
            addView(icon, iconLayoutParams);
        }
        if (null == levelText) {
            levelText = new TextView(this.context);
            levelText.setGravity(Gravity.CENTER);
            levelText.setTextColor(Color.WHITE);
            levelText.setTextSize(10);
            levelText.setText(level+"");
            levelText.setBackgroundResource(R.mipmap.jiaji);
            // The label is 18x13 dp, pinned to the bottom edge and 5 dp in from the left.
            levelLayoutParams = new FrameLayout.LayoutParams(DimenUtil.dp2px(context,18), DimenUtil.dp2px(context,13));
            ((FrameLayout.LayoutParams) levelLayoutParams).gravity = Gravity.BOTTOM;
            ((FrameLayout.LayoutParams) levelLayoutParams).leftMargin = DimenUtil.dp2px(context,5);
            addView(levelText, levelLayoutParams);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(event.getRawX(), event.getRawY());
                downPoint.set(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                currentPoint.set(event.getRawX(), event.getRawY());
                // Zero-distance moves skip the relayout.
                if (currentPoint.x != lastPoint.x || currentPoint.y != lastPoint.y) {
                    centerPoint.x += currentPoint.x - lastPoint.x;
                    centerPoint.y += currentPoint.y - lastPoint.y;
                    updatePosition();
                }
                // Advanced on every move so the next delta is measured from here.
                lastPoint.set(currentPoint);
                break;
            case MotionEvent.ACTION_UP:
                // The listener is optional; without one, a drop has no effect beyond the final
                // position.
                if (null != listener)
                    listener.onDragEnd(event.getRawX(),event.getRawY(),downPoint.x,downPoint.y);
                break;
        }
        return true;
    }

    public void setLevel(int level) {
        this.level = level;
        this.levelText.setText(this.level+"");
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    public void setRes(int resId) {
        this.resId = resId;
        this.icon.setImageResource(this.resId);
    }

    /**
     * The view is not moved here; the new centre is applied the next time a drag move calls
     * updatePosition.
     */
    public void setCenter(float x,float y) {
        centerPoint.x = x;
        centerPoint.y = y;
    }

    public int getLevel() {
        return level;
    }
}
