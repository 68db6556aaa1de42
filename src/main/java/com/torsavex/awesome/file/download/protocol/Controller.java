package com.torsavex.awesome.file.download.protocol;

/**
 * 用于取消请求任务的控制
 */
public interface Controller {

    /**
     * 请求的任务是否被取消了
     */
    public boolean isCancelled();
}
