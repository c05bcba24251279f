/*
 * Opens a scratch card from the list. It marks the tapped card as scratched, saves the whole card
 * list as JSON, opens the card screen and records that the user has used a card at least once.
 */
package app.ui.callback;

import android.view.View;

import modules.recycler.core.adapter.base.QuickAdapter;
import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.activity.ScratchCardListActivity;

import app.ui.adapter.ScratchCardAdapter;
import app.ad.data.CardConfig;
import app.util.JsonUtils;
import app.util.PrefsStore;

public class ScratchCardItemClickListener implements QuickAdapter.OnItemClickListener {
    public final ScratchCardListActivity activity;

    public ScratchCardItemClickListener(ScratchCardListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(QuickAdapter adapter, View view, int position) {
        Object date = adapter.getData().get(position);
        // Rows of any other type are ignored.
        if (date instanceof ScratchCardAdapter.ScratchItem) {
            CardConfig.CardItem card = ((ScratchCardAdapter.ScratchItem)date).getCardData();
            // A scratch row with no card data does nothing, so nothing is saved or opened.
            if (card == null) {
                return;
            }

            card.scratch = true;
            // The whole list is saved, wrapped as {"cardInfo":[...]}, so the scratch flag is
            // stored before the card screen opens.
            PrefsStore.putString("sp_scratch_card_info", "{\"cardInfo\":" + JsonUtils.toJson(this.activity.cardList) + "}");
            ScratchCardActivity.openCard(this.activity, card);
            // The flag only moves from 0 to 1; later taps leave it at 1.
            if (PrefsStore.getInt2("sp_task_user_card", 0) == 0) {
                PrefsStore.putInt("sp_task_user_card", 1);
            }
        }

    }
}
