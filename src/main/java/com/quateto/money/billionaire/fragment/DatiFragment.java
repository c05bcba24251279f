/*
 * Drives a home screen that shows the stored tili count with its recovery countdown, the level and
 * jingyan progress, the coin balance and today's remaining red-package claims, and opens the play
 * screen or reward dialogs on tap. initViews runs once per created view: it reads remote config,
 * resets the daily claim count on a new date, starts ad loading and may show the daily-award and
 * newcomer dialogs. onResume and onUserVisible both recompute tili from a stored timestamp and
 * schedule countdown messages on a TiliHandler, and onPause and onUserInvisible cancel them.
 * Callback classes reach back into the fragment through the static and public accessors at the
 * end.
 */
package com.quateto.money.billionaire.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.CoinActDialog;
import com.quateto.money.billionaire.view.dialog.DailyAwardDialog;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;
import com.tencent.stat.StatConfig;

import app.ad.unit.AdUnitManager;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.analytics.AnalyticsManager;
import app.listener.BaseLoadingFragment;
import app.listener.CoinActionListener;
import app.listener.CoinUpdateListener;
import app.listener.DailyAwardListener;
import app.listener.DailyRewardCallback;
import app.listener.EnergyRefillListener;
import app.listener.EnergyRefillUpdateListener;
import app.listener.TiliHandler;
import app.listener.UserLevelCallback;
import app.dialog.callback.NewComerDialog;
import ads.nativeview.ApiClient;
import ads.nativeview.ApiRequests;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.DateUtil;
import app.util.GameMath;
import app.util.PrefsStore;
import app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatiFragment extends BaseLoadingFragment implements View.OnClickListener {

    @BindView(R.id.tili_time)
    public TextView mTiliTime;
    @BindView(R.id.tili_ll)
    public RelativeLayout mTiliLayout;
    @BindView(R.id.tili)
    public TextView mTili;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressbar;
    @BindView(R.id.jingyan)
    public TextView mJingyan;
    @BindView(R.id.level)
    public TextView mLevel;
    @BindView(R.id.start)
    public ImageView mStart;
    @BindView(R.id.coin)
    public TextView mCoin;
    @BindView(R.id.red_package_layout)
    public LinearLayout mRedPackageLayout;
    @BindView(R.id.red_package_tip)
    public ImageView mRedPackageTip;
    @BindView(R.id.red_num)
    public TextView mRedNumTv;

    public Unbinder unbinder;

    /**
     * Milliseconds left until the next tili point recovers; set by refreshTili and read or
     * replaced by callback classes through the accessors below.
     */
    public long countdownMillis;
    /**
     * Minutes per recovered tili point, read from remote config in initViews; refreshTili divides
     * by this interval, so it must be positive.
     */
    public int tiliRecoverMinutes;
    /**
     * Message codes posted to the handler: msgRecover is sent when the countdown reaches zero,
     * msgTick one second after each refresh.
     */
    public final int msgRecover = 1;
    public final int msgTick = 2;
    /**
     * TiliHandler holds this fragment so it can act on the two message codes; all pending messages
     * are cleared whenever the screen pauses or becomes invisible.
     */
    public Handler handler = new TiliHandler(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dati_layout, container, false);
        // Binding must come before initViews, which sets listeners and a typeface on the bound
        // views; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in onCreateView; the view fields are null afterwards.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending tick and recover messages so no countdown runs while paused;
        // refreshTili schedules them again on resume.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshTili runs first so any tili it adds to storage is what the next line shows, as
        // current/max.
        refreshTili();
        mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        refreshLevel();
        int coinNun = PrefsStore.getInt2("coin_chong_num", AppConstants.dailyCoinNum);
        // The tip is hidden once the remaining claim count differs from the daily limit, that is
        // after the first claim today; this method never makes it visible again.
        if (coinNun != AppConstants.dailyCoinNum)
            mRedPackageTip.setVisibility(View.GONE);
        mRedNumTv.setText(coinNun + "/" + AppConstants.dailyCoinNum);
        //金币
        UserProfile profile = UserProfileStore.getUser();
        // Coins are shown only when a cached profile exists; otherwise the text keeps its previous
        // value.
        if (profile != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", profile.coin));
        }
    }

    @Override
    public void onUserVisible() {
        // Same refresh as onResume, run when the fragment becomes visible to the user.
        super.onUserVisible();
        refreshTili();
        mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        refreshLevel();
        int coinNun = PrefsStore.getInt2("coin_chong_num", AppConstants.dailyCoinNum);
        if (coinNun != AppConstants.dailyCoinNum)
            mRedPackageTip.setVisibility(View.GONE);
        mRedNumTv.setText(coinNun + "/" + AppConstants.dailyCoinNum);
        //金币
        UserProfile profile = UserProfileStore.getUser();
        if (profile != null) {
            mCoin.setText(String.format(Locale.getDefault(), "%d", profile.coin));
        }
    }

    public final void refreshLevel() {
        // The flag defaults to true, so until something stores false the level is requested from
        // the server through UserLevelCallback instead of read locally.
        boolean firstGetLevel = PrefsStore.getBoolean2("is_first_get_level", true);
        if (firstGetLevel) {
            ApiClient.getInstance().queryUserData(getContext(), "user_level", new UserLevelCallback(this));
        } else {
            mLevel.setText("Lv." + PrefsStore.getInt2("level", 1));
            mJingyan.setText(GameMath.formatAmount(PrefsStore.getFloat2("jingyan", 0F)) + "/" + GameMath.formatAmount(PrefsStore.getFloat2("jingyan_level", 100F)));
            // Percentage of jingyan toward the level target, truncated by the int cast: 45 of 100
            // gives 45, 99.9 of 100 gives 99.
            mProgressbar.setProgress((int) (100 * PrefsStore.getFloat2("jingyan", 0F) / PrefsStore.getFloat2("jingyan_level", 100F)));
        }
    }

    public final void refreshTili() {
        long lastTime = PrefsStore.getLong2("tili_time", 0L);
        int tili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
        // A zero or missing timestamp means no recovery is pending, so nothing is scheduled and
        // the countdown text is left unchanged.
        if (lastTime <= 0) return;
        long deltaTime = System.currentTimeMillis() - lastTime;
        // Still inside one interval: with 5 minutes (300000 ms) and 200000 ms elapsed, the
        // countdown is 100000 ms, shown as 01:40.
        if (deltaTime <= tiliRecoverMinutes * 60 * 1000) {//未达到恢复间隔
            countdownMillis = tiliRecoverMinutes * 60 * 1000 - deltaTime;
            mTiliTime.setText(formatTime(countdownMillis));
            handler.removeCallbacksAndMessages(null);
            // Earlier messages are removed first so repeated refreshes do not stack duplicates;
            // the recover message lands exactly when the interval completes.
            handler.sendEmptyMessageDelayed(msgTick, 1000);
            handler.sendEmptyMessageDelayed(msgRecover, countdownMillis);
        } else {//超过恢复间隔
            // Whole intervals elapsed: 12 minutes at 5 minutes per point gives delta 2.
            int delta = (int) (deltaTime / (tiliRecoverMinutes * 60 * 1000));
            tili = tili + delta;
            // Tili is capped at the maximum, and in that case no countdown is scheduled.
            if (tili >= AppConstants.defaultTili) {
                PrefsStore.putInt("tili", AppConstants.defaultTili);
            } else {
                PrefsStore.putInt("tili", tili);
                // The timestamp advances by whole intervals only, keeping partial progress: in the
                // 12-minute example it moves 10 minutes and the countdown is 300000 - 120000 =
                // 180000 ms, shown as 03:00.
                PrefsStore.putLong("tili_time", lastTime + delta * tiliRecoverMinutes * 60 * 1000);
                countdownMillis = tiliRecoverMinutes * 60 * 1000 - (deltaTime % (tiliRecoverMinutes * 60 * 1000));
                mTiliTime.setText(formatTime(countdownMillis));
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(msgTick, 1000);
                handler.sendEmptyMessageDelayed(msgRecover, countdownMillis);
            }
        }
    }

    public final void initViews() {
        // Both config values go through Integer.parseInt, which throws NumberFormatException on
        // non-numeric text; defaults are 5 minutes and 10 claims. The claim limit is written into
        // the shared AppConstants field that the rest of this class reads.
        tiliRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili", "5"));
        AppConstants.dailyCoinNum = Integer.parseInt(StatConfig.getCustomProperty("coin_dati_day_num", "10"));
        //重置 领取金币次数
        String lastDate = PrefsStore.getString2("coin_chong_date", "");
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // On the first run, or on any new calendar date, the remaining claim count is reset to the
        // full daily limit and today's date is stored.
        if (TextUtils.isEmpty(lastDate) || !lastDate.equals(nowDate)) {
            PrefsStore.putInt("coin_chong_num", AppConstants.dailyCoinNum);
            PrefsStore.putString("coin_chong_date", nowDate);
        }
        mStart.setOnClickListener(this);
        mTiliLayout.setOnClickListener(this);
        mRedPackageLayout.setOnClickListener(this);

        AdLoader.loadAd(getContext(), AdUnitManager.adUnit.getRewardUnit());
        AdLoader.preloadAd(getContext(), AdUnitManager.adUnit.getSplashUnit());
        AdLoader.preloadAd(getContext(), AdUnitManager.adUnit.getInterstitialUnit());

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "coin.ttf");
        mCoin.setTypeface(typeface);//设置金币样式
        //每日奖励
        String lastTime = PrefsStore.getString2("app_open_date", "");
        String str = DateUtil.formatDate(DateUtil.DATE_PATTERN);
        // The daily award shows only when a previous open date exists and differs from today, so
        // the very first launch shows nothing; today's date is stored afterwards either way.
        if (!str.equals(lastTime) && !TextUtils.isEmpty(lastTime)) {
            DailyAwardDialog dialog = new DailyAwardDialog(getContext());
            dialog.setListener(new DailyAwardListener(this, dialog));
            dialog.show();
        }
        PrefsStore.putString("app_open_date", str);
        //新人金币礼包
        int welfareState = PrefsStore.getInt2("SP_task_user_welfare", 0);
        // While the welfare state stays 0, its default, the newcomer dialog opens every time this
        // runs; CoinUpdateListener handles its result.
        if (welfareState == 0) {
            PrefsStore.putBoolean("new_welfare_has_show", true);
            NewComerDialog newComerDialog = new NewComerDialog(getContext());
            newComerDialog.setListener(new CoinUpdateListener(this));
            newComerDialog.show();
        }
    }

    public final void claimDailyReward() {
        // Submits the daily task through ApiRequests; DailyRewardCallback handles the server
        // response. Callers outside the class reach this through callRequestDailyCoin.
        ApiRequests.submitTask(this, "daily_ling_coin", 88, 0, "每日奖励", new DailyRewardCallback(this));
    }

    public final String formatTime(long countdownMillis) {
        // Splits milliseconds into whole minutes and seconds, dropping any remainder, and
        // zero-pads each below 10: 185000 ms gives 03:05, 725000 ms gives 12:05. Minutes are not
        // wrapped into hours, so 100 minutes prints as 100:00.
        long seconds = countdownMillis / 1000;
        long mins = seconds / 60;
        int min = (int) mins;
        int sec = (int) (seconds % 60);
        if (min < 10) {
            if (sec < 10) {
                return "0" + min + ":" + "0" + sec;
            } else {
                return "0" + min + ":" + sec;
            }
        } else {
            if (sec < 10) {
                return min + ":" + "0" + sec;
            } else {
                return min + ":" + sec;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The claim dialog is made non-cancelable right after it is shown; CoinActionListener
            // handles its actions.
            case R.id.red_package_layout:
                AnalyticsManager.getInstance().trackEvent("home_red_package_click");
                CoinActDialog dialog = new CoinActDialog(getContext());
                dialog.show();
                dialog.setCancelable(false);
                dialog.setListener(new CoinActionListener(this, dialog));
                break;
            case R.id.tili_ll:
                AnalyticsManager.getInstance().trackEvent("click_tili");
                EnergyDialog energyDialog = new EnergyDialog(getContext());
                energyDialog.show();
                energyDialog.setListener(new EnergyRefillUpdateListener(this, energyDialog));
                break;
            case R.id.start:
                AnalyticsManager.getInstance().trackEvent("start_dati");
                boolean firstGetLevel = PrefsStore.getBoolean2("is_first_get_level", true);
                // Starting requires the first-level flag to be false, otherwise a toast is shown.
                // With tili above zero the DatiActivity opens; at zero the energy dialog opens
                // with EnergyRefillListener, not the update listener used by the tili tap.
                if (!firstGetLevel) {
                    int tili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
                    if (tili > 0) {
                        Intent intent = new Intent(getContext(), DatiActivity.class);
                        startActivity(intent);
                    } else {
                        EnergyDialog energyDialog1 = new EnergyDialog(getContext());
                        energyDialog1.show();
                        energyDialog1.setListener(new EnergyRefillListener(this, energyDialog1));
                    }
                } else {
                    ToastUtil.show("用户登录失败");
                }
                break;
        }
    }

    // 供回调类使用的访问方法
    public static void callRequestDailyCoin(DatiFragment fragment) {
        fragment.claimDailyReward();
    }

    public int getTiliRecoverMinutes() {
        return tiliRecoverMinutes;
    }

    public Handler getHandler() {
        return handler;
    }

    public long getCountdownMillis() {
        return countdownMillis;
    }

    public static void callRefreshLevel(DatiFragment fragment) {
        fragment.refreshLevel();
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public long setCountdownMillis(long countdownMillis) {
        this.countdownMillis = countdownMillis;
        return countdownMillis;
    }

    /**
     * Exposes formatTime to callback classes under another name.
     */
    public String formatCountdown(long millis) {
        return formatTime(millis);
    }
}
