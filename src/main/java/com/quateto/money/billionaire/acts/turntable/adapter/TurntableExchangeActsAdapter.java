/*
 * Lists exchange activities as image cards. TURNTABLE entries load their card icon with Glide,
 * using a loading image both as placeholder and on error. Other types get no image and only a
 * debug log. Every card passes taps to the optional OnItemClickListener with the view, position
 * and item.
 */
package com.quateto.money.billionaire.acts.turntable.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.R;

import java.util.List;

import app.turntable.config.CloudActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class TurntableExchangeActsAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference and may be null, in which case getItemCount reports zero.
     */
    public TurntableExchangeActsAdapter(Context context, List<ExchangeAct> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public Context context;
    public List<ExchangeAct> items;

    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public enum ActivityType {
        TURNTABLE,
        CHALLENGE
    }

    /**
     * One card: a label, its kind, and the cloud activity whose cardIconOfExchange is loaded for
     * TURNTABLE entries.
     */
    public static class ExchangeAct {
        public String label;
        public ActivityType type;
        public CloudActivity activity;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos, ExchangeAct obj);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ExchangeAct item = items.get(position);

        // Cancels any load still aimed at this recycled ImageView and blanks it. Without this, an
        // earlier row's image could appear on a row that loads nothing or loads later.
        Glide.with(context).clear(myViewHolder.image);
        myViewHolder.image.setImageDrawable(null);
        if (item.type == ActivityType.TURNTABLE) {
            // A TURNTABLE item with no activity stays blank but still gets the click listener.
            if (item.activity != null) {
                RequestBuilder<Drawable> request = Glide.with(context).load(item.activity.cardIconOfExchange);
                request.apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.loading));
                request.into(myViewHolder.image);
            }
        } else {
            Log.d("=debugtag=", "(CommonExchangeActsAdapter.onBindViewHolder): 暂不支持此活动");
        }

        myViewHolder.image.setOnClickListener(v -> {
            if (listener != null) {
                // position is captured at bind time, so if the list changes without a rebind the
                // listener receives the old position.
                listener.onItemClick(v, position, item);
            }
        });
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.view_item_turntable, parent, false);
        return new MyViewHolder(v);
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_turntable);
        }
    }
}
