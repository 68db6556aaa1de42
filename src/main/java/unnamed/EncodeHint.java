package unnamed;

/**
 * Keys of the hints table passed to a {@link BarcodeWriter}.
 */
public enum EncodeHint {
    /** A {@link QrErrorLevel}. */
    ERROR_CORRECTION,
    /** The character set name (String) used to encode the contents. */
    CHARACTER_SET
}
