package app.factory;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

import java.lang.reflect.Constructor;

import ads.formats.AdUnit;
import app.config2.LineItem;

public class LineItemFactory {
    public static AdUnit create(Context context, LineItem lineItem) {
        try {
            for (Constructor<?> constructor : Class.forName(lineItem.getNetworkClassName()).getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length >= 2 && types[0] == Context.class && types[1] == ILineItem.class) {
                    Object[] args = new Object[types.length];
                    args[0] = context;
                    args[1] = lineItem;
                    return (AdUnit) constructor.newInstance(args);
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return null;
    }
}
