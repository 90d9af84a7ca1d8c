/*
 * Stateless singleton error handler for the unbind request in PushLoginListener; supplying it
 * means failures never reach RxJava's default error handling.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class UnbindErrorConsumer implements Consumer<Throwable> {
  public static final UnbindErrorConsumer INSTANCE = new UnbindErrorConsumer();

  private UnbindErrorConsumer() {
  }

  @Override
  public final void accept(Throwable th) {
    // Unbind errors are ignored.
  }
}
