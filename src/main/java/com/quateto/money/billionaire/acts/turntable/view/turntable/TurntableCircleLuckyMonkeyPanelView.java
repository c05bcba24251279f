/*
 * Drives an eight-slot lucky-draw wheel. setData binds exactly eight awards to the slot views in a
 * fixed order, and spin starts messages on a PanelHandler running on the main looper. stopSpinning
 * swaps pending start messages for a stop message that carries a chosen award index. The handler
 * and runnables read and write spinCount, pendingIndex, awardIndex and the step delay through the
 * static accessors at the bottom. setData must run before spinning because it fills the slot list
 * and array. Detaching nulls the handler, after which spin and stopSpinning send nothing.
 */
package com.quateto.money.billionaire.acts.turntable.view.turntable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quateto.money.billionaire.R;

import app.turntable.panel.FocusRunnable;
import app.turntable.panel.OnSpinEndListener;
import app.turntable.panel.PanelAwardRunnable;
import app.turntable.panel.PanelHandler;
import app.turntable.panel.TurntableAward;

import java.util.ArrayList;
import java.util.List;

public class TurntableCircleLuckyMonkeyPanelView extends FrameLayout {
    public List<TurntableCirclePanelItemView> panelItems;
    public TurntableCirclePanelItemView panelItem1;
    public TurntableCirclePanelItemView panelItem2;
    public TurntableCirclePanelItemView panelItem3;
    public TurntableCirclePanelItemView panelItem4;
    public TurntableCirclePanelItemView panelItem5;
    public TurntableCirclePanelItemView panelItem6;
    public TurntableCirclePanelItemView panelItem7;
    public TurntableCirclePanelItemView panelItem8;

    /**
     * These are the what codes sent to the handler: spin sends startMessage, and stopSpinning
     * removes any queued startMessage before sending stopMessage.
     */
    public int startMessage = 1;
    public int stopMessage = 2;
    /**
     * Holds the same eight slots as panelItems in the same order, so an index from 0 to 7 names
     * one slot in both.
     */
    public TurntableCirclePanelItemView[] panelItemArray = new TurntableCirclePanelItemView[8];
    /**
     * Step delay returned by getInterruptTime; each accepted spin resets it to 80, and it stays
     * between 50 and 150.
     */
    public int interruptTime;
    public int spinCount = 0;
    public int pendingIndex = 0;
    public int awardIndex = 0;
    public boolean attached = false;
    public boolean spinning = false;
    public boolean stopping = false;
    public OnSpinEndListener callback;
    public long lastClickTime = 0L;
    public Handler handler = new PanelHandler(this, Looper.getMainLooper());

    public TurntableCircleLuckyMonkeyPanelView(@NonNull Context context) {
        this(context, null);
    }

    public TurntableCircleLuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TurntableCircleLuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.turntable_circle_view_lucky_mokey_panel, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        markAttached();
    }

    public final void markAttached() {
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Flags are cleared and every queued message and runnable is removed before the handler is
        // nulled, so no pending step reaches a detached view.
        reset();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDetachedFromWindow();
    }

    public final void reset() {
        attached = false;
        spinning = false;
        stopping = false;
    }

    /**
     * Rebuilds both the list and the array on every call. setData calls it first, so the slots
     * exist before awards are posted.
     */
    public final void findViews() {
        panelItems = new ArrayList<>();
        panelItem1 = findViewById(R.id.item1);
        panelItem2 = findViewById(R.id.item2);
        panelItem3 = findViewById(R.id.item3);
        panelItem4 = findViewById(R.id.item4);
        panelItem5 = findViewById(R.id.item5);
        panelItem6 = findViewById(R.id.item6);
        panelItem7 = findViewById(R.id.item7);
        panelItem8 = findViewById(R.id.item8);

        // Each icon is turned 45 degrees further counterclockwise than the slot before it, so slot
        // i gets -45 * i degrees.
        panelItem1.getAwardsIcon().setRotation(0);
        panelItem2.getAwardsIcon().setRotation(-45);
        panelItem3.getAwardsIcon().setRotation(-90);
        panelItem4.getAwardsIcon().setRotation(-135);

        panelItem5.getAwardsIcon().setRotation(-180);
        panelItem6.getAwardsIcon().setRotation(-225);
        panelItem7.getAwardsIcon().setRotation(-270);
        panelItem8.getAwardsIcon().setRotation(-315);

        panelItem4.getAwardsTitle().setRotation(180);
        panelItem5.getAwardsTitle().setRotation(180);
        panelItem6.getAwardsTitle().setRotation(180);

        panelItems.add(panelItem1);
        panelItems.add(panelItem2);
        panelItems.add(panelItem3);
        panelItems.add(panelItem4);
        panelItems.add(panelItem5);
        panelItems.add(panelItem6);
        panelItems.add(panelItem7);
        panelItems.add(panelItem8);

        panelItemArray[0] = panelItem1;
        panelItemArray[1] = panelItem2;
        panelItemArray[2] = panelItem3;
        panelItemArray[3] = panelItem4;
        panelItemArray[4] = panelItem5;
        panelItemArray[5] = panelItem6;
        panelItemArray[6] = panelItem7;
        panelItemArray[7] = panelItem8;
    }

    public void setData(List<TurntableAward> list) {
        findViews();
        // Any count other than exactly eight throws, and findViews has already run by then.
        if (list.size() != 8) {
            throw new RuntimeException("list size is must lessThan 8");
        }

        for (int i = 0; i < list.size(); i++) {
            final TurntableCirclePanelItemView view = panelItems.get(i);
            TurntableAward award = list.get(i);
            // Posting defers each binding to the slot's message queue, so it runs after this call
            // returns.
            view.post(new PanelAwardRunnable(this, view, award));
        }
    }

    public boolean isSpinning() {
        return spinning;
    }

    /**
     * The callback is stored even when the call is then ignored. A call within 500 ms of the
     * previous one returns and also refreshes lastClickTime, so with calls at 0, 300 and 700 ms
     * only the first passes (700 is under 300 + 500). A passing call still does nothing while
     * spinning or for an index outside 0 to 7. Otherwise it sends startMessage and, 2400 ms later,
     * runs FocusRunnable with the index.
     */
    public void spin(int index, OnSpinEndListener callback) {
        this.callback = callback;
        if (System.currentTimeMillis() < lastClickTime + 500) {
            lastClickTime = System.currentTimeMillis();
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (isSpinning()) {
            return;
        }

        if (index >= 0 && index <= 7) {
            spinning = true;
            stopping = false;
            interruptTime = 80;
            if (handler != null) {
                handler.sendEmptyMessage(startMessage);
                handler.postDelayed(new FocusRunnable(this, index), 2400);
            }
        }
    }

    /**
     * Records the award index for the handler and sets stopping, which makes getInterruptTime grow
     * instead of shrink.
     */
    public void stopSpinning(int awardIndex) {
        this.awardIndex = awardIndex;
        stopping = true;
        if (handler != null) {
            handler.removeMessages(startMessage);
            handler.sendEmptyMessage(stopMessage);
        }
    }

    /**
     * Each call moves the delay by 10: down to a floor of 50 while running, or up to a cap of 150
     * while stopping. From the reset value 80 it goes 70, 60, 50, 50; after a stop from 50, ten
     * calls reach 150.
     */
    private long getInterruptTime() {
        if (stopping) {
            interruptTime += 10;
            if (interruptTime > 150) {
                interruptTime = 150;
            }
        } else {
            interruptTime -= 10;
            if (interruptTime < 50) {
                interruptTime = 50;
            }
        }
        return interruptTime;
    }

    // Accessors used by the panel's handler and runnables.
    public static int pendingIndexOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.pendingIndex;
    }

    public static int spinCountOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.spinCount;
    }

    public static TurntableCirclePanelItemView[] panelItemArrayOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.panelItemArray;
    }

    /**
     * Pre-increment, so the new count is returned.
     */
    public static int incrementSpinCount(TurntableCircleLuckyMonkeyPanelView view) {
        return ++view.spinCount;
    }

    public static int startMessageOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.startMessage;
    }

    /**
     * Not a plain getter: each call changes interruptTime through getInterruptTime.
     */
    public static long nextInterruptTime(TurntableCircleLuckyMonkeyPanelView view) {
        return view.getInterruptTime();
    }

    public static Handler handlerOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.handler;
    }

    public static int stopMessageOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.stopMessage;
    }

    public static int awardIndexOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.awardIndex;
    }

    public static int interruptTimeOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.interruptTime;
    }

    public static OnSpinEndListener callbackOf(TurntableCircleLuckyMonkeyPanelView view) {
        return view.callback;
    }

    /**
     * The setters return the value they stored.
     */
    public static int setPendingIndex(TurntableCircleLuckyMonkeyPanelView view, int pendingIndex) {
        view.pendingIndex = pendingIndex;
        return pendingIndex;
    }

    public static int setSpinCount(TurntableCircleLuckyMonkeyPanelView view, int spinCount) {
        view.spinCount = spinCount;
        return spinCount;
    }

    public static boolean setSpinning(TurntableCircleLuckyMonkeyPanelView view, boolean spinning) {
        view.spinning = spinning;
        return spinning;
    }

}
