/*
 * What the server reported of a call's parameters.
 */
package TortaVio;

import java.util.List;

public class CallableParameterInfo extends PreparedParameterInfo {
  final List<ParameterInfo> parameters;

  CallableParameterInfo(List<ParameterInfo> parameters) {
    super(parameters.size());
    this.parameters = parameters;
  }
}
