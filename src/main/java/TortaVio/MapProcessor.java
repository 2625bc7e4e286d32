/*
 * Contract for turning a map of parameters into a ProcessorResults.Result, possibly by throwing.
 */
package TortaVio;

import java.util.Map;

public interface MapProcessor {
  ProcessorResults.Result process(Map params) throws Exception;
}
