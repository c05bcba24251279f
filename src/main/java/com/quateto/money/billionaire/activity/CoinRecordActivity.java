/*
 * Shows the user's coin totals and a list of recent coin records. onCreate binds the views, fills
 * the total and today's sum, then attaches a RecordAdapter loaded from CoinManager. The three
 * click methods are called by listeners that CoinRecordActivity_ViewBinding installs; they close
 * the page or open the withdraw and withdraw-record screens.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import app.ui.adapter.RecordAdapter;
import g.h.a.a.f.a.manager.CoinManager;
import app.api.model.UserProfileStore;
import app.util.DateUtil;

/**
 * 用户积分记录页面
 */
public class CoinRecordActivity extends _BaseActivity {
    public TextView recordTotalCoinTv;
    public TextView recordTodayCoinTv;
    public ConstraintLayout recordHeadLayout;
    public ImageView recordListHeadIv;
    public RecyclerView recordRecycleView;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coin_record_layout);
        ButterKnife.bind(this);

        // Binding must come first because both methods below write to bound views.
        updateCoinTotals();
        initRecordList();
    }

    public final void initRecordList() {
        RecordAdapter recordAdapter = new RecordAdapter();
        recordRecycleView.setLayoutManager(new LinearLayoutManager(this));
        recordRecycleView.setAdapter(recordAdapter);
        // Records are loaded once, when the screen is created, so they are not refreshed while the
        // page stays open.
        recordAdapter.setRecords(CoinManager.getInstance().getRecentRecords(7));
    }

    public void onViewClicked() {
        finish();
    }

    public void onWithDrawClicked() {
        WithdrawActivity.start(this);
    }

    public void onWithDrawRecordClicked() {
        startActivity(new Intent(this, WithdrawRecordsActivity.class));
    }

    public final void updateCoinTotals() {
        // The total comes from UserProfileStore, while today's figure is summed from CoinManager's
        // records, so the two come from separate stores.
        int totalCoins = UserProfileStore.getCoin();
        recordTotalCoinTv.setText(String.valueOf(totalCoins));
        // Today's date in DateUtil.DATE_FORMAT is the key used to sum that day's records.
        String today = DateUtil.formatDate(DateUtil.DATE_FORMAT);
        int todayCoins = CoinManager.getInstance().getSumByDate(today, true);
        recordTodayCoinTv.setText(String.valueOf(todayCoins));
    }

}
