/*
 * Shows a content view in a PopupWindow anchored to the activity's root view, placed either by a
 * position code or by custom dp coordinates. Public calls only record size and position in fields,
 * then hand a task (PopShowTask, PopUpdateTask, PopHideTask or PopCleanupTask) to runOnMainThread.
 * The tasks read those fields back through the static accessors. A first show builds and shows the
 * window; while it is showing, later calls only update it.
 */
package app.init;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ads.formats.PopupPositionCalculator;

import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;

public class UnityPopView {
    public Context context;
    public View contentView;
    public PopupWindow popupWindow;
    /**
     * -1 means customX and customY are used; any other value is passed to PopupPositionCalculator.
     */
    public int positionCode = -1;
    /**
     * Custom coordinates in dp, converted to pixels each time the position is computed.
     */
    public int customX = 0;
    public int customY = 0;
    /**
     * Values of 0 or less select MATCH_PARENT for width and WRAP_CONTENT for height.
     */
    public int width;
    public int height;
    /**
     * Bound to the main looper, so posted tasks touch the PopupWindow on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public final String tag = "UnityPopView";

    public UnityPopView(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    public final void setCustomPosition(int x, int y) {
        this.positionCode = -1;
        this.customX = x;
        this.customY = y;
    }

    /**
     * Reuses one PopupWindow across shows and re-applies size and content each time. The context
     * must be an Activity, otherwise the cast below fails.
     */
    public final void createPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        popupWindow.setWidth(width > 0 ? width : WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int flag = params.flags;
        popupWindow.getContentView().setSystemUiVisibility(flag);

        PopupPositionCalculator.setPopupType(popupWindow, 1002);

        contentView.setVisibility(View.VISIBLE);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    public final void showAtAnchor() {
        View anchor = ((Activity) context).getWindow().getDecorView().getRootView();
        // The offsets come from computeAnchorPosition, so positionCode, the custom coordinates,
        // width and height must all be set before this runs.
        Point position = computeAnchorPosition(anchor);
        // showAsDropDown places the popup at the anchor's bottom-left corner, shifted by the
        // offsets.
        popupWindow.showAsDropDown(anchor, position.x, position.y);
    }

    public final void scheduleShow() {
        // The task only moves and resizes a popup that is already showing; otherwise nothing
        // happens.
        runOnMainThread(new PopUpdateTask(this));
    }

    /**
     * Static accessors that let the task classes read and write this instance's fields.
     */
    public static Context getContext(UnityPopView popView) {
        return popView.context;
    }

    public static int getPopWidth(UnityPopView popView) {
        return popView.width;
    }

    public static PopupWindow getPopupWindow(UnityPopView popView) {
        return popView.popupWindow;
    }

    public static int getPopHeight(UnityPopView popView) {
        return popView.height;
    }

    public static Point getAnchorPosition(UnityPopView popView, View anchor) {
        return popView.computeAnchorPosition(anchor);
    }

    public static void buildPopup(UnityPopView popView) {
        popView.createPopup();
    }

    public static void showAtAnchor(UnityPopView popView) {
        popView.showAtAnchor();
    }

    public final void setPositionCode(int code) {
        this.positionCode = code;
    }

    public final void runOnMainThread(Runnable task) {
        // On the main thread the task runs at once, so its effect is visible when this returns.
        // From other threads it is posted and runs later, reading whatever the fields hold at that
        // time.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(new PopTaskWrapper(this, task));
        }
    }

    public static int setPopWidth(UnityPopView popView, int width) {
        popView.width = width;
        return width;
    }

    public static int setPopHeight(UnityPopView popView, int height) {
        popView.height = height;
        return height;
    }

    /**
     * The coordinates are stored even when the popup is not showing, so the next show uses them.
     */
    public void showCustomPosition(int x, int y) {
        setCustomPosition(x, y);
        scheduleShow();
    }

    /**
     * Called from BannerAdapter.destroy as the popup teardown.
     */
    public void dismissIfShown() {
        runOnMainThread(new PopCleanupTask(this));
    }

    public void hide() {
        LogUtil.d(tag, "hide");
        runOnMainThread(new PopHideTask(this));
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The first call creates and shows the popup at the given size. Later calls, while it is
     * showing, move it by the code and re-apply the stored size through PopUpdateTask.
     */
    public void showAtCode(int code, int width, int height) {
        setPositionCode(code);
        this.width = width;
        this.height = height;

        if (!isShowing()) {
            // Create and show popup window
            showWithSize(width, height);
        } else {
            showAtPositionCode(code);
        }
    }

    public void showCustomAt(int x, int y, int width, int height) {
        setCustomPosition(x, y);
        this.width = width;
        this.height = height;

        if (!isShowing()) {
            // Create and show popup window
            showWithSize(width, height);
        } else {
            showCustomPosition(x, y);
        }
    }

    /**
     * The task changes only the size fields; the position state must already be set.
     */
    public void showWithSize(int width, int height) {
        LogUtil.d(tag, "show");
        runOnMainThread(new PopShowTask(this, width, height));
    }

    /**
     * Custom example: customY of 20 dp at density 2 gives 40 px. With an anchor 1920 px tall, the
     * y offset is 40 − 1920 = −1880, which lifts the drop-down point from the anchor's bottom to
     * 40 px below its top.
     */
    public final Point computeAnchorPosition(View anchor) {
        int x, y;
        if (positionCode == -1) {
            // Custom positioning using dp coordinates
            x = ScreenUtil.dp2px(context, customX);
            y = ScreenUtil.dp2px(context, customY) - anchor.getHeight();
            LogUtil.d(tag, "Custom Pos: " + x + "," + y);
        } else {
            // Calculate position based on position code
            x = PopupPositionCalculator.computeX(positionCode, width, anchor.getWidth());
            y = PopupPositionCalculator.computeY(positionCode, height, anchor.getHeight());
            LogUtil.d(tag, "PositionCode: " + x + "," + y);
        }
        return new Point(x, y);
    }

    public void showAtPositionCode(int code) {
        setPositionCode(code);
        scheduleShow();
    }
}
