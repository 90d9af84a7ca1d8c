package app.event.bus;

import java.util.HashMap;
import java.util.Map;

public class LiveEventBus {
  public final static LiveEventBus INSTANCE = new LiveEventBus();
  public final Map<String, LiveEvent<Object>> channels;

  public LiveEventBus() {
    this.channels = new HashMap<>();
  }

  /**
   * Keyed by Class.getName(), so same-named classes from different class loaders share one
   * channel.
   */
  public <T> EventChannel<T> getChannel(Class<T> key) {
    String k = key.getName();
    if (!channels.containsKey(k)) channels.put(k, new LiveEvent<>());
    return (EventChannel<T>) channels.get(k);
  }


}
