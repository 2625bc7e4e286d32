/*
 * What a MapProcessor gives back.
 */
package TortaVio;

public class ProcessorResults {
  public static class Result {
  }
}
