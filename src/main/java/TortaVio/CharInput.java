/*
 * Takes characters of a document being parsed.
 */
package TortaVio;

interface CharInput {
  void write(char[] ch, int start, int length);
}
