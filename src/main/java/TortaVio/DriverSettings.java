/*
 * What the core needs of a driver: its runtime key, and its own classes, found beside the driver
 * class by name (the driver class's name with "Driver" replaced by the kind of class).
 */
package TortaVio;

public class DriverSettings {
  public static String runtimeKey;

  Object create(Class<?> driverClass, String kind, Object... args) throws Exception {
    Class<?> c = Class.forName(driverClass.getName().replaceAll("Driver$", kind), true, driverClass.getClassLoader());
    for (java.lang.reflect.Constructor<?> ctor : c.getConstructors()) {
      if (ctor.getParameterCount() == args.length) {
        return ctor.newInstance(args);
      }
    }
    throw new NoSuchMethodException(c.getName());
  }
}
