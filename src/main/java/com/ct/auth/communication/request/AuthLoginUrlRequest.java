/*
 * Request whose header code is "authLoginUrl"; its setters store syscode and aeskey in the request
 * content.
 */
package com.ct.auth.communication.request;

public class AuthLoginUrlRequest extends Request {


    public AuthLoginUrlRequest() {
        getHeaderInfos().setCode("authLoginUrl");
    }

    public void setSysCode(String sysCode){
        put("syscode",sysCode);
    }

    public void setAesKey(String aesKey){
        put("aeskey",aesKey);
    }
}
