/*
 * Stateless singleton error handler for the regist request in PushNotifier.registClient; supplying
 * it means failures never reach RxJava's default error handling.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class RegistErrorConsumer implements Consumer<Throwable> {
  public static final RegistErrorConsumer INSTANCE = new RegistErrorConsumer();

  private RegistErrorConsumer() {
  }

  @Override
  public final void accept(Throwable th) {
    // Registration errors are ignored.
  }
}
