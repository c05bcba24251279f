/*
 * Runs a daily check-in screen with a list of check-in slots loaded through PunchHelper, a
 * progress bar counting finished slots out of 20, and a bouncing treasure box. Tapping a slot
 * either punches it or makes it up, depending on its status, and PunchLoadCallback handles the
 * result. Reward dialogs can request a doubled reward, and once all 20 slots are finished a final
 * box reward is submitted. currentPunchType is shared state: punchAt sets it and doubleCoinReward
 * reads it, so a doubling request only makes sense after a punch.
 */
package com.quateto.money.billionaire.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.HorizontalProgressView;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.api.response.RewardClaimResponse;
import app.punch.callback.PunchHelper;
import app.punch.PunchInfo;
import app.punch.model.PunchSlot;
import app.punch.model.PunchStatus;
import app.ui.adapter.PunchCardAdapter;
import app.ui.callback.AwardCoinDialogListener;
import app.ui.callback.PunchAwardCallback;
import app.ui.callback.PunchBoxCallback;
import app.ui.callback.PunchDismissListener;
import app.ui.callback.PunchDismissListener2;
import app.ui.callback.PunchLoadCallback;
import app.util.DateUtil;
import app.util.DimenUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiRequests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PunchActivity extends _BaseActivity {
  /**
   * Returned by ButterKnife.bind in onCreate and released in onDestroy; until then it owns the
   * view fields below.
   */
  public Unbinder punchUnbinder;

  /**
   * Filled by PunchActivity_ViewBinding; these are null before onCreate binds them and again after
   * unbind.
   */
  public RecyclerView recyclerView;
  public ImageView boxIv;
  public ImageView boxTipIv;
  public ImageView boxLightIv;
  public TextView progressNumTv;
  public HorizontalProgressView progressView;

  /**
   * Holds one entry per PunchSlot constant in declaration order, so a list position maps straight
   * to a slot; adapter positions must line up with PunchSlot.values().
   */
  public List<PunchSlot> punchTypes = new ArrayList<>();
  public List<PunchInfo> punchList;
  public PunchCardAdapter punchAdapter;

  /**
   * Holds the slot from the latest punchAt call and stays null until the first tap.
   */
  public PunchSlot currentPunchType;
  public boolean boxOpened = false;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_punch_layout);
    // Binding must come before initViews, which touches the bound views; initPunchData fills
    // punchTypes before any tap can reach punchAt.
    punchUnbinder = ButterKnife.bind(this);
    initPunchData();
    initViews();
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Reloads the list instead of reading punchList, so statuses changed since the adapter was built
   * are counted. Only an exact count of 20 completed or made-up entries triggers the reward: 19
   * does nothing, and so would 21.
   */
  public final void checkAllPunched() {
    List<PunchInfo> newList = PunchHelper.loadPunchList(this);
    int tempCount = 0;
    for (int i = 0; i < newList.size(); i++) {
      if (newList.get(i).status == PunchStatus.makeUpCard.getCode()
          || newList.get(i).status == PunchStatus.completed.getCode()) {
        tempCount++;
      }
    }
    if (tempCount == 20) {
      giveFinalReward();
    }
  }

  /**
   * Switches to the open-box image and stops the looping animations started by startBoxAnimation;
   * each view is hidden only while it still has an animation attached.
   */
  public final void showBoxOpened() {
    boxIv.setImageResource(R.drawable.box_open_ic);
    if (boxTipIv != null && boxTipIv.getAnimation() != null) {
      boxTipIv.getAnimation().cancel();
      boxTipIv.clearAnimation();
      boxTipIv.setVisibility(View.INVISIBLE);
    }

    if (boxLightIv != null && boxLightIv.getAnimation() != null) {
      boxLightIv.getAnimation().cancel();
      boxLightIv.clearAnimation();
      boxLightIv.setVisibility(View.INVISIBLE);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    punchUnbinder.unbind();
  }

  /**
   * Makes the tip bob forever, 6dp up and back, with each leg taking 600 ms because of REVERSE
   * repeat; the light view runs the rotate_anim resource.
   */
  public final void startBoxAnimation() {
    // A negative y delta moves the view upward.
    TranslateAnimation boxAnim =
        new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * DimenUtil.dp2px(this, 6.0F));
    boxAnim.setRepeatCount(Animation.INFINITE);
    boxAnim.setRepeatMode(Animation.REVERSE);
    boxAnim.setDuration(600);
    boxTipIv.startAnimation(boxAnim);
    Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
    boxLightIv.startAnimation(rotate);
  }

  /**
   * Resets the daily make-up counter once per day. On the first open of a new day the stored date
   * differs, so today's date is written and the counter is set to 0; later opens that day leave
   * the counter alone.
   */
  public final void initPunchData() {
    punchTypes.addAll(Arrays.asList(PunchSlot.values()));
    String punchMark = PrefsStore.getString2("sp_punch_date", "");
    if (!DateUtil.format(DateUtil.pattern).equals(punchMark)) {
      PrefsStore.putString("sp_punch_date", DateUtil.format(DateUtil.pattern));
      PrefsStore.putInt("sp_punch_make_up_times", 0);
    }
  }

  public final void initViews() {

    initRecyclerView();
    startBoxAnimation();
    refreshProgress();
  }

  @SuppressLint("SetTextI18n")
  public final void refreshProgress() {
    List<PunchInfo> newList = PunchHelper.loadPunchList(this);
    int tempCount = 0;
    for (int i = 0; i < newList.size(); i++) {
      if (newList.get(i).status == PunchStatus.completed.getCode()
          || newList.get(i).status == PunchStatus.makeUpCard.getCode()) {
        tempCount++;
      }
    }
    progressNumTv.setText(tempCount + "/" + 20);
    // Float division is needed here; integer division would give 0 for any count below 20.
    progressView.setProgress((int) ((tempCount / 20F) * 100));
  }

  /**
   * The reward amount comes from AdConfigHelper, and PunchBoxCallback receives the server
   * response.
   */
  public final void giveFinalReward() {
    ApiRequests.submitTask(PunchActivity.this, "punch_all_card_task",
        AdConfigHelper.getPunchValueOrDefault(), 0, "打卡最终奖励",
        new PunchBoxCallback(PunchActivity.this));
  }

  /**
   * Reached through the listener that the binding sets on back_iv; no other id is handled.
   */
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
    }
  }

  public final void initRecyclerView() {
    // Kept as a field because the click listener indexes into this same list by adapter position.
    punchList = PunchHelper.loadPunchList(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setAutoMeasureEnabled(true);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    punchAdapter = new PunchCardAdapter(this, punchList);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(punchAdapter);
    // Completed and made-up slots fall through every branch, so tapping them does nothing.
    punchAdapter.setListener(position -> {
      PunchInfo info = punchList.get(position);
      if (info.status == PunchStatus.canPunch.getCode()) {
        punchAt(position, false);
      } else if (info.status == PunchStatus.canMakeUpCard.getCode()) {
        /*
         补卡逻辑
         */
        punchAt(position, true);
      } else if (info.status == PunchStatus.Pending.getCode()) {
        ToastUtil.show("打卡时间还未到哦~");
      }
    });

    recyclerView.setFocusable(false);
  }

  public final void punchAt(int position, boolean isMakeUp) {
    // Assumes punchTypes and punchList share the same order and size; a larger position would
    // throw.
    currentPunchType = punchTypes.get(position);
    PunchHelper.punch(PunchActivity.this, currentPunchType,
        new PunchLoadCallback(this, isMakeUp));
  }

  /**
   * The task key is derived from the index of currentPunchType, and the reward is multiplied by 2.
   */
  public final void doubleCoinReward(String rewardCoin) {
    ApiRequests.multiplyReward(this, PunchSlot.getTaskKey(currentPunchType.getIndex()), rewardCoin,
        2, "打卡金币翻倍", new PunchAwardCallback(this));
  }

  public final void showAwardDialog(RewardClaimResponse response) {
    // When punch config is enabled, the dialog gets a doubling button with an x2 badge and
    // AwardCoinDialogListener. Otherwise it shows only the coin text and ad units, with a
    // different dismiss listener.
    if (AdConfigHelper.isPunchEnabledOrDefault()) {
      AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
      // coinDelta from the response fills the %d placeholder.
      dialog.setCoinText("恭喜获得 %d 金币", new Object[]{response.data.coinDelta});
      dialog.setAdUnit(AdUnitManager.AwardTexts.getAwardDialogAdUnit());
      dialog.setDoubleButton(AdUnitManager.AwardTexts.getDoubleRewardAdUnit(),
          "金币翻倍", new Object[0]);
      dialog.setButtonBadge("x2", true);


      dialog.setOnButtonClickListener(new AwardCoinDialogListener(PunchActivity.this, response));
      dialog.setCloseAdUnit(AdUnitManager.AwardTexts.getAwardDialogCloseAdUnit());
      dialog.setOnDismissListener(new PunchDismissListener(this));
      dialog.show(PunchActivity.this);
    } else {
      AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
      dialog.setCoinText("恭喜获得 %d 金币", new Object[]{response.data.coinDelta});
      dialog.setAdUnit(AdUnitManager.AwardTexts.getAwardDialogAdUnit());
      dialog.setCloseAdUnit(AdUnitManager.AwardTexts.getAwardDialogCloseAdUnit());
      dialog.show(PunchActivity.this);
      dialog.setOnDismissListener(new PunchDismissListener2(this));

    }
  }


  /**
   * These static wrappers give other classes a way to call the instance methods with an explicit
   * activity.
   */
  public static void refreshProgressOn(PunchActivity activity) {
    activity.refreshProgress();
  }


  public static void showBoxOpenedOn(PunchActivity activity) {
    activity.showBoxOpened();
  }

  public static void checkAllPunchedOn(PunchActivity activity) {
    activity.checkAllPunched();
  }

  public static void doubleCoinRewardOn(PunchActivity activity, String rewardCoin) {
    activity.doubleCoinReward(rewardCoin);
  }

  public static void showAwardDialogOn(PunchActivity activity, RewardClaimResponse rewardClaim) {
    activity.showAwardDialog(rewardClaim);
  }
}
