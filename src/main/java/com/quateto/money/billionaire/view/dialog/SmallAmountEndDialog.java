/*
 * Non-cancelable full-screen dialog that shows either a fail or a pass background image. Tapping
 * the image records an analytics event, closes the dialog and, if the small-amount ad has loaded,
 * shows that ad with a listener built from this dialog. Callers pick the state by calling
 * showFailState or showPassState rather than show.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.tornerel.ads.core.api.listener.AdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import unnamed.SmallAmountAdListener;
import app.analytics.AnalyticsManager;

public class SmallAmountEndDialog extends Dialog {

    public ImageView bg;

    public Unbinder unbinder;

    public AdListener adListener;

    public SmallAmountEndDialog(@NonNull Context context) {
        this(context, R.style.full_screen_dialog);
    }

    public SmallAmountEndDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The ad listener is created at construction, so loadAndShowAd can still use it after
        // dismiss has cleared the views.
        adListener = new SmallAmountAdListener(this);
        View contentView = View.inflate(context, R.layout.dialog_small_amount_end, null);
        unbinder = ButterKnife.bind(this, contentView);

        setContentView(contentView);
        setupDialog();
    }

    public final void setupWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setupDialog() {
        setupWindow();
        // With cancellation off, tapping the image is the only way out that this class provides.
        this.setCancelable(false);
    }

    public void showFailState() {
        // bg is already bound by the constructor. Because dismiss unbinds and nulls bg, each
        // instance can go through only one show-state call.
        show();
        bg.setImageResource(R.drawable.bg_small_amount_end_fail);
        bg.setOnClickListener(view -> {
            AnalyticsManager.getInstance().trackEvent("nowcredit_fail_click");
            dismiss();
            loadAndShowAd();
        });
    }

    public final void loadAndShowAd() {
        // If the ad has not loaded yet, nothing is shown and the tap only closes the dialog.
        if (AdLoader.isLoaded(AdUnitManager.INSTANCE.getSmallAmountAdId())) {
            AdLoader.show(getContext(), AdUnitManager.INSTANCE.getSmallAmountAdId(), adListener);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showPassState() {
        show();
        bg.setImageResource(R.drawable.bg_small_amount_end_pass);
        bg.setOnClickListener(v -> {
            AnalyticsManager.getInstance().trackEvent("nowcredit_pass_click");
            dismiss();
            loadAndShowAd();
        });
    }
}
