/*
 * A get or a set of one setting by name; a set carries its value.
 */
package TortaVio;

public class ConfigRequest {
  private final String name;
  private final String value;
  private final boolean get;

  private ConfigRequest(String name, String value, boolean get) {
    this.name = name;
    this.value = value;
    this.get = get;
  }

  public static ConfigRequest get(String name) {
    return new ConfigRequest(name, null, true);
  }

  public static ConfigRequest set(String name, String value) {
    return new ConfigRequest(name, value, false);
  }

  public boolean isGet() {
    return get;
  }

  /** Whether the request names this setting, without regard to case. */
  public boolean is(String name) {
    return Utils.stringsEqual(this.name, name);
  }

  String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
