/*
 * Parses an XML document with the JDK's parser and calls a ParseHandler for what it finds. The
 * document is the file given by setInput followed by the characters written to it. Option
 * StringProcessingOptions: 1 trims the text of each element, 2 drops text that is only white space.
 */
package TortaVio;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Gathers the XML document as text, in call order, from the file read by setInput and the
 * characters passed to write. parse then runs the JDK SAX parser over it once. Text between tags
 * is collected and passed to the handler as one string just before the next start or end tag,
 * shaped by the StringProcessingOptions bit flags. close empties the buffered document.
 */
class DocumentParser implements CharInput {
  private final ParseHandler handler;
  private final StringBuilder document = new StringBuilder();
  private int stringOptions;

  DocumentParser(ParseHandler handler) {
    this.handler = handler;
  }

  void setOption(String option) {
    if (option.startsWith("StringProcessingOptions=")) {
      // The number after the first '=' becomes the flags, and a non-number throws
      // NumberFormatException. Options with other names are ignored.
      stringOptions = Integer.parseInt(option.substring(option.indexOf('=') + 1).trim());
    }
  }

  void setInput(String path) throws Exception {
    // The file is decoded as UTF-8 and appended, so a later call adds the next file's text after
    // what is already buffered.
    document.append(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
  }

  public void write(char[] ch, int start, int length) {
    document.append(ch, start, length);
  }

  void parse() throws Exception {
    StringBuilder text = new StringBuilder();
    // Text is shared across callbacks because SAX may split one run of text over several
    // characters calls; those calls only append.
    SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(document.toString())),
        new DefaultHandler() {
          private Locator locator;

          @Override
          public void setDocumentLocator(Locator locator) {
            this.locator = locator;
          }

          @Override
          public void startDocument() {
            handler.startDocument();
            // UTF-8 is reported whatever the document declares, because the parser reads an
            // already decoded string.
            handler.setEncoding(StandardCharsets.UTF_8.name());
          }

          @Override
          public void endDocument() {
            handler.endDocument();
          }

          @Override
          public void processingInstruction(String target, String data) {
            // Only the target is passed on; the instruction's data is dropped.
            handler.declaration(target);
          }

          @Override
          public void startElement(String uri, String local, String name, Attributes attributes) {
            // Text that came before a tag is flushed first, so mixed content such as a<b/>c
            // reaches the handler as two strings, a and c.
            flush();
            handler.startElement(name);
          }

          @Override
          public void endElement(String uri, String local, String name) {
            flush();
            handler.endElement(name);
          }

          @Override
          public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
          }

          @Override
          public void fatalError(SAXParseException e) throws SAXParseException {
            // The line is 0 when the parser supplied no locator. The exception is rethrown, so
            // parse fails after the handler has been told.
            handler.error(locator == null ? 0 : locator.getLineNumber(), e.getMessage());
            throw e;
          }

          private void flush() {
            // Bit 1 trims and bit 2 drops text that is all white space. With options 3, the text "
            // \n " trims to empty and is dropped; with 0 it is passed as is. Empty text is never
            // passed.
            String s = (stringOptions & 1) != 0 ? text.toString().trim() : text.toString();
            text.setLength(0);
            if (!s.isEmpty() && ((stringOptions & 2) == 0 || !s.isBlank())) {
              handler.characters(s);
            }
          }
        });
  }

  void close() {
    document.setLength(0);
  }
}
