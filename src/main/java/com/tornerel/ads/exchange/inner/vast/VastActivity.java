package com.tornerel.ads.exchange.inner.vast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.tornerel.ads.exchange.ExchangeRewardedVideoAd;
import com.tornerel.ads.exchange.ExchangeRewardedVideoAdListener;
import com.tornerel.ads.exchange.inner.url.UrlHandler;
import com.tornerel.ads.exchange.inner.vast.model.VastAdData;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;

/** Plays a cached rewarded VAST ad full screen; it can be left early only when skippable, and rewards on completion. */
public class VastActivity extends Activity {
    private static final String EXTRA_VAST = "vast";
    private static final String EXTRA_SKIPPABLE = "skippable";
    private ExchangeRewardedVideoAdListener listener;
    private boolean completed;

    public static void start(Context context, String vast, boolean skippable) {
        context.startActivity(new Intent(context, VastActivity.class).putExtra(EXTRA_VAST, vast)
                .putExtra(EXTRA_SKIPPABLE, skippable).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String vast = getIntent().getStringExtra(EXTRA_VAST);
        final VastAdData ad = VastCache.getInstance().get(vast);
        listener = RewardedListenerRegistry.getInstance().get(vast);
        if (ad == null || listener == null) {
            finish();
            return;
        }
        VideoView video = new VideoView(this);
        String path = VastUtils.getCachedVideoPath(ad.getMediaFileUrl());
        video.setVideoPath(path != null ? path : ad.getMediaFileUrl());
        video.setOnPreparedListener(mp -> {
            video.start();
            VastTracker.trackUrls(this, VastTracker.getTrackers(ad.getStartTrackers()));
            listener.onVideoStart();
        });
        video.setOnCompletionListener(mp -> {
            completed = true;
            VastTracker.trackUrls(this, ad.getCompleteTrackers());
            listener.onVideoCompleted();
            listener.onRewarded(new ExchangeRewardedVideoAd.RewardItem("vast", 1));
        });
        video.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                new UrlHandler.UrlHandlerBuilder().build().handleUrl(this, ad.getClickThroughUrl());
                VastTracker.trackUrls(this, ad.getClickTrackers());
                listener.onAdClicked();
            }
            return true;
        });
        setContentView(video);
        VastTracker.trackUrls(this, ad.getImpressionTrackers());
        listener.onAdShown();
    }

    @Override
    public void onBackPressed() {
        if (completed || getIntent().getBooleanExtra(EXTRA_SKIPPABLE, false)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
