/*
 * Re-attaches a detached window from the helper's saved state. A position code other than -1 goes
 * through showAtCode; otherwise the custom coordinates go through showCustomAt. Both paths clear
 * the relative flag, so a relative placement comes back as an absolute one.
 */
package app.init;

/**
 * 窗口未显示时，按上次保存的位置和尺寸重新显示
 */
public class WindowDeferredShowTask implements Runnable {
    public final UnityLayoutHelper window;

    public WindowDeferredShowTask(UnityLayoutHelper window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (!window.isAttached()) {
            if (UnityLayoutHelper.getPositionCode(window) != -1) {
                window.showAtCode(UnityLayoutHelper.getPositionCode(window), UnityLayoutHelper.getWidthOf(window), UnityLayoutHelper.getHeightOf(window));
            } else {
                window.showCustomAt(UnityLayoutHelper.getCustomX(window), UnityLayoutHelper.getCustomY(window), UnityLayoutHelper.getWidthOf(window), UnityLayoutHelper.getHeightOf(window));
            }
        }
    }
}
