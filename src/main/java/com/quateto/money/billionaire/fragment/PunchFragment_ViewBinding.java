/*
 * Binds the punch screen layout to PunchFragment. The constructor assigns nine single-view fields
 * and two four-element arrays on the fragment, and attaches a separate listener object, built from
 * this binding and the fragment, to each of ten clickable views. The four coin-group views are
 * both clickable and collected into floatCoinGroup, so the same view objects can be reached from a
 * binding field and from the fragment's array. unbind undoes the constructor once: it clears the
 * fragment's fields, removes every listener and drops the kept views, and a second call throws.
 */
package com.quateto.money.billionaire.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.HorizontalProgressView;

import butterknife.internal.Utils;

import app.listener.PunchClickListener1;
import app.listener.PunchClickListener2;
import app.listener.PunchViewClick;
import app.listener.PunchViewClick2;
import app.listener.PunchViewClick3;
import app.listener.PunchViewClick4;
import app.listener.PunchViewClick5;
import app.listener.PunchViewClick6;
import app.listener.PunchViewClick7;
import app.listener.PunchViewClick8;

public class PunchFragment_ViewBinding implements Unbinder {
  /**
   * target also serves as the flag that shows whether unbind has already run.
   */
  public PunchFragment target;

  /**
   * The ten View fields exist so unbind can detach the listeners set on them.
   */
  public View punchButtonView;

  public View idiomsView;

  public View luckyShopView;

  public View firstCoinGroupView;

  public View secondCoinGroupView;

  public View thirdCoinGroupView;

  public View forthCoinGroupView;

  public View makeupView;

  public View scratchCardView;

  public View redpackView;

  /**
   * Every id below must exist in source with the requested type, or ButterKnife throws
   * IllegalStateException naming the quoted field or method. After a constructor that completes,
   * none of the fragment fields assigned here is null.
   */
  @UiThread
  public PunchFragment_ViewBinding(PunchFragment target, View source) {
    this.target = target;

    target.finalGiftIv = Utils.findRequiredViewAsType(source, R.id.final_gift_iv, "field 'finalGiftIv'", ImageView.class);
    target.progressNumTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'progressNumTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
    target.currPunchTv = Utils.findRequiredViewAsType(source, R.id.curr_punch_tv, "field 'currPunchTv'", TextView.class);
    target.nextPunchTimeTv = Utils.findRequiredViewAsType(source, R.id.next_punch_time_tv, "field 'nextPunchTimeTv'", TextView.class);
    target.makeUpTimes = Utils.findRequiredViewAsType(source, R.id.makeup_times_tv, "field 'makeUpTimes'", TextView.class);
    target.makeupCoinIv = Utils.findRequiredViewAsType(source, R.id.makeup_coin_iv, "field 'makeupCoinIv'", ImageView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.boxIv = Utils.findRequiredViewAsType(source, R.id.box_iv, "field 'boxIv'", ImageView.class);
    // Clickable views are looked up by id only, with no cast, because the fragment keeps no single
    // field for them.
    View view;
    // The punch button gets PunchClickListener2 and the red pack view at the end gets
    // PunchClickListener1; the eight views between them use the PunchViewClick series.
    view = Utils.findRequiredView(source, R.id.punch_bt_iv, "method 'viewClick'");
    punchButtonView = view;
    view.setOnClickListener(new PunchClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.iv_idioms, "method 'viewClick'");
    idiomsView = view;
    view.setOnClickListener(new PunchViewClick(this,target));
    view = Utils.findRequiredView(source, R.id.lucky_shop_iv, "method 'viewClick'");
    luckyShopView = view;
    view.setOnClickListener(new PunchViewClick2(this,target));
    // first_coin_group through forth_coin_group are looked up again below for floatCoinGroup. So
    // firstCoinGroupView and floatCoinGroup[0] are the same view, and the same holds through index
    // 3.
    view = Utils.findRequiredView(source, R.id.first_coin_group, "method 'viewClick'");
    firstCoinGroupView = view;
    view.setOnClickListener(new PunchViewClick3(this,target));
    view = Utils.findRequiredView(source, R.id.second_coin_group, "method 'viewClick'");
    secondCoinGroupView = view;
    view.setOnClickListener(new PunchViewClick4(this,target));
    view = Utils.findRequiredView(source, R.id.third_coin_group, "method 'viewClick'");
    thirdCoinGroupView = view;
    view.setOnClickListener(new PunchViewClick5(this,target));
    view = Utils.findRequiredView(source, R.id.forth_coin_group, "method 'viewClick'");
    forthCoinGroupView = view;
    view.setOnClickListener(new PunchViewClick6(this,target));
    view = Utils.findRequiredView(source, R.id.makeup_view, "method 'viewClick'");
    makeupView = view;
    view.setOnClickListener(new PunchViewClick7(this,target));
    view = Utils.findRequiredView(source, R.id.scratch_card_iv, "method 'viewClick'");
    scratchCardView = view;
    view.setOnClickListener(new PunchViewClick8(this,target));
    view = Utils.findRequiredView(source, R.id.main_fragment_redpack_lv, "method 'viewClick'");
    redpackView = view;
    view.setOnClickListener(new PunchClickListener1(this,target));
    // The order fixes the index: first, second, third and forth map to 0 through 3 in both arrays,
    // so floatCoinTv[i] pairs with floatCoinGroup[i] by position.
    target.floatCoinGroup = Utils.arrayOf(new ConstraintLayout[]{Utils.findRequiredViewAsType(source, R.id.first_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class), Utils.findRequiredViewAsType(source, R.id.second_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class), Utils.findRequiredViewAsType(source, R.id.third_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class), Utils.findRequiredViewAsType(source, R.id.forth_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class)});
    target.floatCoinTv = Utils.arrayOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.first_float_coin_tv, "field 'floatCoinTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.second_float_coin_tv, "field 'floatCoinTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.third_float_coin_tv, "field 'floatCoinTv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.forth_float_coin_tv, "field 'floatCoinTv'", TextView.class)});
  }

  /**
   * Subclasses that override unbind must call this version. target is nulled before any clearing,
   * so a repeated call hits the guard and throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    PunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finalGiftIv = null;
    target.progressNumTv = null;
    target.progressView = null;
    target.currPunchTv = null;
    target.nextPunchTimeTv = null;
    target.makeUpTimes = null;
    target.makeupCoinIv = null;
    target.bgIv = null;
    target.boxIv = null;
    // The arrays are dropped whole. The coin-group views inside them keep their listeners until
    // the lines below clear them through the binding's own fields.
    target.floatCoinGroup = null;
    target.floatCoinTv = null;

    // Removing each listener drops the references it holds to this binding and the fragment; the
    // field is then nulled so the binding no longer keeps the view.
    punchButtonView.setOnClickListener(null);
    punchButtonView = null;
    idiomsView.setOnClickListener(null);
    idiomsView = null;
    luckyShopView.setOnClickListener(null);
    luckyShopView = null;
    firstCoinGroupView.setOnClickListener(null);
    firstCoinGroupView = null;
    secondCoinGroupView.setOnClickListener(null);
    secondCoinGroupView = null;
    thirdCoinGroupView.setOnClickListener(null);
    thirdCoinGroupView = null;
    forthCoinGroupView.setOnClickListener(null);
    forthCoinGroupView = null;
    makeupView.setOnClickListener(null);
    makeupView = null;
    scratchCardView.setOnClickListener(null);
    scratchCardView = null;
    redpackView.setOnClickListener(null);
    redpackView = null;
  }
}
