/*
 * Supplies the AdUnit ids selected when AdUnitManager.setupUnit gets the channel "douyin", as
 * fixed string literals with no state. It mirrors CommonAdUnit getter for getter: upper-case A
 * through W (23 methods) and lower-case B through Z (25 methods). Each literal is
 * "DOUYIN_AD_UNIT_ID_" plus the letter, with "LOWER_" before the letter in the lower-case series.
 * Only the prefix differs from the common set, so one call site reaches the matching id for
 * whichever channel was set up, for example getUnitIdC gives "DOUYIN_AD_UNIT_ID_C" here and
 * "COMMON_AD_UNIT_ID_C" there.
 */
package app.ad.unit;

/**
 * Stateless, so the new instance that setupUnit makes on each "douyin" call behaves the same as
 * any earlier one.
 */
public class DouyinAdUnit extends AdUnit {


    /**
     * Upper-case series: each getter returns the interned literal for its letter, the same object
     * on every call.
     */
    @Override
    public String getUnitIdA() {
        return "DOUYIN_AD_UNIT_ID_A";
    }

    @Override
    public String getUnitIdB() {
        return "DOUYIN_AD_UNIT_ID_B";
    }
    @Override
    public String getUnitIdC() {
        return "DOUYIN_AD_UNIT_ID_C";
    }
    @Override
    public String getUnitIdD() {
        return "DOUYIN_AD_UNIT_ID_D";
    }
    @Override
    public String getUnitIdE() {
        return "DOUYIN_AD_UNIT_ID_E";
    }
    @Override
    public String getUnitIdF() {
        return "DOUYIN_AD_UNIT_ID_F";
    }
    @Override
    public String getUnitIdG() {
        return "DOUYIN_AD_UNIT_ID_G";
    }
    @Override
    public String getUnitIdH() {
        return "DOUYIN_AD_UNIT_ID_H";
    }
    @Override
    public String getUnitIdI() {
        return "DOUYIN_AD_UNIT_ID_I";
    }
    @Override
    public String getUnitIdJ() {
        return "DOUYIN_AD_UNIT_ID_J";
    }
    @Override
    public String getUnitIdK() {
        return "DOUYIN_AD_UNIT_ID_K";
    }
    @Override
    public String getUnitIdL() {
        return "DOUYIN_AD_UNIT_ID_L";
    }
    @Override
    public String getUnitIdM() {
        return "DOUYIN_AD_UNIT_ID_M";
    }
    @Override
    public String getUnitIdN() {
        return "DOUYIN_AD_UNIT_ID_N";
    }
    @Override
    public String getUnitIdO() {
        return "DOUYIN_AD_UNIT_ID_O";
    }
    @Override
    public String getUnitIdP() {
        return "DOUYIN_AD_UNIT_ID_P";
    }
    @Override
    public String getUnitIdQ() {
        return "DOUYIN_AD_UNIT_ID_Q";
    }
    @Override
    public String getUnitIdR() {
        return "DOUYIN_AD_UNIT_ID_R";
    }
    @Override
    public String getUnitIdS() {
        return "DOUYIN_AD_UNIT_ID_S";
    }
    @Override
    public String getUnitIdT() {
        return "DOUYIN_AD_UNIT_ID_T";
    }
    @Override
    public String getUnitIdU() {
        return "DOUYIN_AD_UNIT_ID_U";
    }
    @Override
    public String getUnitIdV() {
        return "DOUYIN_AD_UNIT_ID_V";
    }
    @Override
    public String getUnitIdW() {
        return "DOUYIN_AD_UNIT_ID_W";
    }

    /**
     * Lower-case series starts at B, which keeps it in step with CommonAdUnit, where lower-case A
     * is also absent.
     */
    @Override
    public String getUnitIdLowerB() {
        return "DOUYIN_AD_UNIT_ID_LOWER_B";
    }

    @Override
    public String getUnitIdLowerC() {
        return "DOUYIN_AD_UNIT_ID_LOWER_C";
    }

    @Override
    public String getUnitIdLowerD() {
        return "DOUYIN_AD_UNIT_ID_LOWER_D";
    }

    @Override
    public String getUnitIdLowerE() {
        return "DOUYIN_AD_UNIT_ID_LOWER_E";
    }

    @Override
    public String getUnitIdLowerF() {
        return "DOUYIN_AD_UNIT_ID_LOWER_F";
    }

    @Override
    public String getUnitIdLowerG() {
        return "DOUYIN_AD_UNIT_ID_LOWER_G";
    }

    @Override
    public String getUnitIdLowerH() {
        return "DOUYIN_AD_UNIT_ID_LOWER_H";
    }

    @Override
    public String getUnitIdLowerI() {
        return "DOUYIN_AD_UNIT_ID_LOWER_I";
    }
    @Override
    public String getUnitIdLowerJ() {
        return "DOUYIN_AD_UNIT_ID_LOWER_J";
    }

    @Override
    public String getUnitIdLowerK() {
        return "DOUYIN_AD_UNIT_ID_LOWER_K";
    }

    @Override
    public String getUnitIdLowerL() {
        return "DOUYIN_AD_UNIT_ID_LOWER_L";
    }

    @Override
    public String getUnitIdLowerM() {
        return "DOUYIN_AD_UNIT_ID_LOWER_M";
    }
    @Override
    public String getUnitIdLowerN() {
        return "DOUYIN_AD_UNIT_ID_LOWER_N";
    }

    @Override
    public String getUnitIdLowerO() {
        return "DOUYIN_AD_UNIT_ID_LOWER_O";
    }

    @Override
    public String getUnitIdLowerP() {
        return "DOUYIN_AD_UNIT_ID_LOWER_P";
    }

    @Override
    public String getUnitIdLowerQ() {
        return "DOUYIN_AD_UNIT_ID_LOWER_Q";
    }

    @Override
    public String getUnitIdLowerR() {
        return "DOUYIN_AD_UNIT_ID_LOWER_R";
    }

    @Override
    public String getUnitIdLowerS() {
        return "DOUYIN_AD_UNIT_ID_LOWER_S";
    }
    @Override
    public String getUnitIdLowerT() {
        return "DOUYIN_AD_UNIT_ID_LOWER_T";
    }

    @Override
    public String getUnitIdLowerU() {
        return "DOUYIN_AD_UNIT_ID_LOWER_U";
    }

    @Override
    public String getUnitIdLowerV() {
        return "DOUYIN_AD_UNIT_ID_LOWER_V";
    }

    @Override
    public String getUnitIdLowerW() {
        return "DOUYIN_AD_UNIT_ID_LOWER_W";
    }

    /**
     * X, Y and Z appear only in the lower-case series; the upper-case series stops at W.
     */
    @Override
    public String getUnitIdLowerX() {
        return "DOUYIN_AD_UNIT_ID_LOWER_X";
    }
    @Override
    public String getUnitIdLowerY() {
        return "DOUYIN_AD_UNIT_ID_LOWER_Y";
    }

    /**
     * Last lower-case getter. Keep this set aligned with CommonAdUnit, because callers cannot tell
     * which subclass is active.
     */
    @Override
    public String getUnitIdLowerZ() {
        return "DOUYIN_AD_UNIT_ID_LOWER_Z";
    }

}
