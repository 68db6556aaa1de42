package com.cylavik.im.imsdk.msg;

/**
 * 加载完成成定义的监听类
 */
public interface LoadMsgListener {
    /**
     * @param result 消息条目
     */
    void loadFinish(int result);
}
