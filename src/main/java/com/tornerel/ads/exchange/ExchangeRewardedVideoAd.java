/*
 * Loads a rewarded video ad from the exchange and plays it in VastActivity. load() posts a video
 * bid request. When the bid's ext maps to "vast", its VAST markup is parsed or taken from
 * VastCache, and the media file is downloaded through VideoCache, after which ready is set and
 * onAdLoaded is posted. show() registers an internal listener under the VAST string in
 * RewardedListenerRegistry and then starts VastActivity. The activity's events return through that
 * listener and are forwarded to the public listener on the main thread. The loading, ready and
 * showing flags gate load() and show(), and closing the ad clears ready so another load can run.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tornerel.ads.exchange.bidrequest.BidRequestFactory;
import com.tornerel.ads.exchange.bidrequest.BidRequestHelper;
import com.tornerel.ads.exchange.bidresponse.BidResponse;
import com.tornerel.ads.exchange.bidresponse.seatbid.Bid;
import com.tornerel.ads.exchange.inner.vast.RewardedListenerRegistry;
import com.tornerel.ads.exchange.inner.vast.VastActivity;
import com.tornerel.ads.exchange.inner.vast.VastCache;
import com.tornerel.ads.exchange.inner.vast.cache.VideoCache;
import com.tornerel.ads.exchange.inner.vast.model.VastAdData;
import com.tornerel.ads.exchange.inner.vast.model.VastProcessor;
import com.tornerel.ads.exchange.util.Logger;
import app.config.http.JsonRequests;
import com.tornerel.ads.exchange.util.AdTypeMapper;
import com.tornerel.ads.exchange.util.ErrorMapper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRewardedVideoAd {
    public final String TAG = "ExchangeRewardedVideoAd";
    public Context context;
    /**
     * Bound to the main looper, so every public listener callback is posted to the UI thread.
     */
    public Handler handler;
    public ExchangeRewardedVideoAdListener listener;
    /**
     * Created on the first show() and reused for later ones. It forwards the activity's events to
     * the dispatch methods.
     */
    public ExchangeRewardedVideoAdListener internalListener;
    public float bidFloor;
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Set to true by loadVast and passed to VastActivity when the ad is shown.
     */
    public boolean skippable;
    /**
     * Holds the VAST markup string itself, which serves as both the registry key and the activity
     * argument.
     */
    public String vastUrl;
    public boolean loading;
    /**
     * True only after the media file is cached. It is cleared when caching fails or when the ad is
     * closed.
     */
    public boolean ready;
    /**
     * Checked only by load(); the dispatch methods do not check it.
     */
    public boolean destroyed;
    public boolean showing;

    public ExchangeRewardedVideoAd(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        // A ready ad blocks further loads until it has been shown and closed.
        if (loading || destroyed || ready) {
            return;
        }

        Logger.logDebug(TAG, "loadAd");
        setLoading(true);

        JsonRequests.postRequest(
                BidRequestHelper.buildBidUrl(),
                BidRequestHelper.getHeaders(),
                BidRequestFactory.buildVideoRequest(context, DspMob.getTagId(), DspMob.getTagId(), bidFloor), 30,
                new JsonRequests.JsonCallback() {
                    @Override
                    public void onFailure(int code) {
                        // dispatchFailed also clears loading, so a new load() may follow.
                        dispatchFailed(ErrorMapper.toError(code));
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Only the first bid of the first seat bid is used. Its ext picks the
                            // ad type and its adm carries the VAST markup.
                            Bid ad = BidResponse.parse(new JSONObject(response)).getSeatBid(0).getBid(0);
                            String adType = ad.getExt();
                            String vastString = ad.getAdm();
                            if ("vast".equals(AdTypeMapper.toAdType(adType))) {
                                if (!TextUtils.isEmpty(vastString))
                                    loadVast(vastString);
                                else
                                    dispatchFailed(ExchangeAdError.noFill("No Fill"));
                            } else {
                                dispatchFailed(ExchangeAdError.noFill("No Fill"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dispatchFailed(ExchangeAdError.noFill("No Fill"));
                        }
                    }
                });
    }

    public void setBidFloor(float bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setListener(ExchangeRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Does nothing while the ad is already showing or is not ready, and no callback reports the
     * refusal.
     */
    public void show() {
        if (showing) {
            return;
        }
        if (ready) {
            showing = true;    // must set here, or the show() can be called twice in the short time.
            if (internalListener == null) {
                internalListener = new ExchangeRewardedVideoAdListener() {
                    @Override
                    public void onAdClicked() {
                        dispatchClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        // Clearing both flags allows the next load() and stops the same ad from
                        // being shown again.
                        showing = false;
                        ready = false;
                        dispatchClosed();
                    }

                    // Load events from the activity are ignored here, since load results come only
                    // from cacheVideo and dispatchFailed.
                    @Override
                    public void onAdFailedToLoad(ExchangeAdError error) {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdShown() {
                        dispatchShown();
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        dispatchRewarded(rewardItem);
                    }

                    @Override
                    public void onVideoCompleted() {
                        dispatchVideoCompleted();
                    }

                    @Override
                    public void onVideoStart() {
                        dispatchVideoStart();
                    }
                };
            }
            Logger.logDebug(TAG, "start VastActivity");
            // Registered before the activity starts, under the same string passed to it, so the
            // activity can find this listener by that key.
            RewardedListenerRegistry.getInstance().register(vastUrl, internalListener);
            VastActivity.start(context, vastUrl, skippable);
        }
    }

    private void dispatchLoaded() {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoaded();
                }
            });
        }
    }

    /**
     * Clears loading itself. dispatchLoaded does not, leaving that step to cacheVideo.
     */
    private void dispatchFailed(final ExchangeAdError error) {
        setLoading(false);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(error);
                }
            });
        }
    }

    private void dispatchRewarded(final RewardItem rewardItem) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewarded(rewardItem);
                }
            });
        }
    }

    private void dispatchShown() {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShown();
                }
            });
        }
    }

    private void dispatchClicked() {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClicked();
                }
            });
        }
    }

    private void dispatchClosed() {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClosed();
                }
            });
        }
    }

    private void dispatchVideoStart() {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoStart();
                }
            });
        }
    }

    private void dispatchVideoCompleted() {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoCompleted();
                }
            });
        }
    }

    /**
     * Completes a load. ready and loading are updated before the result is posted to the listener.
     */
    private void cacheVideo(final String url) {
        Logger.logDebug(TAG, "cache Video: " + url);
        VideoCache.cache(context, url, new VideoCache.Listener() {
            @Override
            public void onComplete(boolean success) {
                if (success) {
                    Logger.logDebug(TAG, "cache Video success");
                    ready = true;
                    dispatchLoaded();
                } else {
                    Logger.logDebug(TAG, "cache Video fail");
                    ready = false;
                    dispatchFailed(ExchangeAdError.internalError("Video Download Failed"));
                }
                setLoading(false);
            }
        });
    }

    /**
     * The markup string is the VastCache key, so a repeated bid with identical markup skips
     * parsing. Only ads with a media file URL are stored in the cache and downloaded.
     */
    private void loadVast(String vastString) {
        VastAdData ad;
        ad = VastCache.getInstance().get(vastString);
        if (ad == null) {   // not cached yet, so parse it
            VastProcessor parser = new VastProcessor(vastString, 1.0, 200, context);
            ad = parser.process(vastString, new ArrayList());
        }

        if (ad != null) {
            if (!TextUtils.isEmpty(ad.getMediaFileUrl())) {
                VastCache.getInstance().put(vastString, ad);
                cacheVideo(ad.getMediaFileUrl());
            }
            // Set whenever parsing yields an ad, even one without a media file URL.
            skippable = true;
            vastUrl = vastString;
        }
        // Each call either starts a download or dispatches exactly one failure. A null ad gives
        // "VAST is Null", and an empty media file URL gives the "not video" error.
        if (ad == null) {
            dispatchFailed(ExchangeAdError.internalError("VAST is Null"));
        } else {
            if (TextUtils.isEmpty(ad.getMediaFileUrl())) {
                dispatchFailed(ExchangeAdError.internalError("VAST Media File is not video"));
            }
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Passed to onRewarded to describe the reward, as a type and an amount.
     */
    public static class RewardItem {
        public int amount;
        public String type;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return "RewardItem type is " + type + ", amount is " + amount;
        }
    }
}
