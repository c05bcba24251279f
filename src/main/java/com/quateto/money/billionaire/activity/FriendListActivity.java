/*
 * Shows the user's friend list and lets them share an invite code. onCreate inflates the layout
 * and binds the views. It then starts the prize-status request with a FriendListCallback that
 * holds this activity, and then builds the RecyclerView and its adapter. getAdapter exposes that
 * adapter to code outside the class.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import app.ui.adapter.FriendListAdapter;
import app.ui.callback.FriendListCallback;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import ads.nativeview.ApiCallback;
import ads.nativeview.ApiRequests;
import app.util.WeChatShare;

import java.util.Date;

public class FriendListActivity extends _BaseActivity {

    public TextView countTv;
    public TextView coinTotalTv;
    public ConstraintLayout friendListHeadLayout;
    public RecyclerView recyclerView;

    public FriendListAdapter adapter;

    public static FriendListAdapter getAdapter(FriendListActivity activity) {
        return activity.adapter;
    }

    public final void requestData() {
        // Sent with this activity as owner, true and no date. Results go to FriendListCallback.
        ApiRequests.getPrizeStatus((ApiRequests.ProgressListener) this, true, (Date) null,
                (ApiCallback) new FriendListCallback(this));
    }

    /**
     * Must run after ButterKnife.bind, because recyclerView is only set by binding. Each call
     * replaces any earlier adapter.
     */
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_friend_layout);
        ButterKnife.bind(this);
        // Called before setupRecyclerView, so adapter is still null at the moment the request is
        // sent.
        requestData();
        setupRecyclerView();
    }

    public void onViewClicked() {
        finish();
    }

    public void onGotoInviteClicked() {
        UserProfile user = UserProfileStore.getUser();
        // With no stored user there is no invitation code to share, so the tap does nothing.
        if (user == null) return;
        WeChatShare.shareInviteCard(this, user.invitationCode);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FriendListActivity.class));
    }
}
