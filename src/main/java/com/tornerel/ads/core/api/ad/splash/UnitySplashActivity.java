package com.tornerel.ads.core.api.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

public class UnitySplashActivity extends Activity implements AdListener {
    public static void start(Context context, String adUnitId, int second) {
        Intent intent = new Intent(context, UnitySplashActivity.class)
                .putExtra("ad_unit_id", adUnitId).putExtra("second", second);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        SplashAd splashAd = new SplashAd(this);
        splashAd.setAdUnitId(getIntent().getStringExtra("ad_unit_id"));
        splashAd.setContainer(container);
        splashAd.setAdListener(this);
        splashAd.loadAd();
        new Handler().postDelayed(this::finish, getIntent().getIntExtra("second", 5) * 1000L);
    }

    @Override public void onAdLoaded() {}
    @Override public void onAdFailedToLoad(AdError error) { finish(); }
    @Override public void onAdShown() {}
    @Override public void onAdClicked() {}
    @Override public void onAdClosed() { finish(); }
}
