/*
 * Holds a list of files, keeping the passed list reference itself.
 */
package com.oblalor.android.data.event.vr;

import java.io.File;
import java.util.List;

public class PanoFileFinishEvent {
    public PanoFileFinishEvent(List<File> files) {
        this.files = files;
    }

    public List<File> files;
}
