/*
 * Copies each view the answer dialog needs from the inflated root into the dialog's public fields,
 * looking it up by id and checking its type, and later clears them. The constructor runs once when
 * the dialog binds its layout. unbind drops the target and nulls every view field set here. A
 * second unbind throws because target is already null.
 */
package com.quateto.money.billionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import butterknife.internal.Utils;

/**
 * XianshiAnswerDialog 的 ButterKnife 视图绑定类，用于初始化对话框中的 UI 控件。
 *
 * 主要功能：
 * 1. 将布局文件中的各个 View 与 Java 字段进行绑定
 * 2. 提供资源清理方法
 */
@SuppressWarnings("ALL")
public class XianshiAnswerDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what marks the binding as
     * cleared.
     */
    public XianshiAnswerDialog target;

    /**
     * 构造函数，执行实际的视图绑定操作
     *
     * @param target 需要绑定的 {@link XianshiAnswerDialog} 实例
     * @param source 视图树的根布局
     */
    @UiThread
    public XianshiAnswerDialog_ViewBinding(XianshiAnswerDialog target, View source) {
        // findRequiredViewAsType fails at once if an id is missing from the layout or has another
        // view type, so dropping any of these ids breaks dialog construction; count_down_btn goes
        // to mClose and close_ll2 to mCloseLayout2, the ids the dialog's onClick switches on.
        this.target = target;

        // 答案显示图标 - 答错时显示错误标志
        target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", ImageView.class);

        // 提示信息容器布局
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'mTipLayout'", LinearLayout.class);

        // 答题结果提示文本
        target.mCoinTv = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoinTv'", TextView.class);

        // 金币数量显示
        target.mCoinNumberTv = Utils.findRequiredViewAsType(source, R.id.coin_number_tv, "field 'mCoinNumberTv'", TextView.class);

        // 现金数量显示
        target.mCashNumberTv = Utils.findRequiredViewAsType(source, R.id.cash_number_tv, "field 'mCashNumberTv'", TextView.class);

        // 再来一次按钮
        target.mAgain = Utils.findRequiredViewAsType(source, R.id.again, "field 'mAgain'", ImageView.class);

        // 双倍奖励按钮 - 观看激励广告
        target.mDoubleAward = Utils.findRequiredViewAsType(source, R.id.double_award, "field 'mDoubleAward'", RelativeLayout.class);

        // 额外奖励提示文本
        target.mExtraTip = Utils.findRequiredViewAsType(source, R.id.extra_tip, "field 'mExtraTip'", TextView.class);

        // 倒计时显示文本
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'mTimeTv'", TextView.class);

        // 关闭按钮图标
        target.mClose = Utils.findRequiredViewAsType(source, R.id.count_down_btn, "field 'mClose'", ImageView.class);

        // 底部广告容器
        target.mBottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'mBottomAdContainer'", RelativeLayout.class);

        // 第二个倒计时显示文本
        target.mTimeTv2 = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv2, "field 'mTimeTv2'", TextView.class);

        // 第二个关闭按钮
        target.mClose2 = Utils.findRequiredViewAsType(source, R.id.count_down_btn2, "field 'mClose2'", ImageView.class);

        // 关闭按钮容器
        target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.close_ll, "field 'mCloseLayout'", RelativeLayout.class);

        // 第二个关闭按钮容器
        target.mCloseLayout2 = Utils.findRequiredViewAsType(source, R.id.close_ll2, "field 'mCloseLayout2'", RelativeLayout.class);
    }

    /**
     * 解除所有视图绑定，释放资源
     */
    @Override
    @CallSuper
    public void unbind() {
        XianshiAnswerDialog target = this.target;
        // Guards against a second unbind; the dialog's dismiss nulls its unbinder after one call,
        // so dismiss does not reach here twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind hit the guard above.
        this.target = null;

        // 释放所有视图引用
        target.mAnswer = null;
        // Nulling lets the views be collected while the dialog object is still referenced; the
        // dialog must not read these fields after dismiss.
        target.mTipLayout = null;
        target.mCoinTv = null;
        target.mCoinNumberTv = null;
        target.mCashNumberTv = null;
        target.mAgain = null;
        target.mDoubleAward = null;
        target.mExtraTip = null;
        target.mTimeTv = null;
        target.mClose = null;
        target.mBottomAdContainer = null;
        target.mTimeTv2 = null;
        target.mClose2 = null;
        target.mCloseLayout = null;
        target.mCloseLayout2 = null;
    }
}
