/*
 * Text helpers.
 */
package TortaVio;

import java.util.Base64;

public class TextUtil {
  public static String valueOrDefault(String value, String defaultValue) {
    return value == null ? defaultValue : value;
  }

  /** Base64 text of the bytes. */
  public static String encodeBytes(byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }
}
