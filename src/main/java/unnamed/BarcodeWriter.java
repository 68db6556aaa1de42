package unnamed;

import java.util.Hashtable;

/**
 * A writer that renders barcode contents of one format into a {@link BarcodeMatrix}.
 */
public interface BarcodeWriter {

    BarcodeMatrix encode(String contents, BarcodeType format, int width, int height,
            Hashtable hints) throws EncodeException;
}
