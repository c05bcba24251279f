/*
 * Shows a full-screen daily-award dialog with an ad in a bottom container and the stored coin
 * total shown as a ￥ amount. The constructor binds the views and calls updateView. updateView logs
 * a show event, picks the visible close control from a remote property, formats the coin total,
 * wires the clicks and posts the first countdown message. The claim button calls
 * ClaimListener.onClaim, while the close controls only dismiss, which also releases the bindings
 * once. Detaching from the window drops pending handler messages.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import app.analytics.AnalyticsManager;
import app.api.model.UserProfileStore;
import app.dialog.callback.DailyAwardCountdownHandler;
import app.util.AdLoader;
import app.events.AppConfig;

import java.util.Random;

public class DailyAwardDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.lingqu)
    public ImageView mLingqu;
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
    @BindView(R.id.money)
    public TextView mMoney;
    @BindView(R.id.close_ll)
    public RelativeLayout mCloseLayout;
    @BindView(R.id.close_ll2)
    public RelativeLayout mCloseLayout2;

    public final int stateIdle = 1;
    public final int stateShown = 2;
    public int countdown = 3;

    public Unbinder unbinder;

    public Handler handler = new DailyAwardCountdownHandler(this);

    /**
     * Null until setListener is called; a tap on the claim button uses it without a check.
     */
    public ClaimListener listener;

    public DailyAwardDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public static int getCountdown(DailyAwardDialog dialog) {
        return dialog.countdown;
    }

    // Returns the value before decrementing.
    public static int decrementCountdown(DailyAwardDialog dialog) {
        return dialog.countdown--;
    }

    public static Handler getHandler(DailyAwardDialog dialog) {
        return dialog.handler;
    }

    public DailyAwardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        View view = View.inflate(context, R.layout.dialog_daily_award_layout, null);
        // The bound views must be filled before updateView and the ad load read them.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        updateView(context);
        AdLoader.loadAd(context, AdUnitManager.adUnit.getDailyAwardAdId(), mBottomAdContainer);
    }

    public void setListener(ClaimListener listener) {
        this.listener = listener;
    }

    public final void updateView(Context context) {
        AnalyticsManager.getInstance().trackEvent("dialog_daily_award_show");
        // The same chance-out-of-ten gate as the other dialogs, using the daily-award keys. Any
        // non-numeric value makes parseInt throw.
        if (new Random().nextInt(10) < Integer.parseInt(StatConfig.getCustomProperty(!"douyin".equals(AppConfig.channel) ? "ad_range_daily_award" : "ad_range_daily_award_douyin", "0"))) {
            mCloseLayout2.setVisibility(View.VISIBLE);
            mCloseLayout.setVisibility(View.GONE);
        }

        int coin = UserProfileStore.getCoin();
        // Ten thousand coins make one unit, shown with one decimal place. For example, 12345
        // becomes 1.2345 and is shown as "1.2". The default locale decides the decimal separator.
        String moneyText = String.format("%.1f", coin / 10000F);
        mMoney.setText("￥" + moneyText);

        mLingqu.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCloseLayout2.setOnClickListener(this);

        // Posts the first countdown message one second from now, with what set to stateIdle.
        handler.sendEmptyMessageDelayed(stateIdle, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lingqu: {
                // Claiming does not dismiss; only the close controls below do that.
                listener.onClaim();
                break;
            }
            case R.id.close_ll2:
            case R.id.count_down_btn: {
                // Closing dismisses without calling the listener.
                dismiss();
                break;
            }
        }
    }

    /**
     * Implemented by whoever shows the dialog. It is called only from the claim button.
     */
    public interface ClaimListener {
        void onClaim();
    }
}
