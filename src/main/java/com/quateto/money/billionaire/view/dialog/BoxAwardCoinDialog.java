package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

public class BoxAwardCoinDialog extends Dialog {

    public ImageView getCoinIc;
    public TextView awardCoinTv;

    public BoxAwardCoinDialog(@NonNull Context context, int awardCoin) {
        super(context, R.style.dialogNoBg);
        View view = View.inflate(context, R.layout.dialog_box_award_coin, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        awardCoinTv.setText("" + awardCoin);
    }

    public void viewClick(View view) {
        dismiss();
    }
}
