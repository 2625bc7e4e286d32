/*
 * Stand-in for a DB2 server: starts Apache Derby 10.2.2.0's Network Server, which speaks DRDA
 * (DB2's wire protocol) and answers IBM's DB2 JDBC driver, on 127.0.0.1 at the port given
 * (default 50000), creates the database given (default SAMPLE) and stays up until stopped.
 * Usage: Db2StandIn [port] [database]. Derby is not DB2; it has the DB2 catalog pieces the
 * driver uses (SYSIBM.SYSDUMMY1, SYSIBM.SQLTABLES) and DB2-like SQL.
 */
import java.io.PrintWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.derby.drda.NetworkServerControl;

public class Db2StandIn {

    /** Starts the server, creates the database and returns the running server. */
    public static NetworkServerControl start(int port, String database) throws Exception {
        System.setProperty("derby.system.home", System.getProperty("derby.system.home", "target/derby"));
        // Derby's network server accepts the IBM client's user and password without checking them.
        NetworkServerControl server = new NetworkServerControl(InetAddress.getByName("127.0.0.1"), port);
        server.start(new PrintWriter(System.out, true));
        for (int i = 0; ; i++) {
            try {
                server.ping();
                break;
            } catch (Exception e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
        Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
        try (Connection c = DriverManager.getConnection("jdbc:derby:" + database + ";create=true")) {
            return server;
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 50000, args.length > 1 ? args[1] : "SAMPLE");
        Thread.currentThread().join();
    }
}
