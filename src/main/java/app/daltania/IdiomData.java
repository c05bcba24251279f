/*
 * Gson model in which the JSON keys list and anwsers map to words and answers.
 */
package app.daltania;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdiomData {

    @SerializedName("list")
    public List<String> words;
    @SerializedName("anwsers")
    public List<String> answers;
}
