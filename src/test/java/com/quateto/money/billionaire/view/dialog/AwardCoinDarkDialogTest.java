package com.quateto.money.billionaire.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.callback.AwardCoinDarkCallback;
import app.dialog.callback.AwardCoinDarkClickListener;

@RunWith(RobolectricTestRunner.class)
public class AwardCoinDarkDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsCoinTextThenClosesAfterCountdown() {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.b("恭喜获得+%d金币", 120);
        dialog.a(activity);

        assertEquals("恭喜获得+120金币", dialog.messageTv.getText().toString());
        assertEquals(View.GONE, dialog.closeBtn.getVisibility());
        ShadowLooper.idleMainLooper(Duration.ofSeconds(3));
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
