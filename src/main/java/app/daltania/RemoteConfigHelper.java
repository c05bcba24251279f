/*
 * Reads the idiom game's remote JSON config once, when the eager singleton is built. From it, it
 * answers two questions: the lucky box's max count and a weighted coin flip for doubling, with
 * fixed defaults when the config is absent.
 */
package app.daltania;

import android.text.TextUtils;
import android.util.Log;

import app.util.JsonUtils;

import ads.nativeview.CloudPolicyManager;

import java.util.Random;

public class RemoteConfigHelper {

    public RedPacketRatioConfig remoteConfig = null;
    public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

    public RemoteConfigHelper() {
        String remoteConfigJson = CloudPolicyManager.getInstance().getCloudConfigValue("guess_idiom_remote_config_key");
        Log.d("=daltania=", "(GuessRemoteConfigHelper.GuessRemoteConfigHelper): 获取猜成语远程配置=" + remoteConfigJson);
        // An empty value leaves remoteConfig null, so both getters fall back to their defaults.
        if (!TextUtils.isEmpty(remoteConfigJson)) {
            remoteConfig = JsonUtils.fromJson(remoteConfigJson, RedPacketRatioConfig.class);
        }
    }

    public static RemoteConfigHelper getInstance() {
        return INSTANCE;
    }

    public int getMaxTimes() {
        if (remoteConfig != null) {
            return remoteConfig.sixRedPacketCoinCardCount;
        }
        return 1;
    }

    /**
     * The weights are boxRatio against redPacketRatio; with no config they are 1 to 1, which gives
     * a 50% chance.
     */
    public boolean rollDoubleChance() {
        int n = 1;
        int m = 1;
        if (remoteConfig != null) {
            n = remoteConfig.boxRatio;
            m = remoteConfig.redPacketRatio;
        }
        return rollProbability(n, m);
    }

    /**
     * 基于概率随机一个结果
     * @param n 满足结果的数量
     * @param m 不满足结果的数量
     * @return true 满足 false 不满足
     */
    public static boolean rollProbability(int n, int m) {
        if (n <= 0) { // 配置为0, 不掉落礼盒
            return false;
        }

        if (m <= 0) { // 不会出现的结果, 必定掉落
            return true;
        }

        Random random = new Random();
        // result is uniform over 1..n+m, so the chance is n/(n+m): with n=1 and m=3, true comes
        // only on 1, a 25% chance.
        int result = random.nextInt(n + m) + 1;
        if (result <= n) {
            return true;
        }
        return false;
    }
}
