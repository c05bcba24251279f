/*
 * Shows a cooldown dialog with a countdown and an optional feed ad. initView, which runs from the
 * constructor, binds the views and starts the countdown at once, so the timer runs from
 * construction rather than from showWithAd. The timer's completion lambda and the cancel view both
 * close the dialog, and every dismiss also unbinds the views. showWithAd displays the dialog and
 * loads a feed ad keyed by awardId, revealing adContainer only on a successful load.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.acts.turntable.view.TimerTextView;

import app.turntable.cache.CacheKeys;
import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdManager;

public class TurntableCoolingDialog extends Dialog {

    public Unbinder unbinder;

    public Context context;

    public RelativeLayout adContainer;
    public TimerTextView countDownTimeTv;

    public AdManager.FeedListWrapper adLoader = null;

    /**
     * Any id other than the cancel view is ignored.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.get_lottery_cancel_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * endTime is passed straight to the timer view, and the lambda dismisses the dialog when the
     * timer calls it back.
     */
    public final void startCountDown(long endTime) {
        countDownTimeTv.startCountdown(endTime, ()->{
            dismiss();
        }, true);
    }

    public void showWithAd() {
        super.show();
        loadAd();
    }

    /**
     * Every dismiss, whether from the timer or the cancel view, clears the bound fields.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Needs awardId to be set, which the constructor does before anything else.
     */
    public final void loadAd() {

        String cacheKey = CacheKeys.getLotterySessionKey(this.awardId);
        adLoader = AdManager.getInstance().loadFeedList(context, cacheKey, AdConfigHelper2.buildFeedConfig(context, cacheKey));
        adLoader.setLoadCallback(isSuccess -> {
            if (isSuccess && adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
                adLoader.render(adContainer);
                // A 300 ms grow animation, the same as in the other turntable dialogs.
                ObjectAnimator mBoxAnimator = ObjectAnimator.ofFloat(adContainer, "scaleY", 0f, 1f);
                mBoxAnimator.setDuration(300);
                mBoxAnimator.start();
            }
        });
    }

    public String awardId;
    public final void initView(Context context, long perCdTs) {
        // Kept for loadAd, which runs later from showWithAd.
        this.context = context;
        View view = View.inflate(context, R.layout.turntable_late_cooling_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(-1, -2);
        startCountDown(perCdTs);
    }

    public TurntableCoolingDialog(Context context, long perCdTs, String awardId) {

        this(context, 0, perCdTs, awardId);
    }

    public TurntableCoolingDialog(Context context, int themeResId, long perCdTs, String awardId) {
        super(context, themeResId);
        // Stored before initView even though initView does not read it; loadAd does.
        this.awardId = awardId;
        initView(context, perCdTs);
    }
}
