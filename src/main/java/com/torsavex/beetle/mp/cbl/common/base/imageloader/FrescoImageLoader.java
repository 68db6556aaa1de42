/*
 * Keeps one instance in a nested holder class that Java initializes on first access, and the
 * private constructor stops outside classes from creating more.
 */
package com.torsavex.beetle.mp.cbl.common.base.imageloader;

public class FrescoImageLoader {
    private FrescoImageLoader() {
    }

    private static class FrescoImageLoaderSingletonHolder {
        private static final FrescoImageLoader instance = new FrescoImageLoader();
    }
}
