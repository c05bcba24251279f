/*
 * Handles a tap on an answer in the main quiz, which has two modes. In time-limited mode the
 * question comes from the activity's wrong-question list at the tip use count; otherwise it comes
 * from the main question list at the current index. Both paths disable taps, find the correct
 * option from the answer letter, cancel handler message 4, show the right option, report a
 * "dati_result" event and pass both indexes to triggerOnAnswerSelected.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.adapter.AnswerAdapter;

import app.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class DatiAnswerListener implements AnswerAdapter.OnAnswerSelectedListener {
    /**
     * The question loader that registered this listener; the activity is reached through its
     * activity field.
     */
    public final DatiQuestionLoader questionCallback;

    public DatiAnswerListener(DatiQuestionLoader questionCallback) {
        this.questionCallback = questionCallback;
    }

    @Override
    public void onAnswerSelected(int selectedIndex) {
        // Assigned in each branch before use; if the guard fails the method returns without
        // reading it.
        int rightIndex;

        // The mode is read on every tap, so a switch between modes takes effect on the next answer
        // without a new listener.
        if (DatiActivity.isTimeLimited(questionCallback.activity)) {
            // In this mode the tip use count serves as the position in the wrong-question list;
            // once it reaches the list size, taps are ignored until more wrong questions are
            // appended.
            if (DatiActivity.getTipUseCount(questionCallback.activity) < DatiActivity.getWrongQuestions(questionCallback.activity).size()) {
                DatiActivity.getAnswerAdapter(questionCallback.activity).setClickable(false);

                // map the answer letter to its option index
                rightIndex = 0;
                if ("A".equals(DatiActivity.getWrongQuestions(questionCallback.activity).get(DatiActivity.getTipUseCount(questionCallback.activity)).answer)) {
                    rightIndex = 0;
                } else if ("B".equals(DatiActivity.getWrongQuestions(questionCallback.activity).get(DatiActivity.getTipUseCount(questionCallback.activity)).answer)) {
                    rightIndex = 1;
                } else if ("C".equals(DatiActivity.getWrongQuestions(questionCallback.activity).get(DatiActivity.getTipUseCount(questionCallback.activity)).answer)) {
                    rightIndex = 2;
                } else if ("D".equals(DatiActivity.getWrongQuestions(questionCallback.activity).get(DatiActivity.getTipUseCount(questionCallback.activity)).answer)) {
                    rightIndex = 3;
                }

                // Handler message 4 is cancelled before the answer is revealed, so a pending
                // message of that kind cannot fire after the tap.
                DatiActivity.getHandler(questionCallback.activity).removeMessages(4);
                DatiActivity.getAnswerAdapter(questionCallback.activity).setBlinking(false, rightIndex);

                Map<String, String> analyticMap = new HashMap<>();
                String result = selectedIndex == rightIndex ? "correct" : "error";
                analyticMap.put("result", result);
                // The level is turned into a string by appending an empty string, because the
                // analytics map takes only string values.
                analyticMap.put("level", DatiActivity.getWrongQuestions(questionCallback.activity).get(DatiActivity.getTipUseCount(questionCallback.activity)).level + "");
                analyticMap.put("quiz_id", DatiActivity.getWrongQuestions(questionCallback.activity).get(DatiActivity.getTipUseCount(questionCallback.activity)).quizId);
                AnalyticsManager.getInstance().trackEventWithParams("dati_result", analyticMap);

                // Both modes end with the same call, so triggerOnAnswerSelected cannot tell which
                // list the question came from.
                DatiActivity.triggerOnAnswerSelected(questionCallback.activity, selectedIndex, rightIndex);
            }
        } else {
            // A tap after the last loaded question does nothing: no analytics, and the adapter
            // stays as it was.
            if (DatiActivity.getCurrentIndex(questionCallback.activity) < DatiActivity.getQuestionList(questionCallback.activity).size()) {
                Map<String, String> analyticMap = new HashMap<>();
                // Only this mode sends "user_dati_num", with the 1-based question number, for
                // example index 4 sent as "5".
                analyticMap.put("num", String.valueOf(DatiActivity.getCurrentIndex(questionCallback.activity) + 1));
                AnalyticsManager.getInstance().trackEventWithParams("user_dati_num", analyticMap);

                // Taps are disabled before grading so that a quick second tap cannot be graded
                // again.
                DatiActivity.getAnswerAdapter(questionCallback.activity).setClickable(false);

                // map the answer letter to its option index
                rightIndex = 0;
                if ("A".equals(DatiActivity.getQuestionList(questionCallback.activity).get(DatiActivity.getCurrentIndex(questionCallback.activity)).answer)) {
                    rightIndex = 0;
                } else if ("B".equals(DatiActivity.getQuestionList(questionCallback.activity).get(DatiActivity.getCurrentIndex(questionCallback.activity)).answer)) {
                    rightIndex = 1;
                } else if ("C".equals(DatiActivity.getQuestionList(questionCallback.activity).get(DatiActivity.getCurrentIndex(questionCallback.activity)).answer)) {
                    rightIndex = 2;
                } else if ("D".equals(DatiActivity.getQuestionList(questionCallback.activity).get(DatiActivity.getCurrentIndex(questionCallback.activity)).answer)) {
                    rightIndex = 3;
                }

                DatiActivity.getHandler(questionCallback.activity).removeMessages(4);
                DatiActivity.getAnswerAdapter(questionCallback.activity).setBlinking(false, rightIndex);

                analyticMap = new HashMap<>();
                // Example: answer "B" gives rightIndex 1, so selectedIndex 1 is reported as
                // "correct" and any other index as "error".
                String result = selectedIndex == rightIndex ? "correct" : "error";
                analyticMap.put("result", result);
                analyticMap.put("level", DatiActivity.getQuestionList(questionCallback.activity).get(DatiActivity.getCurrentIndex(questionCallback.activity)).level + "");
                analyticMap.put("quiz_id", DatiActivity.getQuestionList(questionCallback.activity).get(DatiActivity.getCurrentIndex(questionCallback.activity)).quizId);
                AnalyticsManager.getInstance().trackEventWithParams("dati_result", analyticMap);

                DatiActivity.triggerOnAnswerSelected(questionCallback.activity, selectedIndex, rightIndex);
            }
        }
    }
}
