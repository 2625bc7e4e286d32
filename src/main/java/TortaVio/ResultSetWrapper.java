/*
 * What callers hold of a driver's result set: forwards to it.
 */
package TortaVio;

import java.sql.ResultSet;

import org.jooq.tools.jdbc.DefaultResultSet;

public class ResultSetWrapper extends DefaultResultSet {
  public ResultSetWrapper(ResultSet rs) {
    super(rs);
  }
}
