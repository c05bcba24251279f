package com.quateto.money.billionaire.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.callback.AwardCoinDarkCallback;
import app.api.response.RewardClaimResponse;
import app.dialog.callback.AwardCoinDarkClickListener;
import app.dialog.callback.NewComerDialog;
import app.dialog.callback.NewComerRewardCallback;
import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AwardCoinDarkDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newComerRewardShowsTheCoinsThenClosesAfterCountdown() {
        int[] claimed = {0};
        NewComerDialog newComer = new NewComerDialog(activity);
        newComer.setListener(() -> claimed[0]++);
        RewardClaimResponse response = new RewardClaimResponse();
        response.data = new RewardClaimResponse.RewardClaim();
        response.data.coinDelta = 500;
        new NewComerRewardCallback(newComer).onSuccess(response);

        AwardCoinDarkDialog dialog = (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得新人红包+500金币", dialog.messageTv.getText().toString());
        assertEquals(1, claimed[0]);
        assertEquals(2, PrefsStore.getInt("SP_task_user_welfare", 0));
        assertEquals(View.GONE, dialog.closeBtn.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, dialog.closeBtn.getVisibility());
        dialog.closeBtn.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closedDoubleVideoRunsTheListenerActionOnce() {
        int[] calls = {0};
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setCoinText("看视频领取%d金币", 50);
        dialog.setConfirmButton("领取", true);
        dialog.setOnConfirmListener(new AwardCoinDarkDialog.AwardListener() {
            @Override
            public void onConfirm(AwardCoinDarkDialog d) {
                calls[0]++;
            }

            @Override
            public void onDoubleConfirm(AwardCoinDarkDialog d) {
                calls[0]++;
            }
        });
        dialog.show(activity);

        new AwardCoinDarkCallback(new AwardCoinDarkClickListener(dialog)).onSkip();
        assertEquals(1, calls[0]);
    }
}
