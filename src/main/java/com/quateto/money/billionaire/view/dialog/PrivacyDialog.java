/*
 * Shows a full-screen consent dialog whose text carries two tappable link titles, and records the
 * user's choice. The constructor inflates the layout and binds views through the generated
 * PrivacyDialog_ViewBinding. Only then does it build the linked text, since contentTv is null
 * until binding. The binding attaches listeners to the two buttons, and viewClick handles their
 * ids: agreeing stores a preference flag and closes, while disagreeing closes and ends the
 * process.
 */
package com.quateto.money.billionaire.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.util.PrefsStore;
import app.dialog.callback.PrivacyServiceClickListener;
import app.dialog.callback.PrivacyPolicyClickListener;

public class PrivacyDialog extends Dialog{

    /**
     * Kept for initText, which reads the string resource through it.
     */
    public Context context;

    public TextView contentTv;

    public Unbinder unbinder;


    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = View.inflate(context, R.layout.privacy_dialog_layout, null);
        unbinder = ButterKnife.bind(PrivacyDialog.this,view);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent window background plus full-width, full-height layout lets the inflated
        // layout draw its own panel and dimming.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initText();
    }

    public final void initText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String content = context.getResources().getString(R.string.policy_content);

        // The resource must contain both titles; a missing one gives -1 here, and setSpan rejects
        // a negative start.
        int indexUserPolicy = content.indexOf("《用户协议》");
        int indexPrivacyPolicy = content.indexOf("《隐私政策》");

        ssb.append(content);
        PrivacyServiceClickListener cs1 = new PrivacyServiceClickListener(PrivacyDialog.this,Color.parseColor("#50D8A6"));
        PrivacyPolicyClickListener cs2 = new PrivacyPolicyClickListener(PrivacyDialog.this,Color.parseColor("#50D8A6"));
        ssb.setSpan(cs1, indexUserPolicy, indexUserPolicy + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(cs2, indexPrivacyPolicy, indexPrivacyPolicy + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView ignores taps on the clickable spans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(ssb);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // unbind throws if called twice, so clearing the reference lets dismiss run again without
        // reaching it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }

    public void viewClick(View view){
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                // Ends the whole process right after closing, so declining leaves the app.
                System.exit(0);
                break;
            case R.id.agree_tv:
                PrefsStore.putBoolean("sp_is_agree_privacy", true);
                dismiss();
                break;
            default:
                break;
        }
    }
}
