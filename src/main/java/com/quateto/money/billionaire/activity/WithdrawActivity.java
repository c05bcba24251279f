/*
 * Drives the cash-withdrawal screen. It shows the coin balance in yuan and lets the user pick one
 * of three amounts (100, 200 or 300) and tick an agreement. Both choices are checked locally
 * before prize status is requested from the server. ButterKnife injects the views in onCreate, and
 * the stored Unbinder releases them in onDestroy. The shared state is selectedAmount and agreed:
 * onViewClicked changes them, and submitWithdraw and proceedToNext read them. submitWithdraw ends
 * by handing a WithdrawCheckCallback to ApiRequests.getPrizeStatus, while proceedToNext opens
 * WithDrawCheckActivity with a key derived from the chosen amount.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.dialog.InvalidInviteDialog;

import app.ui.callback.WithdrawCheckCallback;
import ads.nativeview.ApiRequests;
import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.analytics.AnalyticsManager;
import app.util.SpanText;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Locale;

public class WithdrawActivity extends _BaseActivity {

    /**
     * Amount in yuan that is compared against the balance. It starts at 100, is set to 100 again
     * by checkLoginAndBinding, and is otherwise changed only by selectAmount.
     */
    public int selectedAmount = 100;

    /**
     * Agreement checkbox state. The read view toggles it, and it must be true before
     * submitWithdraw goes any further.
     */
    public boolean agreed = false;

    /**
     * Returned by ButterKnife.bind. Its unbind() clears the injected views and listeners, and it
     * may run only once, which is why it is called only in onDestroy.
     */
    public Unbinder unbinder;

    public ImageView back;

    public TextView withdrawTotalMoney;

    public TextView withDrawMoneyTextView;

    public ImageView read;

    public LinearLayout withDraw20;
    public LinearLayout withDraw50;
    public LinearLayout withDraw100;

    public TextView withdrawAgreeUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the views up inside it.
        // Binding must also come before setupAgreement and checkLoginAndBinding, since both write
        // to those views.
        setContentView(R.layout.act_withdraw_layout);
         unbinder = ButterKnife.bind(this);

        AnalyticsManager.getInstance().trackEvent("withdraw_enter");
        // This runs even when checkLoginAndBinding then finishes the activity.
        setupAgreement();

        checkLoginAndBinding();
    }

    /**
     * Static accessor that reads the chosen amount from outside an instance.
     */
    public static int getSelectedAmount(WithdrawActivity activity) {
        return activity.selectedAmount;
    }

    public static void proceedToNext(WithdrawActivity activity, int intAmount) {
        activity.proceedToNext(intAmount);
    }

    /**
     * Logs an ok event, then maps selectedAmount to a key. For example, 200 gives no_limit_200,
     * and any value other than 200 or 300 falls back to no_limit_100. The key and the amount are
     * then passed to WithDrawCheckActivity.start.
     */
    public final void proceedToNext(int intAmount) {
        // Analytics errors are caught and printed, so they never stop the navigation below.
        try {
            HashMap<String, String> args = new HashMap<>();
            args.put("status", "ok");
            AnalyticsManager.getInstance().trackEventWithParams("withdraw_goto_next", args);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String amount = "no_limit_100";
        if (selectedAmount == 100) {
            amount = "no_limit_100";
        } else if (selectedAmount == 200) {
            amount = "no_limit_200";
        } else if (selectedAmount == 300) {
            amount = "no_limit_300";
        }
        WithDrawCheckActivity.start(this, amount, selectedAmount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings. A second call would throw IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }

    /**
     * Single dispatch point for the clickable views, routed by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.read:
                // Flips the flag and swaps the checkbox image to match, so the image always
                // mirrors agreed.
                agreed=!agreed;
                if (agreed) {
                    read.setImageResource(R.drawable.read_select);
                } else {
                    read.setImageResource(R.drawable.read_unselect);
                }
                break;
            // The ids withDraw_20, withDraw_50 and withDraw_100 map to options 1, 2 and 3, which
            // selectAmount turns into 100, 200 and 300.
            case R.id.withDraw_20:
                selectAmount(1);
                break;
            case R.id.withDraw_50:
                selectAmount(2);
                break;
            case R.id.withDraw_100:
                selectAmount(3);
                break;
            case R.id.with_draw_draw:
                submitWithdraw();
                break;
        }
    }

    /**
     * Highlights exactly one of the three option backgrounds, writes the amount text and sets
     * selectedAmount. Ids outside 1 to 3 change nothing.
     */
    public final void selectAmount(int id) {
        switch (id) {
            case 1:
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_select);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDrawMoneyTextView.setText("100");
                selectedAmount = 100;
                break;
            case 2:
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_select);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDrawMoneyTextView.setText("200");
                selectedAmount = 200;
                break;
            case 3:
                withDraw20.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);
                withDraw100.setBackgroundResource(R.drawable.with_draw_money_select);
                withDrawMoneyTextView.setText("300");
                selectedAmount = 300;
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        context.startActivity(starter);
    }

    /**
     * Two local checks run before any network call: agreement first, then balance. Each failure
     * shows a toast, logs its reason and returns.
     */
    public final void submitWithdraw() {
        if (!agreed) {
            ToastUtil.show("请先同意用户服务协议,隐私政策以及结算协议");
            try {
                HashMap<String, String> args = new HashMap<>();
                args.put("status", "not agree privacy");
                AnalyticsManager.getInstance().trackEventWithParams("withdraw_goto_next", args);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        // Coins convert at 10000 per yuan. For example, 1,500,000 coins give 150.0, so 100 passes
        // while 200 and 300 are rejected.
        float money = UserProfileStore.getCoin() / 10000.0f;
        if (selectedAmount > money) {
            Toast.makeText(this, "金币余额不足，无法提现", Toast.LENGTH_SHORT).show();
            try {
                HashMap<String, String> args = new HashMap<>();
                args.put("status", "not enough coin");
                AnalyticsManager.getInstance().trackEventWithParams("withdraw_goto_next", args);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        // The cast requires the activity to implement ApiRequests.ProgressListener, or it throws
        // ClassCastException. The response goes to a WithdrawCheckCallback that holds this
        // activity.
        ApiRequests.getPrizeStatus((ApiRequests.ProgressListener) this, false, null,
                new WithdrawCheckCallback(this));
    }

    public final void setupAgreement() {
        // Uses the same 10000-coins-per-yuan rule as submitWithdraw. For example, 1,234,500 coins
        // display as ¥123.45, with two decimals in the default locale.
        float money = UserProfileStore.getCoin() / 10000.0f;
        withdrawTotalMoney.setText(String.format(Locale.getDefault(),"%s%.2f","¥",money));

        // Only the substring naming the settlement agreement is styled and clickable. Tapping it
        // opens the agreement page in CommonWebActivity.
        withdrawAgreeUrl.setText(SpanText.styledWithClick("我已阅读，理解并同意全民芝麻开门结算协议", Color.parseColor("#FFF9B234"), 1.0f, (v) -> {
            CommonWebActivity.start(this, "结算协议",
                    "http://www.agreement-host.example/walkfun/remoteconf_files/bwdtw/withdraw_agreement.html", -1);
        }, new String[]{"结算协议"}));

        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable span.
        withdrawAgreeUrl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Selects the first option so the screen starts at 100. It then shows a toast and closes the
     * screen when no user is stored or the user has no WeChat openid.
     */
    public final void checkLoginAndBinding() {
        selectAmount(1);
        UserProfile userProfile = UserProfileStore.getUser();
        if (userProfile == null) {
            ToastUtil.show("您还未登录, 请先登录");
            finish();
        } else if (TextUtils.isEmpty(userProfile.wechatOpenid)) {
            ToastUtil.show("您还未绑定微信, 请先去绑定微信");
            finish();
        }
    }

    /**
     * Static wrapper that forwards the two invalid-invite counts to the instance method.
     */
    public static void showInviteDialog(WithdrawActivity activity, int subInvalid, int myInvalid) {
        activity.showInviteDialog(subInvalid, myInvalid);
    }

    /**
     * Builds a new InvalidInviteDialog on every call, fills in both counts and shows it.
     */
    public final void showInviteDialog(int subInvalid, int myInvalid) {
        InvalidInviteDialog inviteDialog = new InvalidInviteDialog(this);
        inviteDialog.updateCounts(subInvalid, myInvalid);
        inviteDialog.show();
    }
}
