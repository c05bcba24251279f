/*
 * Feeds a recycler list that mixes prize cards and ad cards. Each CardItem wraps either a
 * CardConfig.CardItem (type 1) or an AdManager.FeedListWrapper (type 2). The adapter reports that
 * type for each row, and registerProviders adds one provider per type to providerRegistry. The
 * numbers used in createPrizeItem and createAdItem must stay equal to getItemViewType in
 * ScoreItemProvider and AdItemProvider, since that number is the only link between an item and its
 * layout. The providers only read items and never change them.
 */
package com.quateto.money.billionaire.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.Nullable;

import modules.recycler.core.adapter.base.BaseProviderAdapter;
import modules.recycler.core.adapter.base.QuickViewHolder;
import com.quateto.money.billionaire.R;

import java.util.List;

import ads.nativeview.AdManager;
import app.ad.data.CardConfig;
import modules.recycler.core.adapter.base.entity.MultiItemEntity;
import modules.recycler.core.adapter.base.provider.ItemProvider;

public class ScratchCardHomeAdapter extends BaseProviderAdapter<ScratchCardHomeAdapter.CardItem ,
        QuickViewHolder> {

    public ScratchCardHomeAdapter(@Nullable List<CardItem> data) {
        super(data);
        setupProviders();
    }

    @Override
    public void registerProviders() {
        providerRegistry.register(new ScoreItemProvider());
        providerRegistry.register(new AdItemProvider());
    }

    @Override
    public int getItemType(ScratchCardHomeAdapter.CardItem cardItem) {
        // The type comes from the item itself, 1 for prizes and 2 for ads, and is matched against
        // each provider's getItemViewType.
        return cardItem.getItemType();
    }

    public  static  class  CardItem implements MultiItemEntity {

        private int itemType = 0;

        /**
         * Holds either payload as a plain Object. The two typed getters below use instanceof, so
         * each returns null when data is the other kind or null.
         */
        private  Object data;
        /**
         * For prize items this number is passed to the image view as a resource id; ad items
         * always get 0.
         */
        private  int index;

        public CardItem(int itemType, Object data,int index) {
            this.itemType = itemType;
            this.data = data;
            this.index = index;
        }

        /**
         * A prize item returns null here, and an ad item returns null from getPrizeData.
         */
        public AdManager.FeedListWrapper getAdData()
        {
            Object object = data;
            if (object instanceof AdManager.FeedListWrapper)
            {
                return (AdManager.FeedListWrapper) object;
            }
            return null;
        }

        public CardConfig.CardItem getPrizeData()
        {
            Object object = data;
            if (object instanceof CardConfig.CardItem)
            {
                return (CardConfig.CardItem) object;
            }
            return null;
        }

        /**
         * Type 1 is the value ScoreItemProvider answers to.
         */
        public static CardItem createPrizeItem(CardConfig.CardItem prize,int index) {
            return new CardItem(1,prize,index);
        }

        /**
         * Type 2 is the value AdItemProvider answers to; index is 0 because ad rows never read it.
         */
        public static CardItem createAdItem(AdManager.FeedListWrapper ad) {
            return new CardItem(2,ad,0);
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    private static class ScoreItemProvider extends ItemProvider<CardItem,QuickViewHolder> {


        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.scratch_card_prize_item;
        }

        @Override
        public void convert(QuickViewHolder helper, ScratchCardHomeAdapter.CardItem data, int position) {
            // A null item or a non-prize payload returns before touching the view, so the holder
            // keeps whatever it showed last.
            CardConfig.CardItem prizeData = data == null ? null: data.getPrizeData();
            if (prizeData == null) {
                return;
            }
            // A positive index is used directly as the drawable resource; 0 or below clears the
            // image so a recycled row shows no earlier prize.
            if (data.index > 0) {
                helper.setImageResource(R.id.scratch_price,data.index);
            } else {
                helper.setImageDrawable(R.id.scratch_price,null);
            }
        }
    }

    private static class AdItemProvider extends ItemProvider<CardItem, QuickViewHolder> {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.scratch_card_ad_item;
        }

        @Override
        public void convert(QuickViewHolder helper, CardItem data, int position) {
            ViewGroup adViewGroup = (ViewGroup) helper.getView(R.id.scratch_card_ad_layout);
            // Emptied first so views from a previously bound ad never stay inside a recycled row.
            adViewGroup.removeAllViews();
            AdManager.FeedListWrapper ad = data == null ? null: data.getAdData();
            // With no ad, the whole ad_container is hidden rather than left as an empty slot.
            if (ad != null) {
                helper.getView(R.id.ad_container).setVisibility(View.VISIBLE);
                ad.render(adViewGroup);
            } else {
                helper.getView(R.id.ad_container).setVisibility(View.GONE);
            }
        }
    }
}
