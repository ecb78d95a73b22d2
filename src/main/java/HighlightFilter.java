import java.awt.image.RGBImageFilter;

/**
 * Brightens (bright) or darkens each pixel of an image; noshade, from 0 to 100, is the share
 * of each colour component that is kept unchanged.
 */
class HighlightFilter extends RGBImageFilter {
    private boolean bright;
    private int noshade;

    public HighlightFilter(boolean bright, int noshade) {
        this.bright = bright;
        this.noshade = noshade;
        // The result ignores x and y, so colour-map entries can be filtered in place of each
        // pixel.
        canFilterIndexColorModel = true;
    }

    public int filterRGB(int x, int y, int rgb) {
        int r = shade((rgb >> 16) & 0xff);
        int g = shade((rgb >> 8) & 0xff);
        int b = shade(rgb & 0xff);
        // The alpha byte passes through unchanged.
        return (rgb & 0xff000000) | (r << 16) | (g << 8) | b;
    }

    private int shade(int c) {
        // With noshade 40, a bright filter turns 100 into 100 + 155*60/100 = 193, and a dark one
        // turns it into 40.
        return bright ? c + (255 - c) * (100 - noshade) / 100 : c * noshade / 100;
    }
}
