/*
 * An SQL console: connects through the driver with the connection string given after the console
 * option, then runs each input line as one statement and prints column names and rows, or the
 * update count, or the error, until end of input or exit.
 */
package TortaVio;

import java.io.BufferedReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ConsoleRunner {
  private Reader input;

  public void setInput(Reader input) {
    this.input = input;
  }

  public void run(CommandLine options) throws Exception {
    try (Connection c = DriverBase.open(DriverInfo.urlPrefix + options.getValue(CommandLineParser.CONSOLE));
        Statement st = c.createStatement()) {
      BufferedReader in = new BufferedReader(input);
      for (String line; (line = in.readLine()) != null && !line.trim().equalsIgnoreCase("exit"); ) {
        String sql = line.trim().replaceFirst(";$", "");
        if (sql.isEmpty()) {
          continue;
        }
        try {
          if (st.execute(sql)) {
            print(st.getResultSet());
          } else {
            System.out.println(st.getUpdateCount() + " row(s) affected");
          }
        } catch (SQLException e) {
          System.out.println("Error: " + e.getMessage());
        }
      }
    }
  }

  private static void print(ResultSet rs) throws SQLException {
    int n = rs.getMetaData().getColumnCount();
    StringBuilder line = new StringBuilder();
    for (int i = 1; i <= n; i++) {
      line.append(i > 1 ? "\t" : "").append(rs.getMetaData().getColumnLabel(i));
    }
    System.out.println(line);
    while (rs.next()) {
      line.setLength(0);
      for (int i = 1; i <= n; i++) {
        line.append(i > 1 ? "\t" : "").append(rs.getString(i));
      }
      System.out.println(line);
    }
    rs.close();
  }
}
