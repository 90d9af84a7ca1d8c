/*
 * Hands out one shared LiveEvent per event class, keyed by the class's name in the channels map.
 */
package app.event.bus;

import java.util.HashMap;
import java.util.Map;

public class LiveEventBus {
  public final static LiveEventBus INSTANCE = new LiveEventBus();
  /** The same bus under the other names callers use. */
  public final static LiveEventBus instance = INSTANCE, shared = INSTANCE;
  public final Map<String, LiveEvent<Object>> channels;

  public LiveEventBus() {
    this.channels = new HashMap<>();
  }

  public <T> LiveEvent<T> getChannel(Class<T> key) {
    String k = key.getName();
    synchronized (channels) {
      // The check and insert run under the map's lock, so concurrent first requests for a class
      // get the same LiveEvent.
      if (!channels.containsKey(k)) channels.put(k, new LiveEvent<>());
      return (LiveEvent<T>) (LiveEvent) channels.get(k);
    }
  }


}
