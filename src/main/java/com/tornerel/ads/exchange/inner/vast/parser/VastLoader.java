package com.tornerel.ads.exchange.inner.vast.parser;

import android.content.Context;

import com.tornerel.ads.exchange.inner.vast.model.VastAdData;
import com.tornerel.ads.exchange.inner.vast.model.VastProcessor;

import java.util.ArrayList;

public class VastLoader {
    public static VastAdData load(Context context, String vastTag) {
        return new VastProcessor(vastTag, 1.0, 200, context).process(vastTag, new ArrayList<String>());
    }
}
