/*
 * Receives IM registration or authentication outcomes; successful authentication passes a null
 * LoginBean.
 */
package com.cylavik.auth;

import com.cylavik.im.model.remote.bean.LoginBean;

public interface LiveSdkAuthCallback {

    void onSuccess(LoginBean loginBean, long timeStamp);

    void onFailure(int errCode, String errMsg);

}
