/*
 * Handles a tap on an answer in the coin quiz. It reads the current question from the activity's
 * question list at the activity's question index and finds the correct option from the question's
 * answer letter. It then reports two analytics events and hands the selected and correct option
 * indexes to CoinDatiActivity.selectAnswer, which drives what happens next.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.adapter.AnswerAdapter;

import app.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class CoinAnswerListener2 implements AnswerAdapter.OnAnswerSelectedListener {
    /**
     * The setup callback that created this listener; the activity is reached through
     * owner.activity.
     */
    public final CoinDatiSetupCallback owner;

    public CoinAnswerListener2(CoinDatiSetupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnswerSelected(int selectedIndex) {
        // Stays 0 if the answer letter is none of A to D, so such a question is graded as if
        // option 0 were correct.
        int rightIndex = 0;

        // If the index has run past the loaded questions, the tap is ignored entirely: no
        // analytics are sent and the adapter stays clickable.
        if (CoinDatiActivity.getQuestionIndex(owner.activity) < CoinDatiActivity.getQuestions(owner.activity).size()) {
            Map<String, String> analyticMap = new HashMap<>();
            // The question number is reported 1-based, so index 0 is sent as "1".
            analyticMap.put("num", String.valueOf(CoinDatiActivity.getQuestionIndex(owner.activity) + 1));
            AnalyticsManager.getInstance().trackEventWithParams("coin_user_dati_num", analyticMap);

            // Clickable is turned off before grading so a second tap cannot grade the same
            // question twice; the refresh callback turns it back on.
            CoinDatiActivity.getAnswerAdapter(owner.activity).setClickable(false);

            // map the answer letter to its option index
            if ("A".equals(CoinDatiActivity.getQuestions(owner.activity).get(CoinDatiActivity.getQuestionIndex(owner.activity)).answer)) {
                rightIndex = 0;
            } else if ("B".equals(CoinDatiActivity.getQuestions(owner.activity).get(CoinDatiActivity.getQuestionIndex(owner.activity)).answer)) {
                rightIndex = 1;
            } else if ("C".equals(CoinDatiActivity.getQuestions(owner.activity).get(CoinDatiActivity.getQuestionIndex(owner.activity)).answer)) {
                rightIndex = 2;
            } else if ("D".equals(CoinDatiActivity.getQuestions(owner.activity).get(CoinDatiActivity.getQuestionIndex(owner.activity)).answer)) {
                rightIndex = 3;
            }

            CoinDatiActivity.getAnswerAdapter(owner.activity).setBlinking(false, rightIndex);

            analyticMap = new HashMap<>();
            // Example: answer "C" gives rightIndex 2, so a tap on option 2 is reported as
            // "correct" and a tap on option 0 as "error".
            String result = selectedIndex == rightIndex ? "correct" : "error";
            analyticMap.put("result", result);
            analyticMap.put("quiz_id", CoinDatiActivity.getQuestions(owner.activity).get(CoinDatiActivity.getQuestionIndex(owner.activity)).quizId);
            AnalyticsManager.getInstance().trackEventWithParams("coin_dati_result", analyticMap);

            CoinDatiActivity.selectAnswer(owner.activity, selectedIndex, rightIndex);
        }
    }
}
