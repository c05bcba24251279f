/*
 * Requests a native ad from the exchange, turns the winning bid's markup into a Data object and
 * delivers it to a NativeAdListener on the main thread. load() posts a bid request through
 * JsonRequests. onSuccess takes the first bid of the first seat bid, and parseAd reads the link,
 * the trackers and the assets from its "native" object. An ad without a video asset is reported at
 * once. A video asset is downloaded first and reported from the cache callback with an
 * ExchangeMediaView attached. The loading flag rejects overlapping loads until a result or failure
 * arrives, destroyed silences load results, and registerViewForInteraction later wires impression
 * and click tracking to the displayed view.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.exchange.bidrequest.BidRequestFactory;
import com.tornerel.ads.exchange.bidrequest.BidRequestHelper;
import com.tornerel.ads.exchange.bidresponse.BidResponse;
import com.tornerel.ads.exchange.inner.url.Url;
import com.tornerel.ads.exchange.inner.url.UrlHandler;
import com.tornerel.ads.exchange.inner.vast.cache.VideoCache;
import com.tornerel.ads.exchange.inner.vast.model.VastAdData;
import com.tornerel.ads.exchange.inner.vast.parser.VastLoader;
import com.tornerel.ads.exchange.util.Logger;
import app.config.http.JsonRequests;
import com.tornerel.ads.exchange.util.ErrorMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeNativeAd {
    public final String TAG = "ExchangeNativeAd";

    public Context context;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread the
     * network or cache callback used.
     */
    public Handler handler;
    public NativeAdListener listener;
    /**
     * Sent in the bid request. It stays 0 unless setBidFloor is called before load().
     */
    public float bidFloor;
    /**
     * True from load() until a result or failure is reported. For video ads it stays true until
     * the video cache callback fires.
     */
    public boolean loading;
    /**
     * Set once and never cleared; checked inside the posted runnables rather than when they are
     * posted.
     */
    public boolean destroyed;

    public ExchangeNativeAd(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only raises the flag. A request already in flight still completes, but its posted callbacks
     * see the flag and stay silent.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Returns silently while a load is pending or after destroy. There is no ready guard, so
     * load() may be called again after a successful load.
     */
    public void load() {
        if (loading || destroyed)
            return;
        // Set before the request starts, so a second load() during the round trip is ignored.
        setLoading(true);
        requestAd();
    }

    public void setBidFloor(float bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    private void requestAd() {
        // The same tag id is passed for both id arguments of the native request, together with the
        // current bid floor.
        JsonRequests.postRequest(
                BidRequestHelper.buildBidUrl(),
                BidRequestHelper.getHeaders(),
                BidRequestFactory.buildNativeRequest(context, DspMob.getTagId(), DspMob.getTagId(), bidFloor), 30,
                new JsonRequests.JsonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            BidResponse bidResponse = BidResponse.parse(new JSONObject(response));
                            // Only the first bid of the first seat bid is used; any further bids
                            // in the response are ignored.
                            String nativeString = bidResponse.getSeatBid(0).getBid(0).getAdm();

                            Data adData = parseAd(nativeString);
                            if (adData != null) {
                                // A non-null vastTag means a video asset started caching inside
                                // parseAd, and that callback reports the result and clears
                                // loading.
                                if (adData.vastTag == null) {  // video ads are reported once their video is cached
                                    notifyLoaded(adData);
                                    setLoading(false);
                                }
                            } else {
                                // parseAd returns null for empty markup, for markup without a
                                // "native" object, and for any exception raised while parsing.
                                notifyFailed(ExchangeAdError.noFill("No Fill"));
                                setLoading(false);
                            }

                        } catch (JSONException e) {
                            // Malformed response JSON is reported to the listener as no fill, not
                            // as a network error.
                            e.printStackTrace();
                            setLoading(false);
                            notifyFailed(ExchangeAdError.noFill("No Fill"));
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        // The numeric failure code is translated to an ExchangeAdError by
                        // ErrorMapper.
                        setLoading(false);
                        notifyFailed(ErrorMapper.toError(code));
                    }
                });
    }

    /**
     * The null check happens at post time, but destroyed is read when the runnable runs, so
     * destroy() between those two moments still suppresses delivery.
     */
    private void notifyLoaded(final NativeAdData adData) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) listener.onAdLoaded(adData);
                }
            });
        }
    }

    private void notifyFailed(final ExchangeAdError error) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) listener.onAdFailedToLoad(error);
                }
            });
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Catches both Exception and Error, so any failure while reading the markup ends in a null
     * result, which the caller reports as no fill.
     */
    private Data parseAd(String nativeString) {
        Data adData = null;

        if (!TextUtils.isEmpty(nativeString)) {
            try {
                JSONObject root = new JSONObject(nativeString);
                Logger.logDebug(TAG, "Native: " + nativeString);

                // Without a "native" object the method falls through and returns null.
                JSONObject nativeObj = root.optJSONObject("native");
                if (nativeObj != null) {
                    adData = new Data();

                    //link
                    JSONObject link = nativeObj.optJSONObject("link");
                    // The link object is required. Without it the exception is caught below and
                    // the method returns null. Missing "url" or "fallback" keys become empty
                    // strings.
                    adData.clickUrl = link.optString("url");
                    adData.fallbackUrl = link.optString("fallback");
                    Logger.logDebug(TAG, "ClickUrl: " + adData.clickUrl);

                    //click tracker
                    Logger.logDebug(TAG, "clicktrackers: ");
                    // Click trackers live inside link, while impression trackers are read from the
                    // native object itself.
                    JSONArray clicktrackers = link.optJSONArray("clicktrackers");
                    if (clicktrackers != null && clicktrackers.length() > 0) {
                        // Trackers are stored in array order and are all fired later, one request
                        // each.
                        for (int i = 0, len = clicktrackers.length(); i < len; i++) {
                            String someTracker = clicktrackers.optString(i);
                            adData.storeClickTracker(someTracker);
                            Logger.logDebug(TAG, "click: " + someTracker);
                        }
                    }

                    // imptrackers
                    Logger.logDebug(TAG, "imptrackers: ");
                    JSONArray imptrackers = nativeObj.optJSONArray("imptrackers");
                    if (imptrackers != null && imptrackers.length() > 0) {
                        for (int i = 0, len = imptrackers.length(); i < len; i++) {
                            String someTracker = imptrackers.optString(i);
                            adData.storeImpressionTracker(someTracker);
                            Logger.logDebug(TAG, "imp: " + someTracker);
                        }
                    }

                    //data
                    JSONArray dataArray = nativeObj.optJSONArray("assets");
                    if (dataArray != null && dataArray.length() > 0) {
                        // Each asset is matched against title, img, video and data in that order,
                        // and continue makes only the first matching key count.
                        for (int i = 0, len = dataArray.length(); i < len; i++) {
                            JSONObject dataObj = dataArray.optJSONObject(i);
                            if (dataObj == null) {
                                continue;
                            }

                            //title
                            String titleString = dataObj.optString("title");
                            if (!TextUtils.isEmpty(titleString)) {
                                titleString = dataObj.optJSONObject("title").optString("text");
                                adData.title = titleString;
                                continue;
                            }

                            //img
                            String imgString = dataObj.optString("img");
                            if (!TextUtils.isEmpty(imgString)) {
                                JSONObject imgObj = dataObj.optJSONObject("img");
                                // Type 1 fills the icon and type 3 the main image. Other types are
                                // skipped, and a later asset of the same type overwrites an
                                // earlier one.
                                int type = imgObj.optInt("type");
                                if (type == 1) {
                                    adData.iconUrl = imgObj.optString("url");
                                } else if (type == 3) {
                                    adData.imageUrl = imgObj.optString("url");
                                }
                                continue;
                            }

                            //video
                            String videoString = dataObj.optString("video");
                            if (!TextUtils.isEmpty(videoString)) {

                                JSONObject videoObj = dataObj.optJSONObject("video");

                                adData.vastTag = videoObj.optString("vasttag");

                                // VastLoader.load runs synchronously on the thread that delivered
                                // the bid response, before any caching starts.
                                final VastAdData vastAdData = VastLoader.load(context, adData.vastTag);
                                final Data finalAdData = adData;
                                // The cache callback completes the load for video ads. Success
                                // attaches a media view and reports loaded, failure reports an
                                // internal error, and both outcomes clear loading.
                                VideoCache.cache(context, vastAdData.getMediaFileUrl(), new VideoCache.Listener() {  // cache video
                                    @Override
                                    public void onComplete(boolean success) {
                                        if (success) {
                                            // this mediaView is handed to the developer once the video is cached
                                            ExchangeMediaView mediaView = new ExchangeMediaView(context);
                                            mediaView.initVideoView(vastAdData);
                                            finalAdData.mediaView = mediaView;
                                            notifyLoaded(finalAdData);
                                        } else {
                                            notifyFailed(ExchangeAdError.internalError("Video Download Failed"));
                                        }
                                        setLoading(false);
                                    }
                                });
                                Logger.logDebug(TAG, "the vast string is " + adData.vastTag);
                                continue;
                            }

                            //data
                            String dataString = dataObj.optString("data");
                            if (!TextUtils.isEmpty(dataString)) {
                                JSONObject objData = dataObj.optJSONObject("data");

                                // Maps data types to fields: 2 is the description, 12 the call to
                                // action, 3 the rating, 6 the price, 501 the store and 502 the
                                // advertiser. Any other type is dropped.
                                int type = objData.optInt("type");
                                if (type == 2) {
                                    adData.description = objData.optString("text");
                                } else if (type == 12) {
                                    adData.callToAction = objData.optString("text");
                                } else if (type == 3) {
                                    adData.rating = objData.optString("text");
                                } else if (type == 6) {
                                    adData.price = objData.optString("text");
                                } else if (type == 501) {
                                    adData.store = objData.optString("text");
                                } else if (type == 502) {
                                    adData.advertiser = objData.optString("text");
                                }
                                continue;
                            }
                        }
                    }

                    // Returned even when no asset matched, so a native object with no usable
                    // assets still counts as a loaded ad.
                    return adData;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Non-static inner class, so it uses the outer context and TAG for click handling and
     * impression checks.
     */
    private class Data implements NativeAdData {
        public String title;
        public String description;
        public String iconUrl;
        public String imageUrl;
        public String callToAction;
        public String rating;
        public String price;
        public String store;
        public String advertiser;
        public String clickUrl;
        public String fallbackUrl;
        public ArrayList<String> clickTrackers;
        public ArrayList<String> impressionTrackers;
        /**
         * Null until registerViewForInteraction runs the first time; it also serves as the
         * run-once guard.
         */
        public com.tornerel.ads.exchange.inner.ImpressionChecker viewBinder;
        /**
         * Set only for video ads, after the video has been cached; it is null for every other ad.
         */
        public View mediaView;
        /**
         * Null when the markup has no video asset. This decides whether onSuccess reports the ad
         * itself or leaves that to the cache callback.
         */
        public String vastTag;

        @Override
        public String getAdvertiser() {
            return advertiser;
        }

        @Override
        public String getCallToAction() {
            return callToAction;
        }

        @Override
        public String getDesc() {
            return description;
        }

        @Override
        public String getIconUrl() {
            return iconUrl;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public View getMeidaView() {
            return mediaView;
        }

        @Override
        public String getPrice() {
            return price;
        }

        /**
         * Parses the stored text after trimming. For example " 4.5 " gives 4.5, while null, empty
         * or "4 stars" gives 0.0.
         */
        @Override
        public double getRating() {
            double result = 0.0;
            if (!TextUtils.isEmpty(rating)) {
                try {
                    result = Double.valueOf(rating.trim());
                } catch (NumberFormatException e) {
                    result = 0.0;
                }
            }
            return result;
        }

        @Override
        public String getStore() {
            return store;
        }

        @Override
        public String getTitle() {
            return title;
        }

        /**
         * Only the first call has any effect; later calls, even with different views, are ignored.
         * Impression checking starts only when v is a ViewGroup, but click listeners are attached
         * in both cases.
         */
        @Override
        public void registerViewForInteraction(View v, List<View> clickableViews, final InteractionListener listener) {
            // Register only once per ad
            if (viewBinder == null) {
                viewBinder = new com.tornerel.ads.exchange.inner.ImpressionChecker(context);
                //Also need to handle impression
                if (v instanceof ViewGroup) {
                    viewBinder.start((ViewGroup) v, new ImpressionListener() {
                        @Override
                        public void onHide() {

                        }

                        @Override
                        public void onImpression(boolean report) {
                            // Only an impression with report set to true notifies the caller and
                            // fires the trackers.
                            if (report) {
                                if (listener != null) {
                                    listener.onImpression();
                                }
                                fireImpressions();
                            }
                        }
                    });
                }
                //Real register view
                viewBinder.setClickListeners(v, clickableViews, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClicked();
                        }
                        // Runs after the caller's onClicked, so the caller is notified before the
                        // click URL is opened.
                        performClick();
                    }
                });
            }
        }

        /**
         * The list is created on first use, so it stays null for an ad without impression
         * trackers.
         */
        private void storeImpressionTracker(String someTracker) {
            if (impressionTrackers == null) {
                impressionTrackers = new ArrayList<String>();
            }
            impressionTrackers.add(someTracker);
        }

        private void storeClickTracker(String someTracker) {
            if (clickTrackers == null) {
                clickTrackers = new ArrayList<String>();
            }
            clickTrackers.add(someTracker);
        }

        //Fire Impressions
        private void fireImpressions() {
            // Fires every stored tracker each time it is called; nothing here records that
            // trackers were already sent.
            if (impressionTrackers != null && !impressionTrackers.isEmpty()) {
                for (String trackerUrl : impressionTrackers) {
                    sendTracker(trackerUrl);
                }
            }
        }

        //Perform Click
        private void performClick() {
            // Opens clickUrl, and if handling fails, opens fallbackUrl. A failure of the fallback
            // is only logged.
            final UrlHandler fallbackHandler = new UrlHandler.UrlHandlerBuilder()
                    .setActions(UrlHandler.DEFAULT_ACTIONS)
                    .setListener(new UrlHandler.UrlHandlerListener() {
                        @Override
                        public void urlHandlingFailed(@NonNull String urlString, @NonNull Url urlAction) {
                            Logger.logDebug(TAG, "clickFallback urlHandlingFailed");
                        }

                        @Override
                        public void urlHandlingSucceeded(@NonNull String urlString, @NonNull Url urlAction) {
                            Logger.logDebug(TAG, "clickFallback urlHandlingSucceeded");
                        }
                    })
                    .build();

            final UrlHandler urlHandler = new UrlHandler.UrlHandlerBuilder()
                    .setActions(UrlHandler.DEFAULT_ACTIONS)
                    .setListener(new UrlHandler.UrlHandlerListener() {
                        @Override
                        public void urlHandlingFailed(@NonNull String urlString, @NonNull Url urlAction) {
                            Logger.logDebug(TAG, "click urlHandlingFailed");
                            fallbackHandler.handleUrl(context, fallbackUrl);
                        }

                        @Override
                        public void urlHandlingSucceeded(@NonNull String urlString, @NonNull Url urlAction) {
                            Logger.logDebug(TAG, "click urlHandlingSucceeded");
                        }
                    })
                    .build();

            urlHandler.handleUrl(context, clickUrl);

            // Click trackers fire right after clickUrl is handed off, whatever the outcome of the
            // URL handling.
            if (clickTrackers != null && !clickTrackers.isEmpty()) {
                for (String trackerUrl : clickTrackers) {
                    sendTracker(trackerUrl);
                }
            }

        }

        /**
         * Fire-and-forget GET with no headers and no callback, so the tracker's response is never
         * checked.
         */
        private void sendTracker(String url) {
            JsonRequests.getRequest(url, null, 30, null);
        }
    }

    /**
     * Public view of a loaded ad, as delivered to onAdLoaded.
     */
    public interface NativeAdData {
        String getAdvertiser();

        String getCallToAction();

        String getDesc();

        String getIconUrl();

        String getImageUrl();

        /**
         * For Data this returns a view only for video ads and null for any other ad.
         */
        View getMeidaView();

        String getPrice();

        double getRating();

        String getStore();

        String getTitle();

        void registerViewForInteraction(View view, List<View> clickableViews, InteractionListener listener);
    }

}
