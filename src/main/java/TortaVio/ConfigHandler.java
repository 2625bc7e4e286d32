/*
 * Settings kept by name without regard to case: a set stores the value and answers "", a get
 * answers the value or "" for a setting never set.
 */
package TortaVio;

import java.util.Map;
import java.util.TreeMap;

public class ConfigHandler {
  private final Map<String, String> settings = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
  private String localFile = "";

  public ConfigHandler(Object cfgPath, Object props) {
  }

  protected String config(ConfigRequest setting) throws ConfigException {
    if (setting.isGet()) {
      return settings.getOrDefault(setting.getName(), "");
    }
    settings.put(setting.getName(), setting.getValue());
    return "";
  }

  protected String getLocalFile() {
    return localFile;
  }

  protected void setLocalFile(String localFile) {
    this.localFile = localFile;
  }
}
