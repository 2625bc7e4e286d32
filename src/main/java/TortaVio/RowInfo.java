/*
 * The java.sql.Types type and size of a value of a row.
 */
package TortaVio;

public class RowInfo {
  private final int dataType;
  private final int size;

  public RowInfo(int dataType, int size) {
    this.dataType = dataType;
    this.size = size;
  }

  public int getDataType() {
    return dataType;
  }

  public int getSize() {
    return size;
  }
}
