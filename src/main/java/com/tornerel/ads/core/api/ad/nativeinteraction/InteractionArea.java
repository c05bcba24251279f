package com.tornerel.ads.core.api.ad.nativeinteraction;

@Deprecated
public enum InteractionArea {
    ALL
}
