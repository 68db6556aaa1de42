/*
 * Declares a single callback that receives a boolean Wi-Fi connection flag.
 */
package com.example.videoplayer.listener;

public interface VideoPlayerListener {
    void isWifiConnected(boolean isWifi);
}
