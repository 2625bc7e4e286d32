/*
 * The ConnectionImpl that a driver connection is built on; its server connection opens in open().
 */
package TortaVio;

public class CoreConnection extends ConnectionImpl {
  public CoreConnection(ConnectionConfig config) {
    super(config);
  }
}
