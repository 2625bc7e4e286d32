/*
 * The error records of a failure: one for it and one for each exception it chains, each with its
 * source ("DB2" for the server driver's, "Driver" for the rest), code, message and properties.
 */
package TortaVio;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ErrorRecords {
  static class Record {
    String source;
    int code;
    String message;
    Map<String, String> properties = new LinkedHashMap<String, String>();
  }

  final List<Record> records = new ArrayList<Record>();

  /**
   * Records are added in the order the constructor's walk reaches them, and every helper below
   * scans them in that order, so "first" in each helper means the failure itself before its causes
   * and next exceptions.
   */
  ErrorRecords(Throwable e) {
    List<Throwable> seen = new ArrayList<Throwable>();
    add(e, seen);
  }

  /**
   * seen stops any throwable that is reached twice from being recorded again, such as a next
   * exception that is also a cause, and it stops cycles from recursing without end.
   */
  private void add(Throwable t, List<Throwable> seen) {
    if (t == null || seen.contains(t)) {
      return;
    }
    seen.add(t);
    Record r = new Record();
    // The source comes from the exception class's package prefix alone, so a non-IBM wrapper
    // around an IBM error is recorded as "Driver".
    r.source = t.getClass().getName().startsWith("com.ibm.db2") ? "DB2" : "Driver";
    // The message falls back to the class name, so no record has a null message.
    r.message = t.getMessage() != null ? t.getMessage() : t.getClass().getName();
    if (t instanceof SQLException) {
      // Throwables that are not SQLExceptions keep code 0 and have no properties.
      r.code = ((SQLException) t).getErrorCode();
      if (((SQLException) t).getSQLState() != null) {
        r.properties.put("SQLSTATE", ((SQLException) t).getSQLState());
      }
    }
    records.add(r);
    // The cause chain is walked before the next-exception chain: an SQLException A with cause B
    // and next exception C gives records A, then B and B's own chain, then C.
    add(t.getCause(), seen);
    if (t instanceof SQLException) {
      add(((SQLException) t).getNextException(), seen);
    }
  }

  boolean containsErrorSource(String source) {
    return records.stream().anyMatch(r -> r.source.equalsIgnoreCase(source));
  }

  /**
   * Returns the code of the first record with that source, ignoring case, and -1 when no record
   * has that source.
   */
  int getErrorCodeFromSource(String source) {
    for (Record r : records) {
      if (r.source.equalsIgnoreCase(source)) {
        return r.code;
      }
    }
    return -1;
  }

  boolean containsErrorCode(int code) {
    return records.stream().anyMatch(r -> r.code == code);
  }

  /**
   * Returns the value from the first record, in walk order, that has a property of that name,
   * ignoring case.
   */
  String findErrorProperty(String name) {
    for (Record r : records) {
      for (Map.Entry<String, String> p : r.properties.entrySet()) {
        if (p.getKey().equalsIgnoreCase(name)) {
          return p.getValue();
        }
      }
    }
    return null;
  }

  /**
   * Gives one line per record, such as "[Driver] 0: Timeout", with the property map appended after
   * a space when it is not empty.
   */
  String formatErrorRecords() {
    StringBuilder text = new StringBuilder();
    for (Record r : records) {
      text.append('[').append(r.source).append("] ").append(r.code).append(": ").append(r.message)
          .append(r.properties.isEmpty() ? "" : " " + r.properties).append(System.lineSeparator());
    }
    return text.toString();
  }

  /** Calls the visitor's visitRecord(String source, int code, String message) for each record. */
  void visit(Object visitor) throws Exception {
    // getMethod finds only public methods with exactly these parameter types, so the code
    // parameter must be a primitive int; if the method is absent, this throws before any record is
    // visited.
    Method m = visitor.getClass().getMethod("visitRecord", String.class, int.class, String.class);
    m.setAccessible(true);
    for (Record r : records) {
      m.invoke(visitor, r.source, r.code, r.message);
    }
  }
}
