/*
 * Formats a byte-array field: the base text first, then ", " and each formatted byte up to
 * getLength().
 */
package TortaVio;

class ByteArrayFormatter extends FieldFormatter {
  /**
   * Constructor.
   */
  public ByteArrayFormatter() {
    super();
    init(21, 4, false);
    this.typeCode = 3;
  }

  @Override
  public String toString() {
    // Called for the text it writes into output; its return value is ignored.
    super.toString();
    // -- append each byte after the base text
    byte[] bytearray = getBytes();
    for (int i=0; i<getLength(); i++) {
      this.output.append(", ");
      this.output.append(ByteUtils.formatByte(bytearray[i]));
    }
    return this.output.build();
  }
}
