/*
 * Places a view directly in a WindowManager window with a top-left origin. It is positioned by a
 * position code, by custom dp coordinates, or by a code plus a dp offset (relative mode), and on
 * notched screens the status bar height is added to y. Public methods record position and size in
 * fields and queue a main-thread task; the tasks read the fields back and call applyLayout, which
 * either adds the view or updates it. The attached flag decides between those two paths.
 */
package app.init;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import ads.formats.PopupPositionCalculator;

import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;

/**
 * 使用 WindowManager 显示弹窗，支持凹口屏适配
 */
public class UnityLayoutHelper {
    public Context context;
    public View view;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    // 窗口参数
    public int positionCode = -1;
    /**
     * When true, computePosition adds the dp offsets on top of the code-based position instead of
     * replacing it.
     */
    public boolean relative = false;
    public int customX = 0;
    public int customY = 0;
    public int width;
    public int height;
    /**
     * Set after a successful add or update and cleared by removeView2; every show path branches on
     * it.
     */
    public boolean attached = false;
    /**
     * Status bar height in px on notched screens, otherwise 0; it is added to every computed y.
     */
    public int notchHeight;
    /**
     * Screen height minus notchHeight; code-based y is computed inside this area.
     */
    public int screenHeight;
    public Handler handler = new Handler(Looper.getMainLooper());
    public final String tag = "UnityWindowView";

    public UnityLayoutHelper(Context context, View view) {
        this.context = context;
        this.view = view;
        this.layoutParams = new WindowManager.LayoutParams();
        // Example: a notched device with screen height 2340 and status bar 80 gives screenHeight
        // 2260 and notchHeight 80.
        this.screenHeight = ScreenUtil.getScreenHeight(context);
        if (ScreenUtil.hasNotchScreen(context)) {
            this.notchHeight = (int) ScreenUtil.getStatusBarHeight(context);
            this.screenHeight -= notchHeight;
        }
        LogUtil.d(tag, "ScreenHeight: " + screenHeight + ", NotchHeight: " + notchHeight);
    }

    // 清除焦点，并让窗口不可获取焦点
    public void disableFocus() {
        try {
            if (view != null) {
                view.clearFocus();
            }
            if (windowManager != null && layoutParams != null) {
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                windowManager.updateViewLayout(view, layoutParams);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public final WindowManager getWindowManager() {
        // The window service is looked up on first use and cached for every later add, update and
        // remove.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * Relative example: the code gives (100, 500); customX 10 dp and customY 20 dp at density 3
     * become 30 and 60 px; adding notchHeight 80 yields (130, 640). Without a code (-1) the base
     * is (0, 0).
     */
    public final Point computePosition() {
        int x, y;
        if (relative) {
            LogUtil.d(tag, "Is Relative: " + positionCode);
            if (positionCode != -1) {
                x = PopupPositionCalculator.computeX(positionCode, width, ScreenUtil.getScreenWidth(context));
                // Code-based y is computed against screenHeight, which excludes the notch, and
                // notchHeight is then added to shift the result below it.
                y = PopupPositionCalculator.computeYFromScreen(positionCode, height, screenHeight);
            } else {
                x = 0;
                y = 0;
            }
            LogUtil.d(tag, "Origin Position: " + x + "," + y);
            x += ScreenUtil.dp2px(context, customX);
            y += ScreenUtil.dp2px(context, customY);
            y += notchHeight;
            LogUtil.d(tag, "Result Position: " + x + "," + y);
        } else {
            LogUtil.d(tag, "Is Not Relative");
            if (positionCode == -1) {
                // 自定义位置
                x = ScreenUtil.dp2px(context, customX);
                y = ScreenUtil.dp2px(context, customY);
                y += notchHeight;
                LogUtil.d(tag, "Custom Position: " + x + "," + y);
            } else {
                // 基于位置代码计算
                x = PopupPositionCalculator.computeX(positionCode, width, ScreenUtil.getScreenWidth(context));
                y = PopupPositionCalculator.computeYFromScreen(positionCode, height, screenHeight);
                y += notchHeight;
                LogUtil.d(tag, "Code Position: " + x + "," + y);
            }
        }
        return new Point(x, y);
    }

    /**
     * isUpdate true needs the view to be attached already; false re-adds it from scratch.
     */
    public final void applyLayout(boolean isUpdate) {
        Point position = computePosition();

        layoutParams.width = width > 0 ? width : WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = position.x;
        layoutParams.y = position.y;
        // Top-left gravity makes x and y absolute offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP; // 基于左上角
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.alpha = 1f;

        if (isUpdate) {
            getWindowManager().updateViewLayout(view, layoutParams);
        } else {
            // Removing first keeps the view from being added twice, which WindowManager rejects.
            removeView2();
            // Only FLAG_NOT_TOUCH_MODAL is set on add, so touches outside the view reach the
            // windows behind it; any flags set by disableFocus are dropped here.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            getWindowManager().addView(view, layoutParams);
        }

        // Reached only if the add or update did not throw.
        attached = true;
    }

    /**
     * Any removal error is printed and swallowed, and attached is cleared either way, so the next
     * show takes the add path.
     */
    public final void removeView2() {
        if (attached) {
            try {
                getWindowManager().removeView(view);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
            attached = false;
        }
    }

    /**
     * Absolute custom mode: clears both the relative flag and the position code.
     */
    public final void setCustomPosition(int x, int y) {
        this.relative = false;
        this.positionCode = -1;
        this.customX = x;
        this.customY = y;
    }

    /**
     * Keeps the old customX and customY, which code mode ignores.
     */
    public final void setPositionCode(int code) {
        this.relative = false;
        this.positionCode = code;
    }

    public final void setRelativePosition(int positionCode, int x, int y) {
        this.relative = true;
        this.positionCode = positionCode;
        this.customX = x;
        this.customY = y;
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * The update task does nothing while detached, so position calls made before the first add
     * only store state.
     */
    public final void postUpdate() {
        runOnMainThread(new WindowUpdateTask(this));
    }

    public final void runOnMainThread(Runnable task) {
        // Runs inline on the main thread, otherwise posts the task. A posted task reads the fields
        // when it runs, so a later call may overwrite them first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(new WindowTaskWrapper(this, task));
        }
    }

    public static int setWidthOf(UnityLayoutHelper helper, int width) {
        helper.width = width;
        return width;
    }

    public static int setHeightOf(UnityLayoutHelper helper, int height) {
        helper.height = height;
        return height;
    }

    public static int getPositionCode(UnityLayoutHelper helper) {
        return helper.positionCode;
    }

    public static int getWidthOf(UnityLayoutHelper helper) {
        return helper.width;
    }

    public static int getHeightOf(UnityLayoutHelper helper) {
        return helper.height;
    }

    public static int getCustomX(UnityLayoutHelper helper) {
        return helper.customX;
    }

    public static int getCustomY(UnityLayoutHelper helper) {
        return helper.customY;
    }

    public void showCustomPosition(int x, int y) {
        setCustomPosition(x, y);
        postUpdate();
    }

    public void showRelativePosition(int positionCode, int x, int y) {
        setRelativePosition(positionCode, x, y);
        postUpdate();
    }

    public void showAtPositionCode(int code) {
        setPositionCode(code);
        postUpdate();
    }

    /**
     * Re-shows using the last saved state; it has no effect when the view is already attached.
     */
    public void show() {
        LogUtil.d(tag, "show");
        runOnMainThread(new WindowDeferredShowTask(this));
    }

    /**
     * Detaching keeps every position and size field, so show() can restore them later.
     */
    public void hide() {
        LogUtil.d(tag, "hide");
        runOnMainThread(new WindowRemoveTask(this));
    }

    /**
     * Relative-mode counterpart of showAtCode: the first call adds the window, and later calls
     * update its place and size.
     */
    public void showRelativeAt(int positionCode, int x, int y, int width, int height) {
        setRelativePosition(positionCode, x, y);
        this.width = width;
        this.height = height;

        if (!isAttached()) {
            // 创建并显示窗口
            showWithSize(width, height);
        } else {
            // 更新位置
            showRelativePosition(positionCode, x, y);
        }
    }

    public void showAtCode(int code, int width, int height) {
        setPositionCode(code);
        this.width = width;
        this.height = height;

        if (!isAttached()) {
            // 创建并显示窗口
            showWithSize(width, height);
        } else {
            // 更新位置
            showAtPositionCode(code);
        }
    }

    /**
     * Always takes the add path, which removes an attached view first, so calling it directly
     * re-creates the window.
     */
    public void showWithSize(int width, int height) {
        LogUtil.d(tag, "show");
        runOnMainThread(new WindowAddTask(this, width, height));
    }

    public void showCustomAt(int x, int y, int width, int height) {
        setCustomPosition(x, y);
        this.width = width;
        this.height = height;

        if (!isAttached()) {
            // 如果窗口未显示，先显示它
            showWithSize(width, height);
        } else {
            // 更新现有窗口的位置
            showCustomPosition(x, y);
        }
    }

    /**
     * Static bridges that the task classes use to reach removeView2 and applyLayout.
     */
    public static void removeWindowView(UnityLayoutHelper unityWindowView) {
        unityWindowView.removeView2();
    }

    public static void updateWindow(UnityLayoutHelper unityWindowView, boolean isUpdate) {
        unityWindowView.applyLayout(isUpdate);
    }
}
