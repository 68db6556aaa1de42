package com.cylavik.im.dealersdk.remote.download.protocal;

/***
 * 控制器,用来做下载控制
 */
public interface Controller {

    /**
     * 停止下载
     */
    void stop();

    /**
     * 是否停止了下载
     *
     * @return 是否停止了下载
     */
    boolean isStoped();
}
