/*
 * Parameter metadata of a call, answered from the parameters the server reported.
 */
package TortaVio;

import java.sql.SQLException;

public class CallableParameterMetaDataBase extends PreparedParameterMetaDataBase {
  public CallableParameterMetaDataBase(CallableParameterInfo info) throws SQLException {
    super(info.parameters, info);
  }
}
