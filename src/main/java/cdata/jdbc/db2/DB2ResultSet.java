/*
 * Wraps a ResultReader and connection as a JDBC ResultSet; every method comes from ResultSetBase.
 */
package cdata.jdbc.db2;

import TortaVio.ResultSetBase;
import TortaVio.ResultReader;

import java.sql.SQLException;

public class DB2ResultSet extends ResultSetBase implements java.sql.ResultSet {

  DB2ResultSet(ResultReader data, TortaVio.ConnectionImpl connection) throws SQLException {
    super(data, connection);
  }
}
