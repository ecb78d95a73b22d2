/**
 * Checked exception type with no added state.
 */
class DataFormatException extends Exception {
}
