// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.utils;

/** An HTML page of a model for one locale. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String path, helpFile;

  public HtmlPageInfo(LocaleItem localeItem, String path, String helpFile) {
    this.localeItem = localeItem;
    this.path = path;
    this.helpFile = helpFile;
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }
}
