/*
 * Holds the state of one patch run as public fields and prints them one per line for logging;
 * TinkerResultTrack reads the result type and the stage statuses from it.
 */
package com.cylavik.android.tinker.track;

import java.io.Serializable;

public class TrackInfo implements Serializable {
    /**
     * 补丁结果类型.
     */
    public String tinkerResultType;

    /**
     * 补丁请求状态.
     */
    public int patchRequestStatus;

    /**
     * 补丁的下载状态.
     */
    public int patchDownloadStatus;

    /**
     * 补丁加载结果.
     */
    public int patchLoadStatus;

    /**
     * 补丁加载返回码.
     */
    public int patchLoadCode;

    /**
     * 补丁合成结果.
     */
    public int patchComposeStatus;

    /**
     * 补丁版本.
     */
    public String patchVersion;

    @Override
    public String toString() {

        StringBuffer infoString = new StringBuffer();
        infoString.append("\nTrackInfo: \n");
        infoString.append("tinkerResultType:" + tinkerResultType + "\n");

        infoString.append("patchRequestStatus:" + patchRequestStatus + "\n");
        infoString.append("patchDownloadStatus:" + patchDownloadStatus + "\n");
        infoString.append("patchLoadStatus:" + patchLoadStatus + "\n");
        infoString.append("patchComposeStatus:" + patchComposeStatus + "\n");
        infoString.append("patchVersion:" + patchVersion + "\n");

        return infoString.toString();
    }
    /**
     * Stage statuses start at -1 instead of int's default 0, so a stage never filled in can be
     * told apart from a reported 0; the type and version stay null until set.
     */
    public TrackInfo() {
        patchRequestStatus = -1;
        patchDownloadStatus = -1;
        patchLoadStatus = -1;
        patchComposeStatus = -1;
    }
}
