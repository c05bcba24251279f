/*
 * Shows the new-user reward dialog. It fills in the configured reward coin count with a yuan
 * estimate and plays a sound once it is created. The claim button submits a task through
 * ApiRequests, and NewComerRewardCallback handles the reply. Claiming needs the dialog to have
 * been built with a MainActivity context; any other context only shows a failure toast. The sound
 * player is released when the window detaches.
 */
package app.dialog.callback;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.MainActivity;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiRequests;
import app.util.ToastUtil;

public class NewComerDialog extends Dialog {
    public Context context;
    public RewardClaimListener listener;

    public MediaPlayer mediaPlayer;

    public interface RewardClaimListener {
        void onClaimed();
    }

    public NewComerDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Static accessors that let NewComerRewardCallback reach the stored context and listener.
     */
    public static Context contextOf(NewComerDialog dialog) {
        return dialog.context;
    }

    public static RewardClaimListener listenerOf(NewComerDialog dialog) {
        return dialog.listener;
    }

    public void setListener(RewardClaimListener listener) {
        this.listener = listener;
    }

    public NewComerDialog(@NonNull Context context, int theme) {
        super(context, R.style.dialogNoBg_dark);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_new_comer_layout);

        setupWindow();

        // Outside taps are ignored; the back key and the close button still dismiss the dialog.
        setCanceledOnTouchOutside(false);

        TextView newWelfareCountTv = findViewById(R.id.new_welfare_count_tv);
        // The tip below divides by 10000.0 so the estimate keeps decimals: a count of 3000 reads
        // 3000金币≈0.3元.
        newWelfareCountTv.setText(String.valueOf(AdConfigHelper.getNewComerCountOrDefault()));

        ((TextView) findViewById(R.id.tip)).setText(AdConfigHelper.getNewComerCountOrDefault() + "金币" + "≈" + AdConfigHelper.getNewComerCountOrDefault() / 10000.0 + "元");

        findViewById(R.id.close).setOnClickListener(v -> dismiss());

        findViewById(R.id.get_reward).setOnClickListener(v -> claimReward());

        // MediaPlayer.create prepares the raw sound, and start plays it once each time the dialog
        // is created.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.new_ten);
        mediaPlayer.start();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach frees the player's native resources once the dialog leaves the
        // screen.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    public void claimReward() {
        // The submit call needs the MainActivity, so the dialog must be constructed with that
        // activity as its context.
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            // Submits the welfare task with the configured coin count; on success the callback
            // dismisses this dialog.
            ApiRequests.submitTask(activity, "new_user_welfare_task", AdConfigHelper.getNewComerCountOrDefault(), 0, "领取新人福利",
                    new NewComerRewardCallback(this));
        } else {
            ToastUtil.show("新人红包领取失败...");
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }
}
