/*
 * The callbacks of a DocumentParser.
 */
package TortaVio;

interface ParseHandler {
  void startDocument();

  void endDocument();

  void declaration(String name);

  void setEncoding(String encoding);

  void startElement(String name);

  void endElement(String name);

  void characters(String text);

  /**
   * Receives the line number and message of a parse problem.
   */
  void error(int line, String message);
}
