package com.tornerel.ads.core.api.ad.interaction;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.exchange.ImpressionListener;
import com.tornerel.ads.exchange.inner.ImpressionChecker;

import java.util.List;

public class InteractionChecker {
    private final ImpressionChecker checker;

    public InteractionChecker(Context context) {
        checker = new ImpressionChecker(context);
    }

    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    public void checkImpression(ViewGroup container, final com.tornerel.ads.core.api.listener.ImpressionListener listener) {
        checker.start(container, new ImpressionListener() {
            @Override
            public void onImpression(boolean primary) {
                if (listener instanceof SimpleImpressionListener) ((SimpleImpressionListener) listener).onVisible();
                if (primary) listener.onImpression();
            }

            @Override
            public void onHide() {
                if (listener instanceof SimpleImpressionListener) ((SimpleImpressionListener) listener).onHiden();
            }
        });
    }

    public void checkClick(List<View> views, View.OnClickListener listener) {
        checker.setClickListeners(null, views, listener);
    }
}
