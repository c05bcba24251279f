package com.tornerel.ads.core.api.ad;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import app.init.RewardedVideoAdapter;

public class RewardedVideoAd {
    private final RewardedVideoAdapter controller;

    public RewardedVideoAd(Context context) {
        controller = new RewardedVideoAdapter(context);
    }

    public void setAdUnitId(String adUnitId) {
        controller.initAdUnit(adUnitId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        controller.setAdListener(listener);
    }

    public RewardedVideoAdListener getAdListener() {
        return (RewardedVideoAdListener) controller.getAdListener();
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        controller.setNetworkConfigs(networkConfigs);
    }

    public void loadAd() {
        controller.startLoad();
    }

    public boolean isReady() {
        return controller.hasAvailable();
    }

    public ILineItem getReadyLineItem() {
        return controller.getReadyLineItem();
    }

    public void show(Activity activity) {
        controller.showInActivity(activity);
    }

    public static class RewardItem {
        private final String label;
        private final int amount;

        public RewardItem(String label, int amount) {
            this.label = label;
            this.amount = amount;
        }

        public String getLabel() {
            return label;
        }

        public int getAmount() {
            return amount;
        }

        @Override
        public String toString() {
            return "label: " + label + ", amount: " + amount;
        }
    }

    @Deprecated
    public static class RewardInData {
    }
}
