/*
 * Banner controller over AdController. A loaded banner's view is placed in a FrameLayout, and that
 * same FrameLayout is the content of a UnityPopView popup, so showing the popup shows the banner.
 * After each load, whether it succeeds or fails, scheduleAutoRefresh may post message 0 to
 * RefreshHandler. The handler calls checkVisibilityAndRefresh, which either reloads or re-checks
 * in 5 s, and the next load result schedules again. destroy stops that loop and dismisses the
 * popup.
 */
package app.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ViewUtil;
import com.tornerel.ads.core.custom.CustomBanner;

import ads.formats.AdUnit;
import ads.formats.BannerAdWrapper;
import app.config2.AdFormat;
import app.config2.LineItem;
import app.view.visibility.ViewVisibilityChecker;

/**
 * 横幅广告适配器
 */
public class BannerAdapter extends AdController<BannerAdWrapper> {
    public final int expectedVisibility = View.VISIBLE; // 期望可见性
    /**
     * Starts at 0, which equals View.VISIBLE, so refresh treats the banner as visible until
     * setVisibility says otherwise.
     */
    public int visibility; // 当前可见性
    /**
     * Set by loadAd and never cleared in this class; once it is set, every successful load shows
     * the popup if it is not already showing.
     */
    public boolean autoRefresh; // 加载完成后是否自动显示弹窗
    public Handler refreshHandler; // 刷新处理器
    public FrameLayout bannerContainer;
    public UnityPopView popView;

    public BannerAdapter(Context context, FrameLayout container) {
        super(context);
        logTag = AdFormat.Banner.getLabel();
        this.bannerContainer = container;
        // The container is the popup's content, so the popup's size defaults apply to the
        // container.
        this.popView = new UnityPopView(context, container);
    }

    public static void checkVisibility(BannerAdapter adapter) {
        adapter.checkVisibilityAndRefresh();
    }

    /**
     * 设置可见性
     *
     * @param visibility 可见性
     */
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void loadAd() {
        autoRefresh = true;
        startLoad();
    }

    /**
     * Returns the loaded wrapper's HTML, or null when nothing is loaded.
     */
    public String postRetryMessage() {
        BannerAdWrapper bannerAdWrapper = getLoadedAd();
        return bannerAdWrapper != null ? bannerAdWrapper.getHtml() : null;
    }

    /**
     * @return 是否可见
     */
    public final boolean validateAndLoad() {
        // Only compares the stored visibility with View.VISIBLE; it does not start a load.
        return visibility == expectedVisibility;
    }

    @Override
    public AdUnit createLineItem(LineItem lineItem) {
        // Same filtering as the other controllers: only CustomBanner units are kept and given
        // networkConfigs, and anything else yields null.
        AdUnit adUnit = super.createLineItem(lineItem);
        if (adUnit instanceof CustomBanner) {
            CustomBanner anyBanner = (CustomBanner) adUnit;
            anyBanner.setNetworkConfigs(networkConfigs);
            return adUnit;
        } else if (adUnit != null) {
            LogUtil.e(logTag, "LineItem AdType Is Not Banner, Check Your LineItem Config On Web");
        }
        return null;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (refreshHandler != null) {
            // Removing message 0 cancels any pending refresh or re-check, so no reload starts
            // after destroy.
            refreshHandler.removeMessages(0);
        }
        popView.dismissIfShown();
    }

    public void showPopupAtCode(int code) {
        this.popView.showAtPositionCode(code);
    }

    /**
     * With a loaded banner, the popup is sized to it and shown if needed; without one, the call
     * only moves a popup that is already showing.
     */
    public void showPopupAt(int positionCode) {
        BannerAdWrapper bannerAdWrapper = getLoadedAd();
        if (bannerAdWrapper != null) {
            this.popView.showAtCode(positionCode, bannerAdWrapper.getWidth(), bannerAdWrapper.getHeight());
        } else {
            showPopupAtCode(positionCode);
        }
    }

    public void showPopupCustom(int x, int y) {
        this.popView.showCustomPosition(x, y);
    }

    /**
     * x and y are custom dp coordinates; sizing follows the same rule as showPopupAt.
     */
    public void showPopupWithSize(int x, int y) {
        BannerAdWrapper bannerAdWrapper = getLoadedAd();
        if (bannerAdWrapper != null) {
            this.popView.showCustomAt(x, y, bannerAdWrapper.getWidth(), bannerAdWrapper.getHeight());
        } else {
            showPopupCustom(x, y);
        }
    }

    public void hidePopup() {
        this.popView.hide();
    }

    @Override
    public void onLoaded() {
        BannerAdWrapper bannerAdWrapper = getLoadedAd();
        if (bannerAdWrapper != null) {
            View bannerView = null;
            try {
                // An error while the wrapper creates its view is printed and treated as no view,
                // which skips placement but still schedules a refresh.
                bannerView = bannerAdWrapper.innerGetAdView();
            } catch (Exception | Error e) {
                e.printStackTrace();
            }

            if (bannerView != null) {
                // The view is detached first because it can have only one parent; after this the
                // container holds only the new banner.
                ViewUtil.removeFromParent(bannerView);
                this.bannerContainer.removeAllViews();
                this.bannerContainer.addView(bannerView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
                // Centers the banner inside the container when the container is larger.
                layoutParams.gravity = Gravity.CENTER;
                bannerView.setLayoutParams(layoutParams);

                if (autoRefresh) {
                    // Skipping the show while the popup is visible keeps a moved popup where it
                    // is; the new banner appears inside the same container.
                    if (!this.popView.isShowing()) {
                        this.popView.showWithSize(bannerAdWrapper.getWidth(), bannerAdWrapper.getHeight());
                    }
                }
            }
        }
        // Runs even when there was no loaded wrapper or no view.
        scheduleAutoRefresh();
    }

    /**
     * 调度自动刷新
     */
    private void scheduleAutoRefresh() {
        // The branch depends on adUnit.hasAdRefreshTime(), and getAdRefreshTime() gives the delay that is logged in ms
        // and passed to sendEmptyMessageDelayed.
        if (adUnit.hasAdRefreshTime()) {
            LogUtil.d(logTag, "Enable Banner AutoRefresh");
            if (refreshHandler == null) {
                refreshHandler = new RefreshHandler(this, Looper.getMainLooper());
            }
            int delay = adUnit.getAdRefreshTime();
            LogUtil.d(logTag, "AutoRefresh After: " + delay + "ms");
            // Dropping any pending message first keeps only one refresh timer alive, even when
            // loads finish close together.
            refreshHandler.removeMessages(0);
            refreshHandler.sendEmptyMessageDelayed(0, delay);
        } else {
            LogUtil.d(logTag, "Disable Banner AutoRefresh");
        }
    }

    /**
     * 检查可见性并决定是否刷新
     */
    private void checkVisibilityAndRefresh() {
        // An attached but empty container counts as refreshable, so a banner that never filled it
        // can still be replaced.
        boolean isEmptyView = bannerContainer.getParent() != null && bannerContainer.getChildCount() == 0;
        ViewVisibilityChecker checker = new ViewVisibilityChecker();
        // The container counts as visible by ViewVisibilityChecker with 90 passed as its
        // threshold; either this or the empty case allows a refresh.
        boolean visible = checker.isVisible(bannerContainer, 90, null);
        boolean shouldRefresh = isEmptyView || visible;

        // All three conditions must hold: stored visibility is VISIBLE, the container is visible
        // or empty, and the screen is on. For example, with the screen off no load starts and a
        // re-check follows in 5000 ms.
        if (validateAndLoad() && shouldRefresh && InteractionChecker.isScreenOn(context)) {
            LogUtil.d(logTag, "Banner Is Visible, Do AutoRefresh");
            startLoad();
        } else {
            LogUtil.d(logTag, "Banner Is InVisible, Delay Check");
            // Re-checks every 5000 ms until the conditions hold; the loop ends only when a load
            // starts or destroy removes the message.
            refreshHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    @Override
    public void onLoadFailed(AdError error) {
        // Failed loads reschedule too, so one failure does not stop auto-refresh; it is skipped
        // when adUnit is null, because scheduleAutoRefresh reads that field.
        if (this.adUnit != null) {
            scheduleAutoRefresh();
        }
    }
}
