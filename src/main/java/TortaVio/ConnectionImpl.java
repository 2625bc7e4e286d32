/*
 * The core connection: its config, its connection to the server, the driver connection that
 * callers hold and the user defined views. With UseConnectionPooling=true the server connection
 * comes from PoolManager's pool for the config's pool key and goes back there on close.
 */
package TortaVio;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConnectionImpl {
  private final ConnectionConfig config;
  private Connection server;
  private Connection wrapper;
  private String poolKey;
  private final Map<String, String> views = new LinkedHashMap<String, String>();

  public ConnectionImpl(ConnectionConfig config) {
    this.config = config;
  }

  public ConnectionConfig getConfig() {
    return config;
  }

  public JdbcClassFactory getClassFactory() {
    return config.getClassFactory();
  }

  /** The server connection, or null once closed. */
  public Connection getConnection() {
    return server;
  }

  /** The driver's connection over this one, what statements and metadata report. */
  public Connection getWrapper() {
    return wrapper;
  }

  void setWrapper(Connection wrapper) {
    this.wrapper = wrapper;
  }

  /** Takes a pooled server connection or opens one, then loads the user defined views. */
  public void open() throws SQLException {
    if (config.isPooling()) {
      poolKey = config.getPoolKey();
      server = PoolManager.getInstance().take(poolKey);
    }
    if (server == null) {
      server = config.openServerConnection();
    }
    String path = config.getProperty("UserDefinedViews");
    if (path != null && !path.isEmpty()) {
      try {
        ViewLoader loader = new ViewLoader(path, this);
        loader.loadViews();
        while (loader.hasNext()) {
          views.put(loader.getViewName(), loader.getViewQuery());
        }
      } catch (Exception e) {
        close();
        throw JdbcUtil.toSQLException(e);
      }
    }
  }

  public void close() throws SQLException {
    if (server != null) {
      Connection c = server;
      server = null;
      if (poolKey != null) {
        PoolManager.getInstance().give(poolKey, c);
      } else {
        c.close();
      }
    }
  }

  /** Puts each user defined view named as a table after FROM or JOIN in place as a subquery. */
  String resolveViews(String sql) {
    for (Map.Entry<String, String> view : views.entrySet()) {
      sql = Pattern.compile("\\b(FROM|JOIN)\\s+" + Pattern.quote(view.getKey()) + "\\b", Pattern.CASE_INSENSITIVE)
          .matcher(sql).replaceAll("$1 (" + Matcher.quoteReplacement(view.getValue()) + ") AS " + view.getKey());
    }
    return sql;
  }

  /** Turns a server result set into the driver's, kind 3 being a stored procedure's. */
  ResultSet wrap(ResultSet rs, Statement owner, int kind) {
    try {
      ResultReader reader = new ResultReader(rs, owner);
      return rs == null ? null : kind == 3 ? getClassFactory().createSPResultSet(reader, this)
          : getClassFactory().createResultSet(reader, this);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  DatabaseMetaData getServerMetaData() {
    try {
      return server.getMetaData();
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }
}
