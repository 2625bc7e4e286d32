/*
 * Buffer sizes: large, medium and small.
 */
package TortaVio;

public class SizeLimits {
  protected int largeSize = 1024;
  protected int mediumSize = 512;
  protected int smallSize = 256;
}
