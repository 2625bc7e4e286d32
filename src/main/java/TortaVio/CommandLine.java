/*
 * The options of a command line: each --name, or -name, with the argument after it as its value
 * when that is not an option itself.
 */
package TortaVio;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandLine {
  final Map<String, String> options = new LinkedHashMap<String, String>();

  public boolean hasOption(String name) {
    return options.containsKey(name);
  }

  public String getValue(String name) {
    return options.get(name);
  }
}
