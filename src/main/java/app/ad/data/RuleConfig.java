/*
 * Gson model for a list of rules, each holding a full ActivityConfig under "rule" and an int list
 * under "in".
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuleConfig {


    @SerializedName("rules")
    public List<RuleItem> rules;

    public static class RuleItem {

        @SerializedName("rule")
        public ActivityConfig rule;

        @SerializedName("in")
        public List<Integer> inList;

    }

}
