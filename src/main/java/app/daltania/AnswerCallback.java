/*
 * Reward-video callback bound to one question and answer. Only a skipped video triggers work,
 * submitting the answer through the activity, while reward and failure just defer to the base
 * behaviour.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;

import ads.nativeview.RewardVideoHelper;

public class AnswerCallback extends RewardVideoHelper.ShowCallback {

    public final DaltaNiaActivity activity;
    public final String question;
    public final String answer;

    public AnswerCallback(DaltaNiaActivity activity, String question, String answer) {
        this.activity = activity;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public void onReward() {
        super.onReward();
    }

    @Override
    public void onSkip() {
        super.onSkip();
        DaltaNiaActivity.submitAnswer(activity, question, answer);
    }

    @Override
    public void onFail() {
        super.onFail();
    }
}
