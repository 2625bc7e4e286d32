/*
 * Replaces the SizeLimits sizes with 256 large, 168 medium and 128 small.
 */
package TortaVio;

public class BufferSettings extends SizeLimits {

  public BufferSettings() {
    super();
    largeSize = 256;
    mediumSize = 168;
    smallSize = 128;
  }
}
