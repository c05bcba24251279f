/*
 * Runs a daily idiom-guessing screen. onCreate binds views, runs a daily reset check, shows the
 * remaining count, wires the answer listener and loads a puzzle, then preloads a reward video and,
 * 100 ms later, a bottom feed ad. Each answer passes a fast-click filter and may first trigger a
 * reward video that carries the answer in its callback; otherwise handleAnswer runs a chain of
 * actions. Daily state lives in PrefsStore under three keys that checkDateReset resets together:
 * the remaining count, a comma-separated list of recorded entries, and the timestamp of the last
 * reset. finish is intercepted so an exit guide dialog can run before leaving.
 */
package com.quateto.money.billionaire.acts.idioms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.MainActivity;
import com.quateto.money.billionaire.activity._BaseActivity;
import com.quateto.money.billionaire.acts.base.ActExitGuideDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.dati.money.ads.AdRequest;
import app.daltania.ActionChain;
import app.daltania.ActionTexts;
import app.daltania.AnswerCallback;
import app.daltania.CorrectAnswerAction;
import app.daltania.ContinueAction;
import app.daltania.DaltaNiaHelper;
import app.daltania.RankAction;
import app.daltania.RuleDialog;
import app.daltania.ShareAction;
import app.daltania.TimesLimitAction;
import app.daltania.WrongAnswerAction;
import app.util.rand.RandomUtils;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdManager;
import ads.nativeview.RewardVideoHelper;
import app.analytics.AnalyticsManager;
import app.util.DateUtils;
import app.util.DebugLog;
import app.util.PrefsStore;
import app.util.Scheduler;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 猜成语
 */
public class DaltaNiaActivity extends _BaseActivity {

    /**
     * Shared by every instance because it is static. The starting value of -1 makes the first
     * tap's gap huge, so the first tap is never treated as fast.
     */
    public static long lastClickTime = -1;

    public DaltaNiaView daltaNiaView;
    public TextView tvLeave1;
    public TextView tvLeave2;
    public TextView tvRefreshTime;
    public TextView tvContinueCorrectTimes;
    public RelativeLayout bottomAdContainer;

    public boolean adShown = false;
    public String answerWord = "";

    /**
     * Gates finish(). Only exitOrGoMain sets it, so that method's own exit and any later finish
     * calls skip the exit guide.
     */
    public boolean finishAllowed=false;

    /**
     * Static, so it outlives the activity. onCreate sets it from the stored count, and every
     * submitted answer sets it to true.
     */
    public static boolean outOfLeaveTimes=false;

    /**
     * Static wrappers give classes holding an activity reference access to its state and instance
     * methods. The setters return the value they were passed.
     */
    public static boolean isAdShown(DaltaNiaActivity activity) {
        return activity.adShown;
    }

    public static boolean setAdShown(DaltaNiaActivity activity, boolean adShown) {
        activity.adShown = adShown;
        return adShown;
    }

    public static String getAnswerWord(DaltaNiaActivity activity) {
        return activity.answerWord;
    }

    public static String setAnswerWord(DaltaNiaActivity activity, String answerWord) {
        activity.answerWord = answerWord;
        return answerWord;
    }

    public static void reloadIdioms(DaltaNiaActivity activity) {
        activity.loadIdioms();
    }

    public static void consumeLeaveTime(DaltaNiaActivity activity) {
        activity.consumeLeaveTimeAndRefresh();
    }

    public static int getRemainingTimes(DaltaNiaActivity activity) {
        return activity.computeRemainingTimes();
    }

    public static int getLeaveTimes() {
        return readLeaveTimes();
    }

    public static void recordCorrectWord(DaltaNiaActivity activity, String word) {
        activity.saveCorrectWord(word);
    }

    public static void showAward(DaltaNiaActivity activity, String text) {
        activity.showAwardDialog(text);
    }

    public static void refreshCurGame(DaltaNiaActivity activity, String selected) {
        activity.updateCurGame(selected);
    }

    public static void submitAnswer(DaltaNiaActivity activity, String selected, String correct) {
        activity.handleAnswer(selected, correct);
    }

    public static int getContinueCorrect(DaltaNiaActivity activity, int leaveTimes) {
        return activity.countContinueCorrect(leaveTimes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_idiom);
        ButterKnife.bind(this);

        initView();

		// Runs after initView, which already called checkDateReset, so an expired day has been
		// restored to the full count before this reads it.
		outOfLeaveTimes=isLeaveTimesEmpty();

        RewardVideoHelper.loadIfNecessary(ActionTexts.getQuinaryLabel(), this);

        // The delay lets initView's loadIdioms set the view's current correct key first, because
        // loadBottomAd builds its choices from that key.
        Scheduler.postDelayed(() -> loadBottomAd(), 100);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void finish() {
        if (finishAllowed) {
            super.finish();
            return;
        }
        // 未弹出退出引导时直接退出
        if (!ActExitGuideDialog.showRandomGuide(this, 3, dialog -> {
            dialog.dismiss();
            exitOrGoMain(true);
        })) {
            exitOrGoMain(false);
        }
    }

    // 总次数减去剩余次数
    public final int computeRemainingTimes() {
        // Despite the name, the result is the number of answers used so far: with a total of 30
        // and 27 stored, it returns 3. It is clamped to 0 if the stored count exceeds the
        // configured total.
        int remainingTimes = AdConfigHelper.getIdiomCountOrDefault() - PrefsStore.getInt2("sp_game_leave_times", AdConfigHelper.getIdiomCountOrDefault());
        return remainingTimes < 0 ? 0 : remainingTimes;
    }

    public final String[] getChoices() {
        final List<String> random4AnswerKeys = DaltaNiaHelper.getInstance().getRandom4AnswerKeys(daltaNiaView.getCurCorrectKey(), this);

        // Returns null unless at least four keys come back, and only the first four are used. This
        // null is passed straight to the feed ad config.
        if (random4AnswerKeys == null || random4AnswerKeys.size() < 4) {
            return null;
        }
        final String[] choices = new String[4];

        for (int i = 0; i < 4; i++) {
            choices[i] = random4AnswerKeys.get(i);
        }

        return choices;
    }

    public final void updateLeaveViews() {
        checkDateReset();

        final int leaveTimes = readLeaveTimes();  //剩余抽奖次数

        Log.d("=janedoe=", "(DaltaNiaActivity.updateTimes): leaveTimes=" + leaveTimes);

        // 初始化次数显示
        if (tvLeave1 != null && tvLeave2 != null) {
            // The count is split across two digit views. For example, 8 shows as 0 and 8, while a
            // value over 99 such as 120 puts 12 in the first view.
            tvLeave1.setText(leaveTimes / 10 + "");
            tvLeave2.setText(leaveTimes % 10 + "");
            updateRefreshTime();
        }
    }

    public final void initView() {
        updateLeaveViews();

        // [初始进入activity] 累计连对次数
        final int leaveTimes = readLeaveTimes();
        final int continueCorrectTimes = countContinueCorrect(leaveTimes);
        tvContinueCorrectTimes.setText(continueCorrectTimes + "" + "");

        // Listener for every answer tap. It filters fast taps, may divert the answer through a
        // reward video, and otherwise submits it directly.
        daltaNiaView.setListener((selected, correct) -> {

            if (isFastClick()) {
                Log.d("=janedoe=", "(DaltaNiaActivity.initView): isFastClick, ignore");
                return;
            }

            int curTimes = computeRemainingTimes();
            int preShowRvTimes = PrefsStore.getInt2("guess_idiom_preshowrv_times", 0);
            int showRvTimes = PrefsStore.getInt2("guess_idiom_needshowrv_times", 5);

            DebugLog.log("curTimes=" + curTimes + " preShowRvTimes=" + preShowRvTimes + " showRvTimes=" + showRvTimes);

            // Shows a video once the answers since the last video reach the threshold, which
            // defaults to 5. With 7 used, a last-video mark of 2 and a threshold of 5, 5 <= 5
            // holds, so it tries. If the video shows, the mark becomes 7 and the threshold is
            // reset, and AnswerCallback receives the answer. If no video is ready, the counters
            // stay as they were and the next answer tries again.
            if (showRvTimes <= curTimes - preShowRvTimes &&
                    RewardVideoHelper.displayIfReadyWithCallback(ActionTexts.getQuinaryLabel(), this, new AnswerCallback(this, selected, correct))) {
                PrefsStore.putInt("guess_idiom_preshowrv_times", curTimes);
                PrefsStore.putInt("guess_idiom_needshowrv_times", RandomUtils.randomFromArray(new Integer[]{5}));
                return;
            }

            handleAnswer(selected, correct);
        });

        // 加载成语
        loadIdioms();
    }

    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        long timeD = now - lastClickTime;
        boolean fastClick;
        // lastClickTime updates even on a rejected tap, so steady taps under 500 ms apart stay
        // blocked until the user pauses.
        fastClick = timeD <= 500;
        lastClickTime = now;
        return fastClick;
    }

    public final void loadBottomAd() {
        final String label = ActionTexts.getPrimaryLabel();
        AdManager.getInstance().showFeedList(this, label, bottomAdContainer, AdConfigHelper2.buildFeedConfig(this, label, getChoices()));
    }

    public void onViewClicked(View view) {
        // Only the rule label is handled here. The rule text is shown as given in the dialog.
        switch (view.getId()) {
            case R.id.tv_rule:
                new RuleDialog(this, "1\uff09\u6bcf\u4eba\u6bcf\u5929\u53ef\u591a\u6b21\u53c2\u52a0\u7b54\u9898\u6d3b\u52a8\uff0c\u6bcf\u6b21\u7b54\u9898\u6b63\u786e\uff0c\u90fd\u6709\u91d1\u5e01\u5956\u52b1\u3002\u8fde\u7eed\u7b54\u5bf93\u9898\uff0c\u53ef\u83b7\u5f97\u989d\u5916\u5956\u52b1\u3002\n2\uff09\u6bcf\u4f4d\u7528\u6237\u5fc5\u987b\u4e25\u683c\u9075\u5b88\u6d3b\u52a8\u89c4\u5b9a\uff0c\u82e5\u53d1\u73b0\u4f5c\u5f0a\u884c\u4e3a\uff0c\u5219\u6263\u9664\u5956\u52b1\u3002\n3\uff09\u672c\u6d3b\u52a8\u4e3a\u6982\u7387\u4e2d\u5956\uff0c\u53c2\u4e0e\u6d3b\u52a8\u5373\u6709\u673a\u4f1a\u6d3b\u52a8\u91d1\u5e01\uff0c\u5df2\u7ecf\u62bd\u5956\u6b21\u6570\uff0c\u6b21\u65e5\u6e05\u96f6\u91cd\u65b0\u8ba1\u7b97\u3002\n4\uff09\u7528\u6237\u5bf9\u672c\u5e73\u53f0\u4efb\u4f55\u6d3b\u52a8\u89c4\u5219\u5b58\u5728\u7591\u95ee\uff0c\u53ef\u968f\u65f6\u54a8\u8be2\u5e73\u53f0\u5ba2\u670d\u3002").show();
                break;
        }
    }

    public final void checkDateReset() {
        Date now = DateUtils.now();
        String dateAndTimeS = PrefsStore.getString2("guess_idiom_dateand_time", "");
        long dateAndTime = 0;
        try {
            // A missing or non-numeric stored value leaves 0, which is passed to the expiry check.
            dateAndTime = Long.parseLong(dateAndTimeS);
        } catch (NumberFormatException e) {
            // ignore
        }

        // When the period has expired, the full count, an empty answer list and the current time
        // are written together, so all three keys describe the same period.
        if (AdConfigHelper.isIdiomRefreshExpiredOrDefault(dateAndTime)) {
            PrefsStore.putInt("sp_game_leave_times", AdConfigHelper.getIdiomCountOrDefault());
            PrefsStore.putString("guess_idiom_correct_times", "");
            PrefsStore.putString("guess_idiom_dateand_time", now.getTime() + "");
        }
    }

    public static int readLeaveTimes() {
        // An absent key yields the configured total, so a first launch starts with the full count.
        return PrefsStore.getInt2("sp_game_leave_times", AdConfigHelper.getIdiomCountOrDefault());
    }

    public static boolean isLeaveTimesEmpty() {
        int leaveTimes = readLeaveTimes();
        return leaveTimes <= 0;
    }

    /**
     * Counts consecutive indexes from leaveTimes up to total-1 that appear in the stored list, and
     * stops at the first one missing. With a total of 30, leaveTimes of 27 and the list "27,28",
     * it finds 27 and 28, misses 29, and returns 2. It returns 0 when the list is empty or
     * leaveTimes is at least the total.
     */
    public final int countContinueCorrect(int leaveTimes) {
        String correctTimes = PrefsStore.getString2("guess_idiom_correct_times", "");

        if (!TextUtils.isEmpty(correctTimes)) {
            String[] correctTimesArr = correctTimes.split(",");
            boolean hasNextDay = true;
            int totalTimes = AdConfigHelper.getIdiomCountOrDefault();
            int continueCorrectTimes = 0;

            for (int i = leaveTimes; i < totalTimes; i++) {
                hasNextDay = true;
                for (String correctDateTimes : correctTimesArr) {
                    // Entries are compared as decimal strings, so only entries stored as these
                    // numbers count.
                    if ((i + "").equals(correctDateTimes)) {
                        continueCorrectTimes++;
                        hasNextDay = false;
                        break;
                    }
                }
                if (hasNextDay) {
                    break;
                }
            }

            return continueCorrectTimes;
        }

        return 0;
    }

    public final void consumeLeaveTimeAndRefresh() {
        // The reset check comes first, so a decrement after the period lapses applies to the
        // freshly restored count rather than the old one.
        checkDateReset(); // 时间还原
        decrementLeaveTimes(readLeaveTimes()); // 减去一次

        final int leaveTimes = readLeaveTimes();

        Log.d("=janedoe=", "(DaltaNiaActivity.updateTimes): leaveTimes=" + leaveTimes);
        // 初始化次数显示

        if (tvLeave1 != null && tvLeave2 != null) {
            tvLeave1.setText(leaveTimes / 10 + ""); //times = 27 -> 2
            tvLeave2.setText(leaveTimes % 10 + ""); // times = 27 -> 7
            updateRefreshTime();
        }
    }

    /**
     * 刷新顶部时间
     */
    public final void updateRefreshTime() {
        final long dateAndTime;
        String dateAndTimeS = PrefsStore.getString2("guess_idiom_dateand_time", "0");
        dateAndTime = Long.parseLong(dateAndTimeS);

        Date now = DateUtils.now();
        // The next refresh moment comes from the stored reset timestamp. The label changes
        // depending on whether that moment falls on the same calendar day as now.
        Date next = AdConfigHelper.getIdiomRefreshDateOrDefault(dateAndTime);
        final StringBuffer timeBuffer = new StringBuffer();
        if (!DateUtils.isSameDay(now, next)) {
            timeBuffer.append("");
        } else {
            timeBuffer.append("");
        }
        timeBuffer.append(new SimpleDateFormat("").format(next)).append("")
                .append("" + AdConfigHelper.getIdiomCountOrDefault()).append("");
        tvRefreshTime.setText(timeBuffer.toString());
    }

    public final void loadIdioms() {
        String answerWord = DaltaNiaHelper.getInstance().getRandomAnswerKey(this);
        List<String> idiomsList = DaltaNiaHelper.getInstance().getRandom2Idioms(this, answerWord);
        //answerKeys means word list for user to select.
        List<String> answerKeyList = DaltaNiaHelper.getInstance().getRandom8AnswerKeys(answerWord, this);

        // If any lookup fails or comes back short, placeholder data replaces all three. The view
        // then always gets two idioms and eight keys: seven keys are added, and an eighth is
        // inserted at a random index from 0 to 6.
        if (TextUtils.isEmpty(answerWord) || idiomsList == null || idiomsList.size() < 2 || answerKeyList == null || answerKeyList.size() < 8) {
            idiomsList = new ArrayList<>();
            idiomsList.add("");
            idiomsList.add("");
            answerWord = "";
            answerKeyList = new ArrayList<>();
            answerKeyList.add("");
            answerKeyList.add("");
            answerKeyList.add("");
            answerKeyList.add("");
            answerKeyList.add("");
            answerKeyList.add("");
            answerKeyList.add("");
            answerKeyList.add(new Random().nextInt(7), "");
        }

        daltaNiaView.updateData(idiomsList, answerKeyList, answerWord);
    }

    /**
     * 扣除答题次数
     * @param leaveTimes 剩余答题次数
     */
    public final void decrementLeaveTimes(int leaveTimes) {
        leaveTimes -= 1;
        // Clamped so the stored count never goes below 0; an input of 0 stores 0.
        PrefsStore.putInt("sp_game_leave_times", leaveTimes < 0 ? 0 : leaveTimes);
    }

    // [提交^]
    public final void handleAnswer(String selected, String correct) {
        // The choice is shown in the view before the loading indicator appears and the chain
        // starts.
        updateCurGame(selected);
        showLoading("");
        Map<String, String> properties = new HashMap<>();
        // The analytics property differs by whether the selection matches the correct answer.
        if (TextUtils.equals(selected, correct)) {
            properties.put("from", "");
        } else {
            properties.put("from", "");
        }
        AnalyticsManager.getInstance().trackEventWithParams("idiom_answer_participate", properties);

        outOfLeaveTimes=true;

        // [提交^] 到规则链条中
        final ActionChain chain = ActionChain.create();

        final TimesLimitAction timesLimitAction = new TimesLimitAction(this);
        chain.append(timesLimitAction);

        final RankAction rankAction = new RankAction(this, selected, correct);
        chain.append(rankAction);

        final ShareAction shareAction = new ShareAction(this, selected, correct);
        chain.append(shareAction);

        final CorrectAnswerAction correctAnswerAction = new CorrectAnswerAction(this, correct, selected);
        chain.append(correctAnswerAction);

        final WrongAnswerAction wrongAnswerAction = new WrongAnswerAction(this, correct);
        chain.append(wrongAnswerAction);

        final ContinueAction continueAction = new ContinueAction(this);
        chain.append(continueAction);

        // [提交^] 开始
        chain.trigger();
    }

    public final void updateCurGame(String selected) {
        // Skips the update while the activity is finishing or after unbind has cleared the view.
        if (!isFinishing() && daltaNiaView != null) {
            daltaNiaView.setInputText(selected);
        } else {
            Log.e("=janedoe=", "(DaltaNiaActivity.updateCurGame): do not refresh, if activity is finished");
        }
    }

    public final void showAwardDialog(String correct) {
        AnalyticsManager.getInstance().trackEvent("idiom_30");
        AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(this);
        awardCoinDialog.setAdPlacementId(ActionTexts.getSecondaryLabel());
        // The text passed in is what the dialog shows as the coin amount. The extra action only
        // dismisses the dialog.
        awardCoinDialog.setCoinText(correct);
        awardCoinDialog.setExtAction("", (di, i) -> awardCoinDialog.dismiss());

        awardCoinDialog.showForActivity(this);
    }

    public final void saveCorrectWord(String selected) {
        StringBuilder correctTimesB;
        String correctTimes = PrefsStore.getString2("guess_idiom_correct_times", "");
        // Appends to the comma-separated list, skipping exact duplicates. The first entry has no
        // leading comma. For example, "3,5" plus 5 stays "3,5", and "3,5" plus 7 becomes "3,5,7".
        if (!TextUtils.isEmpty(correctTimes)) {
            correctTimesB = new StringBuilder(correctTimes);
            String[] correctTimesArr = correctTimes.split(",");

            boolean hasSame = false;
            for (String s : correctTimesArr) {
                if (selected.equals(s)) {
                    hasSame = true;
                    break;
                }
            }
            if (!hasSame) {
                correctTimesB.append(",");
                correctTimesB.append(selected);
            }
        } else {
            correctTimesB = new StringBuilder();
            correctTimesB.append(selected);
        }

        PrefsStore.putString("guess_idiom_correct_times", correctTimesB.toString());
    }

    public void onViewClicked() {
        // Calls the intercepted finish, so the back view goes through the exit guide.
        finish();
    }

    // 启动猜成语的入口
    public static final void start(Context context, String from, String name) {
        // Asks for an ad load under the launch name before the activity starts. The name is stored
        // as an extra only when non-empty, otherwise exitOrGoMain reads null.
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.LOAD_AD, name));

        Map<String, String> events = new HashMap<>();
        events.put("from", from);
        AnalyticsManager.getInstance().trackEventWithParams("idiom_entry", events);

        Intent intent = new Intent(context, DaltaNiaActivity.class);
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("LAUNCH_FROM_NAME", name);
        }
        context.startActivity(intent);
    }

    public final void exitOrGoMain(boolean requestClose) {
        String name = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        // Posts a show-ad request under the same launch name that start used for the load request.
        EventBus.getDefault().post(new AdRequest(AdRequest.AdAction.SHOW_AD, name));

        final boolean isGuideDialogQuit = TextUtils.equals(name, ActExitGuideDialog.class.getCanonicalName());
        // Set before either exit path, so any finish call that follows goes straight to the
        // platform.
        finishAllowed=true;
        // Returns to MainActivity when the guide dialog requested it or when the screen was
        // launched from ActExitGuideDialog. With CLEAR_TOP, if MainActivity is already in the
        // task, the activities above it, this one included, are closed.
        if (requestClose || isGuideDialogQuit) {
            // Back to Main
            final Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        } else {
            super.finish();
        }
    }

}
