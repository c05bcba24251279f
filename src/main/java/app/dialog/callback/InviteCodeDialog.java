/*
 * Shows a centred, wrap-sized dialog where the user either submits an invite code or chooses to
 * invite friends. The reward amounts default to 300 and 500 and are set through chainable setters.
 * Call those setters before the dialog is first shown, because onCreate writes the amounts into
 * the button labels only once. Both buttons notify the optional listener and then dismiss, but an
 * empty or blank code is refused with a toast and the dialog stays open.
 */
package app.dialog.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.util.SpanText;
import app.util.ToastUtil;

import com.quateto.money.billionaire.R;

import java.util.Locale;

public class InviteCodeDialog extends Dialog {
    public int submitReward = 300;
    public int inviteReward = 500;

    public EditText inputEditText;
    public TextView submitTv, inviteTv;
    public InviteCodeListener listener;

    public InviteCodeDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
    }

    /**
     * Returns this so calls can be chained; with a null listener, the buttons only dismiss.
     */
    public InviteCodeDialog setInviteCodeListener(InviteCodeListener listener) {
        this.listener = listener;
        return this;
    }

    public interface InviteCodeListener {
        void onSubmitCode(String code);

        void onInviteClick();
    }


    public InviteCodeDialog setSubmitReward(int reward) {
        submitReward = reward;
        return this;
    }

    public InviteCodeDialog setInviteReward(int reward) {
        inviteReward = reward;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_code_layout);

        setupWindow();

        inputEditText = findViewById(R.id.input_invited_code_et);

        // The hint reads roughly "enter invite code (ask your inviter)"; its bracketed part is
        // passed separately to SpanText.styled together with a light grey colour and a 0.7 factor.
        SpannableStringBuilder ssBuilder = SpanText.styled(
                "输入邀请码(向你的邀请人索要)",
                Color.parseColor("#FFD4D4D4"),
                0.7f,
                null,
                new String[]{"(向你的邀请人索要)"}
        );
        inputEditText.setHint(ssBuilder);


        submitTv = findViewById(R.id.invited_code_submit_tv);
        // With a submit reward of 300, the label ends in "+300".
        submitTv.setText(String.format(Locale.getDefault(), "立即提交+%d", submitReward));

        inviteTv = findViewById(R.id.invited_code_invite_tv);
        inviteTv.setText(String.format(Locale.getDefault(), "去邀请好友+%d", inviteReward));

        findViewById(R.id.invited_code_submit_layout).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty.
            String code = inputEditText.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("邀请码为空,请重新输入");
                return;
            }

            if (listener != null) {
                listener.onSubmitCode(code);
            }

            dismiss();
        });

        findViewById(R.id.invited_code_invite_layout).setOnClickListener(v -> {
            if (listener != null) {
                listener.onInviteClick();
            }
            dismiss();
        });
    }

    /**
     * The transparent background lets the layout's own shape show, and wrap-content size with
     * centre gravity floats the dialog in the middle of the screen. onCreate calls this right
     * after setContentView.
     */
    public final void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }
}
