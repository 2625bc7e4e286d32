/*
 * Reaches an object that a caller installs on the driver by method name, through reflection, so
 * the object needs no type of the core. The methods it must have are checked when it is adapted.
 */
package TortaVio;

import java.lang.reflect.Method;

class PluginAdapter {
  private final Object target;

  PluginAdapter(Object target, String... required) throws NoSuchMethodException {
    this.target = target;
    for (String name : required) {
      find(name);
    }
  }

  private Method find(String name) throws NoSuchMethodException {
    for (Method m : target.getClass().getMethods()) {
      if (m.getName().equals(name)) {
        return m;
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + " has no method " + name);
  }

  Object call(String name, Object... args) {
    try {
      Method m = find(name);
      m.setAccessible(true);
      return m.invoke(target, args);
    } catch (Exception e) {
      throw new IllegalStateException("Unable to call " + name + " on " + target.getClass().getName(), e);
    }
  }
}
