package com.quateto.money.billionaire.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.FriendListActivity;

public class InvalidInviteDialog extends Dialog {

    public static final int REQUIRED = 5;

    public TextView totalCountTv;
    public TextView validCountTv;

    public InvalidInviteDialog(Activity activity) {
        super(activity, R.style.dialogNoBg);
        View view = View.inflate(activity, R.layout.dialog_invalid_invite, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public void updateCounts(int total, int valid) {
        totalCountTv.setText("已邀请好友: " + total + "/" + REQUIRED);
        validCountTv.setText("有效邀请好友: " + valid + "/" + REQUIRED);
    }

    public void onGotoBtnClicked() {
        dismiss();
        FriendListActivity.start(getContext());
    }
}
