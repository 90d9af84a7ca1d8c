package app.event.bus;

import a.a.b.p;

 public class StickyObserver<T> implements p<T> {

  public boolean skipNext;
  public final p<T> observer;

  public StickyObserver(p<T> observer) {
    this.observer = observer;
  }

  @Override
  public void a(T t) {
    // Drops exactly one value; every later value reaches the wrapped observer.
    if (skipNext) {
      skipNext = false;
    } else { 
      observer.a(t);
    }
  }
}
