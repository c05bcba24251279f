package com.quateto.money.billionaire.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.FriendListActivity;
import com.quateto.money.billionaire.activity.WithDrawCheckActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.dialog.callback.CoinAnswerAdListener;
import app.dialog.callback.FullFLAdListener;
import app.dialog.callback.InviteCodeDialog;
import app.ui.callback.WithDrawResultCallback;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // views attach (and butterknife's click debounce resets) only when the main looper runs
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void firstBoxShowsTheAwardedCoins() {
        BoxSixDialog boxes = new BoxSixDialog(activity).setAwardCoin(88);
        boxes.show();
        idle();
        boxes.findViewById(R.id.box_1_iv).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof BoxAwardCoinDialog);
        assertEquals("88", text(ShadowDialog.getLatestDialog(), R.id.award_coin_tv));
        assertEquals(View.INVISIBLE, boxes.findViewById(R.id.box_1_iv).getVisibility());
    }

    @Test
    public void invalidInviteShowsCountsAndGoesToFriends() {
        InvalidInviteDialog dialog = new InvalidInviteDialog(activity);
        dialog.updateCounts(6, 2);
        dialog.show();
        idle();
        assertEquals("有效邀请好友: 2/5", text(dialog, R.id.invite_valid_count_tv));

        dialog.findViewById(R.id.invite_goto_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(FriendListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedWithdrawShowsMessageUntilDone() {
        new WithDrawResultCallback(Robolectric.buildActivity(WithDrawCheckActivity.class).get(), activity).onError(-7, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提现失败", text(dialog, R.id.message_title_tv));
        assertEquals("你已经完成过此提现, 去尝试其他额度的提现吧", text(dialog, R.id.message_content_tv));

        dialog.findViewById(R.id.message_done_tv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inviteCodeIsSubmittedOnlyWhenEntered() {
        List<String> codes = new ArrayList<>();
        InviteCodeDialog dialog = new InviteCodeDialog(activity).setInviteCodeListener(new InviteCodeDialog.InviteCodeListener() {
            @Override
            public void onSubmitCode(String code) {
                codes.add(code);
            }

            @Override
            public void onInviteClick() {
            }
        });
        dialog.show();
        idle();
        dialog.findViewById(R.id.invited_code_submit_layout).performClick();
        assertTrue(codes.isEmpty());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.input_invited_code_et)).setText(" AB12 ");
        dialog.findViewById(R.id.invited_code_submit_layout).performClick();
        assertEquals(Collections.singletonList("AB12"), codes);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutNeedsTwoConfirmations() {
        int[] confirmed = {0};
        LogoutDialog dialog = new LogoutDialog(activity);
        dialog.setListener(() -> confirmed[0]++);
        dialog.show();
        idle();
        dialog.findViewById(R.id.confirm).performClick();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof LogoutSecondDialog);
        assertEquals(0, confirmed[0]);

        second.findViewById(R.id.confirm).performClick();
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void timedRedpacketCountsDownThenClosesOnTap() {
        TimedRedpacketDialog dialog = new TimedRedpacketDialog(activity, 65_500);
        dialog.show();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("倒计时: 1:3", text(dialog, R.id.time_tv));

        dialog.findViewById(R.id.bg_iv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fullAdIgnoresBackUntilTheAdIsClicked() {
        FullFLAdDialog dialog = new FullFLAdDialog(activity);
        dialog.show();
        idle();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        new FullFLAdListener(dialog).onAdClicked2();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void extraExpConfirmsTheShownExp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        int[] confirmed = {-1};
        ExtraExpDialog dialog = new ExtraExpDialog(activity, 3);
        dialog.setListener(new ExtraExpDialog.ExtraExpDialogListener() {
            @Override
            public void onConfirm(int amount) {
                confirmed[0] = amount;
            }

            @Override
            public void onDoubleConfirm(int amount) {
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        dialog.mClose.performClick();
        assertEquals("+" + confirmed[0], dialog.mExp.getText().toString());
    }

    @Test
    public void wrongCoinAnswerOffersTheQuestionAgainAfterTheVideo() {
        List<String> calls = new ArrayList<>();
        CoinAnswerDialog dialog = new CoinAnswerDialog(activity, false);
        dialog.setListener(new CoinAnswerDialog.AnswerListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onAward(int coin) {
                calls.add("award");
            }

            @Override
            public void onRetry(int coin) {
                calls.add("retry");
            }

            @Override
            public void close() {
                calls.add("close");
            }
        });
        CoinAnswerAdListener video = new CoinAnswerAdListener(dialog);
        video.onRewarded(null);
        video.onAdClosed();
        assertEquals(Collections.singletonList("start"), calls);
    }
}
