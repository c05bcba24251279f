/*
 * Action listener for the coin dialog's double button: it closes the dialog, then asks the server
 * to multiply the reward for the stored answer word by 2 and hands the reply to
 * DoubleRewardCallback.
 */
package app.daltania;

import android.text.TextUtils;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiRequests;
import app.util.ToastUtil;

public class DoubleRewardDialogListener extends AwardCoinDarkDialog.AwardDialogListener {

    public final WrongAnswerAction owner;

    public DoubleRewardDialogListener(WrongAnswerAction owner) {

        this.owner = owner;
    }

    @Override
    public void onAction(AwardCoinDarkDialog dialog) {
        super.onAction(dialog);
        dialog.dismiss();
        // An empty word means there is no record to double, for example after a successful
        // doubling cleared it, so no request is sent.
        if (TextUtils.isEmpty(DaltaNiaActivity.getAnswerWord(owner.activity))) {
            ToastUtil.show("翻倍失败");
            return;
        }
        ApiRequests.multiplyReward(owner.activity, "guess_idiom_consume_times",
                DaltaNiaActivity.getAnswerWord(owner.activity), 2, "成语答题翻倍", new DoubleRewardCallback(this));
    }
}
