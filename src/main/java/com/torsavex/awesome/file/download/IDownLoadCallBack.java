/*
 * Callback contract for one download; an implementer must write onComplete and onError, and may
 * take progress through either onResult or onStateChanged.
 */
package com.torsavex.awesome.file.download;

import com.torsavex.awesome.file.download.protocol.Response;

/**
 * 下载回调：进度/状态走onResult（也以onStateChanged的形式给出），成功走onComplete，失败走onError。
 */
public interface IDownLoadCallBack {

    /**
     * 下载开始
     */
    default void onStart() {
    }

    /**
     * 下载状态与进度；非OK的状态之后还会有onError
     */
    default void onResult(Response.State state, int downloadId, int downloadPercent, long totalSize, long currentSize, String localUri, String... extend) {
        // The sizes swap places here: currentSize becomes loadedSize and totalSize follows it, so
        // overriding onResult stops onStateChanged from being called.
        onStateChanged(state, downloadId, downloadPercent, currentSize, totalSize, localUri, extend);
    }

    /**
     * 与onResult相同，只是已下载大小在前
     */
    default void onStateChanged(Response.State state, int downloadId, int downloadPercent, long loadedSize, long totalSize, String localUri, String... extend) {
    }

    void onComplete(int downloadId, long totalSize, String localUri);

    void onError(int errorCode, String errorMsg, String... extra);
}
