/*
 * Makes the core's exceptions from a message pattern and its arguments.
 */
package TortaVio;

import java.sql.SQLException;

public class ErrorFactory {
  public static SQLException create(ErrorCategory category, String pattern, Object[] args) {
    return new SQLException(Localization.format(pattern, args), category.sqlState);
  }
}
