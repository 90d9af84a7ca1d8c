/*
 * Throwable consumer for a LivePlayerFragment that ignores the error and does not keep the host.
 */
package app.live.info;

import io.reactivex.functions.Consumer;

public class PlaybackErrorHandler implements Consumer<Throwable> {
    public PlaybackErrorHandler(LivePlayerFragment host) {
    }

    @Override
    public void accept(Throwable throwable) {

    }
}
