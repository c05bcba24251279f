/*
 * Runs a daily lottery wheel whose spin allowance, used count and reward-video pacing live in
 * PrefsStore under the sp_lottery_turntable_* keys. resetDailyIfNeeded resets all of these
 * together whenever AdConfigHelper reports the stored reset timestamp as expired. A tap on go_iv
 * runs checkAndDraw, then tryShowRewardAd, which may first show a reward video every four to six
 * spins, then spinWheelByType. spinWheelByType picks an award type and either starts the wheel or
 * loads a feed ad first. awardByType, reachable through the static call* wrappers, pays coins
 * through the server, shows the loaded ad, or opens the box dialog, and checkAndDraw ignores taps
 * while spinning holds.
 */
package com.quateto.money.billionaire.acts.dailyturntable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.activity._BaseActivity;
import com.quateto.money.billionaire.acts.base.ActExitGuideDialog;
import com.quateto.money.billionaire.view.dialog.FullFLAdDialog;

import app.dati.money.ads.AdRequest;
import app.util.rand.RandomUtils;
import app.dati.money.turntable.DoubleRewardCallback;
import app.dati.money.turntable.TurntableAwardCallback;
import app.dati.money.turntable.DailyTurntableListener;
import app.shared.module.main.acts.turntable.TurntableRewardVideoListener;
import app.dati.money.turntable.TurntableText;
import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.AdManager;
import ads.nativeview.ApiRequests;
import ads.nativeview.RewardVideoHelper;
import app.analytics.AnalyticsManager;
import app.util.DateUtils;
import app.util.DebugLog;
import app.util.PrefsStore;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DailyTurntableActivity extends _BaseActivity {
    public DailyTurntableWheelSurfView dailyTurntableWheelSurfView;
    public ImageView goIv;
    public TextView leftTimesTv;
    public TextView tvRefreshTime;
    public CardView adBannerCard;

    public Unbinder unbinder;
    /**
     * Coin amount chosen by decideAwardType when it returns 0; requestTurntableTask submits this
     * value, so it is only meaningful after a coin-type spin was decided.
     */
    public int pendingCoins = 0;
    /**
     * Static, so it is shared by every instance; onCreate sets it from isAllTimesUsed, and
     * awardByType sets it to true after any award.
     */
    public static boolean hasPlayedToday = false;
    //是否正在抽奖
    public boolean spinning = false;

    public AdManager.FeedListWrapper rewardAd;

    /**
     * Holds decideAwardType's result from the moment spinWheelByType starts a spin until
     * awardByType reads it, so the award given matches the spin that was started.
     */
    public int awardType = 1;//1.全屏广告。0.对金币。2.宝箱金币
    /**
     * Next-reset text built by refreshRefreshTime; checkAndDraw puts it into the out-of-spins
     * toast, so refreshLeftTimes must have run before the first tap.
     */
    public String refreshDate;

    /** 抽奖转盘退出引导结束后，再次调用finish时，直接finish */
    public boolean exitConfirmed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {      //init Turntable widget      初始化转盘控件
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_turntable_act_layout);
        unbinder = ButterKnife.bind(this);
        // initData runs first so that any daily reset is already stored before refreshLeftTimes
        // reads the counts.
        initData();
        refreshLeftTimes();//刷新剩余次数
        setRotateListener();//设置转盘监听事件

        //今天是否已经抽过
        hasPlayedToday = isAllTimesUsed();
    }

    public final void setRotateListener() {
        // The listener is given this activity and receives the wheel's rotation events.
        dailyTurntableWheelSurfView.setDailyTurntableRotateListener(new DailyTurntableListener(this));
    }

    public final void initData() {
        //检测一天是否过去
        resetDailyIfNeeded();

        //预加载抽奖页激励视频广告
        String mainScene = TurntableText.getQuaternaryText();
        // Preloads the reward video for the same scene that tryShowRewardAd later displays, so it
        // can be ready by the time a video is due.
        RewardVideoHelper.loadIfNecessary(mainScene, this);
    }

    /**
     * Compares the used count with the stored allowance, using AdConfigHelper's limit when no
     * allowance is stored; for example, an allowance of 10 with 10 spins used returns true.
     */
    public static boolean isAllTimesUsed(){
        int allTimes = PrefsStore.getInt2("sp_lottery_turntable_all_times", AdConfigHelper.getLimitCountOrDefault());
        int hasUsedTimes = PrefsStore.getInt2("sp_lottery_turntable_used_times", 0);//获取已经使用了几次抽奖
        return hasUsedTimes >= allTimes;
    }

    /**
     * 刷新剩余抽奖次数
     */
    @SuppressLint("")
    public final void refreshLeftTimes() {
        int allTimes = PrefsStore.getInt2("sp_lottery_turntable_all_times", AdConfigHelper.getLimitCountOrDefault());
        int hasUsedTimes = PrefsStore.getInt2("sp_lottery_turntable_used_times", 0);

        // There is no clamp here: 12 spins used out of an allowance of 10 displays -2.
        int leftTimes = allTimes - hasUsedTimes;
        leftTimesTv.setText("" + leftTimes);
        // Also rebuilds refreshDate, which the out-of-spins toast reads.
        refreshRefreshTime();
    }

    /**
     * 检测是否需要刷新抽奖状态
     */
    public final void resetDailyIfNeeded() {
        // 读取配置
        String lastTimeStr = PrefsStore.getString2("sp_lottery_turntable_date", "0");

        // The default "0" and any unparseable stored value both leave lastTime at 0, and that
        // value goes to the expiry check unchanged.
        long lastTime = 0L;
        try{
            lastTime = Long.parseLong(lastTimeStr);
        }catch (NumberFormatException ignored) {  }

        boolean shouldReset = AdConfigHelper.isWheelDateExpiredOrDefault(lastTime);
        if (shouldReset) {
            //重置时间
            long curTime = DateUtils.now().getTime();
            PrefsStore.putString("sp_lottery_turntable_date", "" + curTime);
            //重置已用机会次数
            PrefsStore.putInt("sp_lottery_turntable_used_times", 0);
            //重置总机会次数
            PrefsStore.putInt("sp_lottery_turntable_all_times", AdConfigHelper.getLimitCountOrDefault());
            //重置上一次显示激励视频时的次数
            PrefsStore.putInt("sp_lottery_turntable_preshowrv_times", 0);
            //重置需要显示激励视频的点
            PrefsStore.putInt("sp_lottery_turntable_needshowrv_times",
                    RandomUtils.randomFromArray(new Integer[]{4, 5, 6}));
            //重置是否展示过宝箱弹窗
            PrefsStore.putBoolean("sp_show_box_dialog",false);

        }
    }

    /**
     * 试着弹出激励视频
     * 每N次弹一次激励视频
     */
    public final void tryShowRewardAd() {
        // Resets first so that the counts read below belong to the current period.
        resetDailyIfNeeded();
        int curTimes = PrefsStore.getInt2("sp_lottery_turntable_used_times", 0);
        int preShowRvTimes = PrefsStore.getInt2("sp_lottery_turntable_preshowrv_times", 0);
        int showRvTimes = PrefsStore.getInt2("sp_lottery_turntable_needshowrv_times", 5);    //达到了5次弹一次激励视频
        DebugLog.log("curTimes=" + curTimes + " preShowRvTimes=" + preShowRvTimes + " showRvTimes=" + showRvTimes);
        // A video is due once the spins since the last video reach the drawn threshold. For
        // example, with 7 used, the last video at 2 and a threshold of 5, the test 5 > 5 is false,
        // so a video is tried.
        if(showRvTimes > curTimes - preShowRvTimes) {
            spinWheelByType();
            return;
        }
        // 展示激励视频
        String mainScene = TurntableText.getQuaternaryText();
        // If the video shows, no spin is started here; control passes to
        // TurntableRewardVideoListener, which receives this activity.
        boolean showed = RewardVideoHelper.displayIfReadyWithCallback(
                mainScene, this, new TurntableRewardVideoListener(this));
        if(showed) {
            PrefsStore.putInt("sp_lottery_turntable_preshowrv_times", curTimes);  // 记录一下当前已抽奖次数
            PrefsStore.putInt("sp_lottery_turntable_needshowrv_times",
                    RandomUtils.randomFromArray(new Integer[]{4, 5, 6}));    // 下一次显示激励视频的次数
            return;
        }
        // When no video was ready, the spin goes ahead without moving the threshold, so the next
        // tap tries the video again.
        spinWheelByType();
    }
    /**
     * 刷新刷新时间
     */

    public final void refreshRefreshTime() {
        String currentSt = PrefsStore.getString2("sp_lottery_turntable_date", "0");//获取上次重置的时间戳字符串
        // Reads the reset timestamp written by resetDailyIfNeeded.
        long currentTimeStamp = Long.parseLong(currentSt);//获取时间
        Date now = DateUtils.now();//获取今天的时间
        // The next reset time is derived by AdConfigHelper from the last reset.
        Date nextOTime = AdConfigHelper.getWheelDateOrDefault(currentTimeStamp);
        StringBuffer stringBuilder = new StringBuffer();
        StringBuffer stringBuilder1 = new StringBuffer();//抽奖次数用完时弹出的吐司
        // Picks a wording by whether the next reset falls on the same calendar day as now.
        if (!DateUtils.isSameDay(now, nextOTime)) {//非今天
            stringBuilder.append("");
            stringBuilder1.append("");
        } else {
            stringBuilder.append("");
            stringBuilder1.append("");
        }

        String nextOTimeSt = new SimpleDateFormat("").format(nextOTime);

        stringBuilder.append(nextOTimeSt);
        stringBuilder1.append(nextOTimeSt);
        stringBuilder.append("");
        stringBuilder.append(AdConfigHelper.getIdiomCountOrDefault() + "");
        stringBuilder.append("");

        // The toast text holds only the prefix and the time, while the on-screen label also
        // carries the idiom count from AdConfigHelper.
        refreshDate = stringBuilder1.toString();
        tvRefreshTime.setText(stringBuilder.toString());
    }


    @Override
    public void finish() {
        // finishOrReturnHome sets this flag before it calls finish again, so that second call
        // reaches super.finish instead of showing the guide once more.
        if(exitConfirmed) {
            super.finish();
            return;
        }
        // If a guide is shown, its callback dismisses it and returns home; if none is shown,
        // finishOrReturnHome(false) ends the activity directly.
        boolean showed = ActExitGuideDialog.showRandomGuide(this, 2, ad -> {
            ad.dismiss();
            finishOrReturnHome(true);
        });
        if(! showed) {
            finishOrReturnHome(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding created in onCreate, which nulls the bound view fields.
        unbinder.unbind();
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.back_iv:
                finish();
                break;
            // The go button is tracked in analytics and then goes through the same checks as any
            // other draw.
            case R.id.go_iv:
                Map<String,String> map = new HashMap<>();
                map.put("from", "");
                AnalyticsManager.getInstance().trackEventWithParams("turntable_task_click_run",map);
                checkAndDraw();
                break;
        }
    }

    public final void checkAndDraw() {
        // Blocks a second draw while a wheel spin or an ad load is in progress.
        if(spinning){
            return;
        }

        int hasUsedTimes = PrefsStore.getInt2("sp_lottery_turntable_used_times", 0);

        // Compares against the configured limit directly, not against the stored allowance that
        // isAllTimesUsed and refreshLeftTimes use.
        if (hasUsedTimes >= AdConfigHelper.getLimitCountOrDefault()) {
            ToastUtil.show("次数已用完，请" + refreshDate + "");
        } else {
            tryShowRewardAd();
        }
    }
    public final void spinWheelByType() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.lottery_scale_anim);
        animation.setInterpolator(new LinearInterpolator());
        goIv.startAnimation(animation);

        awardType = decideAwardType();  //决定奖励类型
        // Coin and box spins start the wheel at once, with rotate arguments 1 and 2. The ad type
        // only starts the wheel after loadAndShowAd's load succeeds.
        if (awardType == 0) {
            dailyTurntableWheelSurfView.startRotate(1);
            spinning = true;
        } else if (awardType == 1) {
            loadAndShowAd();
        } else{
            dailyTurntableWheelSurfView.startRotate(2);
            spinning = true;
        }
    }

    /**
     * 决定奖励类型
     * 第10次抽奖且未展示过宝箱弹窗时，切换为宝箱金币
     */
    public final int decideAwardType() {
        int curTimes = PrefsStore.getInt2("sp_lottery_turntable_used_times", 0);
        boolean showed = PrefsStore.getBoolean2("sp_show_box_dialog",false);
        // curTimes counts spins already recorded, so 9 means this is the tenth spin. The box flag
        // is cleared at each daily reset and set in awardByType.
        if(!showed && curTimes == 9){
            // 切换为宝箱金币
            return 2;
        }

        // The config value doubles as a coin amount. A value of 0 means no coin award, and chance
        // then picks box or ad; any other value is the number of coins paid.
        int awardType = AdConfigHelper.getEnabledRangeOrDefault();
        if(awardType == 0) {
            if (RandomUtils.chance(10)) {
                return 2;
            }else {
                return 1;
            }
        }

        // 金币
        pendingCoins = awardType;
        return 0;
    }

    public final void loadAndShowAd() {
        // The loading indicator stays up until the load callback fires with either result.
        showLoading("");

        String scene = TurntableText.getTertiaryText();
        this.rewardAd = AdManager.getInstance().loadFeedList(this, scene, AdConfigHelper2.buildFeedConfig(this, scene));
        rewardAd.setLoadCallback(isSuccess ->{
            if(isSuccess) {
                dismissLoading();
                spinning = true;
                // The ad spin uses the same rotate argument as a box spin; awardType, still 1,
                // tells awardByType which award to give.
                dailyTurntableWheelSurfView.startRotate(2);
            } else {
                dismissLoading();
                ToastUtil.show("");
                // On a failed load no spin starts and no use is recorded, so the tap costs
                // nothing.
                spinning = false;
            }
        });
    }

    public final void awardByType() {
        hasPlayedToday = true;
        if (awardType == 0) {  // 金币
            // Unlike the other two branches, this one neither records a used spin nor clears
            // spinning itself; the request's callback is given the activity.
            requestTurntableTask();
        } else if (awardType == 1) {
            recordUsedTimes();
            FullFLAdDialog fullFLAdDialog = new FullFLAdDialog(this);
            if(rewardAd != null) {
                fullFLAdDialog.showAd(rewardAd);
            }
            // Clearing spinning on dismiss is what re-enables checkAndDraw after an ad award.
            fullFLAdDialog.setOnDismissListener(dialog -> spinning = false);
        }else{
            recordUsedTimes();
            DailyTurntableBoxCoinDialog dialog = new DailyTurntableBoxCoinDialog(this,boxCoinVariant);
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> {spinning = false;});
            // Alternates the dark and red-packet layouts for the next box dialog.
            boxCoinVariant =! boxCoinVariant;
            // Marks the box as shown so that decideAwardType does not force another box until the
            // next daily reset.
            PrefsStore.putBoolean("sp_show_box_dialog",true);
        }
    }

    /**
     * Drawn once when the class loads, with even odds, and used for the first box dialog's layout.
     */
    public static boolean boxCoinVariant = new Random().nextInt(2) == 0;

    /**
     * 开奖后记录开奖次数
     */
    public final void recordUsedTimes() {
        int hasUsedTimes = PrefsStore.getInt2("sp_lottery_turntable_used_times", 0);
        // Increments the count by one, then refreshes the counter label and the reset text.
        PrefsStore.putInt("sp_lottery_turntable_used_times", hasUsedTimes + 1);

        // 刷新次数
        refreshLeftTimes();
    }

    /**
     * 普通奖励转盘奖励领取
     */
    public final void requestTurntableTask() {
        // Submits the coin amount stored in pendingCoins by decideAwardType.
        ApiRequests.submitTask(this, "lottery_turntable_task",
                pendingCoins, 0, "",
                new TurntableAwardCallback(this));
    }

    /**
     * 双倍奖励领取
     */
    public final void requestDoubleReward(String url, int times){
        // Requests the reward with a multiplier of 2 and hands times to the callback.
        ApiRequests.multiplyReward(this, "lottery_turntable_task", url, 2, "",
                new DoubleRewardCallback(this, times));
    }


    /**
     * 启动活动入口
     */
    public static void launch(Context context, String page, String launchFromName) {
        // 加载弹窗广告
        AdRequest loadAdEvent = new AdRequest(AdRequest.AdAction.LOAD_AD, launchFromName);
        // Posts LOAD_AD tagged with the source name; finishOrReturnHome later posts SHOW_AD with
        // the same name.
        EventBus.getDefault().post(loadAdEvent);

        AnalyticsManager manager = AnalyticsManager.getInstance();

        HashMap<String, String> varArgs = new HashMap<String, String>();
        varArgs.put("from", page);
        manager.trackEventWithParams("turntable_task_click_enter", varArgs);

        Intent intent = new Intent(context, DailyTurntableActivity.class);
        // The extra is set only when the name is non-empty, so finishOrReturnHome reads null
        // otherwise.
        if(! TextUtils.isEmpty(launchFromName)) {
            intent.putExtra("LAUNCH_FROM_NAME", launchFromName);
        }
        context.startActivity(intent);
    }

    /**
     * 返回桌面或销毁
     * @param startHome true为返回桌面，false为结束流程
     */
    public final void finishOrReturnHome(boolean startHome) {
        String launchFromName = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        AdRequest getAdEvent = new AdRequest(AdRequest.AdAction.SHOW_AD, launchFromName);
        EventBus.getDefault().post(getAdEvent);

        // A launch that came from the exit guide also returns to MainActivity instead of just
        // closing.
        boolean isFromExitGuide = TextUtils.equals(launchFromName, ActExitGuideDialog.class.getCanonicalName());
        // Must be set before finish is called below, or finish would show the exit guide again.
        exitConfirmed = true;
        if (startHome || isFromExitGuide) {
            Intent intent = new Intent(DailyTurntableActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            // This reaches super.finish because exitConfirmed is already true.
            DailyTurntableActivity.this.finish();
        }
    }

    // 供外部回调调用的入口
    public static void callAwardByType(DailyTurntableActivity activity) {
        activity.awardByType();
    }

    public static void callCheckAndDraw(DailyTurntableActivity activity) {
        activity.checkAndDraw();
    }

    public static void callSpinWheelByType(DailyTurntableActivity activity) {
        activity.spinWheelByType();
    }

    public static void callRecordUsedTimes(DailyTurntableActivity activity) {
        activity.recordUsedTimes();
    }

    public static void requestCoinAward(DailyTurntableActivity activity, String action,int code){
        activity.requestDoubleReward(action, code);
    }


}
