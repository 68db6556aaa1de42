/*
 * Callback that receives a downloaded image's local path, or null when the download failed.
 */
package com.oblalor.android.haoche_c.ui.main.utils;

public interface ImageFileDownloadListener {
    void finish(String imgPath);
}
