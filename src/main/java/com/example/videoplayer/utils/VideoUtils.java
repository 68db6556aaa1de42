package com.example.videoplayer.utils;

import java.io.File;

/**
 * File helpers of the video players.
 */
public class VideoUtils {

    private VideoUtils() {
    }

    /**
     * Makes sure the player's cache folder exists; a failure to create it is ignored, the player
     * then plays without a cache.
     */
    public static void prepareCacheFolder(String path) {
        ensureDirectory(path);
    }

    /**
     * Creates the directory and its parents when missing. Returns whether it exists afterwards.
     */
    public static boolean ensureDirectory(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File dir = new File(path);
        if (dir.isDirectory()) {
            return true;
        }
        return dir.mkdirs();
    }
}
