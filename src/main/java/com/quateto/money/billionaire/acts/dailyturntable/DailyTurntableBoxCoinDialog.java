/*
 * Shows six treasure boxes with rotating lights and a counter that starts at five chances. A box
 * tap either requests a server coin award through requestBoxAward, or loads a feed ad, hides the
 * tapped box and spends a chance. The award path is taken on the first box tap while a stored flag
 * is unset, on a one-in-five draw when no award is running, and on the last chance. Static
 * wrappers let callback classes set awarding, hide boxes and spend chances. dismiss also unbinds
 * the views.
 */
package com.quateto.money.billionaire.acts.dailyturntable;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.dati.money.turntable.BoxAwardCallback;
import app.dati.money.turntable.FullAdCompleteListener;
import app.dati.money.turntable.TurntableText;
import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.AdManager;
import ads.nativeview.ApiRequests;
import app.analytics.AnalyticsManager;
import app.util.PrefsStore;
import app.util.SpanText;

import java.util.Random;

public class DailyTurntableBoxCoinDialog extends Dialog {
    public TextView boxLeftTv;
    public ImageView[] lightIvList;
    public ImageView[] boxIvList;

    public Unbinder unbinder;
    /**
     * Five chances spread over six boxes; consumeChance closes the dialog when the count reaches
     * zero.
     */
    public int leftCount = 5;
    /**
     * Set from outside through setAwarding; while it is true, the random and last-chance award
     * paths are skipped.
     */
    public boolean awarding = false;
    public Activity activity;

    public DailyTurntableBoxCoinDialog(@NonNull Activity context,boolean isDark) {
        this(context, R.style.daily_turntable_dialogNoBg_dark,isDark);
    }

    public DailyTurntableBoxCoinDialog(@NonNull Activity context, int resId,boolean isDark) {
        super(context, resId);
        activity = context;
        View view;
        // isDark picks between two layouts, so both layouts must contain every id the binding
        // requires.
        if(isDark)
            view = View.inflate(context, R.layout.daily_turntable_dialog_box_coin_layout, null);
        else
            view = View.inflate(context, R.layout.daily_turntable_dialog_box_redpacket_coin_layout, null);
        // Binding must come before startLightAnimations and showLeftTimes, which use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        // A transparent background and a full-screen window let the layout cover the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        startLightAnimations();
        showLeftTimes(leftCount);
    }

    // 供外部回调调用的入口
    public static boolean setAwarding(DailyTurntableBoxCoinDialog dialog, boolean awarding) {
        dialog.awarding = awarding;
        return awarding;
    }

    public static Activity activityOf(DailyTurntableBoxCoinDialog dialog) {
        return dialog.activity;
    }

    public static void callHideBox(DailyTurntableBoxCoinDialog dialog, int index) {
        dialog.hideBox(index);
    }

    public static void callConsumeChance(DailyTurntableBoxCoinDialog dialog) {
        dialog.consumeChance();
    }

    /**
     * Highlights the number inside the text with #FFE400.
     */
    public final void showLeftTimes(int leftCount) {
        SpannableStringBuilder st = SpanText.styled(
                "" + leftCount + "",
                Color.parseColor("#FFE400"),
                String.valueOf(leftCount));

        boxLeftTv.setText(st);
    }

    public final void startLightAnimations() {
        Animation rotAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        // One loaded Animation instance is started on all six lights.
        for (int i = 0; i < lightIvList.length; i++) {
            lightIvList[i].startAnimation(rotAnim);
        }
    }

    /**
     * Maps a box id to its index in lightIvList and boxIvList; box_6_iv and any other id both
     * yield 5.
     */
    public final int boxIndexOf(int id) {
        if (id == R.id.box_1_iv) {
            return 0;
        } else if (id == R.id.box_2_iv) {
            return 1;
        } else if (id == R.id.box_3_iv){
            return 2;
        } else if (id == R.id.box_4_iv){
            return 3;
        } else if (id == R.id.box_5_iv){
            return 4;
        } else {
            return 5;
        }
    }

    public final void hideBox(int index) {
        // Indexes 0 to 5 pass this check, matching the six entries in each array.
        if(index > 5){
            return ;
        }
        if (lightIvList[index].getAnimation() != null) {
            lightIvList[index].getAnimation().cancel();
        }
        lightIvList[index].setVisibility(View.INVISIBLE);
        boxIvList[index].setVisibility(View.INVISIBLE);
        // Making the box unclickable keeps a hidden box from being tapped again.
        boxIvList[index].setClickable(false);
    }

    public final void consumeChance() {
        leftCount--;
        showLeftTimes(leftCount);
        // Closes only at exactly zero; starting from 5, the fifth spend dismisses the dialog.
        if (leftCount == 0) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dismiss can run more than once, through close and consumeChance; dropping the Unbinder
        // prevents a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void viewClick(View view) {

        if (view.getId() == R.id.close_iv) {
            dismiss();
        } else {
            AnalyticsManager.getInstance().trackEvent("turntable_task_click_box");
            // The flag is set before the request, so only the first box tap that sees it unset
            // takes this path.
            if (!PrefsStore.getBoolean2("sp_has_get_coin_from_daily_turntable", false)) {
                PrefsStore.putBoolean("sp_has_get_coin_from_daily_turntable", true);
                requestBoxAward(boxIndexOf(view.getId()));
            } else {
                if (new Random().nextInt(5) == 0 && ! awarding) {
                    requestBoxAward(boxIndexOf(view.getId()));
                } else {
                    // On the last chance with no award running, the tap becomes an award instead
                    // of another ad.
                    if (! awarding && leftCount == 1) {
                        requestBoxAward(boxIndexOf(view.getId()));
                    } else {
                        AnalyticsManager.getInstance().trackEvent("turntable_task_click_box");
                        //展示全屏广告
                        loadRewardAd();
                        // The ad path hides the tapped box and spends a chance right away, without
                        // waiting for the ad to load.
                        hideBox(boxIndexOf(view.getId()));
                        consumeChance();
                    }
                }
            }
        }
    }

    public final void loadRewardAd() {
        String scene = TurntableText.getTertiaryText();
        AdManager.FeedListWrapper ad = AdManager.getInstance().loadFeedList(activity, scene, AdConfigHelper2.buildFeedConfig(activity, scene));
        // The listener receives both this dialog and the ad wrapper.
        ad.setLoadCallback(new FullAdCompleteListener(this, ad));
    }

    /**
     *  宝箱金币奖励领取
     */
    public final void requestBoxAward(int pos){
        // Only runs when the dialog is hosted by DailyTurntableActivity, because submitTask takes
        // that type.
        if(activity instanceof DailyTurntableActivity){
            // The coin amount comes from config and is passed to the callback along with the box
            // index.
            int boxCoin = AdConfigHelper.getSecondRangeOrDefault();
            ApiRequests.submitTask((DailyTurntableActivity) activity, "box_award_coin_task",
                    boxCoin, 0, "",
                    new BoxAwardCallback(this, pos, boxCoin));
        }
    }
}
