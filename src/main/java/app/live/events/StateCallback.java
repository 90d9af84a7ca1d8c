/*
 * Receiver for start, stop and reset events, one method each.
 */
package app.live.events;

public interface StateCallback {
    void onStart2();

    void onStop2();

    void onReset();
}
