/*
 * One property of the catalog.
 */
package TortaVio;

public class SettingInfo {
  private final String[] fields;

  SettingInfo(String[] fields) {
    this.fields = fields;
  }

  /** Field i in the catalog's order; empty when it says nothing. */
  public String getField(int i) {
    return fields[i] == null ? "" : fields[i];
  }
}
