package unnamed;

import java.util.Hashtable;

/**
 * This object renders a QR Code as a {@link BarcodeMatrix}.
 *
 */
public final class QrCodeWriter implements BarcodeWriter {

  @Override
  public BarcodeMatrix encode(String contents, BarcodeType format, int width, int height,
      Hashtable hints) throws EncodeException {
    if (contents == null || contents.length() == 0) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeType.QR_CODE) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Can only encode QR_CODE, but got ").append(format).toString());
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Requested dimensions are too small: ").append(width).append('x').append(
          height).toString());
    }

    // The level comes from hints when one is present. A missing or null value keeps DEFAULT, and a
    // value of another type throws ClassCastException. hints also go to the encoder.
    QrErrorLevel errorCorrectionLevel = QrErrorLevel.DEFAULT;

    if (hints != null) {
      QrErrorLevel requestedECLevel = (QrErrorLevel) hints.get(EncodeHint.ERROR_CORRECTION);
      if (requestedECLevel != null) {
        errorCorrectionLevel = requestedECLevel;
      }
    }


    QrCode code = new QrCode();
    QrEncoder.encode(contents, errorCorrectionLevel, hints, code);
    return renderMatrix(code, width, height);
  }

  private static BarcodeMatrix renderMatrix(QrCode code, int width, int height) {
  
    QrMatrix matrix = code.getMatrix();
    
    // Padding includes both the quiet zone and the extra white pixels to
    // accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33
    // including the quiet zone.
    int inputWidth = matrix.getWidth();
    int inputHeight = matrix.getHeight();
    int qrWidth = inputWidth + (4 << 1);
    int qrHeight = inputHeight + (4 << 1);
    // A request smaller than the code plus its quiet zone is raised to fit, which gives multiple
    // 1.
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    // The smaller scale keeps modules square. For 25 modules (33 with quiet zone) at 200×100:
    // multiple min(6, 3) = 3, left padding (200 − 75) / 2 = 62, top padding (100 − 75) / 2 = 12.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BarcodeMatrix output = new BarcodeMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        // Only dark modules are painted, so quiet zone and padding stay blank.
        if (matrix.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

}
