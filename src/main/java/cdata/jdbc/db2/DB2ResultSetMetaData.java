/*
 * Supplies JDBC result-set metadata by handing the connection, column descriptions and result-set
 * info to ResultSetMetaDataBase, declaring no methods itself.
 */
package cdata.jdbc.db2;

import TortaVio.ResultSetMetaDataBase;
import TortaVio.ResultSetInfo;
import TortaVio.ColumnInfo;

import java.sql.SQLException;

public class DB2ResultSetMetaData extends ResultSetMetaDataBase implements java.sql.ResultSetMetaData {

  DB2ResultSetMetaData(TortaVio.ConnectionImpl connection, ColumnInfo[] columns, ResultSetInfo resultSetInfo) throws SQLException {
    super(connection, columns, resultSetInfo);
  }

}
