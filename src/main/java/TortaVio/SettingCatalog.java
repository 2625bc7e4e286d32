/*
 * Finds a property of the catalog by name, without regard to case.
 */
package TortaVio;

public class SettingCatalog {
  public static SettingInfo lookup(String name) {
    for (String[] row : PropertyCatalog.ROWS) {
      if (Utils.stringsEqual(row[0], name)) {
        return new SettingInfo(row);
      }
    }
    return null;
  }
}
