/*
 * Static catalog of driver metadata: identifiers, which setting names count as passwords,
 * certificates, ignored or hidden, and a name-keyed getProductInfo lookup. Setting searches scan
 * settingEntries in fixed-size records. The feature string and operator list are built on first
 * request and cached in static fields.
 */
package TortaVio;

import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;

public class DriverInfo {

  /**
   * settingEntries is laid out in records of this many slots with the setting name first;
   * indexOfSetting steps by it so it tests only names.
   */
  private static int KEY_STRIDE = 5;

  public static int schemaLevel = 1;

  public static int revisionLevel = 4;

  /** The static setting definitions. */
  public static String[] settingEntries = new String[] {
  };

  /** Build number. */
  public static String buildNumber = "9770";

  /** The product identifier. */
  public static String productId = "acme.jdbc.db2";

  /** The SKU code. */
  public static String skuCode = "EDRNV";

  /** The data source name. */
  public static String platformName = "DB2";

  /** The prefix for connection URLs. */
  public static String urlPrefix = "jdbc:db2:";

  /** Help Url */
  public static String helpUrl = "https://cdn.acme.example/help/EDN/jdbc/default.htm";

  /** The vendor name. */
  public static String vendorName = "Acme Corp.";

  /** The vendor website. */
  public static String vendorWebsite = "www.acme.example";

  /** The default copyright message. */
  public static String copyrightNotice = "All rights reserved.";

  public static Boolean debugEnabled = false;

  /** The Jar filename. */
  public static String jarFileName = "acme.jdbc.db2.jar";

  /** The default protocol name */
  public static String protocolName = "jdbc";

  /** The list of supported server suffixes for the driver. */
  public static String[] serverSuffixes = new String[] {
      "_jdbc",
      "_synch",
      "_enthubh",
      "_datahubh"
      };


  /** The setting names that should be treated as passwords. */
  private static String[] passwordKeys = {
    "FirewallPassword",
    "OdaPassword",
    "Password",
    "PWD",
    "SSHClientCertPassword",
    "SSHPassword"
  };

  /** The setting names that should be treated as certs. */
  private static String[] certificateKeys = {
    "OAuthEncryptKey",
    "OEMKey",
    "PLI",
    "SSHClientCert",
    "SSLCert",
    "SSLServerCert"
  };

  /** The setting names that should be ignored. */
  private static String[] ignoredKeys = {
  };

  /**
   * Empty, so getHiddenKeys returns a zero-length array.
   */
  private static String[] hiddenKeys = {
  };

  /**
   * Stays null until getComparisonOperators builds and caches it.
   */
  private static String[] comparisonOperators = null;

  private static String supportedFeatures = null;

  public static SettingInfo lookupSetting(String name) {
    return SettingCatalog.lookup(name);
  }

  /**
   * Retrieves the list of all settings that should be treated as passwords.
   *
   * @return a list of setting names.
   */
  public static String[] getPasswordKeys() {
    // Returns the shared static array itself, so a caller that changes its elements changes them
    // for every later caller.
    return DriverInfo.passwordKeys;
  }

  /**
   * Retrieves the list of all settings that should be treated as certificates.
   *
   * @return a list of setting names.
   */
  public static String[] getCertificateKeys() {
    return DriverInfo.certificateKeys;
  }

  public static int indexOfSetting(String name) {
    int index = -1;
    // Linear scan of record starts only, returning the slot of the name or -1. While
    // settingEntries is empty the loop never runs and -1 comes back.
    for(int i = 0; i < settingEntries.length; i += KEY_STRIDE) {
      if(Utils.stringsEqual(name, settingEntries[i])) {
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Retrieves the certificate and password setting names together.
   *
   * @return a list of setting names.
   */
  public static String[] getSensitiveKeys() {
    // Builds a new array on each call, with certificate names first and passwords after; with the
    // current lists it has 12 entries.
    String[] sensitiveKeys = new String[certificateKeys.length + passwordKeys.length];
    System.arraycopy(certificateKeys, 0, sensitiveKeys, 0, certificateKeys.length);
    System.arraycopy(passwordKeys, 0, sensitiveKeys, certificateKeys.length, passwordKeys.length);
    return sensitiveKeys;
  }

  /**
   * Retrieves the list of ignored setting names.
   *
   * @return a list of setting names.
   */
  public static String[] getIgnoredKeys() {
    return DriverInfo.ignoredKeys;
  }

  public static String[] getHiddenKeys() {
    return DriverInfo.hiddenKeys;
  }

  /**
   * Turns on FIPS compliant mode.
   */
  public static void enableFipsMode() {
      // The SecurityOptions instance is not kept, so any effect must come from setting the option
      // itself.
      new SecurityOptions()
      .setOption("UseFIPSCompliantAPI=true");
  }

  public static String getSupportedFeatures() {
    if (supportedFeatures == null) {
      // Every entry, including the last, is followed by a comma.
      supportedFeatures = "assignedid,joins,innerjoins,outerjoins,crossjoins,aggs,count,countdistinct,groupby,having,orderby,limit,like,select,insert,update,delete,merge,bulkinsert,bulkupdate,bulkdelete,create,alter,drop,multiplecats,multipleschemas,";
    }
    return supportedFeatures;
  }

  public static String[] getComparisonOperators() {
    if (comparisonOperators == null) {
        // Built once, in this order, then converted to an array that later calls return unchanged.
        List<String> operators = new ArrayList<String>();
        operators.add("=");
        operators.add("!=");
        operators.add(">");
        operators.add("<");
        operators.add(">=");
        operators.add("<=");
        operators.add("LIKE");
        operators.add("IN");
      comparisonOperators = operators.toArray(new String[0]);
    }
    return comparisonOperators;
  }

  /**
   * Retrieves the named information from the product.
   *
   * Supported names:<br/>
   * Product      -- Name of the product<br/>
   * Edition      -- Edition<br/>
   * Version      -- Version<br/>
   * HelpURL      -- Help string to be used as the documentation URL<br/>
   * License      -- License string details<br/>
   * SKU          -- SKU code<br/>
   * Lang         -- Language code<br/>
   * Location     -- The location of the executing product.<br/>
   * @param name The name of the information.
   *
   * @return The value for the name.  May be null.
   */
  public static String getProductInfo(String name) {
    // Names are matched ignoring case, and the first match returns. Unknown or null names fall
    // through to null.
    if ("Product".equalsIgnoreCase(name)) {
      return "Acme JDBC Driver for DB2 2026";
    } else if ("Edition".equalsIgnoreCase(name)) {
      return "JDBC";
    } else if ("Version".equalsIgnoreCase(name)) {
      return "26.0.9770.0";
    } else if ("Datasource".equalsIgnoreCase(name)) {
      return platformName;
    } else if ("NodeId".equalsIgnoreCase(name)) {
      return NodeInfo.getNodeId();
    } else if ("HelpURL".equalsIgnoreCase(name)) {
      return helpUrl;
    } else if ("SKU".equalsIgnoreCase(name)) {
      return "EDN";
    } else if ("Lang".equalsIgnoreCase(name)) {
      return "en";
    } else if ("License".equalsIgnoreCase(name)) {
      return LicenseInfo.getLicense();
    } else if ("Location".equalsIgnoreCase(name)) {
      // Gives the file path of the jar or directory this class was loaded from.
      CodeSource src = DriverInfo.class.getProtectionDomain().getCodeSource();
      return src.getLocation().getPath();
    } else if ("Environment".equalsIgnoreCase(name)) {
      // The second argument is passed as null for when java.version is not found.
      return Utils.getProperty("java.version", null);
    } else if ("DataSyncVersion".equalsIgnoreCase(name)) {
      return "Standard";
    } else if ("DataSyncCategory".equalsIgnoreCase(name)) {
      return "Source";
    } else if ("AppCfg".equalsIgnoreCase(name)) {
      return "CHECK_COLUMN_SUPPORTED";
    } else if ("DefaultLocation".equalsIgnoreCase(name)) {
      return getDefaultSchemaPath();
    } else if ("EnterpriseHubVersion".equalsIgnoreCase(name)) {
      return "";
    } else if ("RealDB".equalsIgnoreCase(name)) {
      return "true";
    } else if ("MarketingCategory".equalsIgnoreCase(name)) {
      return "database";
    } else if ("WhiteLabel".equalsIgnoreCase(name)) {
      return "false";
    } else if ("SNO".equalsIgnoreCase(name)) {
      try {
        // Any exception while reading the serial number turns into null rather than propagating.
        return LicenseInfo.getSerialNumber((boolean[]) null, (boolean[]) null, (int[]) null);
      } catch (Exception e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Setting lookup by index; always returns null.
   *
   * @param i index of the setting
   * @return null
   */
  public static String getSettingByIndex(int i) {
    return null;
  }

  /**
   * Retrieves the license manager for the driver.
   *
   * @return the license manager
   */
  public static LicenseManager getLicenseManager() {
    return LicenseInfo.getLicenseManager();
  }

  private static String getDefaultSchemaPath() {
    // Returned as literal text; %APPDATA% is not expanded here.
    return "%APPDATA%\\Acme\\DB2 Data Provider\\Schema";
  }

}
