/*
 * A result set that a stored procedure returned.
 */
package TortaVio;

import java.sql.SQLException;

public class SPResultSetBase extends ResultSetBase {
  public SPResultSetBase(ResultReader data, ConnectionImpl connection) throws SQLException {
    super(data, connection);
  }
}
