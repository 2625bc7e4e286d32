package cdata.jdbc.db2;

import java.net.ServerSocket;

/** Starts the DB2 stand-in of stubs/ once, on a free port, for all tests. */
class StandIn {
  static final int PORT = start();
  static final String CS = "Server=127.0.0.1;Port=" + PORT + ";Database=SAMPLE;User=u;Password=p;";
  static final String URL = "jdbc:db2:" + CS;

  private static int start() {
    System.setProperty("derby.system.home", "target/derby-test");
    try (ServerSocket s = new ServerSocket(0)) {
      int port = s.getLocalPort();
      s.close();
      Class.forName("Db2StandIn").getMethod("start", int.class, String.class).invoke(null, port, "SAMPLE");
      return port;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
