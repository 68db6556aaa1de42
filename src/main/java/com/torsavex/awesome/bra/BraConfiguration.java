/*
 * Carries only the store name that Bra.create and Bra.getInstance(BraConfiguration) open; the
 * Builder exists just to produce it.
 */
package com.torsavex.awesome.bra;

/**
 * Settings for opening a named {@link Bra} store.
 */
public class BraConfiguration {
    final String name;

    BraConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private final String name;

        public Builder(String name) {
            this.name = name;
        }

        public BraConfiguration build() {
            return new BraConfiguration(name);
        }
    }
}
