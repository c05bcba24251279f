/*
 * Shows award records as rows, each giving the award name and its time formatted by DateUtil, with
 * row backgrounds alternating by position. The record list is held by reference and read directly
 * when counting and binding.
 */
package com.quateto.money.billionaire.acts.turntable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.R;

import java.util.List;

import app.game.core.main.acts.turntable.record.AwardRecord;
import app.util.DateUtil;

public class TurntablePrizeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AwardRecord> records;//将数据加入到recycleview中

    public TurntablePrizeRecordAdapter(Context context, List<AwardRecord> records) {
        this.records = records;
        this.context = context;
    }

    public Context context;

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PrizeRecordViewHolder myViewHolder = (PrizeRecordViewHolder) holder;
        myViewHolder.titleView.setText(records.get(position).getName());
        myViewHolder.valueView.setText(DateUtil.formatTime(records.get(position).getTime()));

        // Odd positions get the first color and even positions the second, so position 0 uses the
        // second color, 1 the first and 2 the second. Both branches set a color, so a recycled row
        // never keeps the wrong stripe.
        if(position%2 == 1){
            myViewHolder.itemView.setBackgroundColor(Color.parseColor("#F9BE41"));
        } else {
            myViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycler_item_prize_record, parent, false);
        return new PrizeRecordViewHolder(view);
    }

    /**
     * Looks up the title and value text views once for each inflated row, and binding then only
     * sets their text.
     */
    private class PrizeRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView valueView;

        public PrizeRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.turntable_prize_record_title_view);
            valueView = itemView.findViewById(R.id.turntable_prize_record_value_view);
        }
    }
}
