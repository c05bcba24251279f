package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.activity.ScratchCardListActivity;

import app.ui.adapter.ScratchCardAdapter;
import app.ad.data.CardConfig;
import app.util.JsonUtils;
import app.util.PrefsStore;

public class ScratchCardItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ScratchCardListActivity activity;

    public ScratchCardItemClickListener(ScratchCardListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object date = adapter.getData().get(position);
        if (date instanceof ScratchCardAdapter.ScratchItem) {
            CardConfig.CardItem card = ((ScratchCardAdapter.ScratchItem)date).getCard();
            if (card == null) {
                return;
            }

            card.scratch = true;
            PrefsStore.putString("sp_scratch_card_info", "{\"cardInfo\":" + JsonUtils.toJson(this.activity.cardList) + "}");
            ScratchCardActivity.openCard(this.activity, card);
            if (PrefsStore.getInt2("sp_task_user_card", 0) == 0) {
                PrefsStore.putInt("sp_task_user_card", 1);
            }
        }

    }
}
