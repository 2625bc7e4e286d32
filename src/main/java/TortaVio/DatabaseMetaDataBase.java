/*
 * The server's database metadata, reporting the driver's connection as its own.
 */
package TortaVio;

import java.sql.Connection;

import org.apache.commons.dbcp2.DelegatingConnection;
import org.apache.commons.dbcp2.DelegatingDatabaseMetaData;

/**
 * Server database metadata that reports the driver connection of its ConnectionImpl as its
 * connection; every other call goes to the server's metadata.
 */
public class DatabaseMetaDataBase extends DelegatingDatabaseMetaData {
  private final ConnectionImpl connection;

  public DatabaseMetaDataBase(ConnectionImpl c) {
    super(new DelegatingConnection<Connection>(c.getConnection()), c.getServerMetaData());
    this.connection = c;
  }

  @Override
  public Connection getConnection() {
    return connection.getWrapper();
  }
}
