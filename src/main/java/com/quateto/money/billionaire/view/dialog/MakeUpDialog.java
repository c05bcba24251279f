package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

public class MakeUpDialog extends Dialog {

    public MakeUpDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
        View view = View.inflate(context, R.layout.dialog_make_up, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    public void viewClick(View view) {
        dismiss();
    }
}
