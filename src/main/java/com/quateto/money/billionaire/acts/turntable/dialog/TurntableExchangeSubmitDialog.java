/*
 * Shows an edit form with four text fields for account, real name, phone and remark, filled from
 * the values that the static show method copied into public fields. A submit tap writes the
 * trimmed text back into those fields before calling SubmitResultListener.onSubmit with the
 * exchange item, so a listener that reads them through the static getters sees the new text. A
 * close tap dismisses without touching the fields. onStart sizes and clears the window background.
 * showLoading and dismissLoading manage a separate spinner dialog held in loadingDialog, and a new
 * call replaces any spinner still showing.
 */
package com.quateto.money.billionaire.acts.turntable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.quateto.money.billionaire.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.util.DimenUtil;
import app.turntable.config.CloudAward;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;

public class TurntableExchangeSubmitDialog extends DialogFragment {

    /**
     * Handed back unchanged to the listener on every submit tap.
     */
    public CloudAward exchangeItem;
    public String name;
    public SubmitResultListener resultListener;

    /**
     * Empty-string defaults mean a dialog built without show opens with a blank form and the
     * submit label.
     */
    public String account = "";
    public String realName = "";
    public String phone = "";
    public String remark = "";

    /**
     * These static accessors read or write the instance's fields from outside the class, and each
     * setter returns the value it stored.
     */
    public static String getAccount(TurntableExchangeSubmitDialog dialog) {
        return dialog.account;
    }

    public static String getRealName(TurntableExchangeSubmitDialog dialog) {
        return dialog.realName;
    }

    public static String getPhone(TurntableExchangeSubmitDialog dialog) {
        return dialog.phone;
    }

    public static String setRemark(TurntableExchangeSubmitDialog dialog, String remark) {
        dialog.remark = remark;
        return remark;
    }

    public static String getName(TurntableExchangeSubmitDialog dialog) {
        return dialog.name;
    }

    public static SubmitResultListener getResultListener(TurntableExchangeSubmitDialog dialog) {
        return dialog.resultListener;
    }

    public static String setAccount(TurntableExchangeSubmitDialog dialog, String account) {
        dialog.account = account;
        return account;
    }

    public static String setRealName(TurntableExchangeSubmitDialog dialog, String realName) {
        dialog.realName = realName;
        return realName;
    }

    public static String setPhone(TurntableExchangeSubmitDialog dialog, String phone) {
        dialog.phone = phone;
        return phone;
    }

    public static CloudAward getCloudAward(TurntableExchangeSubmitDialog dialog) {
        return dialog.exchangeItem;
    }

    /**
     * Delegates to getTrimmedText, so both paths trim the same way.
     */
    public static String trimmedTextOf(TurntableExchangeSubmitDialog dialog, EditText editText) {
        return dialog.getTrimmedText(editText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog can be null when the fragment is not shown as a dialog. The title feature has
        // to be requested before the dialog's content is set, which happens after this method
        // returns the view.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View v = inflater.inflate(R.layout.dialog_turntable_withdraw_submit,container,false);

        // Dismisses without copying the edit fields back, so changes typed before closing are
        // dropped and the listener is not called.
        v.findViewById(R.id.tv_close).setOnClickListener(v1 -> dismiss());

        EditText et_account = v.findViewById(R.id.et_account);
        EditText et_real_name = v.findViewById(R.id.et_real_name);
        EditText et_phone = v.findViewById(R.id.et_phone);
        EditText et_remark = v.findViewById(R.id.et_remark);
        // The fields are prefilled from the stored values, so reopening with earlier input lets
        // the user edit it rather than retype it.
        et_account.setText(account);
        et_real_name.setText(realName);
        et_phone.setText(phone);
        et_remark.setText(remark);

        TextView tv_submit = v.findViewById(R.id.tv_submit);
        // Any one non-empty value picks the modify label "点击修改", otherwise "点击提交" is shown; for
        // example, only remark "x" set gives the modify label.
        tv_submit.setText(!TextUtils.isEmpty(account)||!TextUtils.isEmpty(realName)||!TextUtils.isEmpty(phone)||!TextUtils.isEmpty(remark)?"点击修改":"点击提交");
        // All four fields are overwritten with trimmed text before the listener runs, and blank
        // inputs become "". dismiss runs whether or not a listener is set.
        tv_submit.setOnClickListener(v1 -> { account = getTrimmedText(et_account); realName = getTrimmedText(et_real_name); phone = getTrimmedText(et_phone); remark = getTrimmedText(et_remark); if (resultListener != null) resultListener.onSubmit(exchangeItem); dismiss(); });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        if(lp == null){
            lp =  new WindowManager.LayoutParams();
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(window.getAttributes());
    }

    /**
     * Holds the spinner that is currently showing, and is null when none is.
     */
    public LoadingDialog loadingDialog;

    /**
     * Does nothing when no spinner is showing. Resetting the field to null is what tells
     * showLoading that none is active.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Builds a fresh instance, stores every argument in a plain field rather than a fragment
     * argument Bundle, and shows it under an empty tag.
     */
    public static final void show(Context context, CloudAward exchangeItem, String name, FragmentManager fragmentManager,String account,String realName,String phone,String remark, SubmitResultListener resultListener) {
        TurntableExchangeSubmitDialog dialog = new TurntableExchangeSubmitDialog();
        dialog.exchangeItem = exchangeItem;
        dialog.name = name;
        dialog.account = account;
        dialog.realName = realName;
        dialog.phone = phone;
        dialog.remark = remark;
        dialog.resultListener = resultListener;
        dialog.show(fragmentManager, "");
    }

    /**
     * Strips leading and trailing whitespace, so "  abc " becomes "abc" and an all-space field
     * becomes "".
     */
    public final String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Builds the spinner view in code: a white cube-grid spinner above a white message, centered
     * in a half-transparent black box inside a transparent card with 4 dp corners.
     */
    public void showLoading(String msg) {
        if (loadingDialog != null) {
            dismissLoading();
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        SpinKitView spinKitView = new SpinKitView(getContext());
        spinKitView.setIndeterminateDrawable(SpriteFactory.create(Style.CUBE_GRID));
        spinKitView.setColor(Color.WHITE);
        linearLayout.addView(spinKitView);
        TextView textView = new TextView(getContext());
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        linearLayout.addView(textView);
        // The text view has LinearLayout params only after addView attached it, so this cast and
        // the 16 dp top margin must come after the addView call.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, DimenUtil.dp2px(getContext(), 16), 0, 0);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.addView(linearLayout);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        // Adding the linear layout to a RelativeLayout gave it RelativeLayout.LayoutParams, which
        // is what allows the centering rule here.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        CardView cardView = new CardView(getContext());
        cardView.setCardBackgroundColor(Color.TRANSPARENT);
        cardView.setCardElevation(0);
        cardView.setRadius(DimenUtil.dp2px(getContext(), 4));
        cardView.addView(relativeLayout);
        // The box is first set to match its card. After the dialog is shown, it is set to 150 dp
        // on each side.
        relativeLayout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        relativeLayout.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setDialogView(cardView);
        displayLoading(loadingDialog);
        relativeLayout.getLayoutParams().width = DimenUtil.dp2px(getContext(), 150);
        relativeLayout.getLayoutParams().height = DimenUtil.dp2px(getContext(), 150);

    }

    /**
     * Logs a warning and shows nothing when the fragment has no context, such as after it is
     * detached.
     */
    public void displayLoading(LoadingDialog dialog) {
        if(getContext() == null) {
            Log.w("WalkFunActivity", "Cannot display alert when Finishing");
            return;
        }

        dialog.show();
    }

    /**
     * Called once per submit tap, after the four fields are updated and before the dialog is
     * dismissed.
     */
    public interface SubmitResultListener{
        void onSubmit(CloudAward exchangeItem);
    }

    /**
     * An inner class, so each instance keeps a reference to the enclosing fragment. setDialogView
     * must run before show because the title feature is requested there. Back and outside touches
     * cannot cancel it, so it stays until code dismisses it, as dismissLoading does.
     */
    public class LoadingDialog extends Dialog {

        public View contentView;

        public LoadingDialog(@NonNull Context context) {
            super(context);
        }

        public void setDialogView(View dialogView) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(dialogView);
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            this.contentView = dialogView;
        }

    }
}
