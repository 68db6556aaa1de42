package com.liulishuo.filedownloader;

import android.app.Notification;

/**
 * Posts a notification through the downloader singleton, using the id a and notification b.
 */
class FileDownloadLineAsync$1 implements Runnable {
    int a;
    Notification b;

    @Override
    public void run() {
        FileDownloader.getImpl().startForeground(this.a, this.b);
    }
}
