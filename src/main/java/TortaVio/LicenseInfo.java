/*
 * The licence state of this installation: no licence is in force.
 */
package TortaVio;

public class LicenseInfo {
  public static String getLicense() {
    return "No license installed (node " + NodeInfo.getNodeId() + ")";
  }

  /** There is no serial number without a licence. */
  public static String getSerialNumber(boolean[] trial, boolean[] expired, int[] days) throws Exception {
    throw new IllegalStateException(getLicense());
  }

  public static LicenseManager getLicenseManager() {
    return new LicenseManager();
  }
}
