package com.oblalor.android.network.request;

/**
 * public interface for net func
 */
public interface INetClientListener {

    /**
     * request failed
     *
     * @param errorCode errorNo
     * @param errorInfo errorInfo
     */
    void onFailure(int errorCode, Object errorInfo);

    /**
     * request success
     *
     * @param response response string
     * @param extras   returnInfo
     */
    void onSuccess(Object response, Object... extras);

    /**
     * notify finish
     */
    void onFinish();

}
