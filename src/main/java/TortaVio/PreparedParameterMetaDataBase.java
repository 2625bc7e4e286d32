/*
 * Parameter metadata answered from the parameters the server reported.
 */
package TortaVio;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * params holds parameter i at index i-1, and info carries the count reported as a whole.
 */
public class PreparedParameterMetaDataBase implements ParameterMetaData {
  private final List<ParameterInfo> params;
  private final PreparedParameterInfo info;

  public PreparedParameterMetaDataBase(List<ParameterInfo> params, PreparedParameterInfo info) throws SQLException {
    this.params = params;
    this.info = info;
  }

  /**
   * Valid indexes are 1 to params.size(); 0, negatives and anything past the end raise an
   * SQLException instead of an IndexOutOfBoundsException. With three parameters, param(3) gives
   * params.get(2) and param(4) throws.
   */
  private ParameterInfo param(int param) throws SQLException {
    if (param < 1 || param > params.size()) {
      throw JdbcUtil.newException("Invalid parameter index: " + param);
    }
    return params.get(param - 1);
  }

  /**
   * The count comes from info, not from params.size(); PreparedStatementBase builds the two with
   * equal counts.
   */
  public int getParameterCount() { return info.parameterCount; }
  public int isNullable(int p) throws SQLException { return param(p).nullable; }
  public boolean isSigned(int p) throws SQLException { return param(p).signed; }
  public int getPrecision(int p) throws SQLException { return param(p).precision; }
  public int getScale(int p) throws SQLException { return param(p).scale; }
  public int getParameterType(int p) throws SQLException { return param(p).type; }
  public String getParameterTypeName(int p) throws SQLException { return param(p).typeName; }
  public String getParameterClassName(int p) throws SQLException { return param(p).className; }
  public int getParameterMode(int p) throws SQLException { return param(p).mode; }

  /**
   * Wraps nothing: unwrap returns this for a type it is an instance of and throws otherwise, and
   * isWrapperFor gives the matching answer.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException {
    return JdbcUtil.unwrap(this, iface);
  }

  public boolean isWrapperFor(Class<?> iface) {
    return iface.isInstance(this);
  }
}
