/*
 * Installs licence keys, each passing the licence check first; here every key is refused.
 */
package TortaVio;

public class LicenseManager {
  public void install(String key) throws Exception {
    if (LicenseUtil.validateRuntimeKey(25, null, key) != 0) {
      throw new Exception("The license key is not valid for this product.");
    }
    DriverSettings.runtimeKey = key;
  }
}
