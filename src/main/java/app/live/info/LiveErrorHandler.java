package app.live.info;

import e.a.p.c_2;

/**
 * Error callback that ignores the throwable. The host argument is not kept.
 */
public class LiveErrorHandler implements c_2<Throwable> {
    public LiveErrorHandler(LivePlayerFragment host) {
    }

    @Override
    public void a(Throwable throwable) {

    }
}
