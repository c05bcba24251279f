package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config2.AdUnitConfig;
import app.config2.LineItem;

public class TorneRelAdsTracker {
    private static final TorneRelAdsTracker INSTANCE = new TorneRelAdsTracker();
    private final List<TrackerListener> listeners = new CopyOnWriteArrayList<>();

    private interface Event<I> {
        void fire(TrackerListener listener, I info);
    }

    public static TorneRelAdsTracker getInstance() {
        return INSTANCE;
    }

    public void registerListener(TrackerListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    private <I> void dispatch(Event<I> event, I info) {
        for (TrackerListener listener : listeners) {
            try {
                event.fire(listener, info);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    private void track(ILineItem lineItem, String requestId, AdError error, AdContentInfo content,
                       Event<TrackerInfo> event, Event<AdUnitInfo> unitEvent) {
        LineItem item = (LineItem) lineItem;
        dispatch(event, new TrackerInfo(item, requestId, error, content));
        if (unitEvent != null) dispatch(unitEvent, new AdUnitInfo(item.getAdUnit(), error, content));
    }

    public void trackAdRequest(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onAdRequest, null);
    }

    public void trackAdLoaded(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onAdLoaded, null);
    }

    public void trackAdFailedToLoad(ILineItem lineItem, String requestId, AdError error) {
        track(lineItem, requestId, error, null, TrackerListener::onAdFailedToLoad, null);
    }

    public void trackAdCallShow(ILineItem lineItem, String requestId, AdContentInfo content) {
        track(lineItem, requestId, null, content, TrackerListener::onAdCallShow, TrackerListener::onAdUnitCallShow);
    }

    public void trackAdShown(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onAdShown, TrackerListener::onAdUnitShown);
    }

    public void trackAdClicked(ILineItem lineItem, String requestId, AdContentInfo content) {
        track(lineItem, requestId, null, content, TrackerListener::onAdClicked, TrackerListener::onAdUnitClicked);
    }

    public void trackAdClosed(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onAdClosed, null);
    }

    public void trackVideoStarted(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onVideoStarted, TrackerListener::onAdUnitVideoStarted);
    }

    public void trackVideoCompleted(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onVideoCompleted, TrackerListener::onAdUnitVideoCompleted);
    }

    public void trackRewarded(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onRewarded, TrackerListener::onAdUnitRewarded);
    }

    public void trackRewardFailed(ILineItem lineItem, String requestId) {
        track(lineItem, requestId, null, null, TrackerListener::onRewardFailed, TrackerListener::onAdUnitRewardFailed);
    }

    public void trackAdUnitRequest(AdUnitConfig adUnit) {
        dispatch(TrackerListener::onAdUnitRequest, new AdUnitInfo(adUnit, null, null));
    }

    public void trackAdUnitLoaded(AdUnitConfig adUnit) {
        dispatch(TrackerListener::onAdUnitLoaded, new AdUnitInfo(adUnit, null, null));
    }

    public void trackAdUnitFailedToLoad(AdUnitConfig adUnit, AdError error) {
        dispatch(TrackerListener::onAdUnitFailedToLoad, new AdUnitInfo(adUnit, error, null));
    }

    public void trackAdUnitClosed(AdUnitConfig adUnit) {
        dispatch(TrackerListener::onAdUnitClosed, new AdUnitInfo(adUnit, null, null));
    }
}
