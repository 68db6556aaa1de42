/*
 * Plain holder for an upload's result code and its first uploaded URL; resultCode defaults to 0
 * and url to null until set.
 */
package com.cylavik.im.image.upload.bean;

public class UploadAudioResult {
    private String url;
    private int resultCode;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
