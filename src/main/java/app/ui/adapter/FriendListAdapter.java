/*
 * RecyclerView adapter that lists invitees with name, coin award and avatar, or a single
 * empty-state row when there is no data. getItemCount and getItemViewType agree on the empty case:
 * both report one row of type 1, onCreateViewHolder inflates the empty layout for that type, and
 * onBindViewHolder skips it. Non-empty lists use the default view type and the item layout.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;

import app.api.model.InviteeRecord;

import java.util.List;
import java.util.Locale;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null until setData is called; every method treats null like an empty list.
     */
    public List<InviteeRecord> items;


    public FriendListAdapter() {

    }

    /**
     * Replaces the list reference and redraws all rows, which also switches between the empty row
     * and real items.
     */
    public void setData(List<InviteeRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one row so the empty-state layout is shown.
        if (items == null || items.size() == 0) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the empty row; otherwise the default type from super is used, which selects
        // the item layout below.
        if (items == null || items.size() == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The empty holder has nothing to bind, and this check also keeps items.get from running
        // on a null or empty list.
        if (viewHolder instanceof FriendItemHolder) {
            InviteeRecord record = items.get(i);

            FriendItemHolder holder = (FriendItemHolder) viewHolder;
            FriendItemHolder.getNameView(holder).setText(record.inviteeName);
            // The award is shown with a plus sign, for example a boundAward of 50 becomes "+50".
            FriendItemHolder.getCoinView(holder).setText(String.format(Locale.getDefault(), "+%d", record.boundAward));

            // Loads through the application context rather than the view's, and falls back to the
            // large app logo if the avatar fails to load.
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(App.getAppInstance()).load(record.inviteeAvatar);
            request.apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.app_logo_large));
            request.into(FriendItemHolder.getAvatarView(holder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.friend_empty_layout, viewGroup, false);
            return new FriendEmptyHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.friend_list_item_layout, viewGroup, false);
        return new FriendItemHolder(view);
    }


    /**
     * Caches the three views of an item row once at creation so binding does not repeat
     * findViewById.
     */
    private static class FriendItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView coinAward;
        public final ImageView avatar;


        public static TextView getNameView(FriendItemHolder holder) {
            return holder.name;
        }

        public static TextView getCoinView(FriendItemHolder holder) {
            return holder.coinAward;
        }

        public static ImageView getAvatarView(FriendItemHolder holder) {
            return holder.avatar;
        }

        public FriendItemHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.avatar_iv);
            this.name = itemView.findViewById(R.id.name_tv);
            this.coinAward = itemView.findViewById(R.id.coin_award_tv);
        }
    }

    /**
     * Holds the empty-state layout, which needs no bound data.
     */
    private class FriendEmptyHolder extends RecyclerView.ViewHolder {

        public FriendEmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
