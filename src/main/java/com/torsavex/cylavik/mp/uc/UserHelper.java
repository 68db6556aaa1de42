/*
 * Holds the signed-in user's data in a process-wide singleton, mirrored in a private
 * SharedPreferences file named "user_info". init must run before setKeyInfoUrl or saveUserData,
 * because it assigns preferences and loads every stored field into userData. Both writers update
 * userData first and then persist the values. clearUserData resets the account by saving blank
 * values through saveUserData.
 */
package com.torsavex.cylavik.mp.uc;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsavex.cylavik.mp.api.UserService;

/**
 * UserInfo 读写
 *
 */
public class UserHelper {

    private static volatile UserHelper instance;
    private SharedPreferences preferences;
    private final String tokenKey = "token_key";
    private final String userIdKey = "user_id_key";
    private final String newUserIdKey = "new_user_id_key";
    private final String phoneKey = "phone_key";
    private final String userInfoName = "user_info";
    private final String expiresInKey = "expires_in";
    private final String isRegisteredKey = "is_registered";
    private final String keyInfoUrlKey = "key_info_url";
    private final String phoneEncryptKey = "phone_encrypt_key";
    private final String phoneMaskKey = "phone_mask";

    /**
     * In-memory copy that readers see; each writer below changes it before touching storage.
     */
    volatile UserService.UserData userData = new UserService.UserData();

    /**
     * Double-checked locking; instance is volatile, so another thread cannot see a partly
     * constructed object.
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

    public void init(Context context) {
        preferences = context.getSharedPreferences(userInfoName, Context.MODE_PRIVATE);
        userData.phone = preferences.getString(phoneKey, "");
        userData.phoneMask = preferences.getString(phoneMaskKey, "");
        userData.phoneEncrypt = preferences.getString(phoneEncryptKey, "");
        userData.userId = preferences.getString(userIdKey, "");
        userData.newUserId = preferences.getString(newUserIdKey, "");
        userData.token = preferences.getString(tokenKey, "");
        // Missing keys fall back to empty strings, or to false for the registration flag.
        userData.isRegistered = preferences.getBoolean(isRegisteredKey, false);
        userData.expiresIn = preferences.getString(expiresInKey, "");
        userData.keyInfoUrl = preferences.getString(keyInfoUrlKey, "");
    }

    /**
     * Writes asynchronously with apply. No other method here writes keyInfoUrl, so saveUserData
     * and clearUserData leave it as it was.
     */
    void setKeyInfoUrl(String keyInfoUrl) {
        this.userData.keyInfoUrl = keyInfoUrl;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(keyInfoUrlKey, keyInfoUrl);
        editor.apply();
    }

    synchronized void saveUserData(String phone, String uid, String token,
                                   String phoneEncrypt, String newUid, String expiresIn, String isRegister,
                                   String phoneMask) {
        this.userData.phone = phone;
        this.userData.phoneMask = phoneMask;
        this.userData.phoneEncrypt = phoneEncrypt;
        this.userData.userId = uid;
        this.userData.newUserId = newUid;
        this.userData.token = token;
        // Only the exact string "1" marks the user as registered; null, "0" or "true" all give
        // false.
        this.userData.isRegistered = "1".equals(isRegister);
        this.userData.expiresIn = expiresIn;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(phoneKey, phone);
        editor.putString(phoneEncryptKey, phoneEncrypt);
        editor.putString(phoneMaskKey, phoneMask);
        editor.putString(userIdKey, uid);
        editor.putString(newUserIdKey, newUid);
        editor.putString(tokenKey, token);
        editor.putString(expiresInKey, userData.expiresIn);
        editor.putBoolean(isRegisteredKey, userData.isRegistered);
        // commit writes synchronously, so the values are stored before this method returns.
        editor.commit();
    }

    void clearUserData() {
        // Blanks every saved field and sets expiresIn to "0,0". Because "" is not "1",
        // isRegistered becomes false; keyInfoUrl is kept.
        this.saveUserData("", "", "", "", "", "0,0", "", "");
    }
}
