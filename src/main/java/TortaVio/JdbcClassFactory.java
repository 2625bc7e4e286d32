/*
 * What the core asks a driver for when it hands out JDBC objects; each driver supplies its own.
 */
package TortaVio;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public interface JdbcClassFactory {
  Statement createStatement(ConnectionImpl c, int resultSetType, int resultSetConcurrency,
      int resultSetHoldability) throws SQLException;

  /**
   * PreparedStatementBase compares generatedKeysFlag with Statement.RETURN_GENERATED_KEYS, and
   * when they match the result set type, concurrency and holdability are not passed to the server.
   */
  PreparedStatement createPreparedStatement(String sql, ConnectionImpl c, int resultSetType,
      int resultSetConcurrency, int resultSetHoldability, int generatedKeysFlag) throws SQLException;

  ResultSet createResultSet(ResultReader cdsr, ConnectionImpl c) throws SQLException;

  ResultSet createSPResultSet(ResultReader cdsr, ConnectionImpl c) throws SQLException;

  CallableStatement createCallableStatement(String sql, ConnectionImpl c, int resultSetType,
      int resultSetConcurrency, int resultSetHoldability) throws SQLException;

  DatabaseMetaData createDatabaseMetaData(ConnectionImpl c) throws SQLException;

  ResultSetMetaData createResultSetMetaData(ConnectionImpl c, ColumnInfo[] mdc, ResultSetInfo resultSetInfo)
      throws SQLException;

  /**
   * PreparedStatementBase calls this with the parameters read from the server's metadata and a
   * PreparedParameterInfo whose count is the size of that list.
   */
  ParameterMetaData createPreparedParameterMetaData(List<ParameterInfo> paramsInfo,
      PreparedParameterInfo preparedParamInfo) throws SQLException;

  /**
   * The callable form takes one CallableParameterInfo instead of a list plus a count.
   */
  ParameterMetaData createCallableParameterMetaData(CallableParameterInfo metadataInfo) throws SQLException;
}
