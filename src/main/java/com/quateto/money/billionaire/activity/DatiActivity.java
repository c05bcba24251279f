/*
 * Runs the quiz screen, where the player answers questions while energy, experience, level and
 * reward state are kept in PrefsStore. Question batches come from ApiClient through loader
 * callbacks, and answers go through onAnswerSelected, which updates counters and energy and
 * triggers coin animations or dialogs. Timed work runs on the shared mHandler: the next question,
 * the energy countdown and refill, and the double-experience countdown and expiry. Ads are
 * preloaded in initDoubleExpState, and the listener fields hand ad and dialog outcomes to callback
 * classes built with this activity.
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
import com.quateto.money.billionaire.view.dialog.CoinActDialog;
import com.quateto.money.billionaire.view.dialog.DatiOrLevelFinishDialog;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;
import com.quateto.money.billionaire.view.dialog.ErrorDialog;
import com.quateto.money.billionaire.view.dialog.ExpDoubleDialog;
import com.quateto.money.billionaire.view.dialog.ExtraExpDialog;
import com.quateto.money.billionaire.view.dialog.UpgradeDialog;
import com.quateto.money.billionaire.view.dialog.XianshiAnswerDialog;
import com.quateto.money.billionaire.view.dialog.XianshiDialog;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;
import com.tencent.stat.StatConfig;

import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.response.QuizListResponse;
import app.ui.callback.CoinActDialogListener;
import app.ui.callback.DatiActivityAdListener;
import app.ui.callback.DatiActivityHandler;
import app.ui.callback.DatiAdCloseListener;
import app.ui.callback.DatiAnimEndListener;
import app.ui.callback.DatiCallback;
import app.ui.callback.DatiClaimCallback;
import app.ui.callback.DatiDataLoadMoreCallback;
import app.ui.callback.DatiErrorDialogListener;
import app.ui.callback.DatiFinishDialogListener;
import app.ui.callback.DatiFinishPromoDialogListener;
import app.ui.callback.DatiQuestionListLoader;
import app.ui.callback.DatiQuestionLoader;
import app.ui.callback.DatiQuestionRefillLoader;
import app.ui.callback.DatiRewardAdListener;
import app.ui.callback.DatiTaskVideoAdListener;
import app.ui.callback.EnergyDialogListener2;
import app.ui.callback.ExtraExpDialogListener;
import app.ui.callback.DoubleRewardPromptCallback;
import app.ui.callback.RewardDialogCallback;
import app.ui.callback.TaskRewardCallback;
import app.ui.callback.UpgradeDialogListener;
import app.ui.callback.UpgradeTaskVideoAdListener;
import app.ui.callback.XianshiAnswerListener;
import app.ui.callback.XianshiDialogListener;
import ads.nativeview.ApiClient;
import ads.nativeview.ApiRequests;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.GameMath;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatiActivity extends _BaseActivity implements View.OnClickListener {
    public RecyclerView mRecyclerView;
    public RelativeLayout mQuestionTip;
    public TextView mTip;
    public ImageView mBack;
    public TextView mTili;
    public TextView mTiliTime;
    public TextView mJingyan;
    public TextView mLevel;
    public ProgressBar mProgressbar;
    public LottieAnimationView mCoinAnim;
    public TextView mRedNumTv;
    public TextView mQuestion;
    public TextView mTimeTv;
    public RelativeLayout mTimeLayout;
    public LottieAnimationView mCoinFAnim;
    public TextView mBoostTv;
    public TextView mJiasuTime;
    public ImageView mBoostImg;
    public RelativeLayout mExpDouble;
    public RelativeLayout mActLayout;
    public RelativeLayout mTiliLayout;
    public ImageView mTipImage;
    public AnswerAdapter answerAdapter;
    /**
     * Question queue for the current session, indexed by currentIndex; showTip and the level-6
     * switch in addJingyan read and rewrite it in place.
     */
    public ArrayList<QuizListResponse.QuizQuestion> questionList = new ArrayList<>();
    /**
     * Only checked for emptiness here: the time-limited dialog in checkExtraRewards is offered
     * only when at least one entry exists.
     */
    public ArrayList<QuizListResponse.QuizQuestion> wrongQuestions = new ArrayList<>();
    public int currentIndex;
    public boolean answerLocked;
    public int tipUseCount = -1;
    /**
     * Thresholds for the two correct-answer streak counters, read from remote config in
     * initSoundAndConfig (defaults 3 and 10) and compared in checkExtraRewards.
     */
    public int jingyanPerCorrect;
    public int jinbiPerCorrect;

    /**
     * Minutes per energy point; every timer and clock adjustment below uses tiliRecoverMinutes *
     * 60 * 1000 ms, which is 300000 ms at the default of 5.
     */
    public int tiliRecoverMinutes;
    /**
     * Type-2 questions fetched by loadBonusTasks while the player is below level 6, then appended
     * to questionList when the player reaches level 6.
     */
    public ArrayList<QuizListResponse.QuizQuestion> bonusQuestions = new ArrayList<>();
    /**
     * Chooses the wrong-answer path in onAnswerSelected and the reward label sent by the dialog
     * reward requests.
     */
    public boolean timeLimited;
    public SoundPool soundPool;
    public int correctSoundId;
    /**
     * True while the double-experience window runs; onClick refuses to open ExpDoubleDialog while
     * it is set.
     */
    public boolean doubleExpActive;

    public MediaPlayer bgPlayer;

    /**
     * Message codes for mHandler. This class posts 0 to advance, 1 to refill energy, 5 for the
     * energy countdown tick, 6 for the boost countdown tick and 2 for the end of double
     * experience.
     */
    public final int msgNextQuestion = 0;
    public final int msgTiliRefill = 1;
    public final int msgDoubleExpEnd = 2;
    public final int msgSpare3 = 3;
    public final int msgSpare4 = 4;
    public final int msgTiliTick = 5;
    public final int msgBoostTick = 6;
    public final int msgSpare7 = 7;

    /**
     * Length of the double-experience window: 100 s measured from the stored "double_exp_time".
     */
    public long doubleExpDuration = 100 * 1000L;
    public int rewardCount = 0;
    public int extraCount;
    public int countdownSeconds = 10;
    /**
     * Seconds left in the double-experience countdown; initDoubleExpState sets it from the stored
     * start time and shows it in mJiasuTime.
     */
    public int boostSeconds = 99;
    /**
     * Task kinds passed to requestTaskReward: 1 selects the quiz-task label, and any other value
     * selects the upgrade-task label.
     */
    public int taskTypeLevel = 1;
    public int taskTypeOther = 2;
    /**
     * Milliseconds until the next energy point, shown through formatMillis and counted down by the
     * tick messages.
     */
    public long tiliRemainMillis;

    // Static accessors for the callbacks in app.ui.callback.
    public static ArrayList<QuizListResponse.QuizQuestion> getQuestions(DatiActivity a) { return a.questionList; }
    public static ArrayList<QuizListResponse.QuizQuestion> getQuestionList(DatiActivity a) { return a.questionList; }
    public static int getQuestionIndex(DatiActivity a) { return a.currentIndex; }
    public static int getCurrentIndex(DatiActivity a) { return a.currentIndex; }
    public static int incrementQuestionIndex(DatiActivity a) { return a.currentIndex++; }
    public static ArrayList<QuizListResponse.QuizQuestion> getTimedQuestions(DatiActivity a) { return a.wrongQuestions; }
    public static ArrayList<QuizListResponse.QuizQuestion> getWrongQuestions(DatiActivity a) { return a.wrongQuestions; }
    public static int getTimedQuestionIndex(DatiActivity a) { return a.tipUseCount; }
    public static int getTipUseCount(DatiActivity a) { return a.tipUseCount; }
    public static int incrementTimedQuestionIndex(DatiActivity a) { return a.tipUseCount++; }
    public static ArrayList<QuizListResponse.QuizQuestion> getExtraQuestions(DatiActivity a) { return a.bonusQuestions; }
    public static int getLoadRetryCount(DatiActivity a) { return a.extraCount; }
    public static int incrementLoadRetryCount(DatiActivity a) { return a.extraCount++; }
    public static int getRewardCount(DatiActivity a) { return a.rewardCount; }
    public static void setRewardCount(DatiActivity a, int count) { a.rewardCount = count; }
    public static int postIncrementRewardCount(DatiActivity a) { return a.rewardCount++; }
    public static boolean isTimeLimited(DatiActivity a) { return a.timeLimited; }
    public static void setTimeLimited(DatiActivity a, boolean limited) { a.timeLimited = limited; }
    public static int getCountdownSeconds(DatiActivity a) { return a.countdownSeconds; }
    public static void setCountdownSeconds(DatiActivity a, int seconds) { a.countdownSeconds = seconds; }
    public static int decrementCountdownSeconds(DatiActivity a) { return a.countdownSeconds--; }
    public static int getBoostSeconds(DatiActivity a) { return a.boostSeconds; }
    public static void setBoostSeconds(DatiActivity a, int seconds) { a.boostSeconds = seconds; }
    public static int decrementBoostSeconds(DatiActivity a) { return a.boostSeconds--; }
    public static boolean isDoubleExpActive(DatiActivity a) { return a.doubleExpActive; }
    public static void setDoubleExp(DatiActivity a, boolean active) { a.doubleExpActive = active; }
    public static long getDoubleExpDuration(DatiActivity a) { return a.doubleExpDuration; }
    public static boolean isRewarded(DatiActivity a) { return a.answerLocked; }
    public static void setRewarded(DatiActivity a, boolean rewarded) { a.answerLocked = rewarded; }
    public static int getTiliRecoverMinutes(DatiActivity a) { return a.tiliRecoverMinutes; }
    public static long getTiliRemainingTime(DatiActivity a) { return a.tiliRemainMillis; }
    public static void setTiliRemainingTime(DatiActivity a, long millis) { a.tiliRemainMillis = millis; }
    public static Handler getHandler(DatiActivity a) { return a.mHandler; }
    public static AnswerAdapter getAnswerAdapter(DatiActivity a) { return a.answerAdapter; }
    public static void setAnswerAdapter(DatiActivity a, AnswerAdapter adapter) { a.answerAdapter = adapter; }
    public static AdListener getInterstitialAdListener(DatiActivity a) { return a.interstitialAdListener; }
    public static AdListener getInterstitialListener(DatiActivity a) { return a.interstitialAdListener; }
    public static SimpleRewardedVideoAdListener getTipAdListener(DatiActivity a) { return a.tipAdListener; }
    public static SimpleRewardedVideoAdListener getExtraExpListener(DatiActivity a) { return a.extraExpAdListener; }
    public static int getTaskTypeLevel(DatiActivity a) { return a.taskTypeLevel; }
    public static int getTaskTypeOther(DatiActivity a) { return a.taskTypeOther; }
    public static String formatTime(DatiActivity a, long millis) { return a.formatMillis(millis); }
    public static void loadRewardedAd(DatiActivity a) { a.loadRewardAd(); }
    public static void loadMoreQuestions(DatiActivity a) { a.refreshLevelTasks(); }
    public static void loadMoreTimedQuestions(DatiActivity a) { a.loadUpgradeTasks(); }
    public static void triggerLoadUpgradeTasks(DatiActivity a) { a.loadUpgradeTasks(); }
    public static void loadExtraQuestions(DatiActivity a) { a.loadBonusTasks(); }
    public static void prepareNextQuestion(DatiActivity a) { a.checkDatiFinish(); }
    public static void onCountdownFinished(DatiActivity a) { a.showXianshiAnswer(); }
    public static void triggerShowTip(DatiActivity a) { a.showTip(); }
    public static void triggerCheckExtraRewards(DatiActivity a) { a.checkExtraRewards(); }
    public static void triggerCheckLevelFinish(DatiActivity a) { a.checkLevelFinish(); }
    public static void triggerAddJingyan(DatiActivity a, int amount, int level) { a.addJingyan(amount, level); }
    public static void triggerOnAnswerSelected(DatiActivity a, int selected, int correct) { a.onAnswerSelected(selected, correct); }
    public static void triggerExtraExpConfirm(DatiActivity a, int amount, ExtraExpDialog dialog) { a.claimExtraExp(amount, dialog); }
    public static void triggerShowCorrectAnswer(DatiActivity a, int amount, String key) { a.requestCorrectAnswerReward(amount, key); }
    public static void triggerShowUpgradeTaskDialog(DatiActivity a, int amount, String key, Dialog dialog) { a.requestDialogReward(amount, key, dialog); }
    public static void triggerShowLimitedTaskDialog(DatiActivity a, int amount, String key, Dialog dialog) { a.requestKeyedDialogReward(amount, key, dialog); }
    public static void triggerShowTaskDialog(DatiActivity a, int amount, String key, int taskType) { a.requestTaskReward(amount, key, taskType); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the view fields exist before
        // initSoundAndConfig writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dati_layout);
        ButterKnife.bind(this);
        initSoundAndConfig();//声音，倒计时等
        loadLevelTasks();
        loadUpgradeTasks();
        // Ad loading and double-experience setup run last, after the views are bound and the
        // energy timers are scheduled.
        initDoubleExpState();//双倍，广告，等相关
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping every pending message stops delayed ticks, refills and next-question posts from
        // reaching a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        if (bgPlayer != null) {
            bgPlayer.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the remaining coin-chong count against its maximum, for example "3/5". It is
        // refreshed on every resume because dialogs or other screens can change it.
        int chongNum = PrefsStore.getInt2("coin_chong_num", AppConstants.dailyCoinNum);
        mRedNumTv.setText(chongNum + "/" + AppConstants.dailyCoinNum);
        //返回时启动音乐
        if (bgPlayer != null) {
            bgPlayer.start();
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen, and the other ids open the dialog or ad flow for their widget;
        // ids with no case are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.question_tip:
                // A ready tip video is shown first, and its listener decides what follows; with no
                // video ready, the tip is shown at once.
                if (AdLoader.isRewardedVideoReady(AdUnitManager.adUnit.getTipVideoId())) {
                    AdLoader.showRewardedVideo(DatiActivity.this, AdUnitManager.adUnit.getTipVideoId(), questionAdListener);
                } else {
                    showTip();
                }
                break;
            case R.id.tili_ll:
                AnalyticsManager.getInstance().trackEvent("click_tili");
                EnergyDialog energyDialog = new EnergyDialog(DatiActivity.this);
                energyDialog.show();
                energyDialog.setListener(new EnergyDialogListener2(DatiActivity.this, energyDialog));
                break;
            case R.id.act_layout:
                AnalyticsManager.getInstance().trackEvent("dati_red_package_click");
                CoinActDialog coinActDialog = new CoinActDialog(DatiActivity.this);
                coinActDialog.show();
                coinActDialog.setCancelable(false);
                coinActDialog.setListener(new CoinActDialogListener(DatiActivity.this, coinActDialog));
                break;
            case R.id.coin_f_anim:
            case R.id.exp_double:
                // Both the animated coin and the double-experience button open the same offer
                // dialog, but only when no window is running, so a window cannot be stacked.
                if (!doubleExpActive) {
                    Dialog expDoubleDialog = new ExpDoubleDialog(DatiActivity.this, doubleExpAdListener);
                    expDoubleDialog.show();
                    expDoubleDialog.setCancelable(false);
                }
                break;
        }
    }

    public final void loadLevelTasks() {
        // Question type depends on stored level: type 2 from level 6 on, type 1 below it, 20
        // questions per request.
        int level = PrefsStore.getInt2("level", 1);
        ApiClient.getInstance().fetchQuizList(level >= 6 ? 2 : 1, 20, new DatiQuestionLoader(this));
        // Below level 6 the type-2 set is prefetched now, so addJingyan can append it the moment
        // the player reaches level 6.
        if (level < 6) {
            loadBonusTasks();
        }
    }

    public final void refreshLevelTasks() {
        int level = PrefsStore.getInt2("level", 1);
        // Uses the same level rule as loadLevelTasks but hands the batch to DatiQuestionListLoader
        // and skips the bonus prefetch.
        ApiClient.getInstance().fetchQuizList(level >= 6 ? 2 : 1, 20, new DatiQuestionListLoader(this));
    }

    public final void loadBonusTasks() {
        ApiClient.getInstance().fetchQuizList(2, 20, new DatiQuestionRefillLoader(this));
    }

    public final void loadUpgradeTasks() {
        ApiClient.getInstance().fetchQuizList(6, 20, new DatiDataLoadMoreCallback(this));
    }

    public final void initSoundAndConfig() {
        //背景音乐
        bgPlayer = MediaPlayer.create(this, R.raw.bg);
        bgPlayer.setLooping(true);
        bgPlayer.start();
        // 正确音
        if (soundPool == null) {
            // A pool of one stream is enough because only the single correct-answer sound is
            // played; the pool is created once and reused.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        correctSoundId = soundPool.load(this, R.raw.correct, 1);
        //经验币相关
        jingyanPerCorrect = Integer.parseInt(StatConfig.getCustomProperty("correct_num_jingyan", "3"));
        jinbiPerCorrect = Integer.parseInt(StatConfig.getCustomProperty("correct_num_jinbi", "10"));
        //体力相关
        tiliRecoverMinutes = Integer.parseInt(StatConfig.getCustomProperty("time_huifu_tili", "5"));
        // "tili_time" holds the start of the current recovery period; 0 means no recovery is
        // pending and no timer is scheduled.
        long tiliStartTime = PrefsStore.getLong2("tili_time", 0L);
        int currentTili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
        if (tiliStartTime > 0) {//如果体力时间大于0
            //时间差
            long diff = System.currentTimeMillis() - tiliStartTime;
            // Still inside the first period. Example: 5 minutes and a start 2 minutes ago give
            // diff 120000, remaining 180000 ms, shown as "03:00".
            if (diff <= tiliRecoverMinutes * 60 * 1000) {//时间差小于或等于体力恢复时间
                tiliRemainMillis = tiliRecoverMinutes * 60 * 1000 - diff;
                mTiliTime.setText(formatMillis(tiliRemainMillis));
                mHandler.sendEmptyMessageDelayed(msgTiliTick, 1000);
                mHandler.sendEmptyMessageDelayed(msgTiliRefill, tiliRemainMillis);
            } else {
                // Whole periods that passed while away become energy. Example: diff 720000 at
                // 300000 per period gives extra 2, and the leftover 120000 leaves 180000 ms until
                // the next point.
                int extra = (int) (diff / (tiliRecoverMinutes * 60 * 1000));//计算体力增加
                int newTili = currentTili + extra;
                // At or above the maximum, energy is capped and no timers are scheduled, so the
                // countdown stays stopped.
                if (newTili >= AppConstants.defaultTili) {
                    PrefsStore.putInt("tili", AppConstants.defaultTili);
                } else {
                    PrefsStore.putInt("tili", newTili);
                    // The stored start moves forward by the credited periods, so the next launch
                    // counts only time not yet converted into energy.
                    PrefsStore.putLong("tili_time", tiliStartTime + extra * tiliRecoverMinutes * 60 * 1000);
                    tiliRemainMillis = tiliRecoverMinutes * 60 * 1000 - diff % (tiliRecoverMinutes * 60 * 1000);
                    mTiliTime.setText(formatMillis(tiliRemainMillis));
                    mHandler.sendEmptyMessageDelayed(msgTiliTick, 1000);
                    mHandler.sendEmptyMessageDelayed(msgTiliRefill, tiliRemainMillis);
                }
            }
        }
        //监听
        mActLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
        //设置数据之类的
        mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        mJingyan.setText(GameMath.formatAmount(PrefsStore.getFloat2("jingyan", 0)) + "/" + GameMath.formatAmount(PrefsStore.getFloat2("jingyan_level", 100)));
        mLevel.setText("Lv." + PrefsStore.getInt2("level", 1));
        // Progress is the percentage of the level's experience target; for example 30 of 100 sets
        // the bar to 30.
        mProgressbar.setProgress((int) (PrefsStore.getFloat2("jingyan", 0) * 100 / PrefsStore.getFloat2("jingyan_level", 100)));
        //监听
        mCoinFAnim.setOnClickListener(this);
        mExpDouble.setOnClickListener(this);//经验双倍
        mTiliLayout.setOnClickListener(this);//体力
        mQuestionTip.setOnClickListener(this);

        ((AnimationDrawable) mTipImage.getBackground()).start();
    }

    public final void onAnswerSelected(int selectedIndex, int correctIndex) {
        // A correct answer raises the lifetime correct count used by checkDatiFinish, plays the
        // sound and starts the coin animation; coinAnimListener takes over when the animation
        // ends.
        if (selectedIndex == correctIndex) {
            int correctNum = PrefsStore.getInt2("dati_correct_num", 0);
            PrefsStore.putInt("dati_correct_num", correctNum + 1);
            playCorrectSound();
            // -1 as the selected index marks no wrong option, so the adapter highlights only the
            // correct one.
            answerAdapter.setAnswerResult(-1, correctIndex);
            answerAdapter.notifyDataSetChanged();
            mCoinAnim.setVisibility(View.VISIBLE);
            mCoinAnim.playAnimation();
            mCoinAnim.addAnimatorListener(coinAnimListener);
        } else {
            answerAdapter.setAnswerResult(selectedIndex, correctIndex);
            answerAdapter.notifyDataSetChanged();
            //设置正确次数0
            PrefsStore.putInt("corrent_num_jingyan", 0);
            PrefsStore.putInt("corrent_num_jinbi", 0);
            if (timeLimited) {
                showXianshiAnswer();
            } else {
                // The error dialog appears only when remote config returns exactly "true";
                // otherwise the next question follows after one second.
                boolean isShowError = "true".equals(StatConfig.getCustomProperty("is_show_error_dialog", "false"));
                if (isShowError) {
                    ErrorDialog errorDialog = new ErrorDialog(DatiActivity.this);
                    errorDialog.setListener(new DatiErrorDialogListener(DatiActivity.this, errorDialog));
                    errorDialog.show();
                    errorDialog.setCancelable(false);
                } else {
                    mHandler.sendEmptyMessageDelayed(msgNextQuestion, 1000);
                }
            }
        }
        //减体力
        int currentTili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
        // If energy was full before this answer, this answer starts a new recovery period: the
        // start time is stored, a refill is posted and the tick restarts after any old tick is
        // removed.
        if (currentTili == AppConstants.defaultTili) {
            PrefsStore.putLong("tili_time", System.currentTimeMillis());
            mHandler.sendEmptyMessageDelayed(msgTiliRefill, tiliRecoverMinutes * 60 * 1000);
            tiliRemainMillis = tiliRecoverMinutes * 60 * 1000;
            mTiliTime.setText(formatMillis(tiliRemainMillis));
            mHandler.removeMessages(msgTiliTick);
            mHandler.sendEmptyMessageDelayed(msgTiliTick, 1000);
        }
        currentTili--;
        // Energy is written only when the result is not negative, so it never drops below 0 here;
        // a 0 value stays at 0.
        if (currentTili >= 0) {
            PrefsStore.putInt("tili", currentTili);
            mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        }
    }

    public final void playCorrectSound() {
        soundPool.play(correctSoundId, 1, 1, 1, 0, 1);
    }

    public final void addJingyan(int amount, int level) {
        // The level-up check adds the gain to the stored experience and compares it with
        // GameMath.baseAmount(level) for the level passed in. On level-up, experience restarts at
        // 0 with no carry-over, and the next target becomes baseAmount(level + 1).
        if (GameMath.add(amount, PrefsStore.getFloat2("jingyan", 0)) >= GameMath.baseAmount(level)) {//做了一次升级
            AnalyticsManager.getInstance().trackEvent("user_upgrade");
            Map<String, String> map = new HashMap();
            map.put("level", String.valueOf(level + 1));
            AnalyticsManager.getInstance().trackEventWithParams("user_level", map);
            // The new level goes to analytics and is also sent to the server as a user property,
            // with DatiCallback receiving the reply.
            ApiClient.getInstance().saveUserData(DatiActivity.this, "user_level", String.valueOf(level + 1), new DatiCallback(DatiActivity.this));
            PrefsStore.putFloat2("jingyan", 0);
            PrefsStore.putInt("level", level + 1);
            PrefsStore.putFloat2("jingyan_level", GameMath.baseAmount(level + 1));
            mJingyan.setText(GameMath.formatAmount(PrefsStore.getFloat2("jingyan", 0)) + "/" + GameMath.formatAmount(PrefsStore.getFloat2("jingyan_level", 100)));
            mLevel.setText("Lv." + PrefsStore.getInt2("level", 1));
            //升级到6级，过滤题目
            if (level + 1 == 6) {
                // On reaching level 6, every question after the current one is dropped and
                // bonusQuestions is appended, so play moves on to the type-2 set.
                if (currentIndex < questionList.size() - 1) {
                    ArrayList<QuizListResponse.QuizQuestion> questions = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        if (i > currentIndex) {
                            questions.add(questionList.get(i));
                        }
                    }
                    questionList.removeAll(questions);//删除原来的
                }
                for (int i = 0; i < questionList.size(); i++) {
                }
                questionList.addAll(bonusQuestions);
            }
            // Level-up always ends in the upgrade dialog; checkExtraRewards and the automatic next
            // question run only on the non-level-up path.
            UpgradeDialog upgradeDialog = new UpgradeDialog(DatiActivity.this);
            upgradeDialog.show();
            upgradeDialog.setListener(new UpgradeDialogListener(DatiActivity.this, upgradeDialog));
            upgradeDialog.setCancelable(false);
        } else {
            PrefsStore.putFloat2("jingyan", (float) GameMath.add(amount, PrefsStore.getFloat2("jingyan", 0)));
            mJingyan.setText(GameMath.formatAmount(PrefsStore.getFloat2("jingyan", 0)) + "/" + GameMath.formatAmount(PrefsStore.getFloat2("jingyan_level", 100)));
            checkExtraRewards();
        }
        mProgressbar.setProgress((int) (PrefsStore.getFloat2("jingyan", 0) * 100 / PrefsStore.getFloat2("jingyan_level", 100)));
    }

    public final void checkExtraRewards() {
        //检查额外奖励
        if (PrefsStore.getInt2("corrent_num_jingyan", 0) >= jingyanPerCorrect) {
            ExtraExpDialog extraExpDialog = new ExtraExpDialog(DatiActivity.this, jingyanPerCorrect);
            extraExpDialog.show();
            extraExpDialog.setListener(new ExtraExpDialogListener(DatiActivity.this, extraExpDialog));
            extraExpDialog.setCancelable(false);
        } else if (PrefsStore.getInt2("corrent_num_jinbi", 0) >= jinbiPerCorrect && wrongQuestions.size() > 0) {
            XianshiDialog xianshiDialog = new XianshiDialog(DatiActivity.this, jinbiPerCorrect);
            xianshiDialog.show();
            xianshiDialog.setListener(new XianshiDialogListener(DatiActivity.this, xianshiDialog));
            xianshiDialog.setCancelable(false);
        } else {
            AdLoader.showAd(DatiActivity.this, AdUnitManager.adUnit.getInterstitialId(), interstitialAdListener);
            mHandler.sendEmptyMessageDelayed(msgNextQuestion, 100);
        }
    }

    public final void showXianshiAnswer() {
        // false is passed as the dialog's second argument; XianshiAnswerListener handles what the
        // player chooses.
        XianshiAnswerDialog xianshiAnswerDialog = new XianshiAnswerDialog(DatiActivity.this, false);
        xianshiAnswerDialog.show();
        xianshiAnswerDialog.setListener(new XianshiAnswerListener(DatiActivity.this, xianshiAnswerDialog));
        xianshiAnswerDialog.setCancelable(false);
    }

    public final void showTip() {
        // Does nothing when currentIndex is past the end of the queue, for example while a new
        // batch is still loading.
        if (currentIndex < questionList.size()) {
            AnalyticsManager.getInstance().trackEvent("click_tip");
            int index = 0;
            // Maps answer letters A to D onto option indexes 0 to 3, and any other value falls
            // back to 0. Example: "C" makes option 2 blink.
            if ("A".equals(questionList.get(currentIndex).answer)) {
                index = 0;
            } else if ("B".equals(questionList.get(currentIndex).answer)) {
                index = 1;
            } else if ("C".equals(questionList.get(currentIndex).answer)) {
                index = 2;
            } else if ("D".equals(questionList.get(currentIndex).answer)) {
                index = 3;
            } else {
                index = 0;
            }
            //闪烁正确答案
            answerAdapter.setBlinking(true, index);
            answerAdapter.notifyDataSetChanged();
            // The tip video is loaded again after use, so the next tip tap can find an ad ready.
            AdLoader.loadRewardedVideo(DatiActivity.this, AdUnitManager.adUnit.getTipVideoId(), questionAdListener);
        }
    }

    public final void checkDatiFinish() {
        int correctNum = PrefsStore.getInt2("dati_correct_num", 0);
        int count = PrefsStore.getInt2("dati_renwu_finish_num", 0);
        // Each completed quiz task raises the goal for the next one: 10, 100, 1000, 5000 and 10000
        // correct answers. Example: count 1 and 150 correct opens dialog type 1. Once count
        // reaches 5, no branch matches.
        if ((count == 0 && correctNum >= 10)
                || (count == 1 && correctNum >= 100)
                || (count == 2 && correctNum >= 1000)
                || (count == 3 && correctNum >= 5000)
                || (count == 4 && correctNum >= 10000)) {
            DatiOrLevelFinishDialog datiOrLevelFinishDialog = new DatiOrLevelFinishDialog(DatiActivity.this, 1);
            datiOrLevelFinishDialog.setListener(new DatiFinishDialogListener(DatiActivity.this, datiOrLevelFinishDialog));
            datiOrLevelFinishDialog.show();
            datiOrLevelFinishDialog.setCancelable(false);
        } else {
            // The level-task check runs only when no quiz-task dialog was opened, so at most one
            // finish dialog appears per call.
            checkLevelFinish();
        }
    }

    public final void checkLevelFinish() {
        int level = PrefsStore.getInt2("level", 1);
        int count = PrefsStore.getInt2("upgrade_renwu_finish_num", 0);
        // Level goals for completed upgrade tasks are 5, 10, 15, 30 and 50, and a match opens
        // dialog type 2.
        if ((count == 0 && level >= 5) || (count == 1 && level >= 10) || (count == 2 && level >= 15)
                || (count == 3 && level >= 30) || (count == 4 && level >= 50)) {
            DatiOrLevelFinishDialog finishDialog = new DatiOrLevelFinishDialog(DatiActivity.this, 2);
            finishDialog.setListener(new DatiFinishPromoDialogListener(DatiActivity.this, finishDialog));
            finishDialog.show();
            finishDialog.setCancelable(false);
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreate posts any message;
     * DatiActivityHandler receives the message codes listed above.
     */
    public Handler mHandler = new DatiActivityHandler(this);

    /**
     * Formats as mm:ss with zero padding, and minutes are not wrapped at 60. Examples: 185000
     * gives "03:05" and 725000 gives "12:05".
     */
    public final String formatMillis(long millis) {
        long seconds = millis / 1000;
        int mm = (int) (seconds / 60);
        int ss = (int) (seconds % 60);
        if (mm < 10) {
            if (ss < 10) {
                return "0" + mm + ":0" + ss;
            } else {
                return "0" + mm + ":" + ss;
            }
        }
        if (ss < 10) {
            return mm + ":0" + ss;
        }
        return mm + ":" + ss;
    }

    public final void initDoubleExpState() {
        //加载各种广告
        AdLoader.loadAd(DatiActivity.this, AdUnitManager.adUnit.getInterstitialId(), interstitialAdListener);
        AdLoader.preloadAd(DatiActivity.this, AdUnitManager.adUnit.getTipAdId());
        AdLoader.prepareAd(DatiActivity.this, AdUnitManager.adUnit.getSaveCoinAdId());
        AdLoader.prepareAd(DatiActivity.this, AdUnitManager.adUnit.getDatiTaskAdId());
        AdLoader.prepareAd(DatiActivity.this, AdUnitManager.adUnit.getUpgradeTaskAdId());
        AdLoader.loadRewardedVideo(DatiActivity.this, AdUnitManager.adUnit.getTipVideoId(), questionAdListener);
        //双倍经验时间
        long doubleExpTime = PrefsStore.getLong2("double_exp_time", 0);
        long timeDifference = System.currentTimeMillis() - doubleExpTime;
        // A window started 40 s ago gives boostSeconds 60 and schedules the end message 60000 ms
        // later; the tick message counts the display down.
        if (timeDifference < doubleExpDuration) {//双倍经验
            doubleExpActive = true;
            mExpDouble.setVisibility(View.VISIBLE);
            mBoostImg.setBackgroundResource(R.drawable.daojishi);
            mBoostTv.setText("倒计时");
            boostSeconds = (int) ((doubleExpDuration - timeDifference) / 1000);
            mJiasuTime.setVisibility(View.VISIBLE);
            mJiasuTime.setText("" + boostSeconds);
            mHandler.sendEmptyMessageDelayed(msgBoostTick, 1000);
            mHandler.sendEmptyMessageDelayed(msgDoubleExpEnd, doubleExpDuration - timeDifference);
        } else {
            //能够加载广告，显示
            if (TorneRelAdLoader.isRewardedVideoReady(AdUnitManager.adUnit.getDoubleExpVideoId())) {
                mCoinFAnim.setVisibility(View.VISIBLE);
                mExpDouble.setVisibility(View.VISIBLE);
            } else {//重新加载广告
                loadRewardAd();
            }
        }
    }

    public final void loadRewardAd() {
        AdLoader.loadRewardedVideo(DatiActivity.this, AdUnitManager.adUnit.getDoubleExpVideoId(), doubleExpAdListener);
    }

    public final void claimExtraExp(int amount, ExtraExpDialog dialog) {
        // The dialog is closed and the streak reset before experience is added, because addJingyan
        // can open another dialog and checkExtraRewards rereads this counter.
        dialog.dismiss();
        PrefsStore.putInt("corrent_num_jingyan", 0);
        addJingyan(amount, PrefsStore.getInt2("level", 1));
    }

    public final void requestCorrectAnswerReward(int amount, String rewardKey) {
        // Each request passes a key, an amount, 0 and a label; the callback class given decides
        // how the app reacts to the server's reply.
        ApiRequests.submitTask(DatiActivity.this, rewardKey, amount, 0, "答题正确", new DatiClaimCallback(DatiActivity.this));
    }

    public final void requestKeyedDialogReward(int amount, String rewardKey, Dialog dialog) {
        // The label sent depends on timeLimited, so the same request records either a time-limited
        // question or a quiz upgrade.
        ApiRequests.submitTask(DatiActivity.this, rewardKey, amount, 0, timeLimited ? "限时题" : "答题升级", new DoubleRewardPromptCallback(DatiActivity.this, rewardKey, dialog));
    }

    public final void requestDialogReward(int amount, String rewardKey, Dialog dialog) {
        ApiRequests.submitTask(DatiActivity.this, rewardKey, amount, 0, timeLimited ? "限时题" : "答题升级", new RewardDialogCallback(DatiActivity.this, dialog));
    }

    public final void requestTaskReward(int amount, String rewardKey, int taskType) {
        // taskType equal to taskTypeLevel selects the quiz-task label, and every other value
        // selects the upgrade-task label.
        ApiRequests.submitTask(DatiActivity.this, rewardKey, amount, 0, taskType == taskTypeLevel ? "答题任务" : "升级任务", new TaskRewardCallback(DatiActivity.this, taskType));
    }

    // --- listeners ---

    public AdListener interstitialAdListener = new DatiAdCloseListener(this);

    /**
     * Shared by the tip button's show call and the load calls in showTip and initDoubleExpState,
     * so every tip video event reaches DatiActivityAdListener.
     */
    public RewardedVideoAdListener questionAdListener = new DatiActivityAdListener(this);

    // 双倍经验
    public RewardedVideoAdListener doubleExpAdListener = new DatiRewardAdListener(this);

    // 金币动画
    public Animator.AnimatorListener coinAnimListener = new DatiAnimEndListener(this);

    public SimpleRewardedVideoAdListener extraExpAdListener = new DatiTaskVideoAdListener(this);

    public SimpleRewardedVideoAdListener tipAdListener = new UpgradeTaskVideoAdListener(this);

}
