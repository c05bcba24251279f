/*
 * Static accessors that read display and ad-unit strings from AdUnitManager's singleton, fetching
 * them again on each call with nothing cached.
 */
package app.daltania;

import app.ad.unit.AdUnitManager;

public class ActionTexts {

    public static final String getPrimaryLabel() {
        return AdUnitManager.INSTANCE.getPrimaryText();
    }

    public static final String getSecondaryLabel() {
        return AdUnitManager.INSTANCE.getSecondaryText();
    }

    public static final String getTertiaryLabel() {
        return AdUnitManager.INSTANCE.getTertiaryText();
    }

    /**
     * The quaternary and septenary labels return the same tertiary text as getTertiaryLabel, while
     * the quinary and senary labels both return the quaternary text.
     */
    public static final String getQuaternaryLabel() {
        return AdUnitManager.INSTANCE.getTertiaryText();
    }

    public static final String getQuinaryLabel() {
        return AdUnitManager.INSTANCE.getQuaternaryText();
    }

    public static final String getSenaryLabel() {
        return AdUnitManager.INSTANCE.getQuaternaryText();
    }

    public static final String getSeptenaryLabel() {
        return AdUnitManager.INSTANCE.getTertiaryText();
    }
}
