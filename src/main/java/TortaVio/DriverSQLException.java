/*
 * The exception chained as the next exception of the driver's SQLExceptions: it answers the
 * driver's error helpers from the error records it holds.
 */
package TortaVio;

import cdata.jdbc.db2.IDriverSQLException;

import java.sql.SQLException;

public class DriverSQLException extends SQLException implements IDriverSQLException {
  private final ErrorRecords errors;

  DriverSQLException(String message, ErrorRecords errors) {
    super(message);
    this.errors = errors;
  }

  public boolean containsErrorSource(String source) { return errors.containsErrorSource(source); }
  public int getErrorCodeFromSource(String source) { return errors.getErrorCodeFromSource(source); }
  public boolean containsErrorCode(int code) { return errors.containsErrorCode(code); }
  public String findErrorProperty(String name) { return errors.findErrorProperty(name); }
  public String formatErrorRecords() { return errors.formatErrorRecords(); }
  public void visit(Object visitor) throws Exception { errors.visit(visitor); }
  public ErrorRecords unwrap() { return errors; }
}
