/*
 * What the server reported of one statement parameter.
 */
package TortaVio;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ParameterInfo {
  String typeName, className;
  /**
   * nullable and mode hold the ParameterMetaData constants just as the server reported them.
   */
  int type, precision, scale, nullable, mode;
  boolean signed;

  /**
   * JDBC parameter indexes start at 1, so list element i-1 is parameter i. Any getter that throws
   * SQLException ends the read, and no partial list is returned.
   */
  static List<ParameterInfo> read(ParameterMetaData md) throws SQLException {
    List<ParameterInfo> params = new ArrayList<ParameterInfo>();
    for (int i = 1; i <= md.getParameterCount(); i++) {
      ParameterInfo p = new ParameterInfo();
      p.typeName = md.getParameterTypeName(i);
      p.className = md.getParameterClassName(i);
      p.type = md.getParameterType(i);
      p.precision = md.getPrecision(i);
      p.scale = md.getScale(i);
      p.nullable = md.isNullable(i);
      p.mode = md.getParameterMode(i);
      p.signed = md.isSigned(i);
      params.add(p);
    }
    return params;
  }
}
