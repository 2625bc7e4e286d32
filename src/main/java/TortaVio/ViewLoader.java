/*
 * Reads a view definition file through a DocumentParser that calls back into this object, then
 * replays the views it found through a cursor. The element callbacks track nesting depth in
 * parseState. Text inside depth-three elements is buffered, and closing a "query" element stores
 * it. Closing a depth-two element records a view, using that element's name as the view name and
 * the last captured query. loadViews holds the lock for the whole parse, and the parser exists
 * only while parsing. After loading, callers step with hasNext and read getViewName and
 * getViewQuery for each view.
 */
package TortaVio;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads user defined views from a file.
 */
class ViewLoader extends ViewFileBase implements ParseHandler, CharInput {
  /**
   * Depth of the elements currently open: startElement raises it and endElement lowers it after
   * handling the close, so 2 means a view element and 3 an element inside one.
   */
  private int parseState = 0;
  /**
   * Holds text gathered at depth three; every startElement clears it, so only the text of the
   * innermost element survives.
   */
  private StringBuilder textBuffer = new StringBuilder();
  private DocumentParser parser;
  
  /**
   * viewNames and viewQueries are parallel: entry i of each belongs to the same view, because
   * addView always appends to both.
   */
  private List<String> viewNames;
  private List<String> viewQueries;

  /**
   * Last query captured when a "query" element closed; the next depth-two close pairs it with the
   * view name.
   */
  private String currentQuery;

  /** Index for the current view being processed. */
  private int index = -1;

  /** The total number of views found. */
  private int count = 0;

  /**
   * Constructs a ViewLoader.
   *
   * @param path the location of the views
   * @param connection the connection
   */
  public ViewLoader(String path, ConnectionImpl connection) {
    super(path, connection);
    this.path = path;
  }

  /**
   * Loads the view data that was found in the supplied file path.
   *
   * @throws Exception if parsing errors occur.
   */
  public void loadViews() throws Exception {
    // -- lock views before processing
    SyncLock lock = getLock();
    try {
      lock.lock();
      // -- create the parser if needed
      if (this.parser == null) {
        this.parser = new DocumentParser(this);
        this.parser.setOption("StringProcessingOptions=3");
      }
      // Resetting the cursor, depth and both lists makes each call start fresh instead of
      // appending to a previous load.
      this.index = -1;
      this.count = 0;
      this.parseState = 0;
      this.viewNames = new ArrayList<String>();
      this.viewQueries = new ArrayList<String>();
      try {
        this.parser.setInput(path);
        this.parser.parse();
      } catch (Exception ex) {
        // -- add detail to exception and rethrow
        throw ErrorFactory.create(ErrorCategory.CORE, "Unable to load user defined views. Formatting errors on: {0}", new Object[]{path});
      } finally {
        // Nulling the parser makes the next loadViews build a new one, and it makes write() stop
        // forwarding characters once parsing has ended.
        if (this.parser != null) {
          this.parser.close();
          this.parser = null;
        }
      }
      // count is set only after a successful parse, so a failed load leaves it at 0 and hasNext
      // returns false.
      this.count = this.viewNames.size();
    } finally {
      lock.unlock();
    }
  }

  /**
   * Advances the cursor and must be called before the getters, because index starts at -1. With
   * count 2, calls move index to 0 and then to 1 and return true; the third call sees 1 >= 1 and
   * returns false.
   */
  public boolean hasNext() {
    if (viewNames == null)
      return false;
    if (index >= count - 1)
      return false;
    index++;
    return true;
  }

  /**
   * Returns the name for the current view being played back.
   *
   * @return the current view name, otherwise null
   */
  public String getViewName() {
    if (viewNames == null) {
      return null;
    }
    // Before the first hasNext the index is still -1, and ArrayList.get then throws
    // IndexOutOfBoundsException.
    return viewNames.get(index);
  }

  /**
   * Returns the view query for the current view being played back.
   *
   * @return the current view query
   */
  public String getViewQuery() {
    if (viewQueries == null) {
      return null;
    }
    return viewQueries.get(index);
  }

  @Override
  public void characters(String text) {
    // -- add to the text buffer if processing the query
    if (parseState == 3) {
      textBuffer.append(text);
    }
  }

  @Override
  public void endElement(String value) {
    // -- process closing tags
    switch (parseState) {
      // Depth two is a view element, so its closing tag name becomes the view name.
      case 2 : {
        addView(value, currentQuery);
        break;
      }
      case 3 : {
        // -- at the end of the query, capture text
        if (Utils.stringsEqual("query", value)) {
          currentQuery = textBuffer.toString();
          textBuffer.setLength(0);
        }
        break;
      }
    }
    // The decrement comes after the switch, so each case sees the depth of the element that is
    // closing.
    parseState--;
  }

  @Override
  public void error(int line, String e) {
  }

  @Override
  public void declaration(String name) {
  }

  @Override
  public void setEncoding(String encoding) {
  }

  @Override
  public void startDocument() {
  }

  @Override
  public void endDocument() {
  }

  @Override
  public void startElement( String value) {
    parseState++;
    textBuffer.setLength(0);
  }

  @Override
  public void write(char[] ch, int start, int length) {
    // Forwards input only while a parse is running; outside loadViews the parser is null and the
    // characters are dropped.
    if (parser != null)
      parser.write(ch, start, length);
  }

  /**
   * Records a view name and its query.
   *
   * @param viewName the name of the view
   * @param query the query for the view
   */
  private void addView(String viewName, String query) {
    viewNames.add(viewName);
    viewQueries.add(query);
  }

}
