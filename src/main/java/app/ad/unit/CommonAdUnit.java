/*
 * Supplies the AdUnit ids used for any channel other than "douyin", as fixed string literals with
 * no state or logic. The getters form two series: upper-case A through W (23 methods) and
 * lower-case B through Z (25 methods, with no lower-case A). Each literal is "COMMON_AD_UNIT_ID_"
 * plus the letter, and the lower-case series adds "LOWER_" before the letter. Because
 * AdUnitManager swaps this class with DouyinAdUnit at runtime, every getter here must have a
 * matching override there, or callers would see different sets of ids per channel.
 */
package app.ad.unit;

/**
 * Has no fields, so any two instances return the same values and can be swapped freely.
 */
public class CommonAdUnit extends AdUnit {


    /**
     * Upper-case series: each getter returns its literal, and Java gives the same interned String
     * object on every call.
     */
    @Override
    public String getUnitIdA() {
        return "COMMON_AD_UNIT_ID_A";
    }

    @Override
    public String getUnitIdB() {
        return "COMMON_AD_UNIT_ID_B";
    }
    @Override
    public String getUnitIdC() {
        return "COMMON_AD_UNIT_ID_C";
    }
    @Override
    public String getUnitIdD() {
        return "COMMON_AD_UNIT_ID_D";
    }
    @Override
    public String getUnitIdE() {
        return "COMMON_AD_UNIT_ID_E";
    }
    @Override
    public String getUnitIdF() {
        return "COMMON_AD_UNIT_ID_F";
    }
    @Override
    public String getUnitIdG() {
        return "COMMON_AD_UNIT_ID_G";
    }
    @Override
    public String getUnitIdH() {
        return "COMMON_AD_UNIT_ID_H";
    }
    @Override
    public String getUnitIdI() {
        return "COMMON_AD_UNIT_ID_I";
    }
    @Override
    public String getUnitIdJ() {
        return "COMMON_AD_UNIT_ID_J";
    }
    @Override
    public String getUnitIdK() {
        return "COMMON_AD_UNIT_ID_K";
    }
    @Override
    public String getUnitIdL() {
        return "COMMON_AD_UNIT_ID_L";
    }
    @Override
    public String getUnitIdM() {
        return "COMMON_AD_UNIT_ID_M";
    }
    @Override
    public String getUnitIdN() {
        return "COMMON_AD_UNIT_ID_N";
    }
    @Override
    public String getUnitIdO() {
        return "COMMON_AD_UNIT_ID_O";
    }
    @Override
    public String getUnitIdP() {
        return "COMMON_AD_UNIT_ID_P";
    }
    @Override
    public String getUnitIdQ() {
        return "COMMON_AD_UNIT_ID_Q";
    }
    @Override
    public String getUnitIdR() {
        return "COMMON_AD_UNIT_ID_R";
    }
    @Override
    public String getUnitIdS() {
        return "COMMON_AD_UNIT_ID_S";
    }
    @Override
    public String getUnitIdT() {
        return "COMMON_AD_UNIT_ID_T";
    }
    @Override
    public String getUnitIdU() {
        return "COMMON_AD_UNIT_ID_U";
    }
    @Override
    public String getUnitIdV() {
        return "COMMON_AD_UNIT_ID_V";
    }
    @Override
    public String getUnitIdW() {
        return "COMMON_AD_UNIT_ID_W";
    }

    /**
     * Lower-case series starts at B; it has no LowerA getter, unlike the upper-case series, which
     * starts at A.
     */
    @Override
    public String getUnitIdLowerB() {
        return "COMMON_AD_UNIT_ID_LOWER_B";
    }

    @Override
    public String getUnitIdLowerC() {
        return "COMMON_AD_UNIT_ID_LOWER_C";
    }

    @Override
    public String getUnitIdLowerD() {
        return "COMMON_AD_UNIT_ID_LOWER_D";
    }

    @Override
    public String getUnitIdLowerE() {
        return "COMMON_AD_UNIT_ID_LOWER_E";
    }

    @Override
    public String getUnitIdLowerF() {
        return "COMMON_AD_UNIT_ID_LOWER_F";
    }

    @Override
    public String getUnitIdLowerG() {
        return "COMMON_AD_UNIT_ID_LOWER_G";
    }

    @Override
    public String getUnitIdLowerH() {
        return "COMMON_AD_UNIT_ID_LOWER_H";
    }

    @Override
    public String getUnitIdLowerI() {
        return "COMMON_AD_UNIT_ID_LOWER_I";
    }
    @Override
    public String getUnitIdLowerJ() {
        return "COMMON_AD_UNIT_ID_LOWER_J";
    }

    @Override
    public String getUnitIdLowerK() {
        return "COMMON_AD_UNIT_ID_LOWER_K";
    }

    @Override
    public String getUnitIdLowerL() {
        return "COMMON_AD_UNIT_ID_LOWER_L";
    }

    @Override
    public String getUnitIdLowerM() {
        return "COMMON_AD_UNIT_ID_LOWER_M";
    }
    @Override
    public String getUnitIdLowerN() {
        return "COMMON_AD_UNIT_ID_LOWER_N";
    }

    @Override
    public String getUnitIdLowerO() {
        return "COMMON_AD_UNIT_ID_LOWER_O";
    }

    @Override
    public String getUnitIdLowerP() {
        return "COMMON_AD_UNIT_ID_LOWER_P";
    }

    @Override
    public String getUnitIdLowerQ() {
        return "COMMON_AD_UNIT_ID_LOWER_Q";
    }

    @Override
    public String getUnitIdLowerR() {
        return "COMMON_AD_UNIT_ID_LOWER_R";
    }

    @Override
    public String getUnitIdLowerS() {
        return "COMMON_AD_UNIT_ID_LOWER_S";
    }
    @Override
    public String getUnitIdLowerT() {
        return "COMMON_AD_UNIT_ID_LOWER_T";
    }

    @Override
    public String getUnitIdLowerU() {
        return "COMMON_AD_UNIT_ID_LOWER_U";
    }

    @Override
    public String getUnitIdLowerV() {
        return "COMMON_AD_UNIT_ID_LOWER_V";
    }

    @Override
    public String getUnitIdLowerW() {
        return "COMMON_AD_UNIT_ID_LOWER_W";
    }

    /**
     * X, Y and Z exist only in the lower-case series, since the upper-case one stops at W.
     */
    @Override
    public String getUnitIdLowerX() {
        return "COMMON_AD_UNIT_ID_LOWER_X";
    }
    @Override
    public String getUnitIdLowerY() {
        return "COMMON_AD_UNIT_ID_LOWER_Y";
    }

    /**
     * Last getter of the lower-case series. Any getter added to AdUnit needs an override here and
     * in DouyinAdUnit.
     */
    @Override
    public String getUnitIdLowerZ() {
        return "COMMON_AD_UNIT_ID_LOWER_Z";
    }

}
