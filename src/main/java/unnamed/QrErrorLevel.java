package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * QR Code error correction levels: L ~7%, M ~15%, Q ~25%, H ~30% of codewords can be restored.
 */
public enum QrErrorLevel {
    L(ErrorCorrectionLevel.L),
    M(ErrorCorrectionLevel.M),
    Q(ErrorCorrectionLevel.Q),
    H(ErrorCorrectionLevel.H);

    /** The level used when the hints name none. */
    public static final QrErrorLevel DEFAULT = L;

    final ErrorCorrectionLevel level;

    QrErrorLevel(ErrorCorrectionLevel level) {
        this.level = level;
    }
}
