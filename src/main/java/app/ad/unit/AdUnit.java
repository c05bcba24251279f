package app.ad.unit;

public abstract class AdUnit {
    public abstract String getUnitIdA();
    public abstract String getUnitIdB();
    public abstract String getUnitIdC();
    public abstract String getUnitIdD();
    public abstract String getUnitIdE();
    public abstract String getUnitIdF();
    public abstract String getUnitIdG();
    public abstract String getUnitIdH();
    public abstract String getUnitIdI();
    public abstract String getUnitIdJ();
    public abstract String getUnitIdK();
    public abstract String getUnitIdL();
    public abstract String getUnitIdM();
    public abstract String getUnitIdN();
    public abstract String getUnitIdO();
    public abstract String getUnitIdP();
    public abstract String getUnitIdQ();
    public abstract String getUnitIdR();
    public abstract String getUnitIdS();
    public abstract String getUnitIdT();
    public abstract String getUnitIdU();
    public abstract String getUnitIdV();
    public abstract String getUnitIdW();
    public abstract String getUnitIdLowerB();
    public abstract String getUnitIdLowerC();
    public abstract String getUnitIdLowerD();
    public abstract String getUnitIdLowerE();
    public abstract String getUnitIdLowerF();
    public abstract String getUnitIdLowerG();
    public abstract String getUnitIdLowerH();
    public abstract String getUnitIdLowerI();
    public abstract String getUnitIdLowerJ();
    public abstract String getUnitIdLowerK();
    public abstract String getUnitIdLowerL();
    public abstract String getUnitIdLowerM();
    public abstract String getUnitIdLowerN();
    public abstract String getUnitIdLowerO();
    public abstract String getUnitIdLowerP();
    public abstract String getUnitIdLowerQ();
    public abstract String getUnitIdLowerR();
    public abstract String getUnitIdLowerS();
    public abstract String getUnitIdLowerT();
    public abstract String getUnitIdLowerU();
    public abstract String getUnitIdLowerV();
    public abstract String getUnitIdLowerW();
    public abstract String getUnitIdLowerX();
    public abstract String getUnitIdLowerY();
    public abstract String getUnitIdLowerZ();

    public String getSplashUnit() { return getUnitIdA(); }
    public String getSplashUnitId() { return getUnitIdA(); }
    public String getInterstitialId() { return getUnitIdB(); }
    public String getInterstitialUnit() { return getUnitIdB(); }
    public String getInterstitialUnitId() { return getUnitIdB(); }
    public String getTipVideoAdId() { return getUnitIdC(); }
    public String getTipVideoId() { return getUnitIdC(); }
    public String getUpgradeRewardUnitId() { return getUnitIdD(); }
    public String getUpgradeRewardVideoUnit() { return getUnitIdD(); }
    public String getDatiRewardUnitId() { return getUnitIdE(); }
    public String getDatiRewardVideoUnit() { return getUnitIdE(); }
    public String getRewardUnit() { return getUnitIdF(); }
    public String getRewardUnitId() { return getUnitIdF(); }
    public String getAdUnitId() { return getUnitIdG(); }
    public String getAwardDialogUnitId() { return getUnitIdH(); }
    public String getAwardPrimaryAdUnit() { return getUnitIdI(); }
    public String getAwardSecondaryAdUnit() { return getUnitIdJ(); }
    public String getBannerUnit() { return getUnitIdK(); }
    public String getButtonText() { return getUnitIdL(); }
    public String getCoinResultAdId() { return getUnitIdM(); }
    public String getCoinRewardedUnitId() { return getUnitIdN(); }
    public String getContent() { return getUnitIdO(); }
    public String getCorrectAdId() { return getUnitIdP(); }
    public String getDailyAwardAdId() { return getUnitIdQ(); }
    public String getDatiTaskAdId() { return getUnitIdR(); }
    public String getDesc() { return getUnitIdS(); }
    public String getDoubleExpVideoId() { return getUnitIdT(); }
    public String getDoubleUnitId() { return getUnitIdU(); }
    public String getDoubleVideoAdUnit() { return getUnitIdV(); }
    public String getFinishAdId() { return getUnitIdW(); }
    public String getLotteryUnitId() { return getUnitIdLowerB(); }
    public String getNativeAdUnit() { return getUnitIdLowerC(); }
    public String getPrimaryLotteryUnitId() { return getUnitIdLowerD(); }
    public String getPrimaryText() { return getUnitIdLowerE(); }
    public String getPrimaryUnitId() { return getUnitIdLowerF(); }
    public String getQuaternaryText() { return getUnitIdLowerG(); }
    public String getQuizAdId() { return getUnitIdLowerH(); }
    public String getQuizPreloadAdId() { return getUnitIdLowerI(); }
    public String getRetryAdUnit() { return getUnitIdLowerJ(); }
    public String getRewardAdUnit() { return getUnitIdLowerK(); }
    public String getRewardVideoAdUnit() { return getUnitIdLowerL(); }
    public String getSaveCoinAdId() { return getUnitIdLowerM(); }
    public String getSecondaryText() { return getUnitIdLowerN(); }
    public String getSecondaryUnitId() { return getUnitIdLowerO(); }
    public String getStreakAdId() { return getUnitIdLowerP(); }
    public String getTaskRewardVideoUnit() { return getUnitIdLowerQ(); }
    public String getTertiaryText() { return getUnitIdLowerR(); }
    public String getTertiaryUnitId() { return getUnitIdLowerS(); }
    public String getTipAdId() { return getUnitIdLowerT(); }
    public String getTitle() { return getUnitIdLowerU(); }
    public String getTurntableInterstitialId() { return getUnitIdLowerV(); }
    public String getUnitId() { return getUnitIdLowerW(); }
    public String getUpgradeTaskAdId() { return getUnitIdLowerX(); }
    public String getVideoUnitId() { return getUnitIdLowerY(); }
    public String getWatchedAdUnitId() { return getUnitIdLowerZ(); }

    public String getAwardDialogAdUnit() { return getNativeAdUnit(); }
    public String getAwardDialogCloseAdUnit() { return getNativeAdUnit(); }
    public String getCoinDialogId() { return getNativeAdUnit(); }
    public String getEnergyDialogAdId() { return getNativeAdUnit(); }
    public String getErrorDialogAdId() { return getNativeAdUnit(); }
    public String getExpDoubleDialogAdId() { return getNativeAdUnit(); }
    public String getExtraExpDialogAdId() { return getNativeAdUnit(); }
    public String getFeedUnitId() { return getNativeAdUnit(); }
    public String awardDialogNativeId() { return getNativeAdUnit(); }
    public String awardDialogCloseId() { return getNativeAdUnit(); }
    public String getActBannerUnit() { return getBannerUnit(); }
    public String getXianshiAnswerBannerId() { return getBannerUnit(); }
    public String getXianshiBannerId() { return getBannerUnit(); }
    public String exitInterstitialId() { return getInterstitialUnitId(); }
    public String coinAnswerText() { return getRewardUnitId(); }
    public String energyText() { return getRewardUnitId(); }
    public String getDoubleRewardAdUnit() { return getRewardUnitId(); }
    public String getEnergyRewardedAdId() { return getRewardUnitId(); }
    public String getExpDoubleRewardedAdId() { return getDoubleExpVideoId(); }
    public String getExtraExpRewardedAdId() { return getRewardUnitId(); }
    public String getRewardKey() { return getRewardUnitId(); }
    public String getRewardVideoUnitId() { return getRewardUnitId(); }
    public String getClaimUnitId() { return getRewardUnitId(); }
    public String getExtraUnitId() { return getRewardUnitId(); }
    public String getXianshiRewardId() { return getRewardUnitId(); }
    public String awardDoubleVideoId() { return getRewardUnitId(); }
    public String quizTaskVideoId() { return getDatiRewardVideoUnit(); }
    public String upgradeTaskVideoId() { return getUpgradeRewardVideoUnit(); }
    public String getLotteryMoneyAdId() { return getRewardUnitId(); }
    public String getLotteryAdId() { return getRewardUnitId(); }
    public String getBannerAdId() { return getBannerUnit(); }
    public String getMoneyActAdId() { return getBannerUnit(); }
    public String getMoneyAwardAdId() { return getBannerUnit(); }
    public String getSmallAmountAdId() { return getInterstitialUnitId(); }
    public String getJiadingAdUnitId() { return getInterstitialUnitId(); }
}
