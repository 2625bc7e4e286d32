/*
 * The driver connection's base: forwards to the server connection of its CoreConnection, while
 * statements and metadata come from the connection's JdbcClassFactory as the driver's own classes.
 */
package TortaVio;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.jooq.tools.jdbc.DefaultConnection;

/**
 * This is the Connection that callers hold. Ordinary calls go to the current server connection of
 * its CoreConnection, while statements, prepared and callable statements and metadata are built by
 * the connection's JdbcClassFactory, so they are the driver's own. Shorter overloads fill in
 * forward-only, read-only and the current holdability, then end at the full form. Building it
 * registers it as the core's wrapper, and that is what later statements and metadata report as
 * their connection.
 */
public class ConnectionWrapper extends DefaultConnection {
  private final CoreConnection impl;

  public ConnectionWrapper(CoreConnection impl) {
    // No delegate is passed up. getDelegate asks the core for its server connection on every call,
    // so it follows the core through open and close.
    super(null);
    this.impl = impl;
    // Once registered here, statements and metadata made later get this object back from
    // getWrapper.
    impl.setWrapper(this);
  }

  public ConnectionImpl getImpl() {
    return impl;
  }

  @Override
  public Connection getDelegate() {
    return impl.getConnection();
  }

  @Override
  public void close() throws SQLException {
    // Closing goes through the core, which gives a pooled server connection back to its pool
    // instead of closing it.
    impl.close();
  }

  @Override
  public boolean isClosed() throws SQLException {
    // The core drops its server connection on close, so null counts as closed; otherwise the
    // inherited check decides.
    return impl.getConnection() == null || super.isClosed();
  }

  @Override
  public Statement createStatement() throws SQLException {
    return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }

  @Override
  public Statement createStatement(int type, int concurrency) throws SQLException {
    return createStatement(type, concurrency, getHoldability());
  }

  @Override
  public Statement createStatement(int type, int concurrency, int holdability) throws SQLException {
    // The core itself is passed to the factory, so the statement can reach the server connection
    // and the wrapper.
    return impl.getClassFactory().createStatement(impl, type, concurrency, holdability);
  }

  @Override
  public PreparedStatement prepareStatement(String sql) throws SQLException {
    return prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int type, int concurrency) throws SQLException {
    return prepareStatement(sql, type, concurrency, getHoldability());
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int type, int concurrency, int holdability) throws SQLException {
    return impl.getClassFactory().createPreparedStatement(sql, impl, type, concurrency, holdability,
        Statement.NO_GENERATED_KEYS);
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int generatedKeys) throws SQLException {
    return impl.getClassFactory().createPreparedStatement(sql, impl, ResultSet.TYPE_FORWARD_ONLY,
        ResultSet.CONCUR_READ_ONLY, getHoldability(), generatedKeys);
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
    // The column indexes are not passed on. Any such request just asks for generated keys, with
    // forward-only, read-only and the current holdability.
    return prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
  }

  @Override
  public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
    // The column names are dropped in the same way as the indexes above.
    return prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
  }

  @Override
  public CallableStatement prepareCall(String sql) throws SQLException {
    return prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }

  @Override
  public CallableStatement prepareCall(String sql, int type, int concurrency) throws SQLException {
    return prepareCall(sql, type, concurrency, getHoldability());
  }

  @Override
  public CallableStatement prepareCall(String sql, int type, int concurrency, int holdability) throws SQLException {
    // Callable statements come from the factory too, so their results can be wrapped as stored
    // procedure result sets.
    return impl.getClassFactory().createCallableStatement(sql, impl, type, concurrency, holdability);
  }

  @Override
  public DatabaseMetaData getMetaData() throws SQLException {
    // A new metadata object is built on each call.
    return impl.getClassFactory().createDatabaseMetaData(impl);
  }
}
