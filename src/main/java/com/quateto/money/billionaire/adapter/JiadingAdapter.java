/*
 * Shows LevelItem rows, each with "Lv.N", a shortened value and either that level's icon or a
 * lock. A lock level derived from userLevel decides which rows are unlocked. Each row's clickable
 * box gets a LevelClickListener built from this adapter, the row position and the lock level. The
 * static getters expose levels and levelListener to code outside the class, and formatNumber turns
 * each value into a short string with a unit suffix.
 */
package com.quateto.money.billionaire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;

import unnamed.LevelClickListener;
import unnamed.LevelItem;

public class JiadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The icon is read at index level minus one, so level 1 uses the first entry and only levels 1
     * through 50 have one.
     */
    public int [] levelIcons = {R.drawable.ic_level_1,
            R.drawable.ic_level_2,
            R.drawable.ic_level_3,
            R.drawable.ic_level_4,
            R.drawable.ic_level_5,
            R.drawable.ic_level_6,
            R.drawable.ic_level_7,
            R.drawable.ic_level_8,
            R.drawable.ic_level_9,
            R.drawable.ic_level_10,
            R.drawable.ic_level_11,
            R.drawable.ic_level_12,
            R.drawable.ic_level_13,
            R.drawable.ic_level_14,
            R.drawable.ic_level_15,
            R.drawable.ic_level_16,
            R.drawable.ic_level_17,
            R.drawable.ic_level_18,
            R.drawable.ic_level_19,
            R.drawable.ic_level_20,
            R.drawable.ic_level_21,
            R.drawable.ic_level_22,
            R.drawable.ic_level_23,
            R.drawable.ic_level_24,
            R.drawable.ic_level_25,
            R.drawable.ic_level_26,
            R.drawable.ic_level_27,
            R.drawable.ic_level_28,
            R.drawable.ic_level_29,
            R.drawable.ic_level_30,
            R.drawable.ic_level_31,
            R.drawable.ic_level_32,
            R.drawable.ic_level_33,
            R.drawable.ic_level_34,
            R.drawable.ic_level_35,
            R.drawable.ic_level_36,
            R.drawable.ic_level_37,
            R.drawable.ic_level_38,
            R.drawable.ic_level_39,
            R.drawable.ic_level_40,
            R.drawable.ic_level_41,
            R.drawable.ic_level_42,
            R.drawable.ic_level_43,
            R.drawable.ic_level_44,
            R.drawable.ic_level_45,
            R.drawable.ic_level_46,
            R.drawable.ic_level_47,
            R.drawable.ic_level_48,
            R.drawable.ic_level_49,
            R.drawable.ic_level_50};

    public Context context;
    public ArrayList<LevelItem> levels;
    public OnLevelSelectListener levelListener;
    /**
     * Fixed at construction and read on every bind to compute the lock level.
     */
    public int userLevel;

    public JiadingAdapter(Context context, ArrayList<LevelItem> levels, int userLevel) {
        this.context = context;
        this.levels = levels;
        this.userLevel = userLevel;
    }

    public static ArrayList getLevels(JiadingAdapter adapter) {
        return adapter.levels;
    }

    public static OnLevelSelectListener getLevelListener(JiadingAdapter adapter) {
        return adapter.levelListener;
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JiadingHolder h=(JiadingHolder)holder;
        // Level 7 shows "Lv.7".
        h.level.setText("Lv."+levels.get(position).level);
        h.number.setText(formatNumber(levels.get(position).value)+"");

        // The lock level trails userLevel by four but never drops below 1: userLevel 10 gives 6,
        // and userLevel 5 or 3 gives 1.
        int lockLevel = userLevel >= 5 ? userLevel - 4 : 1;
        if(levels.get(position).level <= lockLevel){
            // Only rows at or below the lock level index levelIcons, so those rows need a level
            // between 1 and 50.
            h.img.setImageResource(levelIcons[levels.get(position).level-1]);
            h.number_ll.setBackgroundResource(R.drawable.item_lv2);
        }else{
            h.img.setImageResource(R.drawable.ic_lock);
            h.number_ll.setBackgroundResource(R.drawable.item_lv1);
        }

        // A new listener is attached on every bind so it carries the current position and lock
        // level, replacing the one left by a recycled holder.
        h.number_ll.setOnClickListener(new LevelClickListener(this, position, lockLevel));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_jiading, parent, false);
        return new JiadingHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    class JiadingHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView level;
        public TextView number;
        public RelativeLayout number_ll;

        public JiadingHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setLevelListener(OnLevelSelectListener levelListener) {
        this.levelListener = levelListener;
    }

    /**
     * Picks the first range the value falls below, divides it by that range's divisor and appends
     * two decimals plus the suffix. 1500 gives "1.50K", 25000 gives "2.50W" and 12345678 gives
     * "12.35M". Below 1000 the value is rounded instead, so 999.6 gives "1000". The default locale
     * decides the decimal separator.
     */
    public final String formatNumber(double num){
        if (num < 1000) {
            return Math.round(num) + "";
        } else if (num < 10000) {
            return String.format("%.2f", num / 1000f)+"K";
        } else if (num < 10000000) {
            return String.format("%.2f", num / 10000f)+"W";
        } else if (num < 1000000000) {
            return String.format("%.2f", num / 1000000f)+"M";
        } else if (num < 9.99999995904E11) {
            return String.format("%.2f", num / 1000000000f)+"B";
        } else if (num < 1.0000000272564224E16) {
            return String.format("%.2f", num / 9.99999995904E11)+"T";
        } else if (num < 9.999999843067494E17) {
            return String.format("%.2f", num / 1.0000000272564224E16)+"WT";
        } else if (num < 1.0000000200408773E21){
            return String.format("%.2f", num / 9.999999843067494E17)+"MT";
        }else{
            return String.format("%.2f", num / 1.0000000200408773E21)+"BT";
        }
    }

    /**
     * Receives a level number chosen from the list.
     */
    public interface OnLevelSelectListener {
        void onLevelSelected(int level);
    }

}
