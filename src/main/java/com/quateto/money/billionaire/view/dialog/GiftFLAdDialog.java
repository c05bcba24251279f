package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateto.money.billionaire.R;

import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdManager;
import app.dialog.callback.GiftFLAdCountDownTimer;
import app.dialog.callback.GiftFLAdLoadListener;

public class GiftFLAdDialog extends Dialog {

    public Context context;
    public ImageView lightImageBg;
    public ProgressBar flLoadingPb;
    public RelativeLayout flContainer;
    public ImageView getBtn;
    public ImageView headerImage;
    public TextView countDownTimeTv;
    public ImageView countDownCloseBtn;
    public AdManager.FeedListWrapper ad;
    public String rewardKey;

    public GiftFLAdDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
        this.context = context;
        setContentView(R.layout.dialog_gift_fl_ad);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lightImageBg = findViewById(R.id.gift_fl_ad_light_ng);
        flLoadingPb = findViewById(R.id.gift_fl_ad_fl_loading_pb);
        flContainer = findViewById(R.id.gift_fl_ad_fl_container);
        getBtn = findViewById(R.id.gift_fl_ad_get_btn);
        headerImage = findViewById(R.id.gift_fl_ad_header);
        countDownTimeTv = findViewById(R.id.gift_fl_ad_count_down_time_tv);
        countDownCloseBtn = findViewById(R.id.gift_fl_ad_count_down_btn);
    }

    public void setRewardKey(String key) {
        rewardKey = key;
    }

    @Override
    public void show() {
        super.show();
        ad = AdManager.getInstance().loadFeedList(context, rewardKey, AdConfigHelper2.buildFeedConfig(context, rewardKey));
        ad.setLoadCallback(new GiftFLAdLoadListener(this));
        new GiftFLAdCountDownTimer(this, 3000, 1000).start();
        lightImageBg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_anim));
    }
}
