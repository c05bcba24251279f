/*
 * Shows a full-screen transparent dialog with an image chosen by level, loads a banner ad and
 * plays a sound clip. setupViews posts the first countdown message one second later. The
 * constructor binds the layout, sets up the image and click listener, loads the banner and starts
 * the clip, in that order, so views exist before use. A tap on the close control calls the
 * CloseListener. Dismiss releases the bindings once, and detaching from the window removes pending
 * timer messages and releases the sound player.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.analytics.AnalyticsManager;
import app.util.AdLoader;
import app.dialog.callback.XianshiCountdownHandler;
import app.ad.unit.AdUnitManager;

/**
 * 按关卡显示图片的对话框，播放提示音，点击关闭按钮后回调监听器
 */
public class XianshiDialog extends Dialog implements View.OnClickListener {

    public final int tickWhat = 1;

    public CloseListener listener;
    public Unbinder unbinder;
    public int level;
    public MediaPlayer soundPlayer;

    public ImageView mImg;
    public TextView mTimeTv;
    public TextView mClose;
    public RelativeLayout mBottomAdContainer;


    /**
     * Indexed by level - 3, so level n shows continue n for levels 3 through 10; any other level
     * falls outside the array and throws ArrayIndexOutOfBoundsException.
     */
    public int[] continueImages = new int[]{R.drawable.continue3, R.drawable.continue4, R.drawable.continue5, R.drawable.continue6,
            R.drawable.continue7, R.drawable.continue8, R.drawable.continue9, R.drawable.continue10};
    public int countdown = 3;
    /**
     * Handler built with a reference to this dialog; its first message (what = 1) is posted in
     * setupViews and all are removed on detach.
     */
    public Handler timerHandler = new XianshiCountdownHandler(this);


    public XianshiDialog(@NonNull Context context, int level) {
        this(context, R.style.dialogNoBg, level);
    }

    // 内部状态的静态访问方法
    public static int getCountdown(XianshiDialog dialog) {
        return dialog.countdown;
    }

    // 返回递减前的值
    public static int decrementCountdown(XianshiDialog dialog) {
        // With countdown at 3 the call yields 3 and leaves 2.
        return dialog.countdown--;
    }

    public static Handler getTimerHandler(XianshiDialog dialog) {
        return dialog.timerHandler;
    }

    public XianshiDialog(@NonNull Context context, int themeResId, int level) {
        super(context, themeResId);
        this.level = level;
        View contentView = View.inflate(context, R.layout.dialog_xianshi_layout, null);
        this.unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setupViews(context);
        AdLoader.showBanner(context, AdUnitManager.instance.getXianshiBannerId(), mBottomAdContainer);
        // MediaPlayer.create returns a prepared player, so start can follow at once; the reference
        // is kept so onDetachedFromWindow can release it.
        soundPlayer = MediaPlayer.create(getContext(), R.raw.xianshi);
        soundPlayer.start();
    }


    public void setListener(CloseListener listener) {
        this.listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Nulled after use because a second unbind throws IllegalStateException.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }

    public final void setupViews(Context context) {

        AnalyticsManager.getInstance().trackEvent("dialog_xianshi_show");
        // Depends on level having been stored by the constructor before setupViews runs.
        mImg.setBackgroundResource(continueImages[level - 3]);

        mClose.setOnClickListener(this);

        // 倒计时开始
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only mClose (count_down_btn) has this dialog as its click listener; listener must be
            // set before the tap.
            case R.id.count_down_btn:
                listener.onCloseClicked();
                break;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the countdown and frees the player's native resources.
        timerHandler.removeCallbacksAndMessages(null);
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    public interface CloseListener {
        void onCloseClicked();
    }


}
