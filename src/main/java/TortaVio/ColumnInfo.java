/*
 * What the server reported of one result set column.
 */
package TortaVio;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Holds every property that ResultSetMetaData reports of one column as a plain field, so a column
 * can be described without going back to the metadata object.
 */
public class ColumnInfo {
  String catalog, schema, table, name, label, typeName, className;
  int type, precision, scale, displaySize, nullable;
  boolean autoIncrement, caseSensitive, searchable, currency, signed, readOnly, writable, definitelyWritable;

  /**
   * Builds one ColumnInfo per column. JDBC numbers columns from 1 and the array from 0, so column
   * i goes to index i - 1: a three-column result fills columns[0..2] from metadata columns 1..3.
   * With no columns the result is an empty array.
   */
  static ColumnInfo[] read(ResultSetMetaData md) throws SQLException {
    ColumnInfo[] columns = new ColumnInfo[md.getColumnCount()];
    for (int i = 1; i <= columns.length; i++) {
      ColumnInfo c = columns[i - 1] = new ColumnInfo();
      c.catalog = md.getCatalogName(i);
      c.schema = md.getSchemaName(i);
      c.table = md.getTableName(i);
      c.name = md.getColumnName(i);
      c.label = md.getColumnLabel(i);
      c.typeName = md.getColumnTypeName(i);
      c.className = md.getColumnClassName(i);
      c.type = md.getColumnType(i);
      c.precision = md.getPrecision(i);
      c.scale = md.getScale(i);
      c.displaySize = md.getColumnDisplaySize(i);
      // This is the int code from isNullable (no nulls, nullable or unknown), not a boolean.
      c.nullable = md.isNullable(i);
      c.autoIncrement = md.isAutoIncrement(i);
      c.caseSensitive = md.isCaseSensitive(i);
      c.searchable = md.isSearchable(i);
      c.currency = md.isCurrency(i);
      c.signed = md.isSigned(i);
      c.readOnly = md.isReadOnly(i);
      c.writable = md.isWritable(i);
      c.definitelyWritable = md.isDefinitelyWritable(i);
    }
    return columns;
  }
}
