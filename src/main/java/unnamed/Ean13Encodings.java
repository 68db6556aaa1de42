package unnamed;

/**
 * EAN-13 parity patterns: for each first digit, bit 5-i set means digit i of the left half uses
 * its G (even) encoding.
 */
final class Ean13Encodings {

    private Ean13Encodings() {}

    static final int[] FIRST_DIGIT_ENCODINGS = {
            0x00, 0x0B, 0x0D, 0xE, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
    };
}
