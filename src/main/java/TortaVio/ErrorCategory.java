/*
 * Where an error comes from, with the SQLSTATE its exceptions carry.
 */
package TortaVio;

public enum ErrorCategory {
  CORE("HY000");

  final String sqlState;

  ErrorCategory(String sqlState) {
    this.sqlState = sqlState;
  }
}
