/*
 * Lists punch records under date headers. Each PunchItem's description is split into a
 * 10-character date and the remaining time text, and a header appears only where the date differs
 * from the previous row. The amount cell shows item.status with a plus sign, and the source cell
 * shows item.time.
 */
package com.quateto.money.billionaire.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.R;

import java.util.List;
import java.util.Locale;

import app.punch.model.PunchItem;
import app.util.DateUtil;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    public List<PunchItem> records;
    /**
     * Computed once when the adapter is created, so a list kept open past midnight still compares
     * against the earlier day.
     */
    public final String todayLabel = DateUtil.getDateString(DateUtil.DATE_PATTERN);

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh after setting
     * records.
     */
    public void setRecords(List<PunchItem> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records==null ? 0: records.size();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_record_layout, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        PunchItem item = records.get(position);
        // The description must have at least 10 characters or substring throws.
        String date = item.description.substring(0, 10);
        // The first row always gets a header, labelled "今日" when its date matches todayLabel.
        // Later headers always show the raw date.
        if (position == 0) {
            holder.dateGroup.setVisibility(View.VISIBLE);
            holder.dateText.setText(date.equals(todayLabel) ? "今日" : date);
        } else {
            String dateOfPrevious = records.get(position - 1).description.substring(0, 10);
            // Rows only share a header when they are adjacent, so records with the same date that
            // are not next to each other each get their own header.
            if (date.equals(dateOfPrevious)) {
                holder.dateGroup.setVisibility(View.GONE);
            } else {
                holder.dateGroup.setVisibility(View.VISIBLE);
                holder.dateText.setText(date);
            }
        }

        // Everything after the first 10 characters, including any separator, becomes the time
        // text.
        String time = item.description.substring(10);
        holder.timeText.setText(time);
        // A status of 20 shows "+20".
        holder.amountText.setText(String.format(Locale.getDefault(), "+%d", item.status));
        holder.descText.setText(item.time);
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateText;
        public final Group dateGroup;
        public final TextView timeText;
        public final TextView amountText;
        public final TextView descText;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.head_time);
            dateGroup = itemView.findViewById(R.id.group_head);
            timeText = itemView.findViewById(R.id.createTime_tv);
            amountText = itemView.findViewById(R.id.amount_tv);
            descText = itemView.findViewById(R.id.source_tv);
        }
    }
}
