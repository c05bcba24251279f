/*
 * Lists invited friends with name, bound award and avatar, or a single placeholder row when the
 * list is null or empty. getItemCount, getItemViewType and onCreateViewHolder all treat view type
 * 1 as the placeholder, and onBindViewHolder fills only friend rows. setFriends swaps in a new
 * list and refreshes every row.
 */
package com.quateto.money.billionaire.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;

import java.util.List;
import java.util.Locale;

import app.api.model.InviteeRecord;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<InviteeRecord> friends;

    /**
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setFriends(List<InviteeRecord> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row so the empty layout appears; three friends
        // report 3.
        return friends==null || friends.size()==0? 1: friends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-placeholder row gets super's type 0, which onCreateViewHolder treats as a friend
        // row.
        if (friends == null || friends.size() == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type check skips the placeholder holder, for which friends.get would fail on a null
        // or empty list.
        if (holder instanceof FriendViewHolder) {
            InviteeRecord item = friends.get(position);
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            friendViewHolder.nameText.setText(item.inviteeName);
            // The award gets a plus sign, so boundAward 50 shows "+50".
            friendViewHolder.levelText.setText(String.format(Locale.getDefault(), "+%d", item.boundAward));

            // Loading with the application instance keeps the request independent of any activity,
            // and the large logo drawable is requested for failed loads.
            RequestBuilder<Drawable> builder = Glide.with(App.getAppInstance()).load(item.inviteeAvatar);
            builder.apply(new RequestOptions().error(R.drawable.app_logo_large));
            builder.into(friendViewHolder.avatar);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.friend_empty_layout, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.friend_list_item_layout, parent, false);
            return new FriendViewHolder(view);
        }
    }

    private class FriendViewHolder extends RecyclerView.ViewHolder {

        public final ImageView avatar;
        public final TextView nameText;
        public final TextView levelText;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar_iv);
            nameText = itemView.findViewById(R.id.name_tv);
            levelText = itemView.findViewById(R.id.coin_award_tv);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
