/*
 * Gives any implementing class a shared custom brown Color constant.
 */
import java.awt.Color;

public interface CustomColor {
    Color brown = new Color(120, 10, 10);
}
