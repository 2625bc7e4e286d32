/*
 * Small helpers of the core.
 */
package TortaVio;

public class Utils {
  /** Equal without regard to case; two nulls are equal. */
  public static boolean stringsEqual(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static String nameOf(Object o) {
    return o.getClass().getSimpleName();
  }

  public static String getProperty(String name, String defaultValue) {
    return System.getProperty(name, defaultValue);
  }
}
