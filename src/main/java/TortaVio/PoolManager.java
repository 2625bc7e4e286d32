/*
 * Idle server connections kept by pool key: a closing pooled connection gives its server
 * connection back, the next connection with that key takes it, and clearing closes the idle ones.
 */
package TortaVio;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class PoolManager {
  private static final PoolManager INSTANCE = new PoolManager();
  private final Map<String, Deque<Connection>> pools = new HashMap<String, Deque<Connection>>();

  public static PoolManager getInstance() {
    return INSTANCE;
  }

  synchronized Connection take(String key) {
    Deque<Connection> pool = pools.get(key);
    return pool == null ? null : pool.poll();
  }

  synchronized void give(String key, Connection c) {
    pools.computeIfAbsent(key, k -> new ArrayDeque<Connection>()).push(c);
  }

  public synchronized void clearPool(String key) throws SQLException {
    Deque<Connection> pool = pools.remove(key);
    if (pool != null) {
      for (Connection c : pool) {
        c.close();
      }
    }
  }

  public synchronized void clearAllPools() throws SQLException {
    for (String key : new ArrayList<String>(pools.keySet())) {
      clearPool(key);
    }
  }
}
