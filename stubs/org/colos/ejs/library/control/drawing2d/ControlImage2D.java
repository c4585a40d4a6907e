// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control.drawing2d;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/** An image, found through the ResourceLoader. */
public class ControlImage2D extends ControlElement {
  private final ElementImage image = new ElementImage();
  private String imageFile;

  @Override
  public Object getObject() {
    return image;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "sizeX": image.sizeX = toDouble(value); break;
      case "sizeY": image.sizeY = toDouble(value); break;
      case "imageFile":
        if (value.equals(imageFile)) break; // already read
        imageFile = value.toString();
        URL file = ResourceLoader.getResource(value.toString());
        try {
          image.image = file == null ? null : ImageIO.read(file);
        } catch (IOException unreadable) {
          image.image = null;
        }
        break;
      default:
    }
  }
}
