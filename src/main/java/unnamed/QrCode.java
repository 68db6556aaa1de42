package unnamed;

/**
 * The result of {@link QrEncoder#encode}: holds the encoded module matrix.
 */
public final class QrCode {

    private QrMatrix matrix;

    public QrMatrix getMatrix() {
        return matrix;
    }

    public void setMatrix(QrMatrix matrix) {
        this.matrix = matrix;
    }
}
