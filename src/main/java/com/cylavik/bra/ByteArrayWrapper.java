/*
 * Pairs a byte buffer with length, the number of its valid leading bytes.
 */
package com.cylavik.bra;

import common.base.Wrapper;

public class ByteArrayWrapper implements Wrapper<byte[]> {
  public int length;
  final byte[] data;

  ByteArrayWrapper(byte[] data) {
    this.data = data;
  }
}
