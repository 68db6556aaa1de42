package com.cylavik.bra;

final class ArrayUtils {

  /**
   * Returns {@code original} itself when the range covers the whole array,
   * otherwise a new array holding {@code len} bytes starting at {@code start}.
   */
  public static byte[] copyRange(byte[] original, int start, int len) {
    if (len == 0) return new byte[0];
    if (start == 0 && len == original.length) return original;
    byte[] bytes = new byte[len];
    System.arraycopy(original, start, bytes, 0, len);
    return bytes;
  }
}
