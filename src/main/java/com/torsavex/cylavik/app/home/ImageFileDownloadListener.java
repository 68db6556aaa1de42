/*
 * Callback that receives a downloaded file's absolute path, or null when ImageFileLoader's
 * download fails.
 */
package com.torsavex.cylavik.app.home;

public interface ImageFileDownloadListener {
    void onFileReady(String filePath);
}
