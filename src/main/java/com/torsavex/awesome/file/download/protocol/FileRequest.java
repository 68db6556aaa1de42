/*
 * Holds the parameters of one download request: the URL, a fixed GET request type, a resume
 * switch, the target path and extra HTTP headers. Callers build it through the constructor and
 * then fill in the id, file name and cancellation flag with setters. Nothing in this class changes
 * requestType, so it stays GET.
 */
package com.torsavex.awesome.file.download.protocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 对请求的封装，包括url，HTTP请求类型和特殊的HTTP头。
 */
public class FileRequest implements Request {

    //每个请求的唯一编号
    private int id;
    //任务是否被取消
    private boolean cancelled;
    //HTTP请求类型
    private Type requestType = Type.GET;
    //下载断点续传功能开关
    private boolean breakpointResume = false;
    //请求的url地址
    private String url;
    //代表此次请求的对象名称
    private String fileName;
    private String userAgent;
    /**
     * Set only by the constructor; no setter exists, so it is fixed for the life of the request.
     */
    private String fileSave;
    //文件保存的具体路径
    private String targetPath;
    private String postContent;
    //HTTP head
    private Map<String, String> specialHeaders = new HashMap<>();

    /**
     * fileName, id and postContent are not set here: fileName and postContent stay null and id
     * stays 0 until their setters are called.
     */
    public FileRequest(String url, String userAgent, String fileSave, String targetPath) {
        this.url = url;
        this.userAgent = userAgent;
        this.fileSave = fileSave;
        this.targetPath = targetPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public Type getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Returns the live map, not a copy, so callers add headers by putting entries into the
     * returned map.
     */
    public Map<String, String> getSpecialHeaders() {
        return specialHeaders;
    }

    public void setBreakpointResume(boolean breakpointResume) {
        this.breakpointResume = breakpointResume;
    }

    public boolean isBreakpointResume() {
        return breakpointResume;
    }

    public String getFileSave() {
        return fileSave;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getPostContent() {
        return postContent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("req: ");
        // fileName, userAgent and the cancelled flag are left out of this description.
        sb.append(String.format("id=%d, requestType=%s, url=%s, fileSave=%s, targetPath=%s, postContent=%s, isBreakpointResume=%s, specialHeaders=%s",
                id, requestType.toString(), url, fileSave, targetPath, postContent, String.valueOf(breakpointResume), specialHeaders.toString()));
        return sb.toString();
    }
}
