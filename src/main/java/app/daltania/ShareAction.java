/*
 * Chain step that, on a correct answer, submits the coins in args[0] to the server and continues
 * from ShareRewardCallback once the server replies. On a wrong answer it continues at once with
 * the coins and the remaining play count.
 */
package app.daltania;

import android.text.TextUtils;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;

import ads.nativeview.ApiRequests;

public class ShareAction extends ActionChain {

    public final DaltaNiaActivity activity;
    public final String question;
    public final String answer;

    public ShareAction(DaltaNiaActivity activity, String question, String answer) {
        this.activity = activity;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public void invoke(Object... args) {

        if (!TextUtils.equals(question, answer)) {
            int remaining = DaltaNiaActivity.getLeaveTimes();
            next.invoke(args[0], remaining);
        } else {
            ApiRequests.submitTask(activity, "guess_idiom_consume_times",
                    (int) args[0], 0, null, new ShareRewardCallback(this, args));
        }
    }
}
