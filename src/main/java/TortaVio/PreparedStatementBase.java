/*
 * A prepared statement on the server; results and parameter metadata come back as the driver's.
 */
package TortaVio;

import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.jooq.tools.jdbc.DefaultPreparedStatement;

public class PreparedStatementBase extends DefaultPreparedStatement {
  private final ConnectionImpl connection;

  public PreparedStatementBase(String sql, ConnectionImpl c, int rsType, int rsConcurrency, int holdability,
      int generatedKeysFlag) throws SQLException {
    // The SQL passes through resolveViews before the server prepares it. With
    // RETURN_GENERATED_KEYS the keys form of prepareStatement is used and the type, concurrency
    // and holdability are dropped; any other flag value uses those three instead.
    super(generatedKeysFlag == Statement.RETURN_GENERATED_KEYS
        ? c.getConnection().prepareStatement(c.resolveViews(sql), generatedKeysFlag)
        : c.getConnection().prepareStatement(c.resolveViews(sql), rsType, rsConcurrency, holdability),
        c.getWrapper());
    this.connection = c;
  }

  @Override
  protected ResultSet wrap(ResultSet rs) {
    // Every result set this statement returns goes through the connection's wrap, which is given
    // this statement.
    return connection.wrap(rs, this, 2);
  }

  @Override
  public ParameterMetaData getParameterMetaData() throws SQLException {
    // The metadata is read fresh from the server statement on each call and built by the
    // connection's class factory, with a count equal to the size of the list read.
    List<ParameterInfo> params = ParameterInfo.read(getDelegate().getParameterMetaData());
    return connection.getClassFactory().createPreparedParameterMetaData(params,
        new PreparedParameterInfo(params.size()));
  }
}
