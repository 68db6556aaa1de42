// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: the video model cache; nothing is cached.
package com.ss.ttvideoengine.database;

public class VideoModelDBManager {
    public static void setCacheSize(int maxCount) {
    }
}
