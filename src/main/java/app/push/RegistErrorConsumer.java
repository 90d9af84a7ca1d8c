package app.push;

import e.a.p.c_2;

public final class RegistErrorConsumer implements c_2<Throwable> {
  public static final RegistErrorConsumer INSTANCE = new RegistErrorConsumer();

  private RegistErrorConsumer() {
  }

  @Override
  public final void a(Throwable th) {
    // Registration errors are ignored.
  }
}
