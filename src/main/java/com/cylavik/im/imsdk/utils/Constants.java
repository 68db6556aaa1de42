package com.cylavik.im.imsdk.utils;

/**
 * Constants of the IM sdk pages.
 */
public class Constants {

    /**
     * Group conversation ids whose control pushes get no acknowledgement; none are configured.
     */
    public static final String[] ANNUAL_GROUPS = {};

    /**
     * Download state of a file message: not started, downloading, downloaded.
     */
    public enum FileState {
        START,
        ING,
        FINISH
    }
}
