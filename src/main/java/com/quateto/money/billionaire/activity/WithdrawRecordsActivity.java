/*
 * Shows the user's withdrawal history in a RecyclerView. onCreate binds the views and calls
 * initList, which attaches an empty adapter and requests the records with a
 * WithdrawRecordsCallback. The static setRecords replaces the adapter's list. While that list is
 * null or empty, the adapter renders a single placeholder row. Tapping the status of a record in
 * status 3 or 5 that has a comment opens a non-cancelable dialog showing the comment.
 */
package com.quateto.money.billionaire.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import app.ui.callback.WithdrawRecordsCallback;
import ads.nativeview.ApiRequests;
import app.api.model.WithdrawRecord;

import java.util.ArrayList;

public class WithdrawRecordsActivity extends _BaseActivity {

    /**
     * Injected by ButterKnife from the layout, and must be bound before initList runs.
     */
    public RecyclerView withdrawRecordListView;

    public RecordsAdapter recordsAdapter;

    public static void setRecords(WithdrawRecordsActivity activity, ArrayList list) {
        activity.setRecords(list);
    }

    /**
     * The adapter is attached before the request is sent, so setRecords always has an adapter to
     * update.
     */
    public void initList() {
        withdrawRecordListView.setLayoutManager(new LinearLayoutManager(this));
        recordsAdapter = new RecordsAdapter(this);
        withdrawRecordListView.setAdapter(recordsAdapter);
        ApiRequests.getWithdrawInfo(this, new WithdrawRecordsCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_record_layout);
        ButterKnife.bind(this);
       initList();
    }

    public void onNavBackClicked() {
        finish();
    }

    /**
     * Hands the list reference to the adapter, which keeps whatever list is passed without copying
     * it.
     */
    public final void setRecords(ArrayList<WithdrawRecord> records) {
        recordsAdapter.setData(records);
    }

    private static class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;

        public ArrayList<WithdrawRecord> records;

        public RecordsAdapter(Context context) {
            this.context = context;
        }

        /**
         * notifyDataSetChanged redraws every row, including the switch between the placeholder and
         * record rows.
         */
        public void setData(ArrayList<WithdrawRecord> records) {
            this.records = records;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null or empty list still reports one item so the placeholder row appears; three
            // records report three.
            return (records == null || records.size() == 0) ? 1 : records.size();
        }

        @Override
        public int getItemViewType(int position) {
            // View type 1 marks the placeholder. Otherwise the default type from super is
            // returned, which onCreateViewHolder treats as a record row.
            if (records == null || records.size() == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false);
                RecyclerView.ViewHolder emptySubHolder = new EmptyViewHolder(emptyView);
                return emptySubHolder;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.withdraw_record_item_layout, parent, false);
            RecordViewHolder subHolder = new RecordViewHolder(view);
            return subHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Placeholder holders need no binding; only record rows read from records.
            if (holder instanceof RecordViewHolder) {
                final WithdrawRecord record = records.get(position);
                RecordViewHolder  castHolder = (RecordViewHolder) holder;
                // The amount is shown with one decimal, so an amount of 5 reads as +5.0.
                castHolder.titleView.setText("现金提现" +
                        " +" + String.format("%.1f", record.amount));
                castHolder.timeView.setText(record.requestedDay);
                castHolder.statusView.setText(record.getStatusText());
                castHolder.statusView.setBackgroundColor(record.getStatusColor());
                // The listener is set on every record row but opens the dialog only for status 5
                // or 3 with a non-empty comment. Other taps do nothing.
                castHolder.statusView.setOnClickListener(v -> {
                    if ((record.status == 5 || record.status == 3) && !TextUtils.isEmpty(record.statusComment)) {
                        WithdrawStatusDialog dialog = new WithdrawStatusDialog(context);
                        dialog.showReason(record.statusComment);
                        dialog.show();
                    }
                });
            }
        }

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        class RecordViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView titleView;
            public TextView timeView;
            public TextView statusView;

            public RecordViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleView = itemView.findViewById(R.id.withdraw_record_item_title);
                timeView = itemView.findViewById(R.id.withdraw_record_item_time);
                statusView = itemView.findViewById(R.id.withdraw_record_item_status);
            }
        }
    }

    /**
     * Full-screen dialog with a transparent window that only its acknowledge view can close.
     */
    private static class WithdrawStatusDialog extends Dialog {

        public ViewGroup reasonLayout;
        public TextView reasonText;

        public WithdrawStatusDialog(@NonNull Context context) {
            this(context, R.style.dialogNoBg);
        }

        public WithdrawStatusDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            initView(context);
        }

        public void initView(Context context) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_withdraw_status_info_dialog, null);
            setContentView(dialogView);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            ButterKnife.bind(this, dialogView);
            // Neither outside taps nor the back key dismiss the dialog, so the listener below is
            // the only way to close it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            reasonLayout = dialogView.findViewById(R.id.alert_withdraw_status_info_my_reason_layout);
            reasonText = dialogView.findViewById(R.id.alert_withdraw_status_info_my_reason_tv);
            dialogView.findViewById(R.id.alert_withdraw_status_info_iknow_tv).setOnClickListener(v -> {
                this.dismiss();
            });
        }

        /**
         * Hides the reason block for a null or empty reason, otherwise fills it in and shows it.
         * Returns this so calls can be chained.
         */
        public WithdrawStatusDialog showReason(String reason) {
            if (TextUtils.isEmpty(reason)) {
                reasonLayout.setVisibility(View.GONE);
            } else {
                reasonText.setText(reason);
                reasonLayout.setVisibility(View.VISIBLE);
            }
            return this;
        }
    }
}
