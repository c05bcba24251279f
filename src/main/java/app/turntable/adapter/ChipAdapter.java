/*
 * Lists the awards of one turntable activity that carry chips, showing each award's collection
 * progress against a fixed goal of 10 and an exchange button once the goal is reached. The
 * constructor loads the activity's config through CloudConfigHelper and narrows its awards with
 * filterAwards. refresh repeats that filter on the same config object and redraws. Each bind reads
 * the award's use count from TurntableHelper and paints the card with a gradient built from the
 * config's two colors. It also attaches an AwardClickListener, which reads context and activityId
 * back from this adapter.
 */
package app.turntable.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.turntable.TurntableHelper;
import app.turntable.config.CloudAward;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;
import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter{
    public Context context;
    public TurntableCloudConfig turntable;
    public List<CloudAward> awards;
    public final String activityId;

    public ChipAdapter(Context context,String activityId) {
        super();
        this.context = context;
        // The config object is kept in a field, so refresh re-filters this same instance rather
        // than fetching it again; every later use checks it for null.
        this.turntable = CloudConfigHelper.getInstance().getConfigObject(activityId, TurntableCloudConfig.class);
        this.awards = filterAwards(turntable == null ? null : turntable.cloudAwards);
        this.activityId = activityId;
    }

    @Override
    public int getItemCount() {
        // Gives zero rows when no award list is present.
        return awards == null ? 0 : awards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
        CloudAward award = awards.get(position);
        com.bumptech.glide.Glide.with(chipViewHolder.icon).load(award.iconUrl).into(chipViewHolder.icon);
        // The count is shown against the goal of 10: for example, 4 gives "4/10" with the progress
        // group visible and the button gone, while 10 or more hides the progress group and shows
        // the button.
        int useTimes = TurntableHelper.getTimesUsed(award.awardId, activityId);
        chipViewHolder.progress.setProgress(useTimes);
        chipViewHolder.progressText.setText(useTimes + "/" + 10);
        if (useTimes >= 10) {
            chipViewHolder.progressGroup.setVisibility(View.INVISIBLE);
            chipViewHolder.exchangeButton.setVisibility(View.VISIBLE);
            chipViewHolder.exchangeButton.setClickable(true);
        } else {
            chipViewHolder.progressGroup.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden button takes no space; clickable is
            // switched together with visibility.
            chipViewHolder.exchangeButton.setVisibility(View.GONE);
            chipViewHolder.exchangeButton.setClickable(false);
        }

        // A new listener is set on every bind, even while the button is hidden, so a recycled row
        // never keeps the previous award's listener.
        chipViewHolder.exchangeButton.setOnClickListener(new AwardClickListener(this, award));
        chipViewHolder.count.setText(award.count + "份");
        chipViewHolder.name.setText(award.awardName);
        chipViewHolder.rmbValue.setText(award.rmbValue);
        if (turntable != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed string, so both
            // config colors must be in a form it accepts, such as #RRGGBB.
            chipViewHolder.background.setBackground(createBackground(turntable.chipCollectBgStartColor, turntable.chipCollectBgEndColor));
        } else {
            // Cleared so a recycled row does not keep a gradient from an earlier bind.
            chipViewHolder.background.setBackground(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.turntablechiplistadater_layout, parent, false);
        ChipViewHolder holder = new ChipViewHolder(root);
        return holder;
    }

    /**
     * Looks up the row's views once per inflated row, so binds reuse them.
     */
    private class ChipViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView rmbValue;
        public TextView count;
        public ProgressBar progress;
        public ConstraintLayout background;
        public TextView progressText;
        public Group progressGroup;
        public TextView exchangeButton;

        public ChipViewHolder(@NonNull View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_awards_icon);
            name = (TextView) view.findViewById(R.id.tv_awards_name);
            rmbValue = (TextView) view.findViewById(R.id.tv_rmbvalue);
            count = (TextView) view.findViewById(R.id.tv_awards_count);
            progress = (ProgressBar) view.findViewById(R.id.pb_progressbar);
            background = (ConstraintLayout) view.findViewById(R.id.cl_bg);
            progressText = (TextView) view.findViewById(R.id.tv_pb_value);
            progressGroup = (Group) view.findViewById(R.id.g_pb);
            exchangeButton = (TextView) view.findViewById(R.id.tv_exchange);
        }
    }

    /**
     * Does not fetch the config again; only the chip filter is reapplied before every row is
     * redrawn.
     */
    public void refresh() {
        this.awards = filterAwards(turntable == null ? null : turntable.cloudAwards);
        notifyDataSetChanged();
    }

    /**
     * Always returns a new list and never null: null or empty input gives an empty list. Order is
     * kept, e.g. [A (chip), B (no chip), C (chip)] becomes [A, C].
     */
    public final List<CloudAward> filterAwards(List<CloudAward> origin) {
        List<CloudAward> retAwards = new ArrayList<>();
        if (origin == null || origin.isEmpty()) {
            return retAwards;
        }
        for (CloudAward award : origin) {
            if (award.isHaveChip) {
                retAwards.add(award);
            }
        }
        return retAwards;
    }

    public final GradientDrawable createBackground(String startColor, String endColor) {
        int start = Color.parseColor(startColor);
        int end = Color.parseColor(endColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Corners use a 10dp radius converted to pixels for the current screen.
        drawable.setCornerRadius(dpToPx(context.getResources(), 10f));
        drawable.setColors(new int[]{start, end});
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return drawable;
    }

    public final float dpToPx(Resources r, float dp) {
        // Multiplies by screen density and adds 0.5; for example, density 3.0 turns 10dp into
        // 30.5.
        return dp * r.getDisplayMetrics().density + 0.5f;
    }
}
