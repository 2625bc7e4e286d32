/*
 * What callers hold of a driver's result set metadata: forwards every method to it.
 */
package TortaVio;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Holds one metadata object and passes each call straight through with the same column number, so
 * range checks, exceptions and returned values are all those of the wrapped object.
 */
public class ResultSetMetaDataWrapper implements ResultSetMetaData {
  private final ResultSetMetaData md;

  public ResultSetMetaDataWrapper(ResultSetMetaData md) {
    this.md = md;
  }

  /**
   * Nothing is cached, so each getter asks the wrapped object again on every call.
   */
  public int getColumnCount() throws SQLException { return md.getColumnCount(); }
  public boolean isAutoIncrement(int c) throws SQLException { return md.isAutoIncrement(c); }
  public boolean isCaseSensitive(int c) throws SQLException { return md.isCaseSensitive(c); }
  public boolean isSearchable(int c) throws SQLException { return md.isSearchable(c); }
  public boolean isCurrency(int c) throws SQLException { return md.isCurrency(c); }
  public int isNullable(int c) throws SQLException { return md.isNullable(c); }
  public boolean isSigned(int c) throws SQLException { return md.isSigned(c); }
  public int getColumnDisplaySize(int c) throws SQLException { return md.getColumnDisplaySize(c); }
  public String getColumnLabel(int c) throws SQLException { return md.getColumnLabel(c); }
  public String getColumnName(int c) throws SQLException { return md.getColumnName(c); }
  public String getSchemaName(int c) throws SQLException { return md.getSchemaName(c); }
  public int getPrecision(int c) throws SQLException { return md.getPrecision(c); }
  public int getScale(int c) throws SQLException { return md.getScale(c); }
  public String getTableName(int c) throws SQLException { return md.getTableName(c); }
  public String getCatalogName(int c) throws SQLException { return md.getCatalogName(c); }
  public int getColumnType(int c) throws SQLException { return md.getColumnType(c); }
  public String getColumnTypeName(int c) throws SQLException { return md.getColumnTypeName(c); }
  public boolean isReadOnly(int c) throws SQLException { return md.isReadOnly(c); }
  public boolean isWritable(int c) throws SQLException { return md.isWritable(c); }
  public boolean isDefinitelyWritable(int c) throws SQLException { return md.isDefinitelyWritable(c); }
  public String getColumnClassName(int c) throws SQLException { return md.getColumnClassName(c); }
  /**
   * Hands back the wrapped object itself when it already is the requested type, and otherwise asks
   * it to unwrap further, so a caller can reach the driver's own metadata class through this
   * wrapper.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(md) ? iface.cast(md) : md.unwrap(iface); }
  /**
   * Mirrors unwrap: true when the wrapped object is of the type or wraps one. The wrapper's own
   * class is never tested, so isWrapperFor(ResultSetMetaDataWrapper.class) depends only on the
   * wrapped object.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(md) || md.isWrapperFor(iface); }
}
