/*
 * Describes one download for HttpEngine: a source url, a destination path fixed at construction,
 * an id and a resume flag. It is always a GET. The constructor does not check its arguments;
 * HttpEngine.requestFile rejects an empty url or path.
 */
package com.cylavik.im.dealersdk.remote.download.protocal;

import java.util.Map;

/**
 * A GET download of one url into a local file; a partly downloaded file is continued when
 * breakpoint resume is on.
 */
public class FileRequest implements Request {

    /**
     * Appears in HttpEngine's log when a download is stopped.
     */
    private int id;
    private String url;
    private final String localFilePath;
    private boolean spectrePrivate;
    private boolean supportBreakpointResume;

    public FileRequest(String url, String localFilePath) {
        this.url = url;
        this.localFilePath = localFilePath;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    @Override
    public Type getRequestType() {
        return Type.GET;
    }

    @Override
    public Map<String, String> getSpecialHeader() {
        // No extra headers are given; the engine adds only its own Range header.
        return null;
    }

    public boolean isSpectrePrivate() {
        return spectrePrivate;
    }

    public void setSpectrePrivate(boolean spectrePrivate) {
        this.spectrePrivate = spectrePrivate;
    }

    /**
     * When true and the target file exists, HttpEngine uses the file's length as the Range start
     * and appends to the file.
     */
    public boolean isSupportBreakpointResume() {
        return supportBreakpointResume;
    }

    public void setIsSupportBreakpointResume(boolean supportBreakpointResume) {
        this.supportBreakpointResume = supportBreakpointResume;
    }
}
