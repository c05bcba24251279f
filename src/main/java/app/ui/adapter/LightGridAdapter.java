/*
 * Grid adapter where every cell stays invisible unless its position appears in the lit list. A lit
 * cell shows its drawable and runs a two-phase flash: flash grows and fades it in over 1500 ms,
 * ScaleAnimationListener then runs a 1000 ms shrink-and-fade-out, and HideAnimationListener
 * finally sets the image GONE. setLightPositions swaps the lit list and redraws, which restarts
 * the flash on lit cells.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quateto.money.billionaire.R;

import java.util.List;

public class LightGridAdapter extends BaseAdapter {
    public List<Integer> items;
    public LayoutInflater inflater;
    /**
     * Positions to light; null lights nothing.
     */
    public List<Integer> lit;

    public LightGridAdapter(Context context, List<Integer> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Redrawing after the swap makes getView run again, so every lit cell flashes anew.
     */
    public void setLightPositions(List<Integer> lit) {
        this.lit = lit;
        notifyDataSetChanged();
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LightGridViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_light_grid_layout, null);
            holder = new LightGridViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (LightGridViewHolder) view.getTag();
        }
        // Recycled cells may still be visible from an earlier flash, so each bind starts hidden.
        holder.image.setVisibility(View.INVISIBLE);
        // contains scans the list, so the cost per cell grows with the number of lit positions.
        if ((lit != null && lit.contains(i))) {
            holder.image.setImageResource(items.get(i));
            holder.image.setVisibility(View.VISIBLE);
            flash(holder.image);
        } else {
            holder.image.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    public void flash(ImageView image) {
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.2f, 2.0f);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.2f, 2.0f, 0.2f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(2.0f, 0.0f, 2.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(2.0f, 0.0f);
        scaleAnimation2.setDuration(1000);
        alphaAnimation2.setDuration(1000);

        // The first-phase scale carries the listener that starts phase two, and the phase-two
        // scale carries the one that hides the image, chaining the three steps.
        scaleAnimation1.setAnimationListener(new ScaleAnimationListener(this, scaleAnimation2, alphaAnimation2, image));
        scaleAnimation2.setAnimationListener(new HideAnimationListener(this, image));

        alphaAnimation1.setDuration(1500);
        scaleAnimation1.setDuration(1500);

        // false lets each animation in the set keep its own interpolator instead of sharing one.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation1);
        set.addAnimation(scaleAnimation1);

        image.startAnimation(set);
    }

    static class LightGridViewHolder {
        public ImageView image;
    }
}
