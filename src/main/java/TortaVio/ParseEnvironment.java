/*
 * The engine that expressions are parsed and evaluated with.
 */
package TortaVio;

public class ParseEnvironment {
  private final Converter converter = new Converter();

  Converter getConverter() {
    return converter;
  }
}
