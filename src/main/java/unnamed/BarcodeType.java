package unnamed;

/**
 * The barcode formats the writers of this package can encode.
 */
public enum BarcodeType {
    CODE_128,
    CODE_39,
    EAN_13,
    EAN_8,
    ITF,
    QR_CODE
}
