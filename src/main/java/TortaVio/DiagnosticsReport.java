/*
 * A report of the driver and this machine, computed when asked.
 */
package TortaVio;

/**
 * Builds a plain-text report with one Name: value line each. It draws on DriverInfo, system
 * properties, the host name, the FIPS option and whether the IBM DB2 data source class loads.
 */
public class DiagnosticsReport {
  public static String build() {
    String host;
    // If the host name lookup fails, its message goes into the report instead of stopping it.
    try {
      host = LicenseUtil.getHostName();
    } catch (Exception e) {
      host = "unknown (" + e.getMessage() + ")";
    }
    String ibm;
    // Throwable is caught because a missing or broken class can raise an Error such as
    // NoClassDefFoundError, not only ClassNotFoundException. The report then names whichever was
    // thrown.
    try {
      Class.forName("com.ibm.db2.jcc.DB2SimpleDataSource");
      ibm = "loads";
    } catch (Throwable e) {
      ibm = "does not load (" + e + ")";
    }
    String n = System.lineSeparator();
    return "Product: " + DriverInfo.getProductInfo("Product") + n
        + "Version: " + DriverInfo.getProductInfo("Version") + " (build " + DriverInfo.buildNumber + ")" + n
        + "Java: " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")" + n
        + "OS: " + System.getProperty("os.name") + " " + System.getProperty("os.version") + " " + System.getProperty("os.arch") + n
        + "Location: " + DriverInfo.getProductInfo("Location") + n
        + "Host: " + host + n
        + "Node id: " + DriverInfo.getProductInfo("NodeId") + n
        + "License: " + DriverInfo.getProductInfo("License") + n
        + "FIPS mode: " + "true".equalsIgnoreCase(SecurityOptions.getOption("UseFIPSCompliantAPI")) + n
        + "IBM DB2 JDBC driver: " + ibm;
  }
}
