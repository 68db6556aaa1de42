/*
 * Carries the settings Bra.open reads. The Builder sets cache size 16 and mode 0 and exposes only
 * name and password, so store, converterFactory and crypto stay null when built through it.
 */
package com.torsavex.galaxy.bra;

public class BraConfiguration {
    final String name;
    /**
     * Read only by the memory-only BraImpl constructor, since Bra.open passes 512 for stored
     * instances.
     */
    final int cacheSize;
    final Store store;
    final Converter.Factory converterFactory;
    final char[] password;
    final Crypto crypto;
    /**
     * Mode 1 keeps data only in memory, and any other value persists it through a Store.
     */
    final int mode;


    BraConfiguration(String name, int cacheSize, Store store, Converter.Factory converterFactory, char[] password, Crypto crypto, int mode) {
        this.name = name;
        this.cacheSize = cacheSize;
        this.store = store;
        this.converterFactory = converterFactory;
        this.password = password;
        this.crypto = crypto;
        this.mode = mode;
    }

    public static class Builder {
        private String name;
        private int cacheSize;
        private Store store;
        private Converter.Factory converterFactory;
        private char[] password;
        private Crypto crypto;
        private int mode;

        public Builder(String name) {
            this.name = name;
            this.cacheSize = 16;
            this.mode = 0;
        }


        public Builder password(char[] password) {
            // The array is kept by reference here, and BraImpl copies it when the instance is
            // built.
            this.password = password;
            return this;
        }

        public BraConfiguration build() {
            return new BraConfiguration(name, cacheSize, store, converterFactory, password, crypto, mode);
        }
    }
}
