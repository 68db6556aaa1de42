package com.cylavik.im.image.download.body;

/**
 * Progress of one download: bytes read so far of the content length, and whether it is done.
 */
public class ProgressInfo {

    private long currentBytes;
    private long contentLength;
    private boolean finish;

    public long getCurrentBytes() {
        return currentBytes;
    }

    void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isFinish() {
        return finish;
    }

    void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * 0..100; 0 while the length is unknown.
     */
    public int getPercent() {
        if (contentLength <= 0 || currentBytes <= 0) {
            return 0;
        }
        return (int) ((100 * currentBytes) / contentLength);
    }
}
