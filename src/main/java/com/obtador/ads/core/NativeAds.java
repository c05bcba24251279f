/*
 * Requests a single native ad for one app and slot, turns the bid response into an ad data object,
 * and wires that object to the host's views for impression and click reporting. fetchData builds a
 * bid request, posts it, and on success hands the chosen bid to parseJsonResponse, which fills a
 * Data instance and returns it through FetchCallback. For video bids a media view is built on the
 * main looper while the calling thread waits on a latch. Once the host calls
 * registerViewForInteraction, Data listens for visibility and touches, and each of its impression
 * and click reports is sent at most once.
 */
package com.obtador.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obtador.ads.NathAdError;
import com.obtador.ads.widget.NathMediaView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdInfo;
import unnamed.AdInfoFactory;
import unnamed.AdDescription;
import unnamed.AdMaterial;
import unnamed.AdResponseParser;
import unnamed.AdSlot;
import unnamed.BidRequest;
import unnamed.BidResponse;
import unnamed.ClickCoordinate;
import unnamed.DeepLinkOpener;
import unnamed.EventReporter;
import unnamed.HttpClient;
import unnamed.HttpConfig;
import unnamed.LandingPageOpener;
import unnamed.Logger;
import unnamed.PackageUtils;
import unnamed.RequestParams;
import unnamed.TrackUtils;
import unnamed.TrackingReporter;

/**
 * Native ad implementation
 */
public class NativeAds {

    public final String tag = "ExchangeNativeAd";
    public Context context;
    public String appId;
    public String slotId;
    /**
     * Sent with the slot in every bid request built by fetchData.
     */
    public float ratio;


    public NativeAds(Context context, String appId, String slotId, float ratio) {
        this.context = context;
        this.appId = appId;
        this.slotId = slotId;
        this.ratio = ratio;
    }

    /**
     * fetch ad data.
     *
     * @param callback The callback of an ad request. null is not allowed.
     * @param startTime the time the request was started, used to report the response latency
     */
    public void fetchData(final FetchCallback callback, final long startTime) {
        // Assembles the bid request from a fresh id, app, slot (slot id, ratio, one ad format
        // entry), user, device and regs parts, then posts it as a JSON body.
        String url = HttpConfig.getRequestUrl(context);
        Map<String, String> bidRequestHeader = HttpConfig.getRequestHeaders();
        int[] adTypes = new int[]{1};
        BidRequest.Builder requestBuilder = new BidRequest.Builder();
        requestBuilder.id = BidRequest.newId();
        requestBuilder.add(RequestParams.buildApp(context, appId));
        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        slotBuilder.slotId = slotId;
        slotBuilder.ratio = ratio;
        slotBuilder.add(RequestParams.buildAdFormat(adTypes, null));
        requestBuilder.add(slotBuilder);
        requestBuilder.add(RequestParams.buildUser());
        requestBuilder.add(RequestParams.buildDevice(context));
        requestBuilder.add(RequestParams.buildRegs());
        BidRequest bidRequest = requestBuilder.build();
        Logger.log("BidRequestFactory", "the post body is " + bidRequest.toJson().toString());
        HttpClient.post(url, bidRequestHeader, bidRequest.toJson().toString(), new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Takes the bid from the parsed response's seat bid; a null bid ends in the NO
                    // BID failure below.
                    BidResponse bidResponse = AdResponseParser.parse(new JSONObject(response)).getSeatBid().getBid();
                    if (bidResponse != null) {
                        // Stamped before reporting, so the event and all later reports carry this
                        // instance's app and slot ids.
                        bidResponse.appId = appId;
                        bidResponse.slotId = slotId;
                        // Event 310 carries the latency in milliseconds, e.g. startTime 1000 and
                        // current time 1450 give 450.
                        EventReporter.report(context, 310, null,
                                (System.currentTimeMillis() - startTime), bidResponse);
                        // A bid without an ad description yields null and is reported as a parse
                        // failure, not as no bid.
                        NativeAds.Data data = parseJsonResponse(context, bidResponse);
                        if (data == null) {
                            callback.onFetchFailed(NathAdError.invalidRequest("Parse Result Exception"));
                        } else {
                            callback.onFetchComplete(data);
                        }
                    } else {
                            callback.onFetchFailed(NathAdError.invalidRequest("NO BID"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON in the response body fails the fetch with the same parse
                    // error used for a missing description.
                    callback.onFetchFailed(NathAdError.invalidRequest("Parse Result Exception"));
                }
            }

            @Override
            public void onFail(int errorCode) {
                // Transport failures are mapped from the HTTP error code to an ad error by
                // NathAdsHelper.
                callback.onFetchFailed(NathAdsHelper.getAdError(errorCode));
            }
        });
    }

    /**
     * parse the response and feed the data object
     * @param context, the context instance
     * @param bidResponse, the bidResponse to be parsed
     * @return a Data object, or null if the response has no ad description
     */
    public Data parseJsonResponse(final Context context, final BidResponse bidResponse) {
        // Copies text, label, icon, price and creative from the bid into a new Data; for video
        // bids it also builds the media view and collects tracking URLs, blocking until that is
        // done.
        Data data = new Data();
        AdDescription description = bidResponse.description;
        if (null == description) return null;
        data.setBidResponse(bidResponse);
        data.setTitle(description.title);
        data.setDesc(description.desc);
        data.setCallToAction(bidResponse.callToAction);
        data.setActionType(bidResponse.actionType);
        // A missing or empty call-to-action gets a fixed label by action type: type 0 and type 1
        // with the package installed share one label, type 1 without it gets another, and any
        // other type gets a third.
        if (TextUtils.isEmpty(data.readCallToAction())) {
            if (data.readActionType() == 0) {
                data.setCallToAction("打开");
            } else if (data.readActionType() == 1) {
                // Reads appInfo from the bid, so action type 1 with an empty label expects appInfo
                // to be present.
                if (PackageUtils.isInstalled(this.context, bidResponse.appInfo.packageName)) {
                    data.setCallToAction("打开");
                } else {
                    data.setCallToAction("下载");
                }
            } else {
                data.setCallToAction("查看详情");
            }
        }
        data.setIconUrl(bidResponse.iconUrl);
        data.setExtra(bidResponse.extra);
        // These title and desc values replace the ones taken from the description above, so the
        // final text comes from the bid's own fields (and, for video, desc is replaced again from
        // the AdInfo).
        data.setTitle(bidResponse.title);
        data.setDesc(bidResponse.desc);
        data.setActionType(bidResponse.actionType);
        data.setPrice(bidResponse.price);
        // A video in the description takes priority; the image list is only read when there is no
        // video.
        if (description.video != null) {
            // views must be created on the main thread
            final CountDownLatch latch = new CountDownLatch(1);
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        AdInfo adModel = AdInfoFactory.create(context, bidResponse);
                        NathMediaView adView = new NathMediaView(NativeAds.this.context);
                        // The view neither reports click tracking nor handles clicks itself, since
                        // Data does both in reportClick.
                        adView.setNeedReportClickTrack(false);
                        adView.setNeedHandleClick(false);
                        adView.setShowBottomView(false);
                        adView.bind(bidResponse);
                        data.setDesc(adModel.desc);
                        data.setMediaView(adView);
                        data.setMediaType(NativeAdData.CREATIVE_TYPE_VIDEO);
                        // Tracking URLs are appended to the lists Data already holds; in this
                        // class they are filled only on this video path.
                        data.readImpressionUrls().addAll(adModel.impressionUrls);
                        data.readClickUrls().addAll(adModel.clickUrls);
                    } finally {
                        // Counting down in finally wakes the waiting thread even if building the
                        // view throws.
                        latch.countDown();
                    }
                }
            };
            // On the main thread the task runs inline, because posting it there and then waiting
            // on the latch would block the very looper that has to run it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
                try {
                    // The calling thread waits until the main looper has run the task, so the
                    // returned Data already holds the media view.
                    latch.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and Data is returned without waiting further,
                    // possibly before the media view and URLs are set.
                    Thread.currentThread().interrupt();
                }
            }
        } else {
            // Only the first image is used; with no usable image, mediaType stays 0 and imageUrl
            // stays null.
            ArrayList<AdMaterial> materials = description.images;
            if (materials != null && !materials.isEmpty() && materials.get(0) != null) {
                data.setImageUrl(materials.get(0).url);
                data.setMediaType(NativeAdData.CREATIVE_TYPE_IMG);
            }
        }
        return data;
    }

    /**
     * Native ad data
     */
    public interface NativeAdData {
        int CREATIVE_TYPE_IMG = 1;
        int CREATIVE_TYPE_VIDEO = 2;

        /**
         * get call to action string
         *
         * @return the call-to-action button text.
         */
        String getCallToAction();

        /**
         * get image url
         *
         * @return the url to a Bitmap representing the main creative.
         */
        String getImageUrl();

        /**
         * get media view
         * @return the view showing the video creative, or null for image ads
         */
        View getMeidaView();

        /**
         * get ad desc
         *
         * @return the description string of an ad.
         */
        String getDesc();

        /**
         * get icon
         *
         * @return the url to the icon image
         */
        String getIconUrl();

        /**
         * get ad title
         *
         * @return the main title of an ad.
         */
        String getTitle();

        /**
         * get advertiser
         *
         * @return the name of the advertiser.
         */
        String getAdvertiser();

        /**
         * get store name
         *
         * @return the name of the store.
         */
        String getStore();

        /**
         * get the rating
         *
         * @return the rating
         */
        double getRating();

        /**
         * get the price
         *
         * @return the price of the product or the app to download.
         */
        float getPrice();

        /**
         * this is required to be called to make the ad clickable
         *
         * @param view         the view that wraps all views for the click events, like icon, desc, etc.
         * @param clickViews   a list of the views to be clicked
         * @param interactionListener      the callback of the user interaction events
         */
        void registerViewForInteraction(View view, List<View> clickViews,
                InteractionListener interactionListener);
    }

    /**
     * Mutable ad data filled by parseJsonResponse and handed to callers as NativeAdData; it also
     * holds the interaction state: checker, coordinates and the once-only report flags.
     */
    private class Data implements NativeAdData {

        public int creativeType;
        public String title;
        public String desc;
        public String imageUrl;
        public String iconUrl;
        public String callToAction;
        public int mediaType;
        public String extra;
        public View mediaView;
        public BidResponse bidResponse;
        public int actionType;
        /**
         * Created on the first registerViewForInteraction call and used as the marker that
         * registration already happened.
         */
        public InteractionChecker checker;
        public ArrayList<String> clickUrls = new ArrayList<>();
        public ArrayList<String> impressionUrls = new ArrayList<>();
        /**
         * Set after the first report so each kind of tracking goes out at most once per Data.
         */
        public boolean clickReported;
        public boolean impressionReported;
        public float price;
        public String advertiser;
        public String store;
        public String rating;
        /**
         * One instance is shared by all click views, so each touch overwrites the coordinates of
         * the previous one.
         */
        public ClickCoordinate mCoordinateInfo = new ClickCoordinate();

        @Override

        public float getPrice() {
            return price;
        }

        /**
         * Setters return the stored value rather than this.
         */
        public float setPrice(float price) {
            this.price = price;
            return this.price;
        }

        public int setActionType(int actionType) {
            this.actionType = actionType;
            return this.actionType;
        }

        int readActionType() {
            return this.actionType;
        }

        @Override
        public double getRating() {
            // Returns 0 for null or empty text; otherwise the trimmed text is parsed with
            // Double.valueOf.
            if (!TextUtils.isEmpty(rating)) {
                return Double.valueOf(rating.trim());
            }
            return 0;
        }

        void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String setExtra(String extra) {
            this.extra = extra;
            return this.extra;
        }

        void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Data() {

        }

        public int setCreativeType(int creativeType) {
            this.creativeType = creativeType;
            return this.creativeType;
        }


        public String setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this.callToAction;
        }

        String readCallToAction() {
            return this.callToAction;
        }


        ArrayList<String> readClickUrls() {
            return this.clickUrls;
        }

        public ArrayList<String> setClickUrls(ArrayList<String> clickUrls) {
            this.clickUrls = clickUrls;
            return this.clickUrls;
        }


        ArrayList<String> readImpressionUrls() {
            return this.impressionUrls;
        }

        public ArrayList<String> setImpressionUrls(ArrayList<String> impressionUrls) {
            this.impressionUrls = impressionUrls;
            return this.impressionUrls;
        }

        public String setTitle(String title) {
            this.title = title;
            return this.title;
        }

        public String setDesc(String desc) {
            this.desc = desc;
            return this.desc;
        }

        public String setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this.imageUrl;
        }

        public View setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this.mediaView;
        }

        @Override
        public String getCallToAction() {
            return this.callToAction;
        }

        @Override
        public String getDesc() {
            return this.desc;
        }

        @Override
        public String getImageUrl() {
            return this.imageUrl;
        }

        @Override
        public String getIconUrl() {
            return this.iconUrl;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public String getAdvertiser() {
            return this.advertiser;
        }

        @Override
        public View getMeidaView() {
            return this.mediaView;
        }

        public BidResponse setBidResponse(BidResponse bidResponse) {
            this.bidResponse = bidResponse;
            return this.bidResponse;
        }

        @Override
        public String getStore() {
            return this.store;
        }

        /**
         * Navigation runs on every click: video creatives open the landing page (with extra if the
         * bid has one), other creatives go through the deep-link opener.
         */
        void reportClick(ClickCoordinate mCoordinateInfo) {
            if (this.mediaType == CREATIVE_TYPE_VIDEO) {
                // video creative
                if (!TextUtils.isEmpty(bidResponse.extra)) {
                    LandingPageOpener.openWithExtra(context, bidResponse);
                } else {
                    LandingPageOpener.openDefault(context, bidResponse);
                }
            } else {
                DeepLinkOpener.open(context, bidResponse);
            }
            // Only the first click sends event 360 and the click URLs, with the recorded
            // coordinates applied by TrackUtils.
            if (!clickReported) {
                EventReporter.report(context, 360, null, bidResponse);
                TrackingReporter.report(context, TrackUtils.applyCoordinate(clickUrls, mCoordinateInfo));
                clickReported = true;
            }
        }

        /**
         * Fires the impression URLs and events 340 and 350 together, only the first time it is
         * called.
         */
        void reportImpression() {
            if (!impressionReported) {
                TrackingReporter.report(context, impressionUrls);
                EventReporter.report(context, 340, null, bidResponse);
                // Event 350 is sent with a latency of 0.
                EventReporter.report(context, 350, null,
                        0L, bidResponse);
                impressionReported = true;
            }
        }

        /**
         * Registration happens only once per Data; later calls, even with other views or another
         * listener, change nothing because checker is already set.
         */
        @Override
        public void registerViewForInteraction(View view, final List<View> clickViews, final InteractionListener interactionListener) {

            if (null == checker) {
                this.checker = new InteractionChecker(context);
                // Impression tracking needs a ViewGroup; a plain View still gets click handling
                // below but never reports impressions.
                if (view instanceof ViewGroup) {
                    checker.registerForImpression((ViewGroup) view, new ImpressionListener() {
                        @Override
                        public void onImpression(boolean isVisible) {
                            // Only a visible callback counts: the listener is told first, then the
                            // once-only tracking is sent.
                            if (isVisible) {
                                if (interactionListener != null) {
                                    interactionListener.onImpression();
                                }
                                reportImpression();
                            }
                        }

                        @Override
                        public void onHide() {

                        }
                    });
                }

                for(View clickView : clickViews) {
                    // The touch listener replaces any touch listener already set on the view.
                    clickView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Coordinates are truncated to whole pixels and stored as text,
                                // e.g. x 123.7 becomes "123".
                                mCoordinateInfo.downX = String.valueOf((int) event.getX());
                                mCoordinateInfo.downY = String.valueOf((int) event.getY());
                            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                mCoordinateInfo.upX = String.valueOf((int) event.getX());
                                mCoordinateInfo.upY = String.valueOf((int) event.getY());
                                // Size and time are taken on release, together with the release
                                // point, before the click is reported.
                                mCoordinateInfo.height = String.valueOf(v.getHeight());
                                mCoordinateInfo.width = String.valueOf(v.getWidth());
                                mCoordinateInfo.timestamp = String.valueOf(System.currentTimeMillis());
                                Logger.log("CoordinateInfo", "the coordinate info " + mCoordinateInfo.toString());
                                if (interactionListener != null) {
                                    interactionListener.onClicked();
                                }
                                // A release triggers the click without checking where it lands, so
                                // a press that slides off the view still counts.
                                reportClick(mCoordinateInfo);
                            }
                            // Every touch event is consumed, so the view's own click handling is
                            // not triggered and reportClick alone acts on the touch.
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Receives the outcome of fetchData; for a given request one of the two methods is called.
     */
    public interface FetchCallback {
        /**
         * called when ad content is retrieved.
         *
         * @param data The retrieved ad data.
         */
        void onFetchComplete(NativeAdData data);

        /**
         * called when ad request failed.
         *
         * @param error The error of the failed ad request.
         */
        void onFetchFailed(NathAdError error);
    }
}
