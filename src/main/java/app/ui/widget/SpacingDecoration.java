/*
 * Adds bottomSpacing pixels below every RecyclerView item, the last one included. The other sides
 * of each item's offset keep the values RecyclerView passed in.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing;

    public SpacingDecoration(int spacing) {
        super();
        bottomSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpacing;
    }
}
