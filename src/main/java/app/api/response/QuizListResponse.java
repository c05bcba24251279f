/*
 * Response carrying a list of quiz questions. Each question has an id, a level, the question text,
 * options that each hold a single value string, and the answer as a string. Gson fills options as
 * an ArrayList and leaves absent fields null or 0.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuizListResponse extends BaseResponse {
    @SerializedName("data")
    public List<QuizQuestion> data;

    public static class QuizQuestion {
        @SerializedName("quiz_id")
        public String quizId;
        @SerializedName("level")
        public int level;
        @SerializedName("question")
        public String question;
        @SerializedName("options")
        public ArrayList<QuizOption> options;
        @SerializedName("answer")
        public String answer;

        public static class QuizOption {
            @SerializedName("value")
            public String value;

        }
    }
}
