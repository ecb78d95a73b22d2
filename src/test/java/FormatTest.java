/*
 * Pins down Format's two outputs. formE writes a value with a chosen count of significant digits
 * and a bare exponent, and form fills a printf-style pattern. Both must give a dot decimal
 * whatever the default locale.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import org.junit.jupiter.api.Test;

class FormatTest {
    @Test
    void formEWritesSignificantDigitsAndAPlainExponent() {
        assertEquals("3.4E-1", new Format(2).formE(0.34));
        assertEquals("4.30E5", new Format().formE(4.3e5));
        assertEquals("-5.00E-1", new Format().formE(-0.5));
        // One significant digit rounds 999.7 up to the next decade, so the exponent becomes 3.
        // After setSigDigits(2), 0.999 likewise becomes 1.0E0.
        assertEquals("1E3", new Format(1).formE(999.7));
        Format f = new Format(5);
        f.setSigDigits(2);
        assertEquals("1.0E0", f.formE(0.999));
    }

    @Test
    void formEGivesZeroAndNonFiniteValuesAsTheyAre() {
        assertEquals("0", new Format().formE(0.0));
        assertEquals("0", new Format().formE(-0.0));
        assertEquals("NaN", new Format().formE(Double.NaN));
        assertEquals("-Infinity", new Format().formE(Double.NEGATIVE_INFINITY));
    }

    @Test
    void bothFormsIgnoreTheDefaultLocale() {
        Locale saved = Locale.getDefault();
        // The Spanish locale uses comma decimals, so parsing the result back with Double.valueOf
        // shows the dot was kept.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            assertEquals(1.5e-7, Double.valueOf(new Format().formE(1.5e-7)));
            assertEquals("p = 2.8E+17 cm-3", new Format("p = %3.1E cm-3").form(2.8e17));
            assertEquals("Ec - Ed = 0.030 eV", new Format("Ec - Ed = %5.3f eV").form(0.03));
        } finally {
            // Restored in finally, so later tests keep the JVM's original locale even if an
            // assertion fails.
            Locale.setDefault(saved);
        }
    }
}
