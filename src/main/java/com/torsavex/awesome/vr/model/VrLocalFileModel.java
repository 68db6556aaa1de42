/*
 * Ties a local File to the position it belongs to, in the form handed to
 * LoadCallback.onFileLoaded.
 */
package com.torsavex.awesome.vr.model;

import java.io.File;

public class VrLocalFileModel {

    public int positon;

    public File file;

    public VrLocalFileModel(int positon,File file) {
        this.positon = positon;
        this.file = file;
    }

    @Override
    public String toString() {
        // A null file prints as an empty path, not as an exception.
        return "VrLocalFileModel{" +
                "positon=" + positon +
                ", file=" + ((file != null ? file.getAbsolutePath() : "")) +
                '}';
    }

    public static VrLocalFileModel fromAttribute(int positon,File file) {
        return new VrLocalFileModel(positon,file);
    }
}
