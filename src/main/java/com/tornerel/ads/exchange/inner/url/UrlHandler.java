package com.tornerel.ads.exchange.inner.url;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.EnumSet;

/** Opens a click-through url (web page or deep link) in another app when its kind is one of the allowed actions. */
public class UrlHandler {
    public static final EnumSet<Url> DEFAULT_ACTIONS = EnumSet.of(Url.HTTP, Url.DEEP_LINK);
    private EnumSet<Url> actions = DEFAULT_ACTIONS;
    private UrlHandlerListener listener;

    public interface UrlHandlerListener {
        void urlHandlingSucceeded(@NonNull String url, @NonNull Url type);

        void urlHandlingFailed(@NonNull String url, @NonNull Url type);
    }

    public static class UrlHandlerBuilder {
        private final UrlHandler handler = new UrlHandler();

        public UrlHandlerBuilder setActions(EnumSet<Url> actions) {
            handler.actions = actions;
            return this;
        }

        public UrlHandlerBuilder setListener(UrlHandlerListener listener) {
            handler.listener = listener;
            return this;
        }

        public UrlHandler build() {
            return handler;
        }
    }

    public void handleUrl(Context context, String url) {
        Url type = Url.of(url);
        try {
            if (!actions.contains(type)) {
                throw new IllegalArgumentException("not handled: " + type);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (listener != null) listener.urlHandlingSucceeded(url, type);
        } catch (RuntimeException e) {
            if (listener != null) listener.urlHandlingFailed(String.valueOf(url), type);
        }
    }
}
