package com.tornerel.ads.core.api.ad.nativead.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.ads.core.impl.libs.image.loader.ImageFetcher;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLayout {
    private int layoutId, titleId, bodyId, advertiserId, callToActionId, iconLayoutId, mediaViewLayoutId, adChoicesLayoutId;
    private InteractiveArea interactiveArea;
    private ViewGroup rootLayout, iconLayout, mediaViewLayout, adChoicesLayout;
    private TextView title, body, advertiser, callToAction;
    private View mediaView;

    public static Builder Builder(int layoutId) {
        return new Builder(layoutId);
    }

    public NativeAdLayout copy() {
        NativeAdLayout c = new NativeAdLayout();
        c.layoutId = layoutId;
        c.titleId = titleId;
        c.bodyId = bodyId;
        c.advertiserId = advertiserId;
        c.callToActionId = callToActionId;
        c.iconLayoutId = iconLayoutId;
        c.mediaViewLayoutId = mediaViewLayoutId;
        c.adChoicesLayoutId = adChoicesLayoutId;
        c.interactiveArea = interactiveArea;
        return c;
    }

    public void inflate(Context context) {
        rootLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        title = find(titleId);
        body = find(bodyId);
        advertiser = find(advertiserId);
        callToAction = find(callToActionId);
        iconLayout = find(iconLayoutId);
        mediaViewLayout = find(mediaViewLayoutId);
        adChoicesLayout = find(adChoicesLayoutId);
    }

    private <V extends View> V find(int id) {
        return id != 0 ? rootLayout.<V>findViewById(id) : null;
    }

    public InteractiveArea getInteractiveArea() { return interactiveArea; }

    public void setInteractiveArea(InteractiveArea interactiveArea) { this.interactiveArea = interactiveArea; }

    public ViewGroup getRootLayout() { return rootLayout; }

    public View getMediaView() { return mediaView; }

    public ViewGroup getMediaViewLayout() { return mediaViewLayout; }

    public boolean hasMediaViewLayout() { return mediaViewLayout != null; }

    public boolean hasAdChoicesLayout() { return adChoicesLayout != null; }

    public View getCallToAction() { return callToAction; }

    public List<View> getInteractiveViewList() {
        List<View> views = new ArrayList<>();
        InteractiveArea area = interactiveArea != null ? interactiveArea : InteractiveArea.All();
        addIf(views, area, InteractiveArea.ROOT, rootLayout);
        addIf(views, area, InteractiveArea.TITLE, title);
        addIf(views, area, InteractiveArea.BODY, body);
        addIf(views, area, InteractiveArea.ADVERTISER, advertiser);
        addIf(views, area, InteractiveArea.CALL_TO_ACTION, callToAction);
        addIf(views, area, InteractiveArea.ICON, iconLayout);
        addIf(views, area, InteractiveArea.MEDIA, mediaViewLayout);
        addIf(views, area, InteractiveArea.AD_CHOICES, adChoicesLayout);
        return views;
    }

    private static void addIf(List<View> views, InteractiveArea area, String part, View view) {
        if (view != null && area.has(part)) views.add(view);
    }

    public void setTitle(String text) { setText(title, text); }

    public void setBody(String text) { setText(body, text); }

    public void setAdvertiser(String text) { setText(advertiser, text); }

    public void setCallToAction(String text) { setText(callToAction, text); }

    private static void setText(TextView view, String text) {
        if (view != null) view.setText(text);
    }

    public void setIcon(String url) {
        if (iconLayout != null) iconLayout.addView(image(url));
    }

    public void setMediaView(View view) {
        mediaView = view;
        if (mediaViewLayout != null) {
            mediaViewLayout.removeAllViews();
            mediaViewLayout.addView(view);
        }
    }

    public void setMediaGroupImageList(List<String> urls) {
        LinearLayout group = new LinearLayout(rootLayout.getContext());
        for (String url : urls) {
            group.addView(image(url), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setMediaView(group);
    }

    public void setAdChoicesView(View view) {
        if (adChoicesLayout != null) adChoicesLayout.addView(view);
    }

    private ImageView image(String url) {
        ImageView view = new ImageView(rootLayout.getContext());
        ImageFetcher.getInstance().displayImage(url, view);
        return view;
    }

    public static class Builder {
        private final NativeAdLayout layout = new NativeAdLayout();

        Builder(int layoutId) { layout.layoutId = layoutId; }

        public Builder setTitleId(int id) { layout.titleId = id; return this; }
        public Builder setBodyId(int id) { layout.bodyId = id; return this; }
        public Builder setAdvertiserId(int id) { layout.advertiserId = id; return this; }
        public Builder setCallToActionId(int id) { layout.callToActionId = id; return this; }
        public Builder setIconLayoutId(int id) { layout.iconLayoutId = id; return this; }
        public Builder setMediaViewLayoutId(int id) { layout.mediaViewLayoutId = id; return this; }
        public Builder setAdChoicesLayoutId(int id) { layout.adChoicesLayoutId = id; return this; }

        public NativeAdLayout build() { return layout; }
    }
}
