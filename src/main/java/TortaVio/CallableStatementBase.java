/*
 * A call on the server; its result sets come back as the driver's stored procedure result sets.
 */
package TortaVio;

import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.jooq.tools.jdbc.DefaultCallableStatement;

/**
 * Prepares a call on the server connection of a ConnectionImpl and hands each result set to that
 * connection's wrap with kind 3, so callers get the driver's stored procedure result sets. The
 * connection and parameter metadata it reports are the driver's, not the server's.
 */
public class CallableStatementBase extends DefaultCallableStatement {
  private final ConnectionImpl connection;

  public CallableStatementBase(String sql, ConnectionImpl c, int rsType, int rsConcurrency, int holdability)
      throws SQLException {
    super(c.getConnection().prepareCall(sql, rsType, rsConcurrency, holdability));
    this.connection = c;
  }

  @Override
  protected ResultSet wrap(ResultSet rs) {
    return connection.wrap(rs, this, 3);
  }

  @Override
  public Connection getConnection() {
    return connection.getWrapper();
  }

  @Override
  public ParameterMetaData getParameterMetaData() throws SQLException {
    // Reads the server's parameter metadata into ParameterInfo values, then has the class factory
    // build the driver's metadata object from them.
    return connection.getClassFactory().createCallableParameterMetaData(
        new CallableParameterInfo(ParameterInfo.read(getDelegate().getParameterMetaData())));
  }
}
