/*
 * Message carrying a list of files; the constructor stores the list reference itself, not a copy.
 */
package com.torsavex.cylavik.bls.common.event;

import java.io.File;
import java.util.List;

public class PanoFileFinishEvent {
    public List<File> files;

    public PanoFileFinishEvent(List<File> files) {
        this.files = files;
    }
}
