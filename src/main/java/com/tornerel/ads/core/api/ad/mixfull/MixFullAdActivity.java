package com.tornerel.ads.core.api.ad.mixfull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornerel.ads.core.api.model.ILineItem;

public class MixFullAdActivity extends Activity {
    public interface MixFullAdCloseListener {
        void onClose();
    }

    private static View pendingView;
    private static boolean pendingClosable;
    private static MixFullAdCloseListener pendingListener;
    private MixFullAdCloseListener closeListener;

    public static void showNative(Context context, View adView, ILineItem lineItem, boolean closable, MixFullAdCloseListener listener) {
        pendingView = adView;
        pendingClosable = closable;
        pendingListener = listener;
        Intent intent = new Intent(context, MixFullAdActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showBanner(Context context, View adView, ILineItem lineItem, boolean closable, MixFullAdCloseListener listener) {
        showNative(context, adView, lineItem, closable, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        if (pendingView != null) root.addView(pendingView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        if (pendingClosable) {
            TextView close = new TextView(this);
            close.setText("X");
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        }
        setContentView(root);
        closeListener = pendingListener;
        pendingView = null;
        pendingListener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeListener != null) closeListener.onClose();
    }
}
