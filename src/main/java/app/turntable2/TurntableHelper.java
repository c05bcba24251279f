/*
 * Empty class with only a no-argument constructor and no state.
 */
package app.turntable2;

public class TurntableHelper {

    public TurntableHelper() {

    }

}
