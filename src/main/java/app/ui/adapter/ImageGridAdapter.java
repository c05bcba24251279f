/*
 * Grid adapter that shows one drawable per cell, taking each entry of items as a drawable resource
 * id. getView reuses recycled cells through a holder kept in the view's tag. The list is used as
 * given and must be non-null, since getCount reads its size.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quateto.money.billionaire.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    public List<Integer> items;
    public LayoutInflater inflater;

    public ImageGridAdapter(Context context, List<Integer> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids change if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridViewHolder holder;
        // A cell is inflated only when no recycled view is supplied; the holder stored in the tag
        // lets later calls skip findViewById.
        if (view == null) {
            // Inflating with a null parent means the root's layout parameters from XML are not
            // applied.
            view = inflater.inflate(R.layout.item_grid_layout, null);
            holder = new GridViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) view.getTag();
        }
        holder.image.setImageResource(items.get(i));

        return view;
    }

    static class GridViewHolder {
        public ImageView image;
    }
}
