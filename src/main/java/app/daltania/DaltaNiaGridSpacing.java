/*
 * Item decoration for a grid of four columns: an item gets a 10dp left gap unless it starts a row
 * and an 8dp top gap unless it sits in the first row, so gaps appear only between items.
 */
package app.daltania;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaView;

public class DaltaNiaGridSpacing extends RecyclerView.ItemDecoration {

  public final DaltaNiaView view;

  public final Context context;

  public DaltaNiaGridSpacing(DaltaNiaView view, Context context) {
    this.view = view;
    this.context = context;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView adapter) {
    int horizontalSpacing = Math.round(DaltaNiaView.convertDpToPx(this.view, this.context.getResources(), 10.0f));
    int verticalSpacing = Math.round(DaltaNiaView.convertDpToPx(this.view, this.context.getResources(), 8.0f));
    // Example: position 5 is row two, column two, so it gets top 8dp and left 10dp; position 4
    // starts row two, so it gets top 8dp and left 0.
    int topOffset = position < 4 ? 0 : verticalSpacing;
    int leftOffset = position % 4 == 0 ? 0 : horizontalSpacing;
    outRect.set(leftOffset, topOffset, 0, 0);
  }

}
