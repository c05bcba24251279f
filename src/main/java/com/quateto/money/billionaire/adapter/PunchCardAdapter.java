/*
 * Lists punch cards: each PunchInfo row shows its title, a time range looked up through PunchSlot
 * by slotIndex, a period header at fixed positions, and an action area whose look follows the
 * status code. The adapter itself is the click listener for every action icon. onBindViewHolder
 * tags each icon with its row position, and onClick reads that tag back and passes it to
 * OnPunchClickListener. Clicks are ignored while no listener is set.
 */
package com.quateto.money.billionaire.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.R;

import java.util.List;

import app.punch.PunchInfo;
import app.punch.model.PunchSlot;
import app.punch.model.PunchStatus;

public class PunchCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context context;
    public List<PunchInfo> cards;
    public OnPunchClickListener listener;

    public PunchCardAdapter(Context context, List<PunchInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards == null? 0:cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PunchCardHolder cardHolder = (PunchCardHolder) holder;
        PunchInfo cardItem = cards.get(position);

        cardHolder.titleText.setText(cardItem.title);
        // Start and end are joined with "-" and every "." becomes ":", so a start of "8.00" and an
        // end of "9.30" show "8:00-9:30".
        cardHolder.timeText.setText((PunchSlot.get(cardItem.slotIndex).getStartTime() + "-" + PunchSlot.get(cardItem.slotIndex).getEndTime()).replace(".", ":"));

        bindPeriod(cardHolder, position);
        bindStatus(cardItem, cardHolder);
        
        // resource id used as the tag key holding the item position
        cardHolder.actionIcon.setTag(2131755222, position);
        // One shared listener serves all rows; the position tag set just above tells them apart.
        cardHolder.actionIcon.setOnClickListener(this);
    }

    /**
     * Headers appear only at positions 0, 5, 9 and 15, labelled morning, noon, afternoon and
     * evening, so rows 0 to 4 sit under the morning header. Other positions hide the group
     * explicitly, because a recycled holder would otherwise keep a header from its earlier row.
     */
    public final void bindPeriod(PunchCardHolder cardHolder, int position) {
        if (position == 0) {
            cardHolder.periodGroup.setVisibility(View.VISIBLE);
            cardHolder.periodText.setText("上午");
        } else if (position == 5) {
            cardHolder.periodGroup.setVisibility(View.VISIBLE);
            cardHolder.periodText.setText("中午");
        } else if (position == 9) {
            cardHolder.periodGroup.setVisibility(View.VISIBLE);
            cardHolder.periodText.setText("下午");
        } else if (position == 15) {
            cardHolder.periodGroup.setVisibility(View.VISIBLE);
            cardHolder.periodText.setText("晚上");
        } else {
            cardHolder.periodGroup.setVisibility(View.GONE);
        }
    }

    public final void bindStatus(PunchInfo cardItem, PunchCardHolder cardHolder) {
        // All four status views are hidden first because holders are reused. Then one branch turns
        // on what the status needs, and a status matching no branch leaves them all hidden.
        cardHolder.doneIcon.setVisibility(View.GONE);
        cardHolder.actionIcon.setVisibility(View.GONE);
        cardHolder.actionText.setVisibility(View.GONE);
        cardHolder.makeUpGroup.setVisibility(View.GONE);
        // Completed and made-up cards both show only the done icon.
        if (cardItem.status == PunchStatus.completed.getCode()
                || cardItem.status == PunchStatus.makeUpCard.getCode()) {
            cardHolder.doneIcon.setVisibility(View.VISIBLE);
        } else if (cardItem.status == PunchStatus.canPunch.getCode()) {
            cardHolder.actionIcon.setVisibility(View.VISIBLE);
            cardHolder.actionIcon.setImageResource(R.drawable.punch_bg_enable);
            cardHolder.actionText.setVisibility(View.VISIBLE);
            cardHolder.actionText.setText("立即打卡");
            // Restores the text colors captured from the layout, since the Pending branch sets
            // gray and a reused holder would otherwise keep it.
            cardHolder.actionText.setTextColor(cardHolder.actionTextColors);
        } else if (cardItem.status == PunchStatus.canMakeUpCard.getCode()) {
            cardHolder.actionIcon.setVisibility(View.VISIBLE);
            cardHolder.actionIcon.setImageResource(R.drawable.punch_bg_remake);
            cardHolder.makeUpGroup.setVisibility(View.VISIBLE);
        } else if (cardItem.status == PunchStatus.Pending.getCode()) {
            cardHolder.actionIcon.setVisibility(View.VISIBLE);
            // Pending shows a disabled-looking icon and gray "未开启" text.
            cardHolder.actionIcon.setImageResource(2131231448);
            cardHolder.actionText.setVisibility(View.VISIBLE);
            cardHolder.actionText.setText("未开启");
            cardHolder.actionText.setTextColor(Color.parseColor("#BFC1CF"));
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Reads the position stored in onBindViewHolder and unboxes it for the callback.
            listener.onPunchClick((Integer) v.getTag(2131755222));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.punch_card_item_layout, parent, false);
        return new PunchCardHolder(itemView);
    }

    private class PunchCardHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView titleText;
        public ImageView actionIcon;
        public Group makeUpGroup;
        public Group periodGroup;
        public ImageView doneIcon;
        public TextView periodText;
        public TextView actionText;
        /**
         * Captured once when the holder is created, before any bind changes the color.
         */
        public ColorStateList actionTextColors;

        public PunchCardHolder(@NonNull View itemView) {
            super(itemView);
            periodGroup = itemView.findViewById(R.id.header_sign_group);
            periodText = itemView.findViewById(R.id.classify_tv);

            titleText = itemView.findViewById(R.id.punch_title_tv);
            timeText = itemView.findViewById(R.id.punch_time_tv);
            doneIcon = itemView.findViewById(R.id.punch_succ_iv);

            actionIcon = itemView.findViewById(R.id.punch_bg_iv);
            actionText = itemView.findViewById(R.id.punch_type_tv);
            actionTextColors = actionText.getTextColors();
            makeUpGroup = itemView.findViewById(R.id.makeup_group);
        }

    }

    public void setListener(OnPunchClickListener listener) {
        this.listener = listener;
    }

    public interface OnPunchClickListener {
        void onPunchClick(int position);
    }

}
