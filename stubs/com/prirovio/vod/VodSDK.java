// Stand-in for the Volcengine TTSDK VOD entry: log switch only; there are no VOD logs to open.
package com.prirovio.vod;

public class VodSDK {
    public static void openAllVodLog() {
    }
}
