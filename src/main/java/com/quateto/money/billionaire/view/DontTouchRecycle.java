/*
 * A RecyclerView that takes no touch input, so it shows its items but cannot be scrolled or tapped
 * by the user, though code can still scroll it. Its three constructors pass straight through to
 * RecyclerView's, for creation from code and from XML.
 */
package com.quateto.money.billionaire.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DontTouchRecycle extends RecyclerView {
    public DontTouchRecycle(@NonNull Context context) {
        super(context);
    }

    public DontTouchRecycle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DontTouchRecycle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // Ignores all touches so the list cannot be scrolled or clicked
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Returning false reports the event as unconsumed, so it is not passed to any child item
        // and goes back to the parent.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

}
