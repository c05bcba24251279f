package com.tornerel.ads.exchange.helper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IpAddressHelper {
    private static final IpAddressHelper INSTANCE = new IpAddressHelper();

    public static IpAddressHelper getInstance() {
        return INSTANCE;
    }

    /** The device's first non-loopback IPv4 address, or null. */
    public String getIp() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
