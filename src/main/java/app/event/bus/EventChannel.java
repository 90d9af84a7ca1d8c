package app.event.bus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

/**
 * A channel of LiveEventBus; getChannel returns a LiveEvent behind this type.
 */
public interface EventChannel<T> {
  void postValue(T value);

  void observe(LifecycleOwner owner, Observer<T> observer);
}
