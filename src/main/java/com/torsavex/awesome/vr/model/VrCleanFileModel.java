/*
 * Pairs a file path with its last-modified time so a list of these can be sorted newest first.
 */
package com.torsavex.awesome.vr.model;

public class VrCleanFileModel implements Comparable<VrCleanFileModel>{

    public long lastModified;
    public String filePath;

    public VrCleanFileModel() {

    }

    public VrCleanFileModel(String filePath, long lastModified) {
        this.filePath = filePath;
        this.lastModified = lastModified;
    }

    /**
     * 从大到小 逆序
     */
    @Override
    public int compareTo(VrCleanFileModel o) {
        if (o == null) {
            return 1;
        }
        // The arguments are swapped: a model with lastModified 200 compared against one with 100
        // returns -1 and sorts first; a null argument returns 1, placing this model after it.
        return Long.compare(o.lastModified, lastModified);
    }

    @Override
    public String toString() {
        return "VrCleanFileModel{" +
                "lastModified=" + lastModified +
                ", filePath='" + filePath + '\'' +
                '}';
    }

    public static VrCleanFileModel fromAttribute(String filePath, long lastModified) {
        return new VrCleanFileModel(filePath, lastModified);
    }
}
