package com.quateto.money.billionaire.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.quateto.money.billionaire.R;

import java.util.List;

import unnamed.AdInfo;
import unnamed.GF;
import unnamed.OF;
import unnamed.PrizeInfo;

public class ScratchCardHomeAdapter extends MultipleItemRvAdapter<ScratchCardHomeAdapter.CardItem ,
        BaseViewHolder> {

    public ScratchCardHomeAdapter(@Nullable List<CardItem> data) {
        super(data);
        r();
    }

    @Override
    public void s() {
        K.a(new ScoreItemProvider());
        K.a(new AdItemProvider());
    }

    @Override
    public int a(ScratchCardHomeAdapter.CardItem cardItem) {
        return cardItem.a();
    }

    public  static  class  CardItem implements GF {

        private int itemType = 0;

        private  Object data;
        private  int index;

        public CardItem(int itemType, Object data,int index) {
            this.itemType = itemType;
            this.data = data;
            this.index = index;
        }

        public AdInfo.Ad getAdData()
        {
            Object object = data;
            if (object instanceof AdInfo.Ad)
            {
                return (AdInfo.Ad) object;
            }
            return null;
        }

        public PrizeInfo.Prize getPrizeData()
        {
            Object object = data;
            if (object instanceof PrizeInfo.Prize)
            {
                return (PrizeInfo.Prize) object;
            }
            return null;
        }

        public static CardItem createPrizeItem(PrizeInfo.Prize prize,int index) {
            return new CardItem(1,prize,index);
        }

        public static CardItem createAdItem(AdInfo.Ad ad) {
            return new CardItem(2,ad,0);
        }

        @Override
        public int a() {
            return itemType;
        }
    }

    private static class ScoreItemProvider extends OF<CardItem,BaseViewHolder> {


        @Override
        public int b() {
            return 1;
        }

        @Override
        public int a() {
            return R.layout.scratch_card_prize_item;
        }

        @Override
        public void a(BaseViewHolder helper, ScratchCardHomeAdapter.CardItem data, int position) {
            PrizeInfo.Prize prizeData = data == null ? null: data.getPrizeData();
            if (prizeData == null) {
                return;
            }
            if (data.index > 0) {
                helper.a(R.id.scratch_price,data.index);
            } else {
                helper.a(R.id.scratch_price,null);
            }
        }
    }

    private static class AdItemProvider extends OF<CardItem, BaseViewHolder> {

        @Override
        public int b() {
            return 2;
        }

        @Override
        public int a() {
            return R.layout.scratch_card_ad_item;
        }

        @Override
        public void a(BaseViewHolder helper, CardItem data, int position) {
            ViewGroup adViewGroup = (ViewGroup) helper.a(R.id.scratch_card_ad_layout);
            adViewGroup.removeAllViews();
            AdInfo.Ad ad = data == null ? null: data.getAdData();
            if (ad != null) {
                helper.a(R.id.ad_container).setVisibility(View.VISIBLE);
                ad.show(adViewGroup);
            } else {
                helper.a(R.id.ad_container).setVisibility(View.GONE);
            }
        }
    }
}
