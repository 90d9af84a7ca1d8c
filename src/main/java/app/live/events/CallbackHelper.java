/*
 * Static start, stop and reset hooks, each taking a StateCallback argument.
 */
package app.live.events;

public final class CallbackHelper {
    static public void notifyStart(StateCallback callback) {
    }

    static public void notifyStop(StateCallback callback) {
    }

    static public void notifyReset(StateCallback callback) {
    }
}
