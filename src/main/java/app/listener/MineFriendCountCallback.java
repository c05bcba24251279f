/*
 * Takes the invite summary reply and stores its total on MineFragment. It then compares that total
 * with the count saved under PrefKeys.friendCountKey and shows a "+n" badge for new friends;
 * errors are ignored.
 */
package app.listener;

import android.view.View;

import ads.nativeview.ApiCallback;
import com.quateto.money.billionaire.fragment.MineFragment;

import app.api.response.InviteSummaryResponse;
import app.config.PrefKeys;
import app.util.PrefsStore;

import java.util.Locale;

public class MineFriendCountCallback extends ApiCallback<InviteSummaryResponse> {
    public final MineFragment fragment;

    public MineFriendCountCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(InviteSummaryResponse response) {
        MineFragment.setFriendCount(fragment, response.data.total);
        int old = PrefsStore.getInt2(PrefKeys.friendCountKey, 0);
        // Example: a saved 3 and a total of 5 show "+2". An equal or lower total leaves the badge
        // as it was, and the saved count is not updated here.
        if (MineFragment.getFriendCount(fragment) > old) {
            fragment.friendCountTv.setVisibility(View.VISIBLE);
            fragment.friendCountTv.setText(String.format(Locale.getDefault(), "+%d", MineFragment.getFriendCount(fragment) - old));
        }
    }

    @Override
    public void onError(int code, String message) {
    }
}
