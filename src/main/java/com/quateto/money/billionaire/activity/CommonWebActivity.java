package com.quateto.money.billionaire.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quateto.money.billionaire.R;

import app.ui.callback.CommonWebChromeClient;
import app.ui.callback.CommonWebViewClient;

/**
 * 通用网页（协议、隐私政策等）
 */
public class CommonWebActivity extends _BaseActivity {
    public Unbinder unbinder;
    public TextView titleTv;
    public WebView webView;

    public static void start(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_web_layout);
        unbinder = ButterKnife.bind(this);
        titleTv.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new CommonWebViewClient(this));
        webView.setWebChromeClient(new CommonWebChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void onViewClicked() {
        finish();
    }
}
