/*
 * Holds a flat, serializable copy of the signed-in user's fields for the Flutter route handlers to
 * turn into JSON.
 */
package com.torsavex.cylavik.bls.uc.router;

import com.torsavex.beetle.mp.bsal.api.IUserService;

import java.io.Serializable;

public class FlutterUserInfo implements Serializable {
    /**
     * A null source still yields an object, with every field left null, so callers can serialize
     * it without a null check.
     */
    public static FlutterUserInfo getInfo(IUserService.UserInfo data) {
        FlutterUserInfo info = new FlutterUserInfo();
        if (data != null) {
            info.userID = data.userId;
            info.token = data.token;
            info.freshUserId = data.chdUserId;
            info.phone = data.phone;
            info.phoneMask = data.phoneMask;
        }
        return info;
    }

    public String userID;
    public String token;
    public String freshUserId;
    public String phone;
    public String phoneMask;
    /**
     * getInfo never sets this field; a caller fills it in separately when it needs it.
     */
    public String imUid;
}
