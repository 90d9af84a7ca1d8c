/*
 * Wraps a LiveEventData so values and observers can be handed in from any thread: each entry point
 * does its work at once on the main thread and otherwise posts it to a shared main-looper Handler.
 * Every registration wraps the caller's observer in a StickyObserver. observeInternal and
 * observeForeverInternal may arm its skip flag, while observeDirect never does.
 */
package app.event.bus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import android.os.Handler;
import android.os.Looper;

import com.kuaishou.android.liveeventbus.LiveEventData;

import java.util.HashMap;
import java.util.Map;

public class LiveEvent<T> implements EventChannel<T> {
  /**
   * Created once when the class loads, so every LiveEvent posts to the same main-thread queue.
   */
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public final LiveEventData<T> liveEventData = new LiveEventData<>();
  public final Map<Observer<T>, StickyObserver<T>> observers = new HashMap<>();


  public void postValue(T value) {
    // Off the main thread the value is only queued, so observers see it after the main thread runs
    // the task, not before postValue returns.
    if (isMainThread()) setValue(value);
    else mainHandler.post(() -> setValue(value));
  }

  public final void setValue(T value) {
    liveEventData.setValue(value);
  }


  public void observe(LifecycleOwner owner, Observer<T> observer) {
    if (isMainThread()) observeInternal(owner, observer);
    else mainHandler.post(() -> observeInternal(owner, observer));
  }

  /** Like observe: only values set after registration are delivered. */
  public void observeEvent(LifecycleOwner owner, Observer<T> observer) {
    observe(owner, observer);
  }

  public void observe(Observer<T> observer) {
    observeForever(observer);
  }

  public final StickyObserver<T> observeInternal(LifecycleOwner owner, Observer<T> observer) {
    StickyObserver<T> wrapper = new StickyObserver<>(observer);
    // When liveEventData.version is above -1, the wrapper skips the first value delivered to it
    // after registration.
    wrapper.skipNext = liveEventData.version > -1;
    liveEventData.observe(owner, wrapper);
    return wrapper;
  }

  /**
   * 绑定当前事件
   *
   * @param owner    生命周期
   * @param observer 观察者
   */

  public void observeDirect(LifecycleOwner owner, Observer<T> observer) {
    if (isMainThread()) {
      // skipNext stays false here, so this wrapper drops no delivery.
      liveEventData.observe(owner, new StickyObserver<>(observer));
    } else {
      mainHandler.post(() -> liveEventData.observe(owner, new StickyObserver<>(observer)));
    }
  }

  public void observeForever(Observer<T> observer) {
    if (isMainThread()) observeForeverInternal(observer);
    else mainHandler.post(() -> observeForeverInternal(observer));
  }

  public final void observeForeverInternal(Observer<T> observer) {
    StickyObserver<T> wrapper = new StickyObserver<>(observer);
    wrapper.skipNext = liveEventData.version > -1;
    // The map keeps the wrapper for each forever-observer, and registering the same observer again
    // replaces the earlier entry.
    observers.put(observer, wrapper);
    liveEventData.observeForever(wrapper);
  }


  public static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

}
