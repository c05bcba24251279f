/*
 * Shows a list of activity banners from ActItem entries supplied by the caller, one ImageView per
 * row. Only TURNTABLE items load an image, taken from the activity's cardIconOfExchange through
 * Glide with a default banner as the placeholder. Other types leave the row empty and write a
 * debug log. Every row forwards clicks to the optional OnItemClickListener.
 */
package app.turntable.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.turntable.config.CloudActivity;

import com.quateto.money.billionaire.R;

import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class ExchangeActsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ActItem> items;
    public OnItemClickListener listener;

    /**
     * Receives the clicked view, the position the row had when it was bound, and its item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int index, ActItem item);
    }

    public ExchangeActsAdapter(Context context, List<ActItem> items,
                               OnItemClickListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerHolder = (BannerViewHolder) holder;
        ActItem item = items.get(position);
        // Cancels any pending Glide load and empties the image first, so a recycled row neither
        // shows the previous banner nor receives a late-arriving one.
        com.bumptech.glide.Glide.with(context).clear(bannerHolder.background);
        bannerHolder.background.setImageDrawable(null);
        if (item.type == ActivityType.TURNTABLE) {
            CloudActivity activity = item.data;
            if (activity != null) {
                RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
                        .load(activity.cardIconOfExchange);
                // The same default mipmap is shown while loading and when the load fails.
                requestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.mipmap.turntable_acts_banner_load_default)
                        .error(R.mipmap.turntable_acts_banner_load_default));
                // 它输出一个Drawable在ImageView中显示
                requestBuilder.into(bannerHolder.background);
            }
        } else {
            // CHALLENGE items, or items with a null type, end here and the row stays blank.
            Log.d("=janedoe=", "(CommonExchangeActsAdapter.onBindViewHolder): 暂不支持此活动");
        }

        // 点击事件
        bannerHolder.background.setOnClickListener(v -> {
            // With no listener the click does nothing; the position passed is the one captured at
            // bind time.
            if (listener != null) {
                listener.onItemClick(v, position, item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.turntableexchangeactsadapter_layout, parent, false);
        BannerViewHolder holder = new BannerViewHolder(root);
        return holder;
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            background = (ImageView) view.findViewById(R.id.iv_bg);
        }
    }

    public enum ActivityType {
        TURNTABLE,
        CHALLENGE
    }

    /**
     * Only type and data are read by this adapter, and data only for TURNTABLE items.
     */
    public static class ActItem {
        public String title;
        public ActivityType type;
        public CloudActivity data;
    }
}
