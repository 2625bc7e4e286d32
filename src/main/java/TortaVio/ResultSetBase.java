/*
 * A result set over the server's; its metadata comes back as the driver's.
 */
package TortaVio;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.jooq.tools.jdbc.DefaultResultSet;

/**
 * Row access passes through DefaultResultSet to the server's result set; getMetaData is the only
 * method this class replaces.
 */
public class ResultSetBase extends DefaultResultSet {
  private final ConnectionImpl connection;

  public ResultSetBase(ResultReader data, ConnectionImpl connection) throws SQLException {
    super(data.results, data.statement);
    this.connection = connection;
  }

  @Override
  public ResultSetMetaData getMetaData() throws SQLException {
    // Each call reads the server's metadata again for the column descriptions and the count, then
    // has the connection's class factory build the driver's metadata object from them.
    ResultSetMetaData md = getDelegate().getMetaData();
    return connection.getClassFactory().createResultSetMetaData(connection, ColumnInfo.read(md),
        new ResultSetInfo(md.getColumnCount()));
  }
}
