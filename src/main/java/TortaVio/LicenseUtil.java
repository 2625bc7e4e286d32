/*
 * The licence check. No licence authority can be reached from this build and no key is made for
 * it, so validateRuntimeKey refuses every key: 1 for no key, 2 for any other.
 */
package TortaVio;

import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class LicenseUtil {
  public static int validateRuntimeKey(int product, Object context, String key) {
    return key == null || key.isEmpty() ? 1 : 2;
  }

  /**
   * The runtime key shipped as the resource runtime.key beside the class, or null; status[0] is 1
   * when one was found.
   */
  public static String readRuntimeKey(int product, Class<?> c, int[] status) throws Exception {
    try (InputStream in = c.getResourceAsStream("runtime.key")) {
      status[0] = in == null ? 0 : 1;
      return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
    }
  }

  public static String getHostName() throws Exception {
    return InetAddress.getLocalHost().getHostName();
  }

  /** The node id of a host: the CRC-32 of its upper-case name, as eight hex digits. */
  public static String getNodeId(String hostname) {
    CRC32 crc = new CRC32();
    crc.update(hostname.toUpperCase().getBytes(StandardCharsets.UTF_8));
    return String.format("%08X", crc.getValue());
  }
}
