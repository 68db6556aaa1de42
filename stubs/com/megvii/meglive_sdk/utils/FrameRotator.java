// Stand-in for the Megvii MegLive face-verification SDK, written from its callers in the app.
package com.megvii.meglive_sdk.utils;

/**
 * Rotates NV21 camera frames clockwise by 0, 90, 180 or 270 degrees (other values are taken
 * modulo 360 and rounded down to a quarter turn).
 */
public final class FrameRotator {

    private FrameRotator() {
    }

    public static byte[] rotate(byte[] nv21, int width, int height, int degrees) {
        int turns = ((degrees % 360) + 360) % 360 / 90;
        if (nv21 == null || turns == 0) {
            return nv21;
        }
        int frame = width * height;
        byte[] out = new byte[nv21.length];
        boolean swap = turns % 2 == 1;
        int outW = swap ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] p = map(x, y, width, height, turns);
                out[p[1] * outW + p[0]] = nv21[y * width + x];
            }
        }
        // The VU plane: one interleaved pair for each 2x2 block.
        int cw = width / 2;
        int ch = height / 2;
        int outCw = swap ? ch : cw;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int[] p = map(x, y, cw, ch, turns);
                int src = frame + (y * cw + x) * 2;
                int dst = frame + (p[1] * outCw + p[0]) * 2;
                out[dst] = nv21[src];
                out[dst + 1] = nv21[src + 1];
            }
        }
        return out;
    }

    private static int[] map(int x, int y, int w, int h, int turns) {
        switch (turns) {
            case 1:
                return new int[]{h - 1 - y, x};
            case 2:
                return new int[]{w - 1 - x, h - 1 - y};
            default:
                return new int[]{y, w - 1 - x};
        }
    }
}
