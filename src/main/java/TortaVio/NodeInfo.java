/*
 * This host's node id.
 */
package TortaVio;

public class NodeInfo {
  public static String getNodeId() {
    try {
      // If the host name lookup fails, the node id of a fixed name is returned instead.
      return LicenseUtil.getNodeId(LicenseUtil.getHostName());
    } catch (Exception e) {
      return LicenseUtil.getNodeId("00000000");
    }
  }
}
