/*
 * Formats a field of a record: toString writes the base text, "field <id> type <typeCode>", into
 * output. init sets the id and the
 * length; getLength is that length, or fewer when fewer bytes are set.
 */
package TortaVio;

abstract class FieldFormatter {
  /** Text being built; build() gives it. */
  static class Output {
    private final StringBuilder text = new StringBuilder();

    void append(String s) {
      text.append(s);
    }

    String build() {
      return text.toString();
    }
  }

  protected int typeCode;
  protected Output output;
  private int id;
  private int length;
  private byte[] bytes = new byte[0];

  protected void init(int id, int length, boolean signed) {
    this.id = id;
    this.length = length;
  }

  void setBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  protected byte[] getBytes() {
    return bytes;
  }

  protected int getLength() {
    return Math.min(length, bytes.length);
  }

  @Override
  public String toString() {
    output = new Output();
    output.append("field " + id + " type " + typeCode);
    return output.build();
  }
}
