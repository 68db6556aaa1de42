/*
 * Base for download tasks: it holds the context, source URL, target path and listener, and copies
 * an input stream into the target file while reporting progress. The copy loop is also where the
 * cancel flag from DownloadRunnable is read. That check happens after each read of up to 2048
 * bytes, and only when a listener is set.
 */
package com.torsavex.awesome.upgrade2.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

abstract class BaseDownloadTask extends DownloadRunnable {
    protected Context context;
    protected String url;
    protected String filePath;
    protected DownloadStateListener listener;

    public BaseDownloadTask(Context context, String url, String filePath, DownloadStateListener listener) {
        this.context = context;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * Returns false for an empty path, or for an IOException while opening, reading or writing,
     * which is reported as 603. Otherwise it returns true, including after stopping on cancel.
     * Both streams are closed in finally, and an IOException from flushing or closing propagates
     * to the caller.
     */
    protected boolean saveStream(InputStream is, String filePath) throws IOException {

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        FileOutputStream fos = null;

        try {

            byte[] b = new byte[2048];
            int j = 0;
            fos = new FileOutputStream(filePath);
            long total = 0L;
            while ((j = is.read(b)) != -1) {
                fos.write(b, 0, j);
                total += j;

                // 写完后回调这里通知进度
                if (listener != null) {
                    if (isCancelled()) {
                        listener.onCancel();
                        break;
                    }

                    int progress = 100;
                    if (listener.getFileSize() < 0) {
                        progress = 100;
                    } else {
                        // Percent of the expected size read so far: 512000 bytes of 1024000 gives
                        // 0.5 × 100 = 50. A size of 0 gives Infinity, which the int cast turns
                        // into Integer.MAX_VALUE and the clamp below reduces to 100.
                        progress = (int) ((total / (listener.getFileSize() * 1.0f)) * 100);
                    }

                    if (progress < 0) {
                        progress = 0;
                    } else if (progress > 100) {
                        progress = 100;
                    }
                    listener.onProgress(progress);
                }
            }


        } catch (IOException e) {
            if (listener != null) {
                listener.onFailure(603, filePath);
            }
            Log.e("download", "[603]" + filePath);

            return false;
        } finally {
            if (fos != null) {
                fos.flush();
                fos.close();
            }
            is.close();
        }


        return true;
    }
}
