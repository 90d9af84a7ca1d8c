package app.push;

import e.a.p.c_2;

public final class UnbindErrorConsumer implements c_2<Throwable> {
  public static final UnbindErrorConsumer INSTANCE = new UnbindErrorConsumer();

  private UnbindErrorConsumer() {
  }

  @Override
  public final void a(Throwable th) {
    // Unbind errors are ignored.
  }
}
