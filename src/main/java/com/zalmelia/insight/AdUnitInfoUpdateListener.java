package com.zalmelia.insight;

import com.tornerel.ads.core.api.tracker.AdUnitInfo;

public interface AdUnitInfoUpdateListener {
    void updateAdUnitInfo(AdUnitInfo adUnitInfo);
}
