/*
 * Forwards each value to the wrapped observer, except that while skipNext is set it drops one
 * value and clears the flag.
 */
package app.event.bus;

import android.arch.lifecycle.Observer;

 public class StickyObserver<T> implements Observer<T> {

  public boolean skipNext;
  public final Observer<T> observer;

  public StickyObserver(Observer<T> observer) {
    this.observer = observer;
  }

  @Override
  public void onChanged(T t) {
    if (skipNext) {
      skipNext = false;
    } else { 
      observer.onChanged(t);
    }
  }
}
