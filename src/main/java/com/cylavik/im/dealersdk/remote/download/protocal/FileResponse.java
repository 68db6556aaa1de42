/*
 * Carries a download's progress and result from HttpEngine to its observer: the HTTP code, mime
 * type, total and downloaded byte counts, and the state. One instance is updated in place and
 * passed to every callback of that download.
 */
package com.cylavik.im.dealersdk.remote.download.protocal;

/**
 * State of a file download as it goes: OK while bytes arrive (percent 0..100), an error state
 * when it failed.
 */
public class FileResponse implements Response {

    private String mimeType;
    /**
     * Starts as OK, so the progress reports sent before finish carry OK.
     */
    private State responseState = State.OK;
    private int responseCode;
    /**
     * Holds already-held bytes plus Content-Length, or -1 when the length is unknown, until the
     * end of the download.
     */
    private long totalSize;
    private long downLoadedSize;

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public State getResponseState() {
        return responseState;
    }

    @Override
    public void setResponseState(State state) {
        this.responseState = state;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public void setResponseCode(int httpCode) {
        this.responseCode = httpCode;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownLoadedSize() {
        return downLoadedSize;
    }

    public void setDownLoadedSize(long downLoadedSize) {
        this.downLoadedSize = downLoadedSize;
    }

    /**
     * 0..100; 0 while the total size is unknown.
     */
    public int getDownloadPercent() {
        if (totalSize <= 0) {
            return 0;
        }
        // The multiplication is done in long before dividing, which keeps precision and avoids int
        // overflow on large files. For example, 2500 of 10000 gives 25.
        return (int) (downLoadedSize * 100 / totalSize);
    }
}
