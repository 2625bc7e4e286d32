/*
 * Converts a value to a java.sql.Types type; text is cut to the size when one is given.
 */
package TortaVio;

import java.math.BigDecimal;
import java.sql.Types;

public class Converter {
  public Object convert(Object value, int type, int size, Object format) {
    String text = value.toString();
    switch (type) {
      case Types.CHAR:
      case Types.VARCHAR:
        return size > 0 && text.length() > size ? text.substring(0, size) : text;
      case Types.INTEGER:
        return new BigDecimal(text).intValueExact();
      case Types.BIGINT:
        return new BigDecimal(text).longValueExact();
      case Types.DECIMAL:
      case Types.NUMERIC:
        return new BigDecimal(text);
      case Types.DOUBLE:
        return Double.valueOf(text);
      case Types.BOOLEAN:
        return Boolean.valueOf(text);
      default:
        return value;
    }
  }
}
