/*
 * Lists award records, each showing a name and a time formatted by DateUtil, with row colors
 * alternating. The list is held by reference, and the adapter renders whatever it currently
 * contains.
 */
package app.turntable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.game.core.main.acts.turntable.record.AwardRecord;
import app.util.DateUtil;

import com.quateto.money.billionaire.R;

import java.util.List;

public class PrizeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AwardRecord> records;
    public Context context;

    public PrizeRecordAdapter(Context context, List<AwardRecord> records) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so records must be non-null.
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrizeRecordViewHolder viewHolder = (PrizeRecordViewHolder) holder;
        viewHolder.nameView.setText(records.get(position).getName());
        viewHolder.timeView.setText(DateUtil.formatTime(records.get(position).getTime()));
        // Odd positions (1, 3, 5…) get #F9BE41 and even ones white; both branches set a color, so
        // recycled rows never keep the other color.
        if (position % 2 == 1) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#F9BE41"));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.turntable_prize_record_item_layout, parent, false);
        return new PrizeRecordViewHolder(root);
    }

    /**
     * Looks up the two text views once per inflated row.
     */
    private class PrizeRecordViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;

        public PrizeRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.prize_chip_name_tv);
            timeView = (TextView) itemView.findViewById(R.id.prize_chip_time_tv);
        }
    }
}
