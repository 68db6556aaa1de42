package com.chinaums.mposplugin;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * The signature image as the server takes it: a 1-bit (black/white) BMP, Base64 text. A pixel is
 * black when it is dark and not transparent.
 */
public class SignImageEncoder {

    private SignImageEncoder() {
    }

    /**
     * resultFeatures (the transaction's feature code) is not drawn into the image. null when there
     * is no bitmap.
     */
    public static String encode(Bitmap bitmap, String resultFeatures) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = ((w + 31) / 32) * 4;
        int imageSize = rowBytes * h;
        int offset = 14 + 40 + 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream(offset + imageSize);
        // file header
        out.write('B');
        out.write('M');
        writeInt(out, offset + imageSize);
        writeInt(out, 0);
        writeInt(out, offset);
        // info header
        writeInt(out, 40);
        writeInt(out, w);
        writeInt(out, h);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, 0);
        writeInt(out, imageSize);
        writeInt(out, 0);
        writeInt(out, 0);
        writeInt(out, 2);
        writeInt(out, 0);
        // palette: 0 = black, 1 = white
        writeInt(out, 0x00000000);
        writeInt(out, 0x00FFFFFF);
        // rows bottom-up
        byte[] row = new byte[rowBytes];
        for (int y = h - 1; y >= 0; y--) {
            java.util.Arrays.fill(row, (byte) 0);
            for (int x = 0; x < w; x++) {
                int c = bitmap.getPixel(x, y);
                boolean black = Color.alpha(c) > 127
                        && (Color.red(c) + Color.green(c) + Color.blue(c)) / 3 < 128;
                if (!black) {
                    row[x >> 3] |= (byte) (0x80 >> (x & 7));
                }
            }
            out.write(row, 0, rowBytes);
        }
        return Base64Encoder.encode(out.toByteArray());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 0xFF);
        out.write((v >> 8) & 0xFF);
        out.write((v >> 16) & 0xFF);
        out.write((v >> 24) & 0xFF);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xFF);
        out.write((v >> 8) & 0xFF);
    }
}
