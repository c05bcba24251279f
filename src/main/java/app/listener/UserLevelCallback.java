/*
 * Loads the player's level into DatiFragment. An empty reply saves "1" as the server-side
 * user_level; otherwise the reply is parsed and stored under "level". The "jingyan_level"
 * threshold is then recomputed and the level, experience and progress views are redrawn. Errors go
 * to DatiFragment.callRefreshLevel.
 */
package app.listener;

import android.text.TextUtils;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;
import com.quateto.money.billionaire.fragment.DatiFragment;

import app.util.GameMath;
import app.util.PrefsStore;

public class UserLevelCallback extends ApiCallback<String> {
    public final DatiFragment fragment;

    public UserLevelCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        // Cleared before the branch, so the flag is false even if Integer.parseInt below throws on
        // non-numeric text.
        PrefsStore.putBoolean("is_first_get_level", false);
        if (TextUtils.isEmpty(data)) {
            // The local "level" is not written in this branch, so the reads below see whatever was
            // stored before, or 1.
            ApiClient.getInstance().saveUserData(fragment.getContext(), "user_level", "1", new EmptyLevelCallback(this));
        } else {
            PrefsStore.putInt("level", Integer.parseInt(data));
        }
        PrefsStore.putFloat2("jingyan_level", GameMath.baseAmount(PrefsStore.getInt2("level", 1)));
        fragment.mLevel.setText("Lv." + PrefsStore.getInt2("level", 1));
        fragment.mJingyan.setText(GameMath.formatAmount(PrefsStore.getFloat2("jingyan", 0.0f)) + "/" + GameMath.formatAmount(PrefsStore.getFloat2("jingyan_level", 100.0f)));
        // Example: 30 experience over a threshold of 120 gives 30*100/120 = 25; the int cast drops
        // any fraction.
        int curr = (int) (PrefsStore.getFloat2("jingyan", 0.0f) * 100.0f / PrefsStore.getFloat2("jingyan_level", 100.0f));
        fragment.mProgressbar.setProgress(curr);
    }

    @Override
    public void onError(int code, String message) {
        DatiFragment.callRefreshLevel(fragment);
    }
}
