/*
 * One-way stop flag: after stop(), isStoped() returns true for good, and nothing resets it.
 */
package com.cylavik.im.dealersdk.remote.download.protocal;

/***
 * 下载请求控制
 */

public class RequestController implements Controller {

    private boolean mIsStop = false;

    public void stop() {
        mIsStop = true;
    }

    public boolean isStoped() {
        return mIsStop;
    }

}
