/*
 * Keeps the signed-in user's data in an in-memory UserService.UserData and mirrors it in the
 * "user_info" SharedPreferences file. restore must run first: it opens the preferences that
 * getToken and both save methods use, and loads each stored value with empty-string or false
 * defaults. saveUserData and clear update memory and disk together. saveUserData also pushes the
 * login fields to IUserService.
 */
package com.torsavex.cylavik.bls.uc;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.cylavik.bls.api.UserService;

public class UserHelper {
    final private String tokenKey = "token_key";
    final private String userIdKey = "user_id_key";
    final private String newUserIdKey = "new_user_id_key";
    final private String phoneKey = "phone_key";
    final private String userInfoKey = "user_info";
    final private String expiresInKey = "expires_in";
    final private String isRegisteredKey = "is_registered";
    final private String infoUrlKey = "key_info_url";
    // 加密手机号
    final private String phoneEncryptKey = "phone_encrypt_key";

    final private String phoneMaskKey = "phone_mask";
    final private String orgUserIdKey = "org_user_id";
    final private String orgDeptIdKey = "org_dept_id";
    /**
     * The save methods and restore write this object; it is never replaced, and only its fields
     * are reassigned.
     */
    volatile UserService.UserData userData = new UserService.UserData();
    private SharedPreferences preferences;
    private static volatile UserHelper instance = null;

    public UserHelper() {

    }

    /**
     * Double-checked lazy creation. The volatile field makes a thread that skips the lock see a
     * fully built instance.
     */
    public static UserHelper getInstance() {
        if (instance == null) {
            synchronized (UserHelper.class) {
                if (instance == null) {
                    instance = new UserHelper();
                }
            }
        }
        return instance;
    }

    void clear() {
        // Sets every login field to an empty string and the expiry to the literal "0,0"; the empty
        // registered value becomes false. Because it goes through saveUserData, IUserService is
        // also given an empty user.
        saveUserData("", "", "", "", "", "0,0", "", "");
        saveOrgInfo("", "");
    }

    String getToken() {
        // The stored token wins; the in-memory token is used only when the preference key is
        // absent.
        return preferences.getString(tokenKey, userData.token);
    }

    public void restore(Context context) {
        preferences = context.getSharedPreferences(userInfoKey, Context.MODE_PRIVATE);
        userData.phone = preferences.getString(phoneKey, "");
        userData.phoneMask = preferences.getString(phoneMaskKey, "");
        userData.phoneEncrypt = preferences.getString(phoneEncryptKey, "");
        userData.userId = preferences.getString(userIdKey, "");
        userData.newUserId = preferences.getString(newUserIdKey, "");
        userData.token = preferences.getString(tokenKey, "");
        userData.isRegistered = preferences.getBoolean(isRegisteredKey, false);
        // The expiry is kept as a string, as saveUserData writes it. Neither save method writes
        // infoUrl, so it keeps whatever value the file already had.
        userData.expiresIn = preferences.getString(expiresInKey,  "");
        userData.infoUrl = preferences.getString(infoUrlKey,  "");
        userData.orgUserId = preferences.getString(orgUserIdKey, "");
        userData.orgDeptId = preferences.getString(orgDeptIdKey, "");
    }

    void saveOrgInfo(String orgUserId, String orgDeptId) {
        userData.orgUserId = orgUserId;
        userData.orgDeptId = orgDeptId;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(orgUserIdKey, orgUserId);
        editor.putString(orgDeptIdKey, orgDeptId);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    synchronized void saveUserData(String phone, String userId, String token, String phone_encrypt, String newUserId, String expiresIn, String registered, String phone_mask) {
        userData.phone = phone;
        userData.phoneMask = phone_mask;
        userData.phoneEncrypt = phone_encrypt;
        userData.userId = userId;
        userData.newUserId = newUserId;
        userData.token = token;
        // Only the exact string "1" counts as registered; "0", an empty string or null give false.
        userData.isRegistered = "1".equals(registered);
        userData.expiresIn = expiresIn;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(phoneKey, phone);
        editor.putString(phoneEncryptKey, phone_encrypt);
        editor.putString(phoneMaskKey, phone_mask);
        editor.putString(userIdKey, userId);
        editor.putString(newUserIdKey, newUserId);
        editor.putString(tokenKey, token);
        editor.putString(expiresInKey, userData.expiresIn);
        editor.putBoolean(isRegisteredKey, userData.isRegistered);
        editor.commit();

        // Only the token, both user ids and the masked and encrypted phone reach IUserService; the
        // plain phone, expiry and registration flag stay local.
        IUserService.UserInfo userInfo = new IUserService.UserInfo();
        userInfo.token = token;
        userInfo.userId = userId;
        userInfo.chdUserId = newUserId;
        userInfo.phoneMask = phone_mask;
        userInfo.phoneEncrypt = phone_encrypt;
        IUserService userService = Common.getService(IUserService.class);
        userService.setUserInfo(userInfo);
    }
}
