/*
 * Byte helpers.
 */
package TortaVio;

public class ByteUtils {
  /** The byte as 0x and two upper-case hex digits. */
  public static String formatByte(byte b) {
    return String.format("0x%02X", b & 0xFF);
  }
}
