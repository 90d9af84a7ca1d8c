/*
 * Push callbacks; error and busy default to no-ops, so only start and stop need implementing.
 */
package app.live.push;

/**
 * 推流回调
 */
public interface PushCallback {

    void onPushStart();

    void onPushStop();

    default void onPushError() {
    }

    default void onNetBusy() {
    }
}
