/*
 * Filename filter that accepts every name except exactly "lib", case-sensitive, ignoring the
 * directory.
 */
package com.torsavex.beetle.mp.bsl.utils;

import java.io.File;
import java.io.FilenameFilter;

class ExcludeLibFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return !"lib".equals(filename);
    }
}
