/*
 * Single-method callback signalling that a turntable spin has ended.
 */
package app.turntable.panel;

public interface OnSpinEndListener {
    void onSpinEnd();
}
