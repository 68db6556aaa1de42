/*
 * Copies the stream's written bytes into a caller-supplied array without allocating and returns
 * the count; the array must hold at least that many bytes.
 */
package com.cylavik.bra;

import android.support.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public class ByteArrayOutputStreamExtend extends ByteArrayOutputStream {

  public synchronized int copyTo(@NonNull byte[] output) {
    if (output.length < count) {
      throw new IllegalArgumentException("output short of " + count);
    }
    System.arraycopy(buf, 0, output, 0, count);
    return count;
  }
}
