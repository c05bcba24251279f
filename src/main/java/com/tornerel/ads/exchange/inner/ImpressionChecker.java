/*
 * Decides when an ad container counts as seen and reports it to an ImpressionListener. start
 * inserts a zero-size probe view into the container. When the probe's window turns visible, a
 * check is scheduled one second later on the main thread, and the handler re-checks every second
 * until checkVisible passes. The first pass after start reports a primary impression and later
 * passes report secondary ones; each pass stops polling until the window becomes visible again. A
 * GONE window cancels pending checks and calls onHide.
 */
package com.tornerel.ads.exchange.inner;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.exchange.ImpressionListener;
import com.tornerel.ads.exchange.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class ImpressionChecker {
    private static final int CHECK_TIME_INTERVAL = 1000;
    private static final int MSG_CHECK_IMP = 4096;
    private final String tag = "InteractionChecker";
    private interface VisibilityCallback {
        void onVisibilityChanged(int visibility);
    }


    private Context context;
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private ImpressionListener listener;
    private ViewGroup container;
    /**
     * Set by the first reported impression and reset by each start, so a new container gets a
     * fresh primary impression.
     */
    private boolean impressed;
    /**
     * Read before every poll; while true the handler neither checks nor reschedules.
     */
    private boolean stopped;

    /**
     * Zero-size child whose job is to receive visibility changes of the container's window and
     * forward them to the callback.
     */
    private class WindowVisibilityView extends View {
        private VisibilityCallback callback;

        public WindowVisibilityView(Context context, VisibilityCallback callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onWindowVisibilityChanged(int visibility) {
            Logger.logDebug(tag, "visibility Changed: " + visibility);
            super.onWindowVisibilityChanged(visibility);
            if (callback != null) {
                callback.onVisibilityChanged(visibility);
            }
        }
    }

    /**
     * Static and holding only a weak reference, so a pending delayed message does not keep the
     * checker alive; once the checker is collected, messages are ignored.
     */
    private static class ImpressionHandler extends Handler {
        private WeakReference<ImpressionChecker> ownerRef;

        ImpressionHandler(ImpressionChecker checker) {
            // Bound to the main looper, so checks run on the UI thread where view geometry is
            // read.
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<>(checker);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final ImpressionChecker checker = ownerRef.get();
            if (checker == null) {
                return;
            }

            if (msg.what == MSG_CHECK_IMP) {
                if (!checker.stopped) {
                    String tag = checker.tag;
                    Logger.logDebug(tag, "check ad impression");
                    if (checker.checkVisible()) {
                        Logger.logDebug(tag, "ad impressed");
                        if (checker.impressed) {
                            if (checker.listener != null) {
                                // secondary impression
                                checker.listener.onImpression(false);
                            }
                        } else {
                            // primary impression
                            checker.impressed = true;
                            if (checker.listener != null) {
                                checker.listener.onImpression(true);
                            }
                        }
                    } else {
                        // Not visible yet, so poll again in one second; after an impression is
                        // reported nothing is rescheduled.
                        this.sendEmptyMessageDelayed(MSG_CHECK_IMP, CHECK_TIME_INTERVAL);
                    }
                }
            }
        }
    }

    public ImpressionChecker(Context context) {
        this.context = context;
        handler = new ImpressionHandler(this);
    }

    public void start(ViewGroup container, final ImpressionListener listener) {
        if (container == null) {
            return;
        }
        if (listener == null) {
            return;
        }

        impressed = false;
        this.container = container;
        this.listener = listener;
        WindowVisibilityView windowVisibilityView = new WindowVisibilityView(
                container.getContext(), new VisibilityCallback() {
            @Override
            public void onVisibilityChanged(int newVisibility) {
                if (newVisibility == ViewGroup.VISIBLE) {
                    if (handler != null) {
                        // Removing first leaves only one pending check, so repeated VISIBLE events
                        // do not stack parallel polls.
                        handler.removeMessages(MSG_CHECK_IMP);
                        handler.sendEmptyMessageDelayed(MSG_CHECK_IMP, CHECK_TIME_INTERVAL);
                        Logger.logDebug(tag, "window is visible, resume check ad imp");
                    }
                }  else if (newVisibility == ViewGroup.GONE) {
                    if (handler != null) {
                        handler.removeMessages(MSG_CHECK_IMP);
                        Logger.logDebug(tag, "window is gone, stop check ad imp");
                    }
                    if (ImpressionChecker.this.listener != null) {
                        ImpressionChecker.this.listener.onHide();
                    }
                }
            }
        });

        // Replacing a probe left by an earlier start keeps one probe per container, so visibility
        // events are not delivered twice.
        View oldView = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v instanceof WindowVisibilityView) {
                oldView = v;
                break;
            }
        }
        if (oldView != null) {
            container.removeView(oldView);
        }
        // Zero width and height keep the probe from taking up space while still attaching it to
        // the window.
        container.addView(windowVisibilityView, new ViewGroup.LayoutParams(0, 0));
    }

    /**
     * clickView and every entry of clickViewList get the same listener; a null or empty list is
     * skipped.
     */
    public void setClickListeners(View clickView, List<View> clickViewList, View.OnClickListener listener) {
        setClickListener(clickView, listener);
        if (clickViewList != null && !clickViewList.isEmpty()) {
            for (View m : clickViewList) {
                setClickListener(m, listener);
            }
        }
    }

    /**
     * Recurses through view groups, so a group and all its descendants share the listener; a null
     * view or listener does nothing.
     */
    public void setClickListener(View clickView, View.OnClickListener listener) {
        if (clickView == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        if (clickView instanceof ViewGroup) {
            clickView.setOnClickListener(listener);
            ViewGroup parent = (ViewGroup) clickView;
            for (int i = 0; i < parent.getChildCount(); i ++) {
                setClickListener(parent.getChildAt(i), listener);
            }
        } else {
            clickView.setOnClickListener(listener);
        }
    }

    /**
     * Passes only when every test holds, in this order: context and container are set, the
     * container has a parent, it is VISIBLE, its alpha is at least 0.9, it fits the screen
     * horizontally, it is mostly on screen vertically, and the screen is on and unlocked.
     */
    @SuppressLint("NewApi")
    private boolean checkVisible() {
        // context not null
        if (context == null) {
            return false;
        }
        // container not null
        if (container == null) {
            return false;
        }
        // container have parent
        if (container.getParent() == null) {
            return false;
        }
        // container visibility VISIBLE
        if (container.getVisibility() != View.VISIBLE) {
            return false;
        }
        // container alpha >= 0.9
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (container.getAlpha() < 0.9f) {
                return false;
            }
        }
        // container within screen bounds
        int containerW = container.getWidth();
        int containerH = container.getHeight();
        int[] location = new int[2];
        try {
            container.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            // location unavailable
            return false;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The whole width must fit: on a 1080-pixel screen with left edge 100 and width 1000, only
        // 980 pixels remain, so the check fails.
        if (location[0] < 0) {
            // view left not in screen
            return false;
        } else {
            // view left in screen
            if (dm.widthPixels - location[0] < containerW) {
                // view right not in screen
                return false;
            }
        }
        // view top not in screen
        int errorOffset = (int)(containerH * 99.0 / 100.0);
        if (location[1] < 0) {
            if (Math.abs(location[1]) > errorOffset) {
                return false;
            }
        }
        // view bottom not in screen
        if ((location[1] + containerH - dm.heightPixels) > errorOffset) {
            return false;
        }
        return isScreenActive();
    }

    /**
     * Requires the screen on and the keyguard not restricting input; any exception or error from
     * the system services counts as inactive.
     */
    private boolean isScreenActive() {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                return false;
            }
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (km.inKeyguardRestrictedInputMode()) {
                return false;
            }
        } catch (Exception | Error e) {
            return false;
        }
        return true;
    }

}
