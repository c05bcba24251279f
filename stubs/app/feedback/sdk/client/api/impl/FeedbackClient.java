// Stand-in for the feedback SDK (app.feedback.sdk) that MineFragment opens: it keeps the user id
// and records each feedback session opened for it; there is no feedback screen here.
package app.feedback.sdk.client.api.impl;

import java.util.ArrayList;
import java.util.List;

public class FeedbackClient {
    public static String userId;
    public static final List<String> openedFor = new ArrayList<>();

    public static void setUserId(String id) {
        userId = id;
    }

    public static void openFeedback() {
        openedFor.add(userId);
    }
}
