// Stand-in for the in-app one-key login SDK (jianyan): the cached pre-login results, written from its caller
// JianYanOneKeyLoginManager: Telecom's number, access code and expiry, Unicom's pre-login state ("1" done, "0" not) and
// expiry (the manager tests each with StringUtils.isEmpty, so an unset one is null).
package com.ralvevan.jianyansdk.cache;

public class LoginState {
    private String telecomExpireTime;
    private String telecomNumber;
    private String telecomAccessCode;
    private String unicomExpireTime;
    private String unicomPreLoginState;

    public String getTelecomExpireTime() {
        return telecomExpireTime;
    }

    public void setTelecomExpireTime(String telecomExpireTime) {
        this.telecomExpireTime = telecomExpireTime;
    }

    public String getTelecomNumber() {
        return telecomNumber;
    }

    public void setTelecomNumber(String telecomNumber) {
        this.telecomNumber = telecomNumber;
    }

    public String getTelecomAccessCode() {
        return telecomAccessCode;
    }

    public void setTelecomAccessCode(String telecomAccessCode) {
        this.telecomAccessCode = telecomAccessCode;
    }

    public String getUnicomExpireTime() {
        return unicomExpireTime;
    }

    public void setUnicomExpireTime(String unicomExpireTime) {
        this.unicomExpireTime = unicomExpireTime;
    }

    public String getUnicomPreLoginState() {
        return unicomPreLoginState;
    }

    public void setUnicomPreLoginState(String unicomPreLoginState) {
        this.unicomPreLoginState = unicomPreLoginState;
    }
}
