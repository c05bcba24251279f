// Stand-in for the TMS (Tencent mobile manager) ad SDK's app download callback.
package vendor.tms.sdk.ad;

public interface TmsDownloadListener {
    void onDownloadStart(TmsDownloadInfo info);

    void onDownloadSuccess(TmsDownloadInfo info, String path);
}
