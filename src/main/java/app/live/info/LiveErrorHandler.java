/*
 * Throwable consumer for a LivePlayerFragment; it ignores the error and keeps no host reference.
 */
package app.live.info;

import io.reactivex.functions.Consumer;

public class LiveErrorHandler implements Consumer<Throwable> {
    public LiveErrorHandler(LivePlayerFragment host) {
    }

    @Override
    public void accept(Throwable throwable) {

    }
}
