package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

import app.punch.PunchInfo;
import app.punch.model.PunchSlot;
import app.punch.model.PunchStatus;

import java.util.List;

/**
 * RecyclerView adapter for daily punch-card slots. Each row gets its title, a time range from
 * PunchSlot with dots turned into colons, a section header at fixed positions and status-dependent
 * widgets. Tapping a row's background icon reports the row position, stored in the icon's tag
 * during binding, to the registered listener. All rows use one holder type.
 */
public class PunchCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used to inflate rows instead of the parent's context.
     */
    public Context context;
    public List<PunchInfo> records;
    /**
     * Optional; with no listener set, taps are ignored.
     */
    public PunchCardListener listener;

    public PunchCardAdapter(Context context, List<PunchInfo> datas) {
        this.context = context;
        this.records = datas;
    }


    /**
     * Shows a header only on rows 0, 5, 9 and 15, labelled morning, noon, afternoon and evening,
     * so rows 5 to 8 fall under noon; the grouping relies on the list being ordered to match those
     * boundaries.
     */
    public final void bindTimeLabel(PunchCardHolder holder, int position) {
        if (position == 0) {
            holder.headerGroup.setVisibility(View.VISIBLE);
            holder.classifyText.setText("上午");
        } else if (position == 5) {
            holder.headerGroup.setVisibility(View.VISIBLE);
            holder.classifyText.setText("中午");
        } else if (position == 9) {
            holder.headerGroup.setVisibility(View.VISIBLE);
            holder.classifyText.setText("下午");
        } else if (position == 15) {
            holder.headerGroup.setVisibility(View.VISIBLE);
            holder.classifyText.setText("晚上");
        } else {
            // Recycled holders may arrive with a header still visible, so every other row hides it
            // explicitly.
            holder.headerGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PunchCardHolder.
        PunchCardHolder holder = (PunchCardHolder) viewHolder;
        PunchInfo info = records.get(i);
        holder.titleText.setText(info.title);
        // Start and end times of the slot are joined with a dash, and every dot becomes a colon,
        // for example "8.00-9.00" shows as "8:00-9:00".
        String rightDate = PunchSlot.get(info.slotIndex).getStartTime() + "-" + PunchSlot.get(info.slotIndex).getEndTime();
        holder.timeText.setText(rightDate.replace(".", ":"));
        bindTimeLabel(holder, i);
        bindStatus(info, holder);
        // The position is stored under the position_tag key so the shared click handler can tell
        // which row was tapped.
        holder.bgIcon.setTag(R.string.position_tag, i);
        holder.bgIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag holds an Integer set during binding; the cast unboxes it.
            listener.onPunchClick((int) view.getTag(R.string.position_tag));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.punch_card_item_layout, viewGroup, false);
        return new PunchCardHolder(view);
    }


    /**
     * Hides the success icon, background, type label and makeup group first because holders are
     * recycled, then shows only what the status needs. Completed and made-up slots show the
     * success icon; a punchable slot shows the enabled background and "立即打卡" in the layout's own
     * colors; a make-up slot shows its background and the makeup group; a pending slot shows the
     * disabled background and "未开启" in grey. Any other status leaves all four hidden.
     */
    public final void bindStatus(PunchInfo info, PunchCardHolder holder) {
        holder.successIcon.setVisibility(View.GONE);
        holder.bgIcon.setVisibility(View.GONE);
        holder.typeText.setVisibility(View.GONE);
        holder.makeupGroup.setVisibility(View.GONE);

        if (info.status == PunchStatus.completed.getCode()
                || info.status == PunchStatus.makeUpCard.getCode()) {
            // success
            holder.successIcon.setVisibility(View.VISIBLE);
        } else if (info.status == PunchStatus.canPunch.getCode()) {
            holder.bgIcon.setVisibility(View.VISIBLE);
            holder.bgIcon.setImageResource(R.drawable.punch_bg_enable);

            holder.typeText.setVisibility(View.VISIBLE);
            holder.typeText.setText("立即打卡");
            // Restores the colors captured from the layout, undoing the grey a pending status may
            // have set on this recycled holder.
            holder.typeText.setTextColor(holder.typeTextColors);
        } else if (info.status == PunchStatus.canMakeUpCard.getCode()) {
            holder.bgIcon.setVisibility(View.VISIBLE);
            holder.bgIcon.setImageResource(R.drawable.punch_bg_remake);

            holder.makeupGroup.setVisibility(View.VISIBLE);
        } else if (info.status == PunchStatus.Pending.getCode()) {
            holder.bgIcon.setVisibility(View.VISIBLE);
            holder.bgIcon.setImageResource(R.drawable.punch_bg_disable);

            holder.typeText.setVisibility(View.VISIBLE);
            holder.typeText.setText("未开启");
            holder.typeText.setTextColor(Color.parseColor("#BFC1CF"));
        }
    }

    private class PunchCardHolder extends RecyclerView.ViewHolder {
        public Group headerGroup;
        public TextView classifyText;
        public TextView titleText;
        public TextView timeText;
        public ImageView successIcon;
        public ImageView bgIcon;
        public TextView typeText;
        public Group makeupGroup;
        /**
         * Original text colors of the type label, kept so a punchable row can undo the pending
         * grey.
         */
        public ColorStateList typeTextColors;

        public PunchCardHolder(@NonNull View itemView) {
            super(itemView);
            headerGroup = itemView.findViewById(R.id.header_sign_group);
            classifyText = itemView.findViewById(R.id.classify_tv);
            titleText = itemView.findViewById(R.id.punch_title_tv);
            timeText = itemView.findViewById(R.id.punch_time_tv);
            successIcon = itemView.findViewById(R.id.punch_succ_iv);
            bgIcon = itemView.findViewById(R.id.punch_bg_iv);
            typeText = itemView.findViewById(R.id.punch_type_tv);
            // Read right after lookup, before any binding changes the color.
            typeTextColors = typeText.getTextColors();
            makeupGroup = itemView.findViewById(R.id.makeup_group);
        }
    }

    public void setListener(PunchCardListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface PunchCardListener {
        void onPunchClick(int position);
    }
}
