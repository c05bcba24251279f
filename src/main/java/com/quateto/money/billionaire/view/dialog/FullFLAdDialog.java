package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

import ads.nativeview.AdManager;
import app.dialog.callback.FullFLAdClickListener;
import app.dialog.callback.FullFLAdCountDownTimer;
import app.dialog.callback.FullFLAdListener;

public class FullFLAdDialog extends Dialog {

    public RelativeLayout fullAdContainer;
    public TextView fullAdCountDownTimeTv;
    public View fullAdCountDownBtn;
    public boolean allowBack = false;
    public boolean autoClose = false;

    public FullFLAdDialog(Context context) {
        this(context, Color.BLACK);
    }

    public FullFLAdDialog(Context context, int bgColor) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_full_fl_ad);
        getWindow().setBackgroundDrawable(new ColorDrawable(bgColor));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fullAdContainer = findViewById(R.id.full_ad_container);
        fullAdCountDownTimeTv = findViewById(R.id.full_ad_count_down_time_tv);
        fullAdCountDownBtn = findViewById(R.id.full_ad_count_down_btn);
    }

    public void showAd(AdManager.FeedListWrapper ad) {
        show();
        ad.setFeedCallback(new FullFLAdListener(this));
        ad.render(fullAdContainer);
        fullAdCountDownBtn.setOnClickListener(new FullFLAdClickListener(this));
        new FullFLAdCountDownTimer(this, 5000, 1000).start();
    }

    public static void closeAd(FullFLAdDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (allowBack) super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && autoClose) dismiss();
    }
}
