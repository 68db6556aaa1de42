package unnamed;

/**
 * The module grid of an encoded QR Code: 1 is a dark module, 0 a light one.
 */
public final class QrMatrix {

    private final byte[][] bytes;
    private final int width;
    private final int height;

    public QrMatrix(int width, int height) {
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    public void set(int x, int y, int value) {
        bytes[y][x] = (byte) value;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
