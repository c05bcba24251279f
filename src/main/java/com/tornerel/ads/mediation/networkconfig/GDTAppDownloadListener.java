package com.tornerel.ads.mediation.networkconfig;

public class GDTAppDownloadListener {
    public void onDownloadActive(String appName, int percent) {
    }

    public void onDownloadFailed(String appName) {
    }

    public void onDownloadFinished(String appName) {
    }

    public void onDownloadPaused(String appName) {
    }

    public void onIdle(String appName) {
    }

    public void onInstalled(String appName) {
    }
}
