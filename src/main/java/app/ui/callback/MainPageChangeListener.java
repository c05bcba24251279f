/*
 * Keeps the main screen's bottom tab buttons and labels in step with the ViewPager page, and logs
 * an analytics event when page 1 is chosen.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.quateto.money.billionaire.activity.MainActivity;

import app.analytics.AnalyticsManager;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (i == 1) {
            AnalyticsManager.getInstance().trackEvent("earn_fragment_page");
        }
        // Only the tab at the chosen index ends up selected. For example, choosing page 2 selects
        // button and text 2 and clears every other one. The loop runs over the buttons array
        // length, so the texts array must be at least as long.
        for (int idx = 0; idx < this.activity.mainViewPagerButtons.length; idx++) {
            this.activity.mainViewPagerButtons[idx].setSelected(idx == i);
            this.activity.mainViewPagerTexts[idx].setSelected(idx == i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
