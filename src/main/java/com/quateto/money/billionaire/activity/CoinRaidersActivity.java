/*
 * Shows a fixed layout whose only wired control is back, which finishes the activity through a
 * lambda; start launches it from any Context, and no ButterKnife binding is used.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quateto.money.billionaire.R;

public class CoinRaidersActivity extends _BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinRaidersActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coin_raiders_layout);

        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

}
