/**
 * Exception for problems detected in a data format.
 */
public class DataFormatException extends Exception {
}
