package app.core.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Global static map from component type to instance; get casts the stored value unchecked and
 * returns null when the type is absent.
 */
public final class ComponentRegistry {
  public static final Map<Class<? extends Component>, Component> components = new HashMap<>();

  public static <T extends Component> T get(Class<T> clz) {
    return (T) components.get(clz);
  }

}
