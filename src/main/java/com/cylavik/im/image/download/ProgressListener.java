package com.cylavik.im.image.download;

import com.cylavik.im.image.download.body.ProgressInfo;

/**
 * Callbacks for one url's download, registered with ProgressManager.
 */
public interface ProgressListener {

    /**
     * Download progress callback
     */
    void onProgress(ProgressInfo progressInfo);

    /**
     * Download error callback
     */
    void onError(long id, Exception e);
}
