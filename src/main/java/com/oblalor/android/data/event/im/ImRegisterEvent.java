package com.oblalor.android.data.event.im;

/**
 * IM 账号注册完成
 */
public class ImRegisterEvent {

    /**
     * isAnonymity is true when the account was registered for the device rather than a signed-in
     * user.
     */
    public ImRegisterEvent(String uid, String jwtToken, boolean isAnonymity) {
        this.uid = uid;
        this.jwtToken = jwtToken;
        this.isAnonymity = isAnonymity;
    }

    public String uid;

    public String jwtToken;

    public boolean isAnonymity;

    /**
     * Set when the registration did not succeed; subscribers only refresh when it is false.
     */
    public boolean failed;
}
