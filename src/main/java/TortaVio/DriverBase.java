/*
 * The java.sql.Driver of a driver built on the core: it accepts URLs with DriverInfo.urlPrefix and
 * connects with a ConnectionConfig of the URL's Name=Value; pairs and the given properties.
 */
package TortaVio;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A java.sql.Driver for URLs that begin with DriverInfo.urlPrefix. connect builds a
 * ConnectionConfig from the rest of the URL and the given properties, has DriverSettings create
 * the class factory and the connection for the concrete driver class, and opens the connection
 * before returning it. getPropertyInfo lists the property catalog, preferring values from the
 * given properties.
 */
public abstract class DriverBase implements Driver {
  private final DriverSettings settings;

  protected DriverBase(DriverSettings settings) {
    this.settings = settings;
  }

  public boolean acceptsURL(String url) {
    return url != null && url.startsWith(DriverInfo.urlPrefix);
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      // Returning null for a URL without the prefix lets DriverManager try its other drivers.
      return null;
    }
    try (ExecutionScope scope = ExecutionScope.begin()) {
      ConnectionConfig config = new ConnectionConfig(url.substring(DriverInfo.urlPrefix.length()), info);
      // The factory is set on the config before the connection is created, so the connection can
      // find it through the config.
      config.setClassFactory((JdbcClassFactory) settings.create(getClass(), "JDBCClassFactory"));
      ConnectionWrapper c = (ConnectionWrapper) settings.create(getClass(), "Connection", config);
      // If opening fails, the exception leaves through the catch below and no connection is
      // returned.
      c.getImpl().open();
      return c;
    } catch (Exception e) {
      // A failure reported as InvocationTargetException is unwrapped, so its cause is what gets
      // turned into the SQLException.
      throw JdbcUtil.toSQLException(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
    }
  }

  /** Connects through the registered driver built on the core, whatever other driver takes the prefix too. */
  static Connection open(String url) throws SQLException {
    for (Driver d : java.util.Collections.list(DriverManager.getDrivers())) {
      if (d instanceof DriverBase) {
        // Only the first registered DriverBase is used, with null properties, so only the URL's
        // pairs apply.
        return d.connect(url, null);
      }
    }
    throw JdbcUtil.newException("No driver is registered for " + DriverInfo.urlPrefix);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    List<DriverPropertyInfo> result = new ArrayList<DriverPropertyInfo>();
    PropertyInfoReader reader = PropertyCatalog.open(url);
    while (reader.next()) {
      // Catalog fields are read by position. The value is the caller's property when set, else
      // field 1 when non-empty, else field 2.
      String value = info == null ? null : info.getProperty(reader.getField(0));
      DriverPropertyInfo p = new DriverPropertyInfo(reader.getField(0),
          value != null ? value : !reader.getField(1).isEmpty() ? reader.getField(1) : reader.getField(2));
      p.description = reader.getField(5);
      p.required = Boolean.parseBoolean(reader.getField(7));
      // Choices are split on commas, so true,false gives two choices; an empty field gives null.
      p.choices = reader.getField(9).isEmpty() ? null : reader.getField(9).split(",");
      result.add(p);
    }
    return result.toArray(new DriverPropertyInfo[0]);
  }

  public int getMajorVersion() {
    return 26;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
