/*
 * The default values of the catalog's properties.
 */
package TortaVio;

public class PropertyDefaults {
  public static final PropertyDefaults INSTANCE = new PropertyDefaults();

  public String get(ConnectionProperty property) {
    return SettingCatalog.lookup(property.toString()).getField(2);
  }
}
