/*
 * Full-screen dialog offering another lottery attempt. It inflates its layout, binds the views,
 * shows a remaining count in a custom font, and uses stored progress and a remote setting to
 * choose between an again button and a second button with tip text. A bottom banner ad is loaded
 * into the bound container. Clicks go to a ChanceActionListener, which must be set with
 * setListener before the user can tap, and dismiss releases the view bindings.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.PrefsStore;
import com.tencent.stat.StatConfig;
import app.util.ToastUtil;

public class MoneyChanceDialog extends Dialog implements View.OnClickListener {

    public RelativeLayout mBottomAdContainer;

    public TextView mGetNumTv;

    public ImageView mAgain;

    public ImageView mDati;

    public TextView mTip2;

    /**
     * onClick does not check this for null, so a tap before setListener throws
     * NullPointerException.
     */
    public ChanceActionListener listener;

    public Unbinder unbinder;

    public interface ChanceActionListener {
        void onAgainClick();

        void onCloseClick();
    }

    public MoneyChanceDialog(@NonNull Context context) {
        this(context, R.style.full_screen_dialog);
    }

    public MoneyChanceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View contentView = View.inflate(context, R.layout.money_chance_dialog, null);
        // Binding must happen before setupViews and the banner load, because both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, contentView);

        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setupViews(context);

        // load the bottom banner ad
        AdLoader.loadBanner(context, AdUnitManager.INSTANCE.getBannerAdId(), mBottomAdContainer);
    }

    public final void setupViews(Context context) {
        mAgain.setOnClickListener(this);
        mDati.setOnClickListener(this);

        Typeface face = Typeface.createFromAsset(context.getAssets(), "coin.ttf");
        mGetNumTv.setTypeface(face);

        // Count shown, by example: with the flag false, 3 used gives 5 − 3 = 2 and 7 used gives 15
        // − 7 = 8; with the flag true, 3 used gives 10 − 3 = 7.
        int usedLotteryCount = PrefsStore.getInt("money_used_lottery_time", 0);
        if (PrefsStore.getBoolean("user_is_get_money", false)) {
            mGetNumTv.setText((10 - usedLotteryCount) + "");
        } else if (usedLotteryCount < 5) {
            mGetNumTv.setText((5 - usedLotteryCount) + "");
        } else {
            mGetNumTv.setText((15 - usedLotteryCount) + "");
        }

        int passlevel = PrefsStore.getInt("level", 1);
        // The remote value must be an integer string; anything else makes parseInt throw
        // NumberFormatException inside the constructor.
        int canUseNum = Integer.parseInt(StatConfig.getCustomProperty("lottery_money_reward_num", "1"));
        int chanceLotteryUseNum = PrefsStore.getInt("user_use_lottery_ad_chance_num", 0);
        // Example: with the default limit of 1, zero chances used and level 6, the again button
        // shows; at level 5, or after one use, the other button and the tip show instead.
        if (chanceLotteryUseNum < canUseNum && passlevel > 5) {
            mAgain.setVisibility(View.VISIBLE);
            mDati.setVisibility(View.GONE);
            mTip2.setVisibility(View.GONE);
        } else {
            mAgain.setVisibility(View.GONE);
            mDati.setVisibility(View.VISIBLE);
            mTip2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check lets dismiss run more than once without a second unbind throwing; after
        // the first dismiss the bound fields are null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_again:
                // The again action is forwarded only when the lottery video ad is ready; otherwise
                // a toast asks the user to retry and the dialog stays open.
                if (AdLoader.isReady(AdUnitManager.INSTANCE.getLotteryAdId())) {
                    listener.onAgainClick();
                } else {
                    ToastUtil.show("视频加载中，请稍后再试！");
                }
                break;
            case R.id.iv_btn_money:
                listener.onCloseClick();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setListener(ChanceActionListener listener) {
        this.listener = listener;
    }
}
