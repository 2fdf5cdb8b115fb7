/*
 * Callback pair that reports a position, either while it changes or once it is selected.
 */
package app.core;

public interface IntCallback {
    void onPositionChanged(int position);

    void onPositionSelected(int position);
}
