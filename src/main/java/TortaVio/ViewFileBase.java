/*
 * A file of user defined views read for a connection; loads of the same file take turns.
 */
package TortaVio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ViewFileBase {
  private static final Map<String, SyncLock> locks = new ConcurrentHashMap<String, SyncLock>();

  protected String path;
  protected final ConnectionImpl connection;

  ViewFileBase(String path, ConnectionImpl connection) {
    this.path = path;
    this.connection = connection;
  }

  protected SyncLock getLock() {
    return locks.computeIfAbsent(path, p -> new SyncLock());
  }
}
