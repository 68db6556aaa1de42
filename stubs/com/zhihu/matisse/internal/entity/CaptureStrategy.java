// Stand-in for the Matisse image picker's CaptureStrategy, written from its callers (MyUploadImageAction,
// ImageSelectService, which only construct it) after its twin com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy:
// where camera captures go (public or app-private storage), the FileProvider authority and the folder.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
