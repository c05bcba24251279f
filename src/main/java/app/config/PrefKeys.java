/*
 * Two static string keys that are not final, so any class can reassign them.
 */
package app.config;

public class PrefKeys {
    public static String invitedCodeInputKey = "is_input_invited_code";
    public static String friendCountKey = "sp_pre_friend_count";
}
