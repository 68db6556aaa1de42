/*
 * The grid is stored row by row in one flat boolean array; get, set and setRegion all map (x, y)
 * to the index y * width + x.
 */
package unnamed;

/**
 * A black/white pixel grid of a rendered barcode; a set bit is a black pixel.
 */
public final class BarcodeMatrix {

    private final int width;
    private final int height;
    private final boolean[] bits;

    public BarcodeMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // The array has width * height cells, all white at first. For example, width 4 and height
        // 3 give 12 cells, and (1, 2) is cell 9.
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }

    /**
     * Sets a rectangle of pixels black.
     */
    public void setRegion(int left, int top, int regionWidth, int regionHeight) {
        if (top < 0 || left < 0) {
            throw new IllegalArgumentException("Left and top must be nonnegative");
        }
        if (regionHeight < 1 || regionWidth < 1) {
            throw new IllegalArgumentException("Height and width must be at least 1");
        }
        int right = left + regionWidth;
        int bottom = top + regionHeight;
        // right and bottom are exclusive, so a region that ends exactly at the edge fits. For
        // example, left 2 with width 3 on a width-5 matrix gives right 5, which is accepted.
        if (bottom > height || right > width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                bits[y * width + x] = true;
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
