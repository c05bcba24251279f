/*
 * Feeds a scrolling list of lucky users, where each row pairs a name with a message picked at
 * random from a pool built once in the constructor. For every award of the turntable that has
 * chips, the pool holds a random number of copies of a message naming that award. Awards that draw
 * higher counts therefore appear more often. Names are shuffled in place, so the caller's list
 * order changes too.
 */
package com.quateto.money.billionaire.acts.turntable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.turntable.config.CloudConfigHelper;
import app.turntable.config.CloudAward;
import app.util.rand.RandomUtils;
import app.turntable.config.TurntableCloudConfig;

public class TurntableLuckyUserScrollAdapter extends RecyclerView.Adapter<TurntableLuckyUserScrollAdapter.LuckyUserViewHolder> {

    public ArrayList<String> messages = new ArrayList<>();

    public List<String> names;

    public TurntableLuckyUserScrollAdapter(List<String> names, String turntableId) {
        Collections.shuffle(names);
        this.names = names;
        // The pool is built in a local list first, and its contents are copied into the field on
        // success or failure, so a failure partway keeps the messages made before it.
        List<String> messages = new LinkedList<>();
        // 生成提示文字
        try {
            TurntableCloudConfig turntable = CloudConfigHelper.getInstance()
                    .getConfigObject(turntableId, TurntableCloudConfig.class);
            for (int i = 0; i < turntable.cloudAwards.size(); i++) {
                CloudAward item = turntable.cloudAwards.get(i);
                if (item.isHaveChip) {
                    // A count of 3 adds three identical entries for this award, which weights
                    // later random picks toward it; a count of 0 adds none.
                    int count = RandomUtils.randomInt(0, 25);
                    for (int j = 0; j < count; j++) {
                        messages.add("获得 " + item.awardName + " 碎片");
                    }
                }
            }

            this.messages.addAll(messages);

        } catch (Exception  e) {
            this.messages.addAll(messages);
            e.printStackTrace();
        }
    }

    static class LuckyUserViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView messageView;

        public LuckyUserViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameText);
            messageView = itemView.findViewById(R.id.msgText);
        }

        public static TextView getNameView(LuckyUserViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getMessageView(LuckyUserViewHolder holder) {
            return holder.messageView;
        }
    }

    @NonNull
    @Override
    public LuckyUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_lucky_user, parent, false);
        return new LuckyUserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LuckyUserViewHolder holder, int position) {
        LuckyUserViewHolder.getNameView(holder).setText(names.get(position));
        // With an empty pool the message view is not set, so a recycled row keeps whatever message
        // it last showed.
        if (messages != null && messages.size() > 0) {
            // A new pick at each bind means a row's message can change every time it scrolls back
            // into view.
            int index = new Random().nextInt(messages.size());
            LuckyUserViewHolder.getMessageView(holder).setText(messages.get(index));
        }
    }

    @Override
    public int getItemCount() {
        return names != null ? names.size() : 0;
    }

}
