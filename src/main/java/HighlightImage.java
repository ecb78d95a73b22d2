import java.awt.Component;
import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

/** Highlights an Image */

public class HighlightImage {
    private Image baseImage;
    /** component associated with image, used to create the filtered image */
    private Component comp;

    public HighlightImage(Image b, Component c) {
	baseImage = b;
	comp = c;
    }

    /**
     * retrieves an image from baseImage by cropping from (x,y), width w and
     * height h. Then filters that cropped image with a HighlightFilter
     *
     * @param x x coordinate of upper left of image to be retrieved
     * @param y y coordinate of upper left of image to be retrieved
     * @param w width of image to be retrieved
     * @param h height of image to be retrieved
     * @param b if cropped image is bright, then true else if it is dull, then
     * false
     * @param noshade passed on to the HighlightFilter
     */

    public Image getHighlight(int x, int y, int w, int h, boolean b, int noshade) {
	// b and noshade are passed to HighlightFilter unchanged.
	return getHighlight(x, y, w, h, new HighlightFilter(b, noshade));
    }

    private Image getHighlight(int x, int y, int w, int h, ImageFilter f) {
	// The region is cropped first and then filtered, so the filter only sees the w by h region.
	CropImageFilter cf = new CropImageFilter(x, y, w, h);
	FilteredImageSource fs = new 
	    FilteredImageSource(baseImage.getSource(), cf);		
	return makeImage(fs, f);
    }

    private Image makeImage(ImageProducer ip, ImageFilter f) {
	return comp.createImage(new FilteredImageSource(ip, f));
    }
}
