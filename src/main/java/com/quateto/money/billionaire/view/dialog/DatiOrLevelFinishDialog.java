/*
 * Shows a full-screen finish dialog with a fixed 888-coin line and an ad in a bottom container.
 * For type 1 it shows the stored correct-answer count, and for type 2 it shows the stored level.
 * The constructor stores type, binds the views and calls updateView. updateView picks the visible
 * close control from a remote property, sets the texts, wires the clicks and posts the first
 * countdown message. Both buttons only call FinishListener, which must be set first, and neither
 * dismisses the dialog. dismiss still releases the bindings once, and detaching drops pending
 * handler messages.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.tencent.stat.StatConfig;

import app.ad.unit.AdUnitManager;
import app.dialog.callback.DatiOrLevelFinishCountdownHandler;
import app.util.AdLoader;
import app.util.PrefsStore;
import app.events.AppConfig;

import java.util.Random;

public class DatiOrLevelFinishDialog extends Dialog implements View.OnClickListener{

    /**
     * onClaim comes from the claim button, and close comes from either close control.
     */
    public interface FinishListener {
        void onClaim();
        void close();
    }

    public FinishListener listener;

    @BindView(R.id.count_down_time_tv)
    public TextView mTimeTv;
    @BindView(R.id.count_down_btn)
    public ImageView mClose;
    @BindView(R.id.count_down_time_tv2)
    public TextView mTimeTv2;
    @BindView(R.id.count_down_btn2)
    public ImageView mClose2;
    @BindView(R.id.bottom_ad_container)
    public RelativeLayout mBottomAdContainer;
    @BindView(R.id.close_ll)
    public RelativeLayout mCloseLayout;
    @BindView(R.id.close_ll2)
    public RelativeLayout mCloseLayout2;
    @BindView(R.id.tip1)
    public TextView mTip1;
    @BindView(R.id.tip2)
    public TextView mTip2;
    @BindView(R.id.lingqu)
    public ImageView mLingqu;

    public final int stateIdle = 1;
    public final int stateShown = 2;
    public int countdown = 3;
    public Handler handler = new DatiOrLevelFinishCountdownHandler(this);

    /**
     * Only 1 and 2 change mTip1; any other value leaves the text from the layout.
     */
    public int type;

    public Unbinder unbinder;

    public DatiOrLevelFinishDialog(@NonNull Context context, int type) {
        this(context, R.style.dialogNoBg, type);
    }

    public static int getCountdown(DatiOrLevelFinishDialog dialog) {
        return dialog.countdown;
    }

    // Returns the value before decrementing.
    public static int decrementCountdown(DatiOrLevelFinishDialog dialog) {
        return dialog.countdown--;
    }

    public static Handler getHandler(DatiOrLevelFinishDialog dialog) {
        return dialog.handler;
    }

    public DatiOrLevelFinishDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);

        // type is stored before updateView reads it.
        this.type = type;

        View view = View.inflate(context, R.layout.dialog_datiorlevel_finish_layout, null);
        // The fields must be bound before updateView and the ad load use them.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        updateView(context);
        AdLoader.loadAd(context, AdUnitManager.adUnit.getFinishAdId(), mBottomAdContainer);
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    public final void updateView(Context context) {
        // nextInt(10) yields 0 to 9, so a property of 4 swaps the close controls about 40% of the
        // time, and the default "0" never does.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty(!"douyin".equals(AppConfig.channel) ? "ad_range_datiorupgrade" : "ad_range_datiorupgrade_douyin", "0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder("恭喜获得888金币奖励");
        // The offsets fit the literal: "恭喜获得" is four characters, so [4,7) colours "888". Changing
        // the text means changing these numbers too.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)),
                4, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTip2.setText(builder);

        if (type == 1) {
            // Falls back to 0 when the key has never been stored.
            int highestScore = PrefsStore.getInt("dati_correct_num", 0);
            mTip1.setText("答对" + highestScore + "题");
        } else if (type == 2) {
            // Falls back to 1 when no level has been stored.
            int level = PrefsStore.getInt("level", 1);
            mTip1.setText("达到Lv" + level);
        }

        mLingqu.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);

        // Posts the first countdown message one second from now, with what set to stateIdle.
        handler.sendEmptyMessageDelayed(stateIdle, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinds only once, because a second unbind would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clears every pending message so that none is handled after detaching.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lingqu: {
                listener.onClaim();
                break;
            }
            case R.id.close_ll2:
            case R.id.count_down_btn: {
                // The close controls do not dismiss here; the listener's close implementation
                // decides what happens next.
                listener.close();
                break;
            }
        }
    }
}
