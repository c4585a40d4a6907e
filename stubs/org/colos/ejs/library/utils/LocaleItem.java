// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

/** A locale by its id ("en", "zh_TW"); the id "default" names the default item. */
public class LocaleItem {
  private static final String DEFAULT_ID = "default";
  private final String id;
  private final Locale locale;

  private LocaleItem(String id, Locale locale) {
    this.id = id;
    this.locale = locale;
  }

  /** The item for a locale Java knows or for the default id; null for an unknown id. */
  public static LocaleItem getLocaleItem(String id) {
    if (DEFAULT_ID.equals(id)) return new LocaleItem(id, Locale.getDefault());
    Locale locale = Locale.forLanguageTag(id.replace('_', '-'));
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(id, locale) : null;
  }

  public boolean isDefaultItem() {
    return DEFAULT_ID.equals(id);
  }

  public Locale getLocale() {
    return locale;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).id.equals(id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }
}
