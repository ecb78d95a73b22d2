import java.util.Locale;

/**
 * Number formatting for labels and fields: formE writes a number in scientific notation
 * with a given count of significant digits ("3.4E-1"), form fills a printf-style pattern.
 * Both ignore the default locale, so the text parses back with Double.valueOf.
 */
class Format {
    private int sigDigits;
    private String pattern;

    public Format() {
        this(3);
    }

    public Format(int sigDigits) {
        this.sigDigits = sigDigits;
    }

    public Format(String pattern) {
        this();
        this.pattern = pattern;
    }

    public void setSigDigits(int sigDigits) {
        this.sigDigits = sigDigits;
    }

    public String formE(double d) {
        // Zero returns "0" rather than a padded mantissa such as "0.00E0".
        if (d == 0) return "0";
        if (Double.isNaN(d) || Double.isInfinite(d)) return String.valueOf(d);
        // sigDigits 3 gives "%.2E", so 0.34 formats as "3.40E-01".
        String s = String.format(Locale.ROOT, "%." + (sigDigits - 1) + "E", d);
        int e = s.indexOf('E');
        // Parsing the exponent strips its padding and plus sign, so "3.40E-01" becomes "3.40E-1".
        return s.substring(0, e + 1) + Integer.parseInt(s.substring(e + 1));
    }

    public String form(double d) {
        return String.format(Locale.ROOT, pattern, d);
    }
}
