/*
 * Fills FriendListActivity from an invite summary reply. It shows and stores the total invitee
 * count, adds up each record's boundAward into the coin total, and hands the records to the list
 * adapter. Errors only show the server message as a toast.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.FriendListActivity;

import app.api.response.InviteSummaryResponse;
import app.api.model.InviteeRecord;
import app.config.PrefKeys;
import ads.nativeview.ApiCallback;
import app.util.PrefsStore;
import app.util.ToastUtil;

import java.util.List;

public class FriendListCallback extends ApiCallback<InviteSummaryResponse> {
    public final FriendListActivity activity;
    public FriendListCallback(final FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final InviteSummaryResponse response) {
        int count = response.data.total;
        activity.countTv.setText(String.valueOf(count));
        PrefsStore.putInt(PrefKeys.friendCountKey, count);

        // An empty record list shows a total of 0. The sum is an int, so a total past its range
        // wraps around.
        int totalCoin = 0;
        List<InviteeRecord> records = response.data.records;
        for(InviteeRecord record : records){
            totalCoin += record.boundAward;
        }
        activity.coinTotalTv.setText(String.valueOf(totalCoin));
        FriendListActivity.getAdapter(activity).setData(records);
    }

    @Override
    public void onError(final int code, final String message) {
        ToastUtil.show(message);
    }
}
