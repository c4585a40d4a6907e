// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Finds resources on the classpath, as files or as URLs, as named or under each search path. */
public class ResourceLoader {
  private static final java.util.Set<String> searchPaths = new LinkedHashSet<>();

  public static void addSearchPath(String path) {
    searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) {
    searchPaths.add(path);
  }

  /** The first place that holds the resource, or null. */
  public static URL getResource(String name) {
    List<String> candidates = new ArrayList<>();
    candidates.add(name);
    for (String path : searchPaths) candidates.add(path + name);
    for (String candidate : candidates) {
      candidate = candidate.replace("/./", "/");
      if (candidate.startsWith("./")) candidate = candidate.substring(2);
      URL found = ResourceLoader.class.getResource(candidate.startsWith("/") ? candidate : "/" + candidate);
      try {
        if (found == null && new File(candidate).isFile()) found = new File(candidate).toURI().toURL();
        if (found == null) {
          found = new URL(candidate);
          try (InputStream open = found.openStream()) { }
        }
        return found;
      } catch (IOException notHere) {
        // try the next place
      }
    }
    return null;
  }
}
