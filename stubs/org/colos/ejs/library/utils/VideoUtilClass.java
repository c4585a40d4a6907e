// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.utils;

/** Video capture: a plain stand-in that captures nothing. */
public class VideoUtilClass {
}
