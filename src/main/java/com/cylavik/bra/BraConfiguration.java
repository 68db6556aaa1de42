/*
 * Holds the settings a BraImpl is built from, gathered through Builder: store name, cache
 * capacity, mode flag, store, key and crypto. Builder starts with a capacity of 16 and flags 0,
 * which means entries are persisted.
 */
package com.cylavik.bra;

import android.support.annotation.NonNull;

public class BraConfiguration {
  final String name;
  final int size;
  final int flags;
  final Store store;
  /**
   * BraImpl copies this array, so later changes to the caller's array do not affect the instance
   * built from it.
   */
  final char[] key;
  final Crypto crypto;

  BraConfiguration(String name, int size, Store store, Converter.Factory converterFactory,
      char[] key, Crypto aeadCrypto, int flags) {
    this.name = name;
    this.size = size;
    this.store = store;
    this.key = key;
    this.crypto = aeadCrypto;
    this.flags = flags;
  }

  public static class Builder {
    private String name;
    private int size;
    private int flags;
    private Store store;
    private char[] key;
    private Crypto crypto;
    private Converter.Factory converterFactory;

    public Builder(@NonNull String name) {
      this.name = name;
      // Default capacity, in entries, of the in-memory LRU cache.
      this.size = 16;
      this.flags = 0;
    }

    public Builder setSize(int size) {
      this.size = size;
      return this;
    }

    // keep entries in memory only
    public Builder setFlags() {
      this.flags = 1;
      return this;
    }

    public Builder setKey(char[] key) {
      this.key = key;
      return this;
    }

    public BraConfiguration build() {
      return new BraConfiguration(name, size, store, converterFactory, key, crypto, flags);
    }
  }
}
