/*
 * The properties of one connection, names matched without regard to case, taken from the
 * Name=Value; pairs of a connection string and then from a Properties set. It opens the server
 * connections through IBM's DB2 data source and keeps the plug-ins installed on the driver.
 */
package TortaVio;

import com.ibm.db2.jcc.DB2SimpleDataSource;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class ConnectionConfig {
  private static LoggerFactoryAdapter loggerFactory;
  private static TokenStoreFactoryAdapter tokenStoreFactory;
  private static OAuthTokenRefreshAdapter oauthTokenRefresher;

  private final Map<String, String> properties = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
  private JdbcClassFactory classFactory;
  private SchemaDefinitionSource schemaDefinition;
  private Logger logger;

  /**
   * @param connectionString the Name=Value; pairs, without the URL prefix
   * @param info properties that override those of the string; may be null
   */
  public ConnectionConfig(String connectionString, Properties info) {
    properties.putAll(parse(connectionString));
    if (info != null) {
      for (String name : info.stringPropertyNames()) {
        properties.put(name, info.getProperty(name));
      }
    }
  }

  static Map<String, String> parse(String connectionString) {
    Map<String, String> pairs = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    for (String pair : (connectionString == null ? "" : connectionString).split(";")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        pairs.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
      }
    }
    return pairs;
  }

  public String getProperty(String name) {
    return properties.get(name);
  }

  public void setProperty(String name, Object value) {
    if (value == null) {
      properties.remove(name);
    } else {
      properties.put(name, value.toString());
    }
  }

  /** The connection string with its names in lower case and sorted, so equal strings match. */
  public String getPoolKey() {
    StringBuilder key = new StringBuilder();
    for (Map.Entry<String, String> e : properties.entrySet()) {
      key.append(e.getKey().toLowerCase()).append('=').append(e.getValue()).append(';');
    }
    return key.toString();
  }

  boolean isPooling() {
    return "true".equalsIgnoreCase(getProperty("UseConnectionPooling"));
  }

  /** Opens a new connection to the server that Server, Port and Database name. */
  Connection openServerConnection() throws SQLException {
    String server = getProperty("Server");
    if (server == null || server.isEmpty()) {
      throw JdbcUtil.newException("The Server connection property is required.");
    }
    DB2SimpleDataSource ds = new DB2SimpleDataSource();
    ds.setDriverType(4);
    ds.setServerName(server);
    ds.setPortNumber(Integer.parseInt(TextUtil.valueOrDefault(getProperty("Port"), "50000")));
    ds.setDatabaseName(getProperty("Database"));
    ds.setUser(getProperty("User"));
    ds.setPassword(getProperty("Password"));
    ds.setSecurityMechanism((short) 3);
    return ds.getConnection();
  }

  /** Opens a server connection and closes it again; throws when the server cannot be reached. */
  public void testConnection() throws SQLException {
    openServerConnection().close();
  }

  JdbcClassFactory getClassFactory() {
    return classFactory;
  }

  void setClassFactory(JdbcClassFactory classFactory) {
    this.classFactory = classFactory;
  }

  public SchemaDefinitionSource getSchemaDefinition() {
    return schemaDefinition;
  }

  public void setSchemaDefinition(SchemaDefinitionSource schemaDefinition) {
    this.schemaDefinition = schemaDefinition;
  }

  /** The logger made by the installed logger factory, or null when none is installed. */
  public Logger getLogger() {
    if (logger == null && loggerFactory != null) {
      logger = loggerFactory.createLogger();
    }
    return logger;
  }

  public static void setLoggerFactory(LoggerFactoryAdapter factory) {
    loggerFactory = factory;
  }

  public static void setTokenStoreFactory(TokenStoreFactoryAdapter factory) {
    tokenStoreFactory = factory;
  }

  public static void setOAuthTokenRefresher(OAuthTokenRefreshAdapter refresher) {
    oauthTokenRefresher = refresher;
  }
}
