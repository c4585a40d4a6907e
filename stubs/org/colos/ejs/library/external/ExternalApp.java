// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.external;

/** An outside application connected to a model; none is connected here. */
public interface ExternalApp {
}
