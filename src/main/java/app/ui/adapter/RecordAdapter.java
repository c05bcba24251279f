package app.ui.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

import app.punch.model.PunchItem;
import app.util.DateUtil;

import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter listing punch records grouped under date headers. It reads the first ten
 * characters of each description as the date and the rest as the time. A header shows on the first
 * row and wherever the date differs from the previous row; the first header reads "今日" when its
 * date equals today's date in DateUtil.DATE_PATTERN. Each row also shows the status as a "+N"
 * amount and the time field as the source text.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    public List<PunchItem> records;
    /**
     * Today's date string is computed once in the constructor and not refreshed afterwards.
     */
    public final String dateText;


    public RecordAdapter() {
        this.dateText = DateUtil.getDateString(DateUtil.DATE_PATTERN);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder recordHolder, int i) {
        PunchItem record = records.get(i);
        // Every description must have at least ten characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        String date = record.description.substring(0, 10);
        if (i == 0) {
            RecordHolder.getHeadGroup(recordHolder).setVisibility(View.VISIBLE);
            RecordHolder.getHeadTime(recordHolder).setText(date.equals(dateText) ? "今日" : date);
        } else {
            // Comparing with the previous row's date shows one header per run of equal dates, so
            // the list must be sorted by date for each day to get one header.
            String prevDate = records.get(i - 1).description.substring(0, 10);
            if (date.equals(prevDate)) {
                RecordHolder.getHeadGroup(recordHolder).setVisibility(View.GONE);
            } else {
                RecordHolder.getHeadGroup(recordHolder).setVisibility(View.VISIBLE);
                RecordHolder.getHeadTime(recordHolder).setText(date);
            }
        }
        // Everything from the eleventh character on is shown as the time, including any separator
        // that follows the date.
        String time = record.description.substring(10);
        RecordHolder.getCreateTimeView(recordHolder).setText(time);
        // The status value is shown as an amount with a plus sign, for example 20 becomes "+20".
        RecordHolder.getAmountView(recordHolder).setText(String.format(Locale.getDefault(), "+%d", record.status));
        RecordHolder.getSourceView(recordHolder).setText(record.time);

    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record_layout, viewGroup, false);

        return new RecordHolder(view);
    }

    /**
     * Does not notify the adapter; callers must trigger a refresh after setting records.
     */
    public void setRecords(List<PunchItem> records) {
        this.records = records;
    }

    /**
     * Looks up the header group, header time and the three row text views once per created row.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        public final Group headGroup;
        public final TextView headTime;
        public final TextView createTime;
        public final TextView amount;
        public final TextView source;

        public RecordHolder(@NonNull View itemView) {

            super(itemView);

            headTime = itemView.findViewById(R.id.head_time);
            headGroup = itemView.findViewById(R.id.group_head);

            createTime = itemView.findViewById(R.id.createTime_tv);
            source = itemView.findViewById(R.id.source_tv);
            amount = itemView.findViewById(R.id.amount_tv);
        }

        public static Group getHeadGroup(RecordHolder holder) {
            return holder.headGroup;
        }

        public static TextView getHeadTime(RecordHolder holder) {
            return holder.headTime;
        }

        public static TextView getCreateTimeView(RecordHolder holder) {
            return holder.createTime;
        }

        public static TextView getAmountView(RecordHolder holder) {
            return holder.amount;
        }

        public static TextView getSourceView(RecordHolder holder) {
            return holder.source;
        }
    }
}
