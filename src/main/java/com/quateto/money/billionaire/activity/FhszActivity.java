/*
 * Shows the saved level from the "jd_level" preference as an icon, an "Lv." label and a countdown
 * tip, and wires the back button. It then has AdManagerHolder load with an FhszDataCallback that
 * holds this activity.
 */
package com.quateto.money.billionaire.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import unnamed.AdManagerHolder;
import unnamed.FhszDataCallback;
import app.util.PrefsStore;

public class FhszActivity extends _BaseActivity implements View.OnClickListener {
    public ImageView mBack;

    public ImageView mJdImg;

    public TextView mLevel;

    public TextView mTip;

    public TextView mMoney1;

    public TextView mMoney2;

    public TextView mMoney3;

    public TextView mNumber1;

    public TextView mNumber2;

    // 等级图标，依次对应 Lv.1 到 Lv.50
    public int[] levelIcons = {2131231090, 2131231101, 2131231112, 2131231123, 2131231134, 2131231136, 2131231137,
            2131231138, 2131231139, 2131231091, 2131231092, 2131231093, 2131231094, 2131231095, 2131231096,
            2131231097, 2131231098, 2131231099, 2131231100, 2131231102, 2131231103, 2131231104, 2131231105,
            2131231106, 2131231107, 2131231108, 2131231109, 2131231110, 2131231111, 2131231113, 2131231114,
            2131231115, 2131231116, 2131231117, 2131231118, 2131231119, 2131231120, 2131231121, 2131231122,
            2131231124, 2131231125, 2131231126, 2131231127, 2131231128, 2131231129, 2131231130, 2131231131,
            2131231132, 2131231133, 2131231135};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558446);
        // Binding needs the layout set just above, and it must finish before initView reads the
        // fields.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    public final void loadData() {
        AdManagerHolder.getInstance().load(new FhszDataCallback(this));
    }


    public final void initView(){
        int level = PrefsStore.getInt("jd_level", 1);

        // The level is used as a 1-based index, so it must be from 1 to 50 for this 50-entry
        // array; the default of 1 picks the first icon.
        mJdImg.setBackgroundResource(levelIcons[level - 1]);

        mLevel.setText("Lv." + level);

        // Counts the levels left below 40; for example, level 1 shows 39.
        mTip.setText("距离获得分红使者还有" + Math.max(0, 40 - level) + "级");

        mBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // mBack is bound to this same literal id, so only the back button closes the screen.
        if(v.getId() == 2131361899){
            finish();
        }
    }
}
