package ads.nativeview;

import android.util.Base64;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.walkfun.cloudmatch.CloudMatch;

import app.ad.data.EnableConfig;
import app.ad.data.HeUnitConfig;
import app.ad.data.LotteryRatesConfig;
import app.ad.data.LuckyCardRatesConfig;
import app.ad.data.LuckyWheelRatesConfig;
import app.ad.data.NotifyConfig;
import app.ad.data.PunchConfig;
import app.ad.data.RateItemsConfig;
import app.ad.data.RuleConfig;
import app.ad.data.ShareConfig;
import app.util.JsonUtils;
import app.util.rand.RandomUtils;
import app.util.StringUtil;

import com.google.gson.JsonElement;

import java.util.List;

public class CloudPolicyManager {

    public static CloudPolicyManager instance;

    public static CloudPolicyManager getInstance() {
        if (instance == null) {
            instance = new CloudPolicyManager();
        }
        return instance;
    }

    public String getCloudConfigValue(String key) {
        return CloudMatch.get().getCloudConfig(key, "");
    }

    public String getCloudConfigValue2(String key) {
        return CloudMatch.get().getCloudConfig(key, "");
    }

    public ShareConfig getSplashSkipPolicy() {
        try {
            String value = getCloudConfigValue("splash_skip_disable_policy");
            return JsonUtils.fromJson(value, ShareConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RuleConfig getCoinRulePolicy() {
        try {
            String value = getCloudConfigValue("coin_rule_set_policy");
            return JsonUtils.fromJson(value, RuleConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RuleConfig getDefaultCoinRulePolicy() {
        try {
            String value = App.getAppInstance().getString(R.string.cloud_config_default_coin_rule);
            return JsonUtils.fromJson(value, RuleConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSplashSkipEnabled(String unit, String cite) {
        try {
            if (!isSplashSkipAllowed(cite)) {
                return false;
            }
            ShareConfig.ShareItem item = getSplashSkipEntry(unit);
            if (item != null) {
                return RandomUtils.chance(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public PunchConfig getRandomCoinPolicy() {
        try {
            String value = getCloudConfigValue2("reward_video_random_coin_policy");
            return JsonUtils.fromJson(value, PunchConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSplashSkipAllowed(String cite) {
        try {
            if (StringUtil.isEmpty(cite)) {
                return true;
            }
            ShareConfig config = getSplashSkipPolicy();
            if (config != null && config.disableCites != null) {
                for (String disable : config.disableCites) {
                    if (StringUtil.containsText(cite, disable)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public int getRandomCoinAmount() {
        try {
            PunchConfig config = getRandomCoinPolicy();
            if (config != null) {
                return config.dailyCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public ShareConfig.ShareItem getSplashSkipEntry(String unit) {
        try {
            ShareConfig config = getSplashSkipPolicy();
            if (config == null || config.items == null) {
                return null;
            }
            for (ShareConfig.ShareItem item : config.items) {
                if (item == null) {
                    continue;
                }
                if (StringUtil.isEqual(item.unit, unit)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isRandomCoinEnabled() {
        try {
            PunchConfig config = getRandomCoinPolicy();
            if (config != null) {
                return StringUtil.isEqual(config.dailyFirst, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getRandomCoinLabel() {
        try {
            PunchConfig config = getRandomCoinPolicy();
            if (config != null) {
                return config.hint;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSplashSkipValue() {
        try {
            ShareConfig config = getSplashSkipPolicy();
            if (config != null) {
                return new String(Base64.decode(config.ttViewBase64, Base64.NO_WRAP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getRandomCoinValue(int index) {
        try {
            if (index < 0 || index >= getRandomCoinAmount()) {
                return 0;
            }
            PunchConfig config = getRandomCoinPolicy();
            if ((index == 0 && isRandomCoinEnabled()) || RandomUtils.chance(config.rate)) {
                return RandomUtils.randomInt(config.coinRange.get(0), config.coinRange.get(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean isFullTouchEnabled(String unit) {
        try {
            LotteryRatesConfig.LotteryRateItem item = getFullTouchEntry(unit);
            if (item != null) {
                return RandomUtils.chance(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public LotteryRatesConfig getFullTouchPolicy() {
        try {
            String value = getCloudConfigValue2("fl_ad_full_touch_policy");
            return JsonUtils.fromJson(value, LotteryRatesConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public LotteryRatesConfig.LotteryRateItem getFullTouchEntry(String unit) {
        try {
            LotteryRatesConfig config = getFullTouchPolicy();
            if (config == null || config.items == null) {
                return null;
            }
            for (LotteryRatesConfig.LotteryRateItem item : config.items) {
                if (item == null) {
                    continue;
                }
                if (StringUtil.isEqual(item.unit, unit)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isAdAllowed(String unit, int netType, AdContentInfo.IsApp isApp) {
        try {
            LuckyCardRatesConfig policy = getPfPolicy();
            if (policy == null || policy.items == null) {
                return false;
            }
            LuckyCardRatesConfig.LuckyCardRateItem item = getPfEntry(unit);
            if (item == null) {
                return false;
            }
            if (StringUtil.isEqual(item.effectAdType, "app") && isApp != AdContentInfo.IsApp.YES) {
                return false;
            }
            if (StringUtil.isEqual(item.effectAdType, "no_app") && isApp != AdContentInfo.IsApp.NO) {
                return false;
            }
            if (StringUtil.isEqual(item.effectAdType, "unknown") && isApp != AdContentInfo.IsApp.UNkNOWN) {
                return false;
            }
            // A rate set for the current network type takes precedence over the item's rate
            if (item.netRate != null) {
                String name = "net_" + netType;
                JsonElement value = item.netRate.get(name);
                if (!value.isJsonNull()) {
                    return RandomUtils.chance(value.getAsInt());
                }
            }
            return RandomUtils.chance(item.rate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public LuckyCardRatesConfig getPfPolicy() {
        try {
            String value = getCloudConfigValue2("fl_ad_pf_policy");
            return JsonUtils.fromJson(value, LuckyCardRatesConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public LuckyCardRatesConfig.LuckyCardRateItem getPfEntry(String unit) {
        try {
            LuckyCardRatesConfig config = getPfPolicy();
            if (config == null || config.items == null) {
                return null;
            }
            for (LuckyCardRatesConfig.LuckyCardRateItem item : config.items) {
                if (item == null) {
                    continue;
                }
                if (StringUtil.isEqual(item.unit, unit)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public LuckyWheelRatesConfig getFullToInterstitialPolicy() {
        try {
            String value = getCloudConfigValue2("full_fl_to_interstitial_policy");
            return JsonUtils.fromJson(value, LuckyWheelRatesConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getFullToInterstitialTarget(String unit) {
        try {
            LuckyWheelRatesConfig config = getFullToInterstitialPolicy();
            if (config == null || config.items == null) {
                return null;
            }
            for (LuckyWheelRatesConfig.LuckyWheelRateItem item : config.items) {
                if (item == null) {
                    continue;
                }
                if (StringUtil.isEqual(item.unit, unit) && RandomUtils.chance(item.rate)) {
                    return item.useUnit;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public EnableConfig getRewardVideoBackupPolicy() {
        try {
            String value = getCloudConfigValue2("reward_video_backup_policy");
            return JsonUtils.fromJson(value, EnableConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isRewardVideoBackupEnabled() {
        try {
            EnableConfig config = getRewardVideoBackupPolicy();
            if (config != null) {
                return StringUtil.isEqual(config.enabled, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public HeUnitConfig getRewardVideoHePolicy() {
        try {
            String value = getCloudConfigValue2("reward_video_he_policy");
            return JsonUtils.fromJson(value, HeUnitConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<String> getRewardVideoHeList() {
        try {
            HeUnitConfig config = getRewardVideoHePolicy();
            if (config != null) {
                return config.effectUnits;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isRewardVideoHeContained(String unit) {
        try {
            if (!isRewardVideoHeEnabled()) {
                return false;
            }
            List<String> list = getRewardVideoHeList();
            if (list != null && list.size() > 0) {
                return list.contains(unit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isRewardVideoHeEnabled() {
        try {
            HeUnitConfig config = getRewardVideoHePolicy();
            if (config != null) {
                return StringUtil.isEqual(config.enable, "yes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getRewardVideoHeKey() {
        try {
            HeUnitConfig config = getRewardVideoHePolicy();
            if (config != null) {
                return config.heUnit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int[] getRewardVideoHeIntervals() {
        try {
            HeUnitConfig config = getRewardVideoHePolicy();
            if (config != null && config.retryIntervals != null) {
                if (config.retryIntervals.length > 0) {
                    return config.retryIntervals;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{10, 30, 90, 270};
    }

    public RateItemsConfig getRewardVideoFullTouchPolicy() {
        try {
            String value = getCloudConfigValue2("reward_video_full_touch_policy");
            return JsonUtils.fromJson(value, RateItemsConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isRewardVideoFullTouchEnabled(String unit) {
        try {
            RateItemsConfig.RateItem item = getRewardVideoFullTouchEntry(unit);
            if (item != null) {
                return RandomUtils.chance(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public RateItemsConfig.RateItem getRewardVideoFullTouchEntry(String unit) {
        try {
            RateItemsConfig config = getRewardVideoFullTouchPolicy();
            if (config == null || config.items == null) {
                return null;
            }
            for (RateItemsConfig.RateItem item : config.items) {
                if (item == null) {
                    continue;
                }
                if (StringUtil.isEqual(item.unit, unit)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public NotifyConfig getRewardVideoPerformPolicy() {
        try {
            String value = getCloudConfigValue2("reward_video_perform_policy");
            return JsonUtils.fromJson(value, NotifyConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isPerformAllowed(String cite) {
        try {
            if (StringUtil.isEmpty(cite)) {
                return true;
            }
            NotifyConfig config = getRewardVideoPerformPolicy();
            if (config != null && config.disableCites != null) {
                for (String disable : config.disableCites) {
                    if (StringUtil.containsText(cite, disable)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isPerformEntryEnabled(String unit, String cite) {
        try {
            if (!isPerformAllowed(cite)) {
                return false;
            }
            NotifyConfig.NotifyItem item = getRewardVideoPerformEntry(unit);
            if (item != null) {
                return RandomUtils.chance(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public NotifyConfig.NotifyItem getRewardVideoPerformEntry(String cite) {
        try {
            NotifyConfig config = getRewardVideoPerformPolicy();
            if (config != null && config.items != null) {
                for (NotifyConfig.NotifyItem item : config.items) {
                    if (StringUtil.isEqual(item.unit, cite)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getRewardVideoPerformIntervalMs() {
        try {
            NotifyConfig config = getRewardVideoPerformPolicy();
            if (config != null) {
                return config.trigIntSec * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 10 * 60 * 1000;
    }

    public String getRewardVideoPerformFirstValue() {
        try {
            NotifyConfig config = getRewardVideoPerformPolicy();
            if (config != null && config.ttActBase64 != null) {
                try {
                    return new String(Base64.decode(config.ttActBase64, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRewardVideoPerformSecondValue() {
        try {
            NotifyConfig config = getRewardVideoPerformPolicy();
            if (config != null && config.ttViewBase64 != null) {
                try {
                    return new String(Base64.decode(config.ttViewBase64, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
