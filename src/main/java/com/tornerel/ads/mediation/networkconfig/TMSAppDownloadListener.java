package com.tornerel.ads.mediation.networkconfig;

import vendor.tms.sdk.ad.TmsDownloadInfo;
import vendor.tms.sdk.ad.TmsDownloadListener;

public class TMSAppDownloadListener implements TmsDownloadListener {
    @Override
    public void onDownloadStart(TmsDownloadInfo info) {
    }

    @Override
    public void onDownloadSuccess(TmsDownloadInfo info, String path) {
    }

    public void onAppInstalled(TmsDownloadInfo info) {
    }

    public void onAppOpened(TmsDownloadInfo info) {
    }
}
