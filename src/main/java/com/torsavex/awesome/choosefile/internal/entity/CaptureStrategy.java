package com.torsavex.awesome.choosefile.internal.entity;

/**
 * Where camera captures go: public or app-private storage, the FileProvider authority that
 * shares the file with the camera app, and the folder below the storage root.
 */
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
