/*
 * A result set as the server returned it, with the driver statement it belongs to.
 */
package TortaVio;

import java.sql.ResultSet;
import java.sql.Statement;

public class ResultReader {
  final ResultSet results;
  final Statement statement;

  ResultReader(ResultSet results, Statement statement) {
    this.results = results;
    this.statement = statement;
  }
}
