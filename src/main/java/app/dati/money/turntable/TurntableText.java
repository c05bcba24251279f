/*
 * Static accessors that return ad unit ids from AdUnitManager.adUnit. The secondary and tertiary
 * getters both return the secondary unit id, and the quaternary getter returns the tertiary one.
 */
package app.dati.money.turntable;

import app.ad.unit.AdUnitManager;

public class TurntableText {

  public static final String getPrimaryText() {
    return AdUnitManager.adUnit.getPrimaryUnitId();
  }

  public static final String getSecondaryText() {
    return AdUnitManager.adUnit.getSecondaryUnitId();
  }

  public static final String getTertiaryText() {
    return AdUnitManager.adUnit.getSecondaryUnitId();
  }

  public static final String getQuaternaryText() {
    return AdUnitManager.adUnit.getTertiaryUnitId();
  }
}
