package app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.quateto.money.billionaire.R;

import ads.nativeview.AdManager;
import app.ad.data.CardConfig;
import g.g.a.a.a.g_2;
import g.g.a.a.a.k_2;

import java.util.List;

public class ScratchCardAdapter extends k_2<
        ScratchCardAdapter.ScratchItem, g_2> {
    public ScratchCardAdapter(@Nullable List<ScratchItem> data) {
        super(data);
        p();
    }

    @Override
    public void q() {
        K.a(new CoverItemDelegate());
        K.a(new AdItemDelegate());
    }

    @Override
    public int a(ScratchItem scratchItem) {
        return scratchItem.getItemType();
    }

    public static class ScratchItem implements g.g.a.a.a.b.a_2 {
        public int itemType = 0;
        public Object data;
        public int position;
        public ScratchItem(int itemType, Object o, int position) {
            this.itemType = itemType;
            this.data = o;
            this.position = position;
        }

        public static int getPosition(ScratchItem item) {
            return item.position;
        }

        public CardConfig.CardItem getCardData() {
            if(data instanceof CardConfig.CardItem) {
                return (CardConfig.CardItem)data;
            }
            return null;
        }
        public int getItemType() {
            return itemType;
        }
        // item type 1: card, 2: ad
        public static ScratchItem ofCard(CardConfig.CardItem item, int position) {
            return new ScratchItem(1, item, position);
        }
        public static ScratchItem ofAd(AdManager.FeedListWrapper ad) {
            return new ScratchItem(2, ad, 0);
        }
        public AdManager.FeedListWrapper getAd() {
            if(data instanceof AdManager.FeedListWrapper) {
                return (AdManager.FeedListWrapper)data;
            }
            return null;
        }
    }

    private static class CoverItemDelegate extends g.g.a.a.a.d.a_2<ScratchItem, g_2> {
        @Override
        public void a(g_2 helper, ScratchItem item, int position) {
            if(item==null || item.getCardData()==null) {
                return;
            }
            if(ScratchItem.getPosition(item)>0) {
                helper.a(R.id.card_cover_iv, ScratchItem.getPosition(item));
            } else {
                helper.a(R.id.card_cover_iv, null);
            }
        }

        @Override
        public int a() {
            return R.layout.adapter_scratch_item_layout;
        }
        @Override
        public int b() {
            return 1;
        }
    }

    private static class AdItemDelegate extends g.g.a.a.a.d.a_2<ScratchItem, g_2> {
        @Override
        public void a(g_2 helper, final ScratchItem item, int position) {
            ViewGroup container = (ViewGroup) helper.a(R.id.luckcard_list_ad_container);
            container.removeAllViews();
            AdManager.FeedListWrapper adData = item==null ? null : item.getAd();
            if(adData!=null) {
                helper.a(R.id.luckcard_list_ad_card).setVisibility(View.VISIBLE);
                adData.render(container);
            } else {
                helper.a(R.id.luckcard_list_ad_card).setVisibility(View.GONE);
            }
        }
        @Override
        public int a() {
            return R.layout.adapter_scratch_ad_layout;
        }
        @Override
        public int b() {
            return 2;
        }
    }
}
