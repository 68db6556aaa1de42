/*
 * Encodes text into a QR Code with ZXing's Encoder, copies the resulting ByteMatrix cell by cell
 * into a new QrMatrix of the same size, and stores that on the caller's QrCode. Of the hints, only
 * the character set is passed on, and a ZXing WriterException comes out as EncodeException.
 */
package unnamed;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Encodes text into a QR Code module matrix (through ZXing's encoder).
 */
public final class QrEncoder {

    private QrEncoder() {}

    public static void encode(String contents, QrErrorLevel level, Hashtable hints, QrCode code)
            throws EncodeException {
        Map<EncodeHintType, Object> zxingHints = new HashMap<>();
        // A null hints table, or one without a character set, leaves ZXing on its default
        // encoding; any other hint key is ignored.
        if (hints != null && hints.get(EncodeHint.CHARACTER_SET) != null) {
            zxingHints.put(EncodeHintType.CHARACTER_SET, hints.get(EncodeHint.CHARACTER_SET));
        }
        ByteMatrix encoded;
        try {
            encoded = Encoder.encode(contents, level.level, zxingHints).getMatrix();
        } catch (WriterException e) {
            throw new EncodeException(e);
        }
        QrMatrix matrix = new QrMatrix(encoded.getWidth(), encoded.getHeight());
        // Rows outer, columns inner; QrMatrix keeps its cells as [y][x].
        for (int y = 0; y < encoded.getHeight(); y++) {
            for (int x = 0; x < encoded.getWidth(); x++) {
                matrix.set(x, y, encoded.get(x, y));
            }
        }
        code.setMatrix(matrix);
    }
}
