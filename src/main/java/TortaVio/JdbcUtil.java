/*
 * SQLException helpers: every failure reaches a caller as an SQLException whose next exception
 * holds the error records of the failure and its causes.
 */
package TortaVio;

import java.sql.Connection;
import java.sql.SQLException;

public class JdbcUtil {
  static DriverEnvironment environment = new DriverEnvironment();

  public static void initialize(DriverEnvironment env) {
    environment = env;
  }

  public static SQLException newException(String message) {
    return new SQLException(message);
  }

  /** self as iface, for the JDBC unwrap of a class that wraps nothing. */
  public static <T> T unwrap(Object self, Class<T> iface) throws SQLException {
    if (iface.isInstance(self)) {
      return iface.cast(self);
    }
    throw newException("Not a wrapper for " + iface.getName());
  }

  /** The SQLException for e, with e's error records chained as its next exception; null for null. */
  public static SQLException toSQLException(Throwable e) {
    if (e == null) {
      return null;
    }
    String message = e.getMessage() != null ? e.getMessage() : e.getClass().getName();
    SQLException result = e instanceof SQLException
        ? new SQLException(message, ((SQLException) e).getSQLState(), ((SQLException) e).getErrorCode(), e)
        : new SQLException(message, e);
    result.setNextException(new DriverSQLException(message, new ErrorRecords(e)));
    return result;
  }

  /** The ConnectionImpl behind a driver connection or a pooled logical one; c itself otherwise. */
  public static Object unwrapConnection(Connection c) {
    if (c instanceof LogicalConnection) {
      c = ((LogicalConnection) c).getDelegate();
    }
    return c instanceof ConnectionWrapper ? ((ConnectionWrapper) c).getImpl() : c;
  }
}
