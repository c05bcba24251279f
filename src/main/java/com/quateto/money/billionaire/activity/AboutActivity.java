/*
 * Shows an about screen with a fixed version string. start launches it from any Context, onCreate
 * binds views through ButterKnife and keeps the Unbinder for onDestroy, and the back control
 * finishes the activity.
 */
package com.quateto.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

public class AboutActivity extends _BaseActivity {

    public TextView aboutVersionTv;

    public Unbinder unbinder;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public void onBackIvClicked() {
        finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_layout);
        unbinder = ButterKnife.bind(this);

        aboutVersionTv.setText("1.0.6");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound version view and detaches the
        // back-click listener.
        unbinder.unbind();
    }

}
