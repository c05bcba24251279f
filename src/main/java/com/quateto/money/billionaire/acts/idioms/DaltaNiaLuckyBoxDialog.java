package com.quateto.money.billionaire.acts.idioms;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiRequests;
import app.daltania.DaltaNiaBoxIds;
import app.daltania.LuckyBoxRewardCallback;

public class DaltaNiaLuckyBoxDialog extends Dialog {
    public ImageView[] boxIvList;
    public ImageView[] lightIvList;

    public final DaltaNiaBoxIds boxIds = new DaltaNiaBoxIds(this);
    public Activity activity;
    public int leftTimes;
    public boolean requesting, awarded;
    public int openedBox = -1;

    public DaltaNiaLuckyBoxDialog(Activity activity, int maxTimes, boolean boxStyle) {
        super(activity, R.style.dialogNoBg_dark);
        this.activity = activity;
        this.leftTimes = maxTimes;
        View view = View.inflate(activity, boxStyle ? R.layout.daily_turntable_dialog_box_coin_layout
                : R.layout.daily_turntable_dialog_box_redpacket_coin_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static Activity getHostActivity(DaltaNiaLuckyBoxDialog dialog) {
        return dialog.activity;
    }

    public static void setAwarded(DaltaNiaLuckyBoxDialog dialog, boolean awarded) {
        dialog.awarded = awarded;
    }

    public static void setOpenedBox(DaltaNiaLuckyBoxDialog dialog, int index) {
        dialog.openedBox = index;
    }

    public static void refreshBoxes(DaltaNiaLuckyBoxDialog dialog) {
        if (dialog.openedBox >= 0) {
            dialog.boxIvList[dialog.openedBox].setVisibility(View.INVISIBLE);
            dialog.boxIvList[dialog.openedBox].setClickable(false);
            dialog.lightIvList[dialog.openedBox].setVisibility(View.INVISIBLE);
        }
    }

    // 领奖请求结束: 成功时扣一次机会, 用完关闭
    public void onRequestFinished() {
        requesting = false;
        if (awarded) {
            awarded = false;
            if (--leftTimes <= 0) {
                dismiss();
            }
        }
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.close_iv) {
            dismiss();
        } else if (!requesting) {
            requesting = true;
            int coin = AdConfigHelper.getIdiomRedpackCoinsOrDefault();
            ApiRequests.submitTask((DaltaNiaActivity) activity, "guess_idiom_turn_box_award_task", coin, 0, "",
                    new LuckyBoxRewardCallback(this, boxIds.indexOf(view.getId()), coin));
        }
    }
}
