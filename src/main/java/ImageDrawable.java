/*
 * Drawable that also exposes an Image through getImage.
 */
import java.awt.Image;

interface ImageDrawable extends Drawable {
 Image getImage();
}
