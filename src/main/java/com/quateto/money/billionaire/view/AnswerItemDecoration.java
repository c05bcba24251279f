/*
 * Adds a fixed gap of spacing pixels below every item of a RecyclerView and no other offset; for
 * example, spacing 12 gives each row, the last included, 12 px of space beneath it.
 */
package com.quateto.money.billionaire.view;

import android.graphics.Rect;
import android.view.View;

import android.support.v7.widget.RecyclerView;

public class AnswerItemDecoration extends RecyclerView.ItemDecoration {

    int spacing = 0;
    public AnswerItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
