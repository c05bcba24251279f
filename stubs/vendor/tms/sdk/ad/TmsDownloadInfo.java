// Stand-in for the TMS (Tencent mobile manager) ad SDK's ad/download entity: a plain app ad made from the position id.
package vendor.tms.sdk.ad;

public class TmsDownloadInfo {
    private final String title;

    TmsDownloadInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
