/*
 * Steps through the property catalog, answering each property's fields with the URL's value.
 */
package TortaVio;

import java.util.Map;

public class PropertyInfoReader {
  private final Map<String, String> urlValues;
  private int index = -1;

  PropertyInfoReader(Map<String, String> urlValues) {
    this.urlValues = urlValues;
  }

  public boolean next() {
    return ++index < PropertyCatalog.ROWS.size();
  }

  public boolean isCommon() {
    return Boolean.parseBoolean(getField(6));
  }

  public String getField(int i) {
    String[] row = PropertyCatalog.ROWS.get(index);
    String value = i == 1 ? urlValues.get(row[0]) : row[i];
    return value == null ? "" : value;
  }
}
