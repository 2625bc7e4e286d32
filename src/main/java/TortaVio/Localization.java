/*
 * The language of the core's messages, and their formatting in it.
 */
package TortaVio;

import java.text.MessageFormat;
import java.util.Locale;

public class Localization {
  private static Locale locale = Locale.ENGLISH;

  public static void setLanguage(String language) {
    locale = Locale.forLanguageTag(language);
  }

  static String format(String pattern, Object... args) {
    return new MessageFormat(pattern, locale).format(args);
  }
}
