/*
 * Result set metadata answered from the columns the server reported.
 */
package TortaVio;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Each answer comes from the ColumnInfo array and ResultSetInfo handed in when the object is
 * built; no method here asks the server again.
 */
public class ResultSetMetaDataBase implements ResultSetMetaData {
  private final ColumnInfo[] columns;
  private final ResultSetInfo info;

  /**
   * The columns array is held as given, so its order decides which ColumnInfo a JDBC column number
   * reaches.
   */
  public ResultSetMetaDataBase(ConnectionImpl connection, ColumnInfo[] columns, ResultSetInfo info) throws SQLException {
    this.columns = columns;
    this.info = info;
  }

  /**
   * Maps a 1-based JDBC column number to an array slot, so column 1 reads columns[0]. With three
   * columns, 0 or 4 throws an SQLException with the index in its message, not an
   * ArrayIndexOutOfBoundsException.
   */
  private ColumnInfo col(int column) throws SQLException {
    if (column < 1 || column > columns.length) {
      throw JdbcUtil.newException("Invalid column index: " + column);
    }
    return columns[column - 1];
  }

  /**
   * The count comes from ResultSetInfo rather than columns.length, while col checks its bounds
   * against the array, so the two can differ only if the server's count and ColumnInfo.read
   * disagree.
   */
  public int getColumnCount() { return info.columnCount; }
  /**
   * Each per-column getter from here on goes through col, so each one has the same range check and
   * returns its stored field unchanged.
   */
  public boolean isAutoIncrement(int c) throws SQLException { return col(c).autoIncrement; }
  public boolean isCaseSensitive(int c) throws SQLException { return col(c).caseSensitive; }
  public boolean isSearchable(int c) throws SQLException { return col(c).searchable; }
  public boolean isCurrency(int c) throws SQLException { return col(c).currency; }
  public int isNullable(int c) throws SQLException { return col(c).nullable; }
  public boolean isSigned(int c) throws SQLException { return col(c).signed; }
  public int getColumnDisplaySize(int c) throws SQLException { return col(c).displaySize; }
  public String getColumnLabel(int c) throws SQLException { return col(c).label; }
  public String getColumnName(int c) throws SQLException { return col(c).name; }
  public String getSchemaName(int c) throws SQLException { return col(c).schema; }
  public int getPrecision(int c) throws SQLException { return col(c).precision; }
  public int getScale(int c) throws SQLException { return col(c).scale; }
  public String getTableName(int c) throws SQLException { return col(c).table; }
  public String getCatalogName(int c) throws SQLException { return col(c).catalog; }
  public int getColumnType(int c) throws SQLException { return col(c).type; }
  public String getColumnTypeName(int c) throws SQLException { return col(c).typeName; }
  public boolean isReadOnly(int c) throws SQLException { return col(c).readOnly; }
  public boolean isWritable(int c) throws SQLException { return col(c).writable; }
  public boolean isDefinitelyWritable(int c) throws SQLException { return col(c).definitelyWritable; }
  public String getColumnClassName(int c) throws SQLException { return col(c).className; }

  public <T> T unwrap(Class<T> iface) throws SQLException {
    return JdbcUtil.unwrap(this, iface);
  }

  /**
   * Tests only this object's own types, so it says nothing about the server's metadata the values
   * were read from.
   */
  public boolean isWrapperFor(Class<?> iface) {
    return iface.isInstance(this);
  }
}
