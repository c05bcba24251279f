/*
 * Shows the collectable award chips of one turntable. The config is read by id from cloud config
 * once, in the constructor, and narrowed to awards whose isHaveChip is set. Each bound row loads
 * the chip icon with Glide and shows uses so far out of 10 from TurntableHelper. It switches
 * between a hint group and an exchange button that opens the exchange screen for that award and
 * turntable. The row background is a rounded left-to-right gradient built from the config's two
 * colors, and refresh re-filters the config object captured at construction and then redraws every
 * row.
 */
package com.quateto.money.billionaire.acts.turntable.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

import app.turntable.config.CloudConfigHelper;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;
import app.turntable.config.CloudAward;
import com.bumptech.glide.Glide;
import app.turntable.TurntableHelper;
import app.turntable.config.TurntableCloudConfig;

public class TurntableChipListAdater extends RecyclerView.Adapter {
    public Context context;
    public List<CloudAward> chips;
    public TurntableCloudConfig turntable;
    public final String turntableId;

    public TurntableChipListAdater(Context context, String turntableId) {
        this.context = context;
        // A missing config leaves turntable null, which gives an empty chip list and a null row
        // background instead of a failure.
        turntable = CloudConfigHelper.getInstance().getConfigObject(turntableId, TurntableCloudConfig.class);
        chips = filterChips(turntable == null ? null : turntable.cloudAwards);
        this.turntableId = turntableId;
    }

    public static Context getContext(TurntableChipListAdater adapter) {
        return adapter.context;
    }

    public static String getTurntableId(TurntableChipListAdater adapter) {
        return adapter.turntableId;
    }

    /**
     *
     * @param oldChip 过滤列表
     * @return 过滤后的新列表
     */
    public final List<CloudAward> filterChips(List<CloudAward> oldChip) {
        // Always returns a new list, so the result never shares the config's award list; null or
        // empty input gives an empty list.
        List<CloudAward> newChips = new ArrayList<>();
        if (oldChip == null || oldChip.isEmpty()) {
            return newChips;
        }

        for (CloudAward chip : oldChip) {
            if (chip.isHaveChip) {
                newChips.add(chip);
            }
        }

        return newChips;
    }

    public final float dpToPx(Resources resources, float dp) {
        final float density = resources.getDisplayMetrics().density;
        // Converts dp to pixels and adds half a pixel for rounding, but keeps the result as a
        // float; 10 dp at density 3 gives 30.5.
        return dp * density + 0.5f;
    }

    @Override
    public int getItemCount() {
        return chips == null ? 0 : chips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
        final CloudAward chip = chips.get(position);

        Glide.with(chipViewHolder.icon)
                .load(chip.iconUrl)
                .into(chipViewHolder.icon);

        // Uses so far for this award on this turntable, read at each bind, so a redrawn row shows
        // the current count.
        int progress = TurntableHelper.getTimesUsed(chip.awardId, turntableId);
        chipViewHolder.progressBar.setProgress(progress);
        chipViewHolder.progressText.setText(progress + "/10");
        // Ten uses unlock the exchange: at 10 or more the hint is hidden and the button is shown
        // and clickable. For example, 7 shows "7/10" with the hint visible and the button GONE.
        if (progress >= 10) {
            chipViewHolder.hintGroup.setVisibility(View.INVISIBLE);
            chipViewHolder.exchangeButton.setVisibility(View.VISIBLE);
            chipViewHolder.exchangeButton.setClickable(true);
        } else {
            chipViewHolder.hintGroup.setVisibility(View.VISIBLE);
            chipViewHolder.exchangeButton.setVisibility(View.GONE);
            chipViewHolder.exchangeButton.setClickable(false);
        }

        // The listener is set in both states, but it can only fire while the button is visible and
        // clickable.
        chipViewHolder.exchangeButton.setOnClickListener(v -> TurntableExchangeActivity.startExchangeActivity(context, chip.awardId, turntableId));

        // The count gets a unit suffix, and rmbValue is shown as given.
        chipViewHolder.countView.setText(chip.count + "份");
        chipViewHolder.titleView.setText(chip.awardName);
        chipViewHolder.subtitleView.setText(chip.rmbValue);

        if (turntable != null) {
            chipViewHolder.container.setBackground(createGradient(turntable.chipCollectBgStartColor, turntable.chipCollectBgEndColor));
        } else {
            chipViewHolder.container.setBackground(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycler_item_turntable_chip, parent, false);
        return new ChipViewHolder(view);
    }

    public void refresh() {
        // Re-reads the same turntable object held since construction. Changes made inside that
        // object show up, but no new config is fetched.
        chips = filterChips(turntable == null ? null : turntable.cloudAwards);
        notifyDataSetChanged();
    }

    @NonNull
    public final GradientDrawable createGradient(String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed config color makes the bind fail.
        final int sColor = Color.parseColor(startColor);
        final int eColor = Color.parseColor(endColor);
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 10 dp, converted with dpToPx.
        gradient.setCornerRadius(dpToPx(context.getResources(), 10));
        gradient.setColors(new int[]{
                sColor,
                eColor
        });
        gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradient;
    }

    /**
     * Looks up the row's views once by id, so binding does not repeat the findViewById calls.
     */
    private class ChipViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView titleView;
        public TextView subtitleView;
        public TextView countView;
        public ProgressBar progressBar;
        public TextView progressText;
        public Group hintGroup;
        public TextView exchangeButton;
        public ConstraintLayout container;

        public ChipViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.turntable_chip_icon);
            titleView = itemView.findViewById(R.id.turntable_chip_title);
            subtitleView = itemView.findViewById(R.id.turntable_chip_subtitle);
            countView = itemView.findViewById(R.id.turntable_chip_count);
            progressBar = itemView.findViewById(R.id.turntable_chip_progress);
            container = itemView.findViewById(R.id.recycler_turntable_chip_container);
            progressText = itemView.findViewById(R.id.progress_text);
            hintGroup = itemView.findViewById(R.id.progress_hint_group);
            exchangeButton = itemView.findViewById(R.id.exchange_button);
        }
    }
}
