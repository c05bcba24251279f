package ad.tracker;

import com.tornerel.ads.exchange.helper.IpAddressHelper;

public class DeviceUtil {
    public static String getLocalIpAddress() {
        return IpAddressHelper.getInstance().getIp();
    }
}
