/*
 * The catalog of connection properties, read once from properties.tsv beside this class: one
 * property a line, 18 tab-separated fields (the README lists them), field 1 being the URL's own.
 */
package TortaVio;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PropertyCatalog {
  static final List<String[]> ROWS = load();

  private static List<String[]> load() {
    List<String[]> rows = new ArrayList<String[]>();
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
        PropertyCatalog.class.getResourceAsStream("properties.tsv"), StandardCharsets.UTF_8))) {
      for (String line; (line = in.readLine()) != null; ) {
        if (!line.startsWith("#") && !line.isEmpty()) {
          rows.add(Arrays.copyOf(line.split("\t", -1), 18));
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("Unable to read the property catalog", e);
    }
    return rows;
  }

  /** A reader over the catalog with the values that the URL gives. */
  public static PropertyInfoReader open(String url) {
    String s = url == null ? "" : url.startsWith(DriverInfo.urlPrefix) ? url.substring(DriverInfo.urlPrefix.length()) : url;
    return new PropertyInfoReader(ConnectionConfig.parse(s));
  }
}
