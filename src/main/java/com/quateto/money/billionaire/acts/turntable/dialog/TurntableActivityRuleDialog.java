/*
 * Builds a rule dialog for one turntable activity, identified by the activityId that the
 * constructors store before calling initView. initView inflates the layout and lets ButterKnife
 * fill the view fields and click handling through TurntableActivityRuleDialog_ViewBinding. It then
 * fills a time-range line from TurntableHelper dates and fills the rule body from the activity's
 * cloud config. Each date lookup runs in its own try block, so one failed lookup only leaves its
 * own placeholder text. Dismissing the dialog also releases the view bindings.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.turntable.TurntableHelper;
import app.turntable.config.CloudConfigHelper;
import app.turntable.config.TurntableCloudConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TurntableActivityRuleDialog extends Dialog {

    public Unbinder unbinder;

    public TextView timeTv;
    public TextView ruleContentTv;
    public ImageView ruleSureIv;

    /**
     * Ignores which view was clicked and always closes the dialog.
     */
    public void viewClick(View view) {
        dismiss();
    }

    public void showDialog() {
        super.show();
    }

    /**
     * Both formatters use the default locale and time zone and are read only from initView. The
     * first gives the date with hour and minute for the range line; the second gives month and day
     * only.
     */
    public final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public final DateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Must run after activityId is set, because every lookup below is keyed by it. Width fills the
     * screen (-1) and height wraps the content (-2). The transparent background means only the
     * inflated layout's own drawing shows.
     */
    @SuppressLint("SetTextI18n")
    public final void initView(Context context) {

        View view = View.inflate(context, R.layout.turntable_late_rule_layout, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(-1, -2);

        // Starts as the placeholder, so a thrown lookup or format call leaves readable text
        // instead of an empty side of the range.
        String lastTimeText = "未知";
        try {
            Date lastTime = TurntableHelper.getLotteryStartTime(activityId);
            lastTimeText = dateTimeFormat.format(lastTime);
        }catch (Exception e){
            Log.d("=turntable=", "(TurntableActivityRuleDialog.initView): 获取抽奖开始时间失败="+e.getLocalizedMessage());
        }
        String endTimeText = "未知";
        try{
            Date endTime = TurntableHelper.getLotteryEndTime(activityId);
            endTimeText = dateTimeFormat.format(endTime);
        }catch (Exception e){
            Log.d("=turntable=", "(TurntableActivityRuleDialog.initView): 获取抽奖结束时间失败="+e.getLocalizedMessage());
        }
        // For example, if only the end lookup throws, the line shows the formatted start, a dash,
        // then the placeholder.
        if(!TextUtils.isEmpty(lastTimeText) && !TextUtils.isEmpty(endTimeText)){
            timeTv.setText(lastTimeText+"—"+endTimeText);
        }

        String recallDate = "未知";
        try{
            Date recallDateObj = TurntableHelper.getExchangeStartTime(activityId);
            recallDate = monthDayFormat.format(recallDateObj);
        }catch (Exception e){
            Log.d("=turntable=", "(TurntableActivityRuleDialog.initView): 获取兑奖开始时间失败="+e.getLocalizedMessage());
        }
        TurntableCloudConfig config = CloudConfigHelper.getInstance().getConfigObject(activityId, TurntableCloudConfig.class);
        // Lets rule text that is taller than the view scroll inside the TextView itself.
        ruleContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(!TextUtils.isEmpty(recallDate)) {
            String configContent = config.lotteryRule;
            ruleContentTv.setText(configContent);
        }

    }

    public String activityId;
    /**
     * A theme id of 0 makes Dialog fall back to the context's default dialog theme.
     */
    public TurntableActivityRuleDialog(Context context, String activityId) {
        this(context, 0, activityId);
    }

    public TurntableActivityRuleDialog(Context context, int themeResId, String activityId) {
        super(context, themeResId);
        // Assigned before initView, because initView reads it immediately.
        this.activityId = activityId;
        initView(context);
    }

    /**
     * Unbinds after the dialog closes. The null check skips unbinding if bind never assigned the
     * unbinder.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
