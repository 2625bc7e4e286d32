/*
 * The registered custom functions, by name without regard to case.
 */
package TortaVio;

import java.util.Map;
import java.util.TreeMap;

public class FunctionRegistry {
  /**
   * The map is shared by the whole process, and the case-insensitive order makes "Upper" and
   * "UPPER" one key, so registering a name again replaces the earlier function.
   */
  private static final Map<String, CustomFunction> functions = new TreeMap<String, CustomFunction>(String.CASE_INSENSITIVE_ORDER);

  /**
   * Rejects a null function or a null or empty name with a FunctionException before the map is
   * touched.
   */
  public static synchronized void register(CustomFunction function) throws FunctionException {
    if (function == null || function.getName() == null || function.getName().isEmpty()) {
      throw new FunctionException("FunctionRegistry", "A custom function must have a name.");
    }
    functions.put(function.getName(), function);
  }

  public static synchronized CustomFunction get(String name) {
    return functions.get(name);
  }
}
