// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Looks keys up in a bundle's properties files, when there are any. */
public class TranslatorResourceUtil {
  private static final ResourceBundle.Control PROPERTIES = ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES);
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) {
    this.bundleName = bundleName;
  }

  /** The key's text for the locale, or null when no bundle holds it. */
  public String getString(String key, Locale locale) {
    try {
      return ResourceBundle.getBundle(bundleName, locale, PROPERTIES).getString(key);
    } catch (MissingResourceException notFound) {
      return null;
    }
  }
}
