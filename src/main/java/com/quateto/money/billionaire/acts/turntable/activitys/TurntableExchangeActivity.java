/*
 * Shows the award exchange screen for one turntable activity. onCreate reads the activity id, the
 * selected award id and two time strings from the Intent, then loadAwards builds one row per
 * displayable award from the cloud config and asks the server for the user's exchange cache to set
 * each row's button. Each row's button gets an ExchangeItemClickListener. exchangeAward checks the
 * day, the coin balance, the WeChat binding and the prize key before asking the server for stock,
 * and exchange submits the order. Rows are matched to awards only through the award id stored as
 * each row view's tag, so llAwards holds those rows plus fixed children without a String tag.
 */
package com.quateto.money.billionaire.acts.turntable.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity._BaseActivity;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableWeChatNotBindDialog;

import app.api.model.UserProfile;
import app.api.model.UserProfileStore;
import app.turntable.TurntableHelper;
import app.turntable.cache.CacheKeys;
import turntable.callbacks.ExchangeCacheCallback;
import turntable.callbacks.ExchangeCoinCallback;
import turntable.callbacks.ExchangeCacheLoadCallback;
import turntable.callbacks.ExchangeItemClickListener;
import turntable.callbacks.ExchangeOrderCallback;
import turntable.callbacks.ExchangeRefreshListener;
import turntable.callbacks.ExchangeStockCallback;
import turntable.callbacks.WinPrizeCallback;
import turntable.callbacks.WechatBindListener;
import app.turntable.config.CloudAward;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;
import app.turntable.dialog.ExchangeSubmitDialog;
import app.util.DateUtils;
import app.util.ToastUtil;
import ads.nativeview.ApiClient;
import ads.nativeview.WechatLogin;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 转盘活动今日兑换.
 * 1.检查日期是否能兑换；
 * 2.微信登录/绑定；
 * 3.检查是否有足够的资格兑换奖品；
 *
 */
public class TurntableExchangeActivity extends _BaseActivity {
    /**
     * Parses and formats the "yyyy-MM-dd HH:mm" strings that startExchangeActivity writes into the
     * Intent and onCreate reads back. Being static, it is shared by every instance.
     */
    public static final DateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public TextView tvActivityDate;
    public LinearLayout llAwards;
    public ImageView ivExBg;
    public ImageView ivTitle;
    public ImageView ivHint;
    public Date startDate;
    public Date endDate;
    public CloudAward selectedAward;
    public String actId;

    /**
     * Button states applied by setBtnStatus. NOT is always disabled, FISRT is enabled with the
     * exchange image, and MODIFY depends on the award's reward.
     */
    public enum ExchangeStatus {
        NOT,
        FISRT,
        MODIFY,
    }

    public SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Keeps only the calendar day, so checkExchangeDate compares days and ignores hours and
     * minutes.
     */
    public Format dayFormat = new SimpleDateFormat("yyyyMMdd");

    public ExchangeSubmitDialog.ExchangeCallback exchangeCallback = new ExchangeRefreshListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_activity_exchange);

        ButterKnife.bind(this);
        try {
            // A missing extra or the placeholder written by startExchangeActivity makes parse
            // throw, which lands in the catch below.
            String start = getIntent().getStringExtra("STARTDATE");
            startDate = minuteFormat.parse(start);
            String end = getIntent().getStringExtra("ENDDATE");
            endDate = minuteFormat.parse(end);
            actId = getIntent().getStringExtra("ACT_ID");
            String awardId = getIntent().getStringExtra("AWARD_ID");
            selectedAward = CloudConfigHelper.getInstance().getAward(awardId, actId);
        } catch (Exception e) {
            e.printStackTrace();
            startDate = null;
            endDate = null;
            return;
        }
        // startDate is shown with its date and time, but endDate only as HH:mm.
        String dateString = "兑换时间：" + displayFormat.format(startDate) + "-" + timeFormat.format(endDate);
        tvActivityDate.setText(dateString);
        loadAwards();
    }

    public final void loadAwards() {
        // A null config leaves nothing to lay out, so the user is told to leave and retry, and no
        // status refresh is requested.
        TurntableCloudConfig turntableCloudConfig = CloudConfigHelper.getInstance().getConfigObject(actId, TurntableCloudConfig.class);
        if (turntableCloudConfig == null) {
            ToastUtil.show("服务器加载失败,请退出页面重试~");
            return;
        }
        Glide.with(this).load(turntableCloudConfig.exBgUrl).into(ivExBg);
        Glide.with(this).load(turntableCloudConfig.exTitleUrl).into(ivTitle);
        Glide.with(this).load(turntableCloudConfig.exHintUrl).into(ivHint);

        if (turntableCloudConfig.cloudAwards != null && !turntableCloudConfig.cloudAwards.isEmpty()) {
            for (CloudAward awards : turntableCloudConfig.cloudAwards) {
                // The row is inflated before the visibility check, so hidden awards are built but
                // never added.
                View awardsView = createAwardView(awards);
                if (!awards.isCanShowInExchange) {
                    continue;
                }
                // The selected award goes to index 1, right after the container's first child.
                // Every other award is inserted two places before the end, ahead of the last two
                // existing children and after earlier rows. This relies on the container already
                // holding fixed children at its start and end.
                if (selectedAward == null || !selectedAward.awardId.equals(awards.awardId)) {
                    llAwards.addView(awardsView, llAwards.getChildCount() - 2);
                } else {
                    llAwards.addView(awardsView, 1);
                }
            }
        }
        // Passes the full list, hidden awards included; setBtnStatus finds no row for those and
        // changes nothing.
        refreshAwardStatuses(turntableCloudConfig.cloudAwards);
    }

    public final View createAwardView(final CloudAward awards) {
        // llAwards is passed only for layout parameters. attachToRoot is false, so the caller
        // decides where the row goes.
        View awardsView = LayoutInflater.from(this).inflate(R.layout.turntable_activity_exchange_ll_item, llAwards, false);
        ImageView ivBg = (ImageView) awardsView.findViewById(R.id.iv_bg);
        ImageView ivIcon = (ImageView) awardsView.findViewById(R.id.awards_icon);
        TextView tvTitle = (TextView) awardsView.findViewById(R.id.tv_title);
        TextView tvRmbValue = (TextView) awardsView.findViewById(R.id.tv_rmbvalue);
        TextView tvConsume = (TextView) awardsView.findViewById(R.id.tv_consume);
        ImageView ivExchange = (ImageView) awardsView.findViewById(R.id.iv_ex_1);
        ivExchange.setOnClickListener(new ExchangeItemClickListener(this, awards));

        Glide.with(this)
                .load(awards.exBgUrl)
                .into(ivBg);

        Glide.with(this).load(awards.iconUrl).into(ivIcon);
        tvTitle.setText(awards.awardName);
        tvRmbValue.setText(awards.rmbValue);
        // A zero or negative cost leaves the cost text blank.
        if (awards.consume > 0) {
            tvConsume.setText("金币: " + awards.consume);
        } else {
            tvConsume.setText("");
        }
        // This tag is the only link setBtnStatus uses to find the row's exchange button later.
        awardsView.setTag(awards.awardId);
        return awardsView;
    }

    /**
     * Checks run in a fixed order and each failure ends the method: exchange day, null award, coin
     * balance, WeChat binding, non-negative cost, then a non-empty prize key. The day check comes
     * first, so it runs even when awards is null.
     */
    public void exchangeAward(final CloudAward awards) {
        if (!checkExchangeDate()) return;

        if (awards == null) {
            ToastUtil.show("参数错误");
            return;
        }
        // With too few coins, e.g. 300 against a cost of 500, the method skips the WeChat check.
        // It sends a fetchDaysReward request for the award key and leaves further handling to
        // ExchangeCoinCallback.
        if (!hasEnoughCoins(awards)) {
            String prizeKey = CacheKeys.getAwardExchangeKey(awards, actId);
            if (TextUtils.isEmpty(prizeKey)) {
                ToastUtil.show("活动太火爆了,奖品已经兑换完了~");
                return;
            }
            ApiClient.getInstance().fetchDaysReward(this, prizeKey, 1, new ExchangeCoinCallback(this, awards));
            return;
        }

        if (!ensureWeChatBound()) return; // 校验微信验证

        // The award's consume value doubles as its type code, so any negative cost is rejected as
        // an unknown type.
        final int consume = getAwardType(awards);
        if (consume < 0) {
            ToastUtil.show("未知的奖品类型");
            return;
        }
        // This method dismisses the loading indicator only on the empty-key branch, not after
        // starting the request.
        showLoading("加载中");
        String prizeKey = CacheKeys.getPrizeKey(awards.awardId, actId);
        if (!TextUtils.isEmpty(prizeKey)) {
            ApiClient.getInstance().fetchPrizeInfo(this, prizeKey, new ExchangeStockCallback(this, awards, consume, prizeKey));
        } else {
            dismissLoading();
            ToastUtil.show("活动太火爆了，奖品都兑换完了");
        }
    }

    public final void queryExchangeInfo(CloudAward award) {
        ApiClient.getInstance().queryUserData(this, CacheKeys.getExchangeCacheKey(actId), new ExchangeCacheLoadCallback(this, award));
    }

    /**
     * Applies to one award the same rules as refreshAwardStatuses, against the same server cache.
     */
    public final void refreshAwardStatus(final CloudAward award) {
        loadCacheFromServer(new CacheListener() {
            @Override
            public void onLoaded(String info, String status) {
                if (!TextUtils.isEmpty(status)) {
                    setBtnStatus(award, ExchangeStatus.NOT);
                } else if (TurntableHelper.getTimesUsed(award.awardId, actId) < 10) {
                    setBtnStatus(award, ExchangeStatus.NOT);
                } else if (TextUtils.isEmpty(info)) {
                    setBtnStatus(award, ExchangeStatus.FISRT);
                } else {
                    setBtnStatus(award, ExchangeStatus.MODIFY);
                }
            }
        });
    }

    /**
     * Returns -1 for a null award, otherwise its coin cost.
     */
    public final int getAwardType(CloudAward award) {
        if (award == null) return -1;
        return award.consume;
    }

    /**
     * Empty ids are left out of the Intent, so onCreate reads null for them.
     */
    public static final void startExchangeActivity(Context context, String awardId, String actId) {
        Intent intent = new Intent(context, TurntableExchangeActivity.class);
        if (!TextUtils.isEmpty(awardId)) {
            intent.putExtra("AWARD_ID", awardId);
        }

        if (!TextUtils.isEmpty(actId)) {
            intent.putExtra("ACT_ID", actId);
        }

        Date startDate = TurntableHelper.getExchangeStartTime(actId);
        // When a time is unknown, the extra holds a placeholder that minuteFormat cannot parse,
        // which sends onCreate into its catch.
        intent.putExtra("STARTDATE", (startDate == null ? "未知" : minuteFormat.format(startDate)));

        Date endDate = TurntableHelper.getExchangeEndTime(actId);
        intent.putExtra("ENDDATE", (endDate == null ? "未知" : minuteFormat.format(endDate)));

        context.startActivity(intent);
    }

    /**
     * Receives the two strings read from the user's exchange cache. Callers treat a non-empty
     * status as closing every button and a non-empty info as the MODIFY case.
     */
    public interface CacheListener {
        void onLoaded(String info, String status);
    }

    /**
     * A null listener is logged and dropped, and no request is sent. Both status refreshes read
     * the same per-activity key that queryExchangeInfo also uses.
     */
    public final void loadCacheFromServer(final CacheListener listener) {
        if (listener == null) {
            Log.d("=alexwang=", "(TurntableExchangeActivity.getCacheFromServer): error= 'listener == null' ");
            return;
        }

        final String cloudKey = CacheKeys.getExchangeCacheKey(actId);

        ApiClient.getInstance().queryUserData(this, cloudKey, new ExchangeCacheCallback(this, listener));
    }

    /**
     * For each award, a non-empty status gives NOT, then fewer than 10 recorded uses gives NOT.
     * Otherwise an empty info gives FISRT and a non-empty info gives MODIFY. Example: status
     * empty, 12 uses, info empty gives FISRT, a clickable button. An empty or null list sends no
     * request.
     */
    public final void refreshAwardStatuses(final List<CloudAward> awards) {
        if (awards != null && awards.size() > 0) {
            loadCacheFromServer(new CacheListener() {
                @Override
                public void onLoaded(String info, String status) {
                    for (CloudAward award : awards) {
                        if (!TextUtils.isEmpty(status)) {
                            setBtnStatus(award, ExchangeStatus.NOT);
                            continue;
                        }

                        if (TurntableHelper.getTimesUsed(award.awardId, actId) < 10) {
                            setBtnStatus(award, ExchangeStatus.NOT);
                            continue;
                        }

                        if (TextUtils.isEmpty(info)) {
                            setBtnStatus(award, ExchangeStatus.FISRT);
                        } else {
                            setBtnStatus(award, ExchangeStatus.MODIFY);
                        }
                    }
                }
            });
        }
    }

    /**
     * Does a linear search over llAwards' children by the String tag set in createAwardView,
     * skipping children whose tag is missing, not a String or empty. When no row matches, only the
     * log line happens.
     */
    public final void setBtnStatus(CloudAward award, ExchangeStatus status) {
        ImageView btnExchange = null;
        for (int i=0; i<llAwards.getChildCount(); i++) {
            View awardItem = llAwards.getChildAt(i);
            Object tag = awardItem.getTag();
            if (!(tag instanceof String)) continue;

            String awardId = (String) tag;
            if (TextUtils.isEmpty(awardId)) continue;

            if (awardId.equals(award.awardId)) {
                btnExchange = (ImageView) awardItem.findViewById(R.id.iv_ex_1);
                break;
            }
        }

        Log.d("=alexwang=", "(TurntableExchangeActivity.setBtnStatus): awards=" + award.awardName + " status=" + status);
        if (btnExchange != null) {
            if (status == ExchangeStatus.NOT) {
                btnExchange.setClickable(false);
                btnExchange.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_no));
            } else if (status == ExchangeStatus.FISRT) { // 能兑换
                btnExchange.setClickable(true);
                btnExchange.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_yes));
            } else if (status == ExchangeStatus.MODIFY && award.reward > 0) {
                btnExchange.setClickable (false);
                btnExchange.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_no));
            } else if (status == ExchangeStatus.MODIFY) {
                btnExchange.setClickable(true);
                btnExchange.setImageDrawable(getResources().getDrawable(R.mipmap.turntable_ex_modify_info));
            }
        }
    }

    /**
     * Compares the locally stored coin balance with the cost, and an equal amount counts as
     * enough, e.g. 500 coins for a cost of 500.
     */
    public final boolean hasEnoughCoins(CloudAward award) {
        int coins = UserProfileStore.getCoin();
        return coins >= award.consume;
    }

    /**
     * A user counts as bound only with a non-empty WeChat openid. Otherwise it shows the not-bound
     * dialog, whose bind action calls bindWeChat, and returns false so the exchange stops and must
     * be started again.
     */
    public final boolean ensureWeChatBound() {
        UserProfile user = UserProfileStore.getUser();
        if (user != null && !TextUtils.isEmpty(user.wechatOpenid)) {
            return true;
        }

        TurntableWeChatNotBindDialog dialog = new TurntableWeChatNotBindDialog(this);
        dialog.setDoBindListener(view -> bindWeChat());
        dialog.show();
        return false;
    }

    public final void bindWeChat() {
        showLoading("正在绑定微信");
        WechatLogin.sendAuthRequest(TurntableExchangeActivity.this, "活动兑换", new WechatBindListener(this));
    }

    /**
     * Passes only when startDate falls on the same calendar day as now. Time of day does not
     * count, so a start at 23:00 lets an exchange through at 08:00 that day, and any other day is
     * rejected.
     */
    public final boolean checkExchangeDate() {
        Date today = DateUtils.now();
        String todayDate = dayFormat.format(today);
        String startDate = dayFormat.format(this.startDate);
        if (!startDate.equals(todayDate)) {
            ToastUtil.show("兑换时间还没到");
            return false;
        }
        return true;
    }

    /**
     * Submits the order under the award key, with award.reward as the price and the given cost. On
     * an empty key it dismisses the loading indicator and stops.
     */
    public final void exchange(final CloudAward award, final int consume, final String exchange_info) {
        String prizeKey = CacheKeys.getAwardExchangeKey(award, actId);
        if (TextUtils.isEmpty(prizeKey)) {
            dismissLoading();
            ToastUtil.show("活动太火爆了,奖品已经兑换完了~");
            return;
        }
        int award_price = award.reward;
        ApiClient.getInstance()
                .submitTask(
                        this,
                        prizeKey,
                        award_price,
                        consume,
                        new ExchangeOrderCallback(this, exchange_info, consume, award, award_price, prizeKey)
                );
    }

    /**
     * Reads a fixed key that does not depend on actId, and sends the request with the passed
     * context rather than this activity.
     */
    public final void loadWinnerList(final Context context) {
        ApiClient.getInstance().queryUserData(context,
                "com_act_user_win_a_prize",
                new WinPrizeCallback(this, context)
        );
    }

    @Override
    public void onDestroy() {
        // Unregisters this activity from EventBus before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
