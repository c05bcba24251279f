package com.tornerel.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    public enum ContentType { UNKNOWN, SMALL_IMAGE, LARGE_IMAGE, GROUP_IMAGE, VIDEO, SMALL_IMAGE_VERTICAL }

    public enum IsApp { YES, NO, UNkNOWN }

    public enum RenderType { CUSTOM, EXPRESS }

    private String title, subTitle, body, advertiser, callToAction, iconUrl, imageUrl, videoUrl, clickUrl, pkgName, price, store, rating;
    private int adMode;
    private ContentType contentType = ContentType.UNKNOWN;
    private IsApp isApp = IsApp.UNkNOWN;
    private RenderType renderType = RenderType.CUSTOM;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getAdvertiser() { return advertiser; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public String getCallToAction() { return callToAction; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getClickUrl() { return clickUrl; }
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getStore() { return store; }
    public void setStore(String store) { this.store = store; }
    public String getRatinig() { return rating; }
    public void setRating(String rating) { this.rating = rating; }
    public int getAdMode() { return adMode; }
    public void setAdMode(int adMode) { this.adMode = adMode; }
    public ContentType getContentType() { return contentType; }
    public void setContentType(ContentType contentType) { this.contentType = contentType; }
    public IsApp getIsApp() { return isApp; }
    public void setIsApp(IsApp isApp) { this.isApp = isApp; }
    public RenderType getRenderType() { return renderType; }
    public void setRenderType(RenderType renderType) { this.renderType = renderType; }

    @Override
    public String toString() {
        return "title: " + title + ", body: " + body + ", advertiser: " + advertiser + ", contentType: " + contentType
                + ", isApp: " + isApp + ", adMode: " + adMode;
    }
}
