package com.tornerel.ads.mediation.networkconfig;

public class TikTokAppDownloadListener {
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void onIdle() {
    }

    public void onInstalled(String fileName, String appName) {
    }
}
