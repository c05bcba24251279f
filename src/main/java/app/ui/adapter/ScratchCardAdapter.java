/*
 * Shows a list mixing scratch-card cover rows and ad rows. Each ScratchItem carries a type code, 1
 * for card or 2 for ad, plus a payload and a position. getItemType passes that code on, and it is
 * matched against each provider's getItemViewType to pick a delegate. CoverItemDelegate uses the
 * item's position as a drawable resource id for the cover image. AdItemDelegate empties its
 * container and either renders the ad into it or hides the ad card.
 */
package app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.quateto.money.billionaire.R;

import ads.nativeview.AdManager;
import app.ad.data.CardConfig;
import modules.recycler.core.adapter.base.BaseProviderAdapter;
import modules.recycler.core.adapter.base.QuickViewHolder;
import modules.recycler.core.adapter.base.entity.MultiItemEntity;
import modules.recycler.core.adapter.base.provider.ItemProvider;

import java.util.List;

public class ScratchCardAdapter extends BaseProviderAdapter<
        ScratchCardAdapter.ScratchItem, QuickViewHolder> {
    public ScratchCardAdapter(@Nullable List<ScratchItem> data) {
        super(data);
        // Runs after super(data), so the data list is already stored when the providers are set
        // up.
        setupProviders();
    }

    @Override
    public void registerProviders() {
        // Registering both delegates is what lets type 1 and type 2 rows bind; a type code with no
        // registered delegate has no layout to use.
        providerRegistry.register(new CoverItemDelegate());
        providerRegistry.register(new AdItemDelegate());
    }

    @Override
    public int getItemType(ScratchItem scratchItem) {
        return scratchItem.getItemType();
    }

    public static class ScratchItem implements MultiItemEntity {
        public int itemType = 0;
        /**
         * Expected to hold a CardConfig.CardItem for type 1 or an AdManager.FeedListWrapper for
         * type 2; the getters below check the class instead of trusting itemType.
         */
        public Object data;
        /**
         * For card rows this is read as a drawable resource id, not as a list index.
         */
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
            // instanceof is false for null too, so a null payload also gives null here.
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
            // Type 1 must equal CoverItemDelegate.getItemViewType, and the position passed in
            // becomes the cover image resource.
            return new ScratchItem(1, item, position);
        }
        public static ScratchItem ofAd(AdManager.FeedListWrapper ad) {
            // Position is fixed at 0 because AdItemDelegate never reads it.
            return new ScratchItem(2, ad, 0);
        }
        public AdManager.FeedListWrapper getAd() {
            if(data instanceof AdManager.FeedListWrapper) {
                return (AdManager.FeedListWrapper)data;
            }
            return null;
        }
    }

    private static class CoverItemDelegate extends ItemProvider<ScratchItem, QuickViewHolder> {
        @Override
        public void convert(QuickViewHolder helper, ScratchItem item, int position) {
            // A type 1 row whose payload is not a CardItem returns without touching the view, so a
            // recycled holder keeps whatever image it showed before.
            if(item==null || item.getCardData()==null) {
                return;
            }
            // Any value above 0 is used as a resource id; 0 or negative clears the image. For
            // example, ofCard(card, 0) shows an empty cover.
            if(ScratchItem.getPosition(item)>0) {
                helper.setImageResource(R.id.card_cover_iv, ScratchItem.getPosition(item));
            } else {
                helper.setImageDrawable(R.id.card_cover_iv, null);
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.adapter_scratch_item_layout;
        }
        @Override
        public int getItemViewType() {
            return 1;
        }
    }

    private static class AdItemDelegate extends ItemProvider<ScratchItem, QuickViewHolder> {
        @Override
        public void convert(QuickViewHolder helper, final ScratchItem item, int position) {
            ViewGroup container = (ViewGroup) helper.getView(R.id.luckcard_list_ad_container);
            // Cleared on every bind so a recycled holder does not stack a previous ad's views
            // under the new one.
            container.removeAllViews();
            // A null item, or a payload that is not a FeedListWrapper, leads to the GONE branch
            // instead of a render.
            AdManager.FeedListWrapper adData = item==null ? null : item.getAd();
            if(adData!=null) {
                helper.getView(R.id.luckcard_list_ad_card).setVisibility(View.VISIBLE);
                adData.render(container);
            } else {
                helper.getView(R.id.luckcard_list_ad_card).setVisibility(View.GONE);
            }
        }
        @Override
        public int getItemLayoutId() {
            return R.layout.adapter_scratch_ad_layout;
        }
        @Override
        public int getItemViewType() {
            return 2;
        }
    }
}
