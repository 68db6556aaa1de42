package com.cylavik.im.imsdk.utils;

/**
 * Constants of the IM sdk pages.
 */
public class Constants {

    /**
     * Download state of a file message: not started, downloading, downloaded.
     */
    public enum FileState {
        START,
        ING,
        FINISH
    }
}
