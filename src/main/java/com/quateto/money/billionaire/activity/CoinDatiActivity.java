/*
 * Runs a coin quiz round. onCreate binds views, then initUi starts looping background music, loads
 * the correct-answer sound, reads the round size and energy-refill period from remote config, and
 * restores the energy countdown from preferences; after that, questions and ads are requested.
 * Answers reach onAnswerSelected, which scores them, marks the adapter, and either plays an
 * animation or opens a dialog. The callback classes in app.ui.callback use the static accessors to
 * read and change this activity's fields, and mHandler receives the tick and refill messages
 * scheduled here.
 */
package com.quateto.money.billionaire.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.adapter.AnswerAdapter;
import com.quateto.money.billionaire.view.dialog.CoinAnswerDialog;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tencent.stat.StatConfig;

import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import ads.nativeview.ApiClient;
import ads.nativeview.ApiRequests;
import app.ui.callback.CoinAdListener;
import app.ui.callback.CoinAnimEndListener;
import app.ui.callback.CoinAnswerListener;
import app.ui.callback.CoinClaimDoneCallback;
import app.ui.callback.CoinClaimFinishCallback;
import app.ui.callback.CoinDatiHandler;
import app.ui.callback.CoinDatiRefreshCallback;
import app.ui.callback.CoinDatiSetupCallback;
import app.ui.callback.CoinDoubleRewardCallback;
import app.ui.callback.CoinRewardVideoListener;
import app.ui.callback.EnergyDialogListener3;
import app.api.response.QuizListResponse;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.GameMath;
import app.util.PrefsStore;
import app.util.ToastUtil;

import java.util.ArrayList;

/**
 * Handles clicks from the back button, the tip area and the energy area itself; answer taps come
 * through selectAnswer instead.
 */
public class CoinDatiActivity extends _BaseActivity implements View.OnClickListener {
    /** SoundPool 对象 */
    public SoundPool soundPool ;
    /** 正确答案音效 */
    public int correctSoundId;
    public final int msgDefault = 0;
    /** msg : 体力恢复消息 */
    public final int msgTiliRefill = 1;
    /** msg : 倒计时消息 */
    public final int msgTimerTick = 5;

    /** 体力恢复所需时间 默认5分钟*/
    public int energyRecoverMinutes;
    /**
     * Milliseconds until the next energy point; initUi sets it and callbacks update it through
     * setTiliRemainMillis.
     */
    public long tiliRemainMillis;
    // UI components
    public ImageView mBack;
    public RelativeLayout mTiliLayout;
    public TextView mTili;
    public TextView mTiliTime;
    public ProgressBar mProgressbar;
    public TextView mJingyan;
    public TextView mLevel;
    public RelativeLayout mQuestionTip;

    public TextView mTip;
    public RelativeLayout mTimeLayout;
    public TextView mTimeTv;
    public TextView mQuestion;
    public RecyclerView mRecyclerView;

    public LottieAnimationView mCoinAnim;
    public ImageView mTipImage;

    public AnswerAdapter answerAdapter;

    /** 总问题数 */
    public int totalQuestions ;
    /** 当前问题索引 */
    public int currentQuestionIndex ;
    public MediaPlayer bgMusicPlayer;
    // Quiz data
    public ArrayList<QuizListResponse.QuizQuestion> questions = new ArrayList<>();
    public int correctCount = 0;

    /** 供外部回调类访问本页面状态的入口 */
    public static void showNextQuestion(CoinDatiActivity activity) {
        activity.showCorrectAnswer();
    }

    public static AdListener getAdListener(CoinDatiActivity activity) {
        return activity.adListener;
    }

    public static int getCorrectCount(CoinDatiActivity activity) {
        return activity.correctCount;
    }

    public static void reloadQuestions(CoinDatiActivity activity) {
        activity.resetQuestions();
    }

    public static int getEnergyRecoverMinutes(CoinDatiActivity activity) {
        return activity.energyRecoverMinutes;
    }

    public static long getTiliRemainMillis(CoinDatiActivity activity) {
        return activity.tiliRemainMillis;
    }

    public static ArrayList<QuizListResponse.QuizQuestion> getQuestions(CoinDatiActivity activity) {
        return activity.questions;
    }

    public static int getQuestionIndex(CoinDatiActivity activity) {
        return activity.currentQuestionIndex;
    }

    /**
     * Post-increment returns the old value: with index 2 it returns 2 and leaves the field at 3.
     */
    public static int nextQuestionIndex(CoinDatiActivity activity) {
        return activity.currentQuestionIndex++;
    }

    public static int getTotalQuestions(CoinDatiActivity activity) {
        return activity.totalQuestions;
    }

    public static AnswerAdapter getAnswerAdapter(CoinDatiActivity activity) {
        return activity.answerAdapter;
    }

    public static Handler getHandler(CoinDatiActivity activity) {
        return activity.mHandler;
    }

    public static void showExtraReward(CoinDatiActivity activity, int price, String beginStr, Dialog dialog) {
        activity.showExtraRewardDialog(price, beginStr, dialog);
    }

    public static String formatRemainTime(CoinDatiActivity activity, long time) {
        return activity.formatTime(time);
    }

    public static void showAnswerSuccessReward(CoinDatiActivity activity, int price, String beginStr, Dialog dialog) {
        activity.showAnswerSuccessRewardDialog(price, beginStr, dialog);
    }

    /**
     * Returns the value just stored, so callers can assign and use it in one expression.
     */
    public static long setTiliRemainMillis(CoinDatiActivity activity, long millis) {
        activity.tiliRemainMillis = millis;
        return millis;
    }

    public static void showDoubleAnswerReward(CoinDatiActivity activity, int price, String beginStr, Dialog dialog) {
        activity.showDoubleAnswerRewardDialog(price, beginStr, dialog);
    }

    public static AnswerAdapter setAnswerAdapter(CoinDatiActivity activity, AnswerAdapter adapter) {
        activity.answerAdapter = adapter;
        return adapter;
    }

    public static void selectAnswer(CoinDatiActivity activity, int selectedAnswer, int correctAnswer) {
        activity.onAnswerSelected(selectedAnswer, correctAnswer);
    }

    /**
     * The order matters: views must be bound before initUi writes to them, and initUi sets
     * totalQuestions before loadQuestions passes it to the request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_dati_layout);
        ButterKnife.bind(this);
        initUi();
        loadQuestions();
        loadAds();
    }

    @Override
    public void onDestroy() {
        // Removing every pending message stops queued tick and refill messages from reaching a
        // destroyed activity. The looping music player, started in initUi, is released here.
        super.onDestroy();
        // 清理Handler以避免内存泄漏
        mHandler.removeCallbacksAndMessages(null);
        if(bgMusicPlayer!=null) {
            bgMusicPlayer.release();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
    /** 获取题目 */
    public final void loadQuestions() {
        // totalQuestions comes from remote config (default 5). CoinDatiSetupCallback receives the
        // result.
        ApiClient.getInstance().fetchQuizList(6, totalQuestions, new CoinDatiSetupCallback(this));
    }

    /**
     * Clears the list, index and score before refetching, so the refresh callback starts a fresh
     * round at question 0 and the fourth-correct preload can fire again.
     */
    public final void resetQuestions() {
        questions.clear();
        currentQuestionIndex = 0;
        correctCount = 0;
        ApiClient.getInstance().fetchQuizList(6, totalQuestions, new CoinDatiRefreshCallback(this));
    }

    /**
     * 初始化UI
     */
    public final void initUi() {
        // The player loops until onDestroy releases it.
        bgMusicPlayer=MediaPlayer.create(this, R.raw.bg);
        bgMusicPlayer.setLooping(true);
        bgMusicPlayer.start();
        /**初始化SoundPool对象 **/
        if (soundPool == null) {
            // A pool of one stream means a new correct sound replaces one still playing.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        /** 加载音效文件 */
        correctSoundId = soundPool.load(this, R.raw.correct, 1);

        // Both config values default to 5. A value that is not an integer makes parseInt throw,
        // which stops onCreate.
        energyRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili","5"));
        totalQuestions= Integer.parseInt( StatConfig.getCustomProperty("coin_dati_total_num","5"));
        // tili_time is when the current refill period started, in epoch milliseconds. tili
        // defaults to full energy when nothing is stored.
        long tiliTime = PrefsStore.getLong2("tili_time",0L);
        int tili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
        // A stored time of 0 means no countdown is running, so no messages are scheduled and the
        // text is left as is.
        if (tiliTime > 0) {
            long tiliTimeReset=System.currentTimeMillis() - tiliTime;
            // With a 5-minute period (300000 ms), an elapsed time above 300000 means at least one
            // whole period has passed.
            if(tiliTimeReset>energyRecoverMinutes*60*1000){
                // Whole periods elapsed: 700000 ms elapsed with a 300000 ms period gives 2 points.
                int tiliReset = (int) (tiliTimeReset/(energyRecoverMinutes*60*1000));
                if(tili+tiliReset>= AppConstants.defaultTili){
                    // When energy reaches the maximum, it is capped, the stored start time is left
                    // as is, and no countdown is scheduled.
                    PrefsStore.putInt("tili", AppConstants.defaultTili);
                }else{
                    PrefsStore.putInt("tili",tili+tiliReset);
                    // The start time moves forward by whole periods only, so the part of a period
                    // already elapsed still counts: T plus 2 periods is T+600000.
                    PrefsStore.putLong("tili_time", tiliTime+tiliReset*energyRecoverMinutes*60*1000);
                    // Time left in the current period: 300000 - 700000 % 300000 = 200000 ms, which
                    // shows as 03:20.
                    tiliTimeReset=energyRecoverMinutes*60*1000-tiliTimeReset%(energyRecoverMinutes*60*1000);
                    tiliRemainMillis = tiliTimeReset;
                    mTiliTime.setText(formatTime(tiliTimeReset));
                    // A tick message goes out in one second to drive the countdown, and a refill
                    // message goes out when the current period ends.
                    mHandler.sendEmptyMessageDelayed(msgTimerTick, 1000);
                    mHandler.sendEmptyMessageDelayed(msgTiliRefill, tiliTimeReset);
                }
            }else{
                // Less than one period has elapsed, so the remaining time is period minus elapsed:
                // 120000 elapsed gives 180000, shown as 03:00.
                tiliTimeReset=energyRecoverMinutes*60*1000-tiliTimeReset;
                tiliRemainMillis = tiliTimeReset;
                mTiliTime.setText(formatTime(tiliTimeReset));
                mHandler.sendEmptyMessageDelayed(msgTimerTick, 1000);
                mHandler.sendEmptyMessageDelayed(msgTiliRefill, tiliTimeReset);
            }
        }
        mBack.setOnClickListener(this);
        // Energy is read again here so the label shows any points restored above.
        mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        mJingyan.setText(GameMath.formatAmount(PrefsStore.getFloat2("jingyan", 0.0F)) + "/" + GameMath.formatAmount(PrefsStore.getFloat2("jingyan_level", 100.0F)));
        mLevel.setText("Lv." + PrefsStore.getInt2("level", 1));
        // Experience as a percent of the level threshold: 45 of 150 gives 30.
        mProgressbar.setProgress((int) (PrefsStore.getFloat2("jingyan", 0.0F) * 100 / PrefsStore.getFloat2("jingyan_level", 100.0F)));
        mTiliLayout.setOnClickListener(this);
        mQuestionTip.setOnClickListener(this);
        ((AnimationDrawable)mTipImage.getBackground()).start();
    }
    /** 加载广告 */
    public final void loadAds() {
        // The quiz ad is requested only when not already ready. The preload and the tip rewarded
        // video are requested every time.
        if (!AdLoader.isReady(AdUnitManager.adUnit.getQuizAdId())) {
            AdLoader.loadAd(this,AdUnitManager.adUnit.getQuizAdId(), adListener);
        }
        AdLoader.preload(this, AdUnitManager.adUnit.getQuizPreloadAdId());
        // 预加载 激励视频（问题激励）
        AdLoader.loadAd(this, AdUnitManager.adUnit.getTipVideoAdId(), rewardedVideoListener);

    }
    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids other than these three are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.question_tip:
                // If the tip video is not loaded yet, a load is started and a toast asks the user
                // to retry; the video is shown only when it is already loaded.
                if (!AdLoader.isLoaded(AdUnitManager.adUnit.getTipVideoAdId())) {
                    AdLoader.loadAd(this, AdUnitManager.adUnit.getTipVideoAdId(), rewardedVideoListener);
                    ToastUtil.show("提示加载中，请稍侯再试");
                } else {
                    AdLoader.showAd(this, AdUnitManager.adUnit.getTipVideoAdId(), rewardedVideoListener);
                }
                break;
            case R.id.tili_ll:
                // 显示体力弹框
                EnergyDialog energyDialog=new EnergyDialog(this);
                // The dialog is shown first and its listener is attached right after.
                energyDialog.show();
                energyDialog.setListener(new EnergyDialogListener3(this,energyDialog));
                break;
        }
    }

    /** 激励视频广告 */
    public RewardedVideoAdListener rewardedVideoListener =new CoinRewardVideoListener(this);

    /** 广告回调 */
    public AdListener adListener = new CoinAdListener(this);

    /**
     * correctAnswer and selectedAnswer are option indexes handed to the adapter. A correct pick
     * scores and plays the coin animation, whose end listener continues the round. A wrong pick
     * marks both options and opens the answer dialog.
     */
    public final void onAnswerSelected(int selectedAnswer, int correctAnswer) {
        if (selectedAnswer == correctAnswer) {
            playCorrectSound();
            correctCount++;
            // Equality makes the streak-ad preload fire once per round, on the fourth correct
            // answer only.
            if(correctCount==4){
                AdLoader.preload(this,AdUnitManager.adUnit.getStreakAdId());
            }
            // -1 as the selected index makes the adapter mark only the correct option.
            answerAdapter.setAnswerResult(-1, correctAnswer);
            answerAdapter.notifyDataSetChanged();

            mCoinAnim.setVisibility(View.VISIBLE);
            mCoinAnim.playAnimation();
            mCoinAnim.addAnimatorListener(animatorListener);

        } else {
            // Passing both indexes lets the adapter mark the wrong choice and the right one.
            answerAdapter.setAnswerResult(selectedAnswer, correctAnswer);
            answerAdapter.notifyDataSetChanged();

            showAnswerDialog();
        }
    }

    public final void playCorrectSound() {
        // Full left and right volume, priority 1, no loop, normal rate.
        soundPool.play(correctSoundId, 1, 1, 1, 0, 1);
    }

    public final void showAnswerDialog() {
        CoinAnswerDialog coinAnswerDialog=new CoinAnswerDialog(this,false);
        coinAnswerDialog.show();
        coinAnswerDialog.setListener(new CoinAnswerListener(this,coinAnswerDialog));
        // Not cancelable, so the round goes on only through the listener and not through the back
        // key or an outside tap.
        coinAnswerDialog.setCancelable(false);
    }

    /** 显示正确答案消息*/
    public final void showCorrectAnswer() {
        // The guard skips the tip while the question list is empty or the index has run past it,
        // for example right after resetQuestions clears it.
        if (currentQuestionIndex < questions.size()) {
            AnalyticsManager.getInstance().trackEvent("coin_click_tip");
            // Maps the answer letter to an option index, "C" to 2. Any other value falls back to
            // 0.
            int ii = 0;
            if ("A".equals(questions.get(currentQuestionIndex).answer)) {
                ii = 0;
            } else if ("B".equals(questions.get(currentQuestionIndex).answer)) {
                ii = 1;
            } else if ("C".equals(questions.get(currentQuestionIndex).answer)) {
                ii = 2;
            } else if ("D".equals(questions.get(currentQuestionIndex).answer)) {
                ii = 3;
            }
            answerAdapter.setBlinking(true, ii);
            answerAdapter.notifyDataSetChanged();
            // 重新加载激励视频
            AdLoader.loadAd(this, AdUnitManager.adUnit.getTipVideoAdId(), rewardedVideoListener);
        }
    }

    /**
     * The three reward methods submit the same kind of task and differ only in label text and
     * callback. Each callback receives the dialog, and the double-reward one also receives
     * beginStr.
     */
    public final void showAnswerSuccessRewardDialog(int price,String beginStr,Dialog dialog) {
        ApiRequests.submitTask(this,beginStr,price,0,"答题正确",new CoinClaimDoneCallback(this,dialog));
    }
    public final void showDoubleAnswerRewardDialog(int price,String beginStr,Dialog dialog) {
        ApiRequests.submitTask(this,beginStr,price,0,"答题正确",new CoinDoubleRewardCallback(this,beginStr,dialog));
    }
    public final void showExtraRewardDialog(int price,String beginStr,Dialog dialog) {
        ApiRequests.submitTask(this,beginStr,price,0,"额外奖励",new CoinClaimFinishCallback(this,dialog));
    }
    /**
     * 动画播放结束监听
     */
    public Animator.AnimatorListener animatorListener = new CoinAnimEndListener(this);
    /**
     * 倒计时Handler
     */
    public Handler mHandler=new CoinDatiHandler(this);

    /**
     * 毫秒转时间格式
     */
    public final String formatTime(long time) {
        // Formats as zero-padded minutes:seconds without capping minutes: 3725000 ms is 3725 s,
        // which gives "62:05".
        long second = time / 1000;
        int i = (int) (second / 60);
        int j = (int) (second % 60);
        if (i < 10) {
            if (j < 10) {
                return "0" + i + ":" + "0" + j;
            }
            return "0" + i + ":" + j;
        } else {
            if (j < 10) {
                return i + ":" + "0" + j;
            }
            return i + ":" + j;
        }
    }
}
