/*
 * What callers hold of a driver's database metadata: forwards to it.
 */
package TortaVio;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.apache.commons.dbcp2.DelegatingConnection;
import org.apache.commons.dbcp2.DelegatingDatabaseMetaData;

/**
 * Wraps a driver's DatabaseMetaData and reports, as its connection, whatever that metadata
 * reports.
 */
public class DatabaseMetaDataWrapper extends DelegatingDatabaseMetaData {
  public DatabaseMetaDataWrapper(DatabaseMetaData md) throws SQLException {
    // The connection is wrapped only for the parent constructor. getConnection below asks the
    // wrapped metadata again on each call.
    super(new DelegatingConnection<Connection>(md.getConnection()), md);
  }

  @Override
  public Connection getConnection() throws SQLException {
    return getDelegate().getConnection();
  }
}
