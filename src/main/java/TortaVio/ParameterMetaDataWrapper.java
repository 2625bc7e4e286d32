/*
 * What callers hold of a driver's parameter metadata: forwards every method to it.
 */
package TortaVio;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * Each method passes the index p on unchanged, so range checking and 1-based indexing are left to
 * the wrapped metadata.
 */
public class ParameterMetaDataWrapper implements ParameterMetaData {
  private final ParameterMetaData md;

  public ParameterMetaDataWrapper(ParameterMetaData md) {
    this.md = md;
  }

  public int getParameterCount() throws SQLException { return md.getParameterCount(); }
  public int isNullable(int p) throws SQLException { return md.isNullable(p); }
  public boolean isSigned(int p) throws SQLException { return md.isSigned(p); }
  public int getPrecision(int p) throws SQLException { return md.getPrecision(p); }
  public int getScale(int p) throws SQLException { return md.getScale(p); }
  public int getParameterType(int p) throws SQLException { return md.getParameterType(p); }
  public String getParameterTypeName(int p) throws SQLException { return md.getParameterTypeName(p); }
  public String getParameterClassName(int p) throws SQLException { return md.getParameterClassName(p); }
  public int getParameterMode(int p) throws SQLException { return md.getParameterMode(p); }
  /**
   * The wrapped object itself is checked first, so asking for its own interface or class returns
   * it directly; otherwise the request goes on to its own unwrap. isWrapperFor follows the same
   * two steps, but neither of them matches this wrapper itself.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(md) ? iface.cast(md) : md.unwrap(iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(md) || md.isWrapperFor(iface); }
}
