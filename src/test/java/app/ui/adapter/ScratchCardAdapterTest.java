package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.quateto.money.billionaire.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.data.CardConfig;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardAdapterTest {

    @Test
    public void listShowsCardsAndAdRowAndReportsTheClickedCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        ScratchCardAdapter adapter = new ScratchCardAdapter(null);
        List<Integer> clicked = new ArrayList<>();
        adapter.setItemClickListener((a, view, position) -> clicked.add(position));
        list.setAdapter(adapter);
        CardConfig.CardItem card = new CardConfig.CardItem();
        adapter.updateItems(new ArrayList<>(Arrays.asList(ScratchCardAdapter.ScratchItem.ofAd(null),
                ScratchCardAdapter.ScratchItem.ofCard(card, R.drawable.task_coin_ic))));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.luckcard_list_ad_card).getVisibility());
        ImageView cover = list.getChildAt(1).findViewById(R.id.card_cover_iv);
        assertNotNull(cover.getDrawable());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
        assertEquals(card, ((ScratchCardAdapter.ScratchItem) adapter.getData().get(1)).getCardData());
    }
}
