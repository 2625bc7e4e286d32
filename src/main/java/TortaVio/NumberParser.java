/*
 * Number parsing.
 */
package TortaVio;

import java.math.BigDecimal;

public class NumberParser {
  /** The text as a decimal, or the default when it is null or not a number. */
  public static BigDecimal toDecimal(String text, BigDecimal defaultValue) {
    try {
      return new BigDecimal(text.trim());
    } catch (RuntimeException e) {
      return defaultValue;
    }
  }
}
