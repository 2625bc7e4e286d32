/*
 * Security options of the core, given as Name=Value, kept for the whole process.
 */
package TortaVio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SecurityOptions {
  private static final Map<String, String> options = new ConcurrentHashMap<String, String>();

  public void setOption(String option) {
    int eq = option.indexOf('=');
    options.put(option.substring(0, eq).trim().toLowerCase(), option.substring(eq + 1).trim());
  }

  static String getOption(String name) {
    return options.get(name.toLowerCase());
  }
}
