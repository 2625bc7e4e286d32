/*
 * A result set that a stored procedure returned.
 */
package TortaVio;

import java.sql.SQLException;

public class hjc extends fjc {
  public hjc(ResultReader data, ConnectionImpl connection) throws SQLException {
    super(data, connection);
  }
}
