package com.cylavik.im.dealersdk.remote.download.protocal;

/**
 * 下载回调数据
 */
public interface Response {
    /**
     * 回调状态
     */
    enum State {
        OK,
        BAD_URL,
        TIME_OUT,
        REQUEST_FAILED,
        IO_ERROR,
        UNKNOWN
    }

    /**
     * 回调的mime类型 url对应的文件类型
     */
    String getMimeType();

    /**
     * 回调的mime类型 url对应的文件类型
     */
    void setMimeType(String mimeType);

    /**
     * 回调状态
     */
    State getResponseState();

    /**
     * 设置回调状态
     *
     * @param state 状态
     */
    void setResponseState(State state);

    /**
     * 获取HTTP状态
     *
     * @return http code
     */
    int getResponseCode();

    /**
     * 设置HTTP状态
     */
    void setResponseCode(int httpCode);
}
