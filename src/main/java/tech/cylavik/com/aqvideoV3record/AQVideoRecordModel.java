/*
 * Plain mutable holder of one recording's result: the video's address, its file size and a
 * message, each set and read through its own getter and setter with no checks.
 */
package tech.cylavik.com.aqvideoV3record;

/**
 * description: 录制结果（视频地址、文件大小、提示信息）
 * <p>
 */

public class AQVideoRecordModel {

    private String url;
    /**
     * Stays 0 until setFileSize is called.
     */
    private long fileSize;
    private String message;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
