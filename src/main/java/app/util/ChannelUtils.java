package app.util;

import com.quateto.money.billionaire.App;

import app.events.AppConfig;

public class ChannelUtils {
    public static void init() {
        AppConfig.readChannelFromManifest(App.getAppInstance());
    }

    public static String getChannel() {
        return AppConfig.channel;
    }
}
