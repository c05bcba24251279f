/*
 * Adapts download and install events from three ad SDK listener base classes onto one set of
 * public hook methods. Each nested listener calls its base class first, then forwards the event to
 * the DownloadCallbacks that built it. Here the hooks are empty, except the three finish hooks,
 * which only log. A subclass can override any hook to react to an event without touching the
 * listener classes.
 */
package ads.nativeview;

import app.util.LogUtil2;
import com.tornerel.ads.mediation.networkconfig.GDTAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TikTokAppDownloadListener;
import vendor.tms.sdk.ad.TmsDownloadInfo;

public class DownloadCallbacks {

    public String appPackage;
    public TikTokDownloadListener tikTokListener;
    public GdtDownloadListener gdtListener;
    public TmsDownloadListener tmsListener;

    /**
     * Builds one listener per SDK, each holding this instance as owner; the listeners only store
     * the reference while the constructor runs.
     */
    public DownloadCallbacks(String appPackage) {
        this.appPackage = appPackage;
        tikTokListener = new TikTokDownloadListener(this);
        gdtListener = new GdtDownloadListener(this);
        tmsListener = new TmsDownloadListener(this);
    }

    /**
     * percent arrives already computed by the GDT callback, unlike the TikTok hooks, which get raw
     * byte counts.
     */
    public void onGdtActive(String appName, int percent) {

    }

    public void onGdtFailed(String s) {

    }

    /**
     * s is the appName from GdtDownloadListener.onDownloadFinished, so the log shows an app name
     * rather than a file name.
     */
    public void onGdtFinished(String s) {
        LogUtil2.log("on gdt onDownloadFinished: " + s);
    }

    public void onGdtIdle(String s) {

    }

    public void onGdtInstalled(String s) {

    }

    public void onGdtPaused(String appName) {

    }

    /**
     * Progress is currBytes over totalBytes; for example, 2,500,000 of 10,000,000 bytes is 25
     * percent.
     */
    public void onTikTokActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    public void onTikTokFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    /**
     * Logs fileName, not appName, and gets no current byte count, only the total.
     */
    public void onTikTokFinished(long totalBytes, String fileName, String appName) {
        LogUtil2.log("on tiktok onDownloadFinished: " + fileName);
    }

    /**
     * The TikTok idle callback carries no data, so this hook takes no arguments.
     */
    public void onTikTokIdle() {

    }

    public void onTikTokInstalled(String fileName, String appName) {

    }

    public void onTikTokPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    /**
     * Reached from TmsDownloadListener.onDownloadSuccess, so "finished" here means a successful
     * TMS download; s is the extra string that callback passes on.
     */
    public void onTmsFinished(TmsDownloadInfo downloadInfo, String s) {
        LogUtil2.log("on tms onDownloadFinished: " + s);
    }

    public void onTmsInstalled(TmsDownloadInfo downloadInfo) {

    }

    public void onTmsDownloadStart(TmsDownloadInfo info) {

    }

    public void onTmsOpened(TmsDownloadInfo downloadInfo) {

    }


    /**
     * Forwards four TMS events (installed, opened, download start, download success) to the owner;
     * no other base-class callback is overridden here.
     */
    public static class TmsDownloadListener extends TMSAppDownloadListener {

        /**
         * Public and mutable; each override checks it, so setting it to null makes events stop at
         * the base class.
         */
        public DownloadCallbacks owner;

        public TmsDownloadListener(DownloadCallbacks self) {
            this.owner = self;
        }

        @Override
        public void onAppInstalled(TmsDownloadInfo downloadInfo) {
            // super runs before the owner hook, so base-class handling always comes first; every
            // override in this file keeps that order.
            super.onAppInstalled(downloadInfo);
            if (owner != null) {
                owner.onTmsInstalled(downloadInfo);
            }
        }

        @Override
        public void onAppOpened(TmsDownloadInfo downloadInfo) {
            super.onAppOpened(downloadInfo);
            if (owner != null) {
                owner.onTmsOpened(downloadInfo);
            }
        }

        @Override
        public void onDownloadStart(TmsDownloadInfo downloadInfo) {
            super.onDownloadStart(downloadInfo);
            if (owner != null) {
                owner.onTmsDownloadStart(downloadInfo);
            }
        }

        @Override
        public void onDownloadSuccess(TmsDownloadInfo downloadInfo, String s) {
            super.onDownloadSuccess(downloadInfo, s);
            if (owner != null) {
                owner.onTmsFinished(downloadInfo, s);
            }
        }

    }


    /**
     * Maps six GDT callbacks one-to-one onto the onGdt hooks, passing appName and percent through
     * unchanged.
     */
    public static class GdtDownloadListener extends GDTAppDownloadListener {

        public DownloadCallbacks owner;

        public GdtDownloadListener(DownloadCallbacks self) {
            this.owner = self;
        }


        @Override
        public void onDownloadActive(String appName, int percent) {
            super.onDownloadActive(appName, percent);
            if (owner != null) {
                owner.onGdtActive(appName, percent);
            }
        }

        @Override
        public void onDownloadFailed(String appName) {
            super.onDownloadFailed(appName);
            if (owner != null) owner.onGdtFailed(appName);
        }

        @Override
        public void onDownloadFinished(String appName) {
            super.onDownloadFinished(appName);
            if (owner != null) owner.onGdtFinished(appName);
        }

        @Override
        public void onDownloadPaused(String appName) {
            super.onDownloadPaused(appName);
            if (owner != null) owner.onGdtPaused(appName);
        }

        @Override
        public void onIdle(String appName) {
            super.onIdle(appName);
            if (owner != null) owner.onGdtIdle(appName);
        }

        @Override
        public void onInstalled(String appName) {
            super.onInstalled(appName);
            if (owner != null) owner.onGdtInstalled(appName);
        }
    }

    /**
     * Maps six TikTok callbacks onto the onTikTok hooks with the same arguments; the idle callback
     * forwards with no data.
     */
    public static class TikTokDownloadListener extends TikTokAppDownloadListener {

        public DownloadCallbacks owner;

        public TikTokDownloadListener(DownloadCallbacks self) {
            this.owner = self;
        }


        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                     String appName) {
            super.onDownloadActive(totalBytes, currBytes, fileName, appName);

            if (owner != null) owner.onTikTokActive(totalBytes, currBytes, fileName, appName);
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                     String appName) {
            super.onDownloadFailed(totalBytes, currBytes, fileName, appName);

            if (owner != null) owner.onTikTokFailed(totalBytes, currBytes, fileName, appName);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            super.onDownloadFinished(totalBytes, fileName, appName);

            if (owner != null) owner.onTikTokFinished(totalBytes, fileName, appName);
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                     String appName) {
            super.onDownloadPaused(totalBytes, currBytes, fileName, appName);

            if (owner != null) owner.onTikTokPaused(totalBytes, currBytes, fileName, appName);
        }

        @Override
        public void onIdle() {
            super.onIdle();

            if (owner != null) owner.onTikTokIdle();
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            super.onInstalled(fileName, appName);

            if (owner != null) owner.onTikTokInstalled(fileName, appName);
        }
    }

}
