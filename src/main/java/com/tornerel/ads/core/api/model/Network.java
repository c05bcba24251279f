package com.tornerel.ads.core.api.model;

public enum Network {
    UNKNOWN(0, "Unknown"), FACEBOOK(1, "Facebook"), DSPMOB(2, "DspMob"), CREATIVE(3, "Creative"),
    GDT(4, "GDT"), KUAISHOU(5, "Kuaishou"), TMS(6, "TMS"), TOUTIAO(7, "Toutiao"),
    BAIDU(8, "Baidu"), ADMOB(9, "AdMob"), ADX(10, "AdX");

    private final int id;
    private final String name;

    Network(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Network fromId(int id) {
        for (Network n : values()) {
            if (n.id == id) return n;
        }
        return UNKNOWN;
    }

    public int getNetworkId() {
        return id;
    }

    public String getNetworkName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "(" + id + ")";
    }
}
