/*
 * Process-wide singleton that keeps the signed-in user's token, ids and phone data in memory and
 * persists each in a private SharedPreferences file named user_info. init must run before any
 * method that reads or writes preferences, since prefs starts out null. Getters load lazily: an
 * empty cached string is refilled from prefs, so values survive restarts. saveUserInfo writes
 * every login field at once, clearUserInfo blanks them, and isLoggedIn depends only on the token
 * being non-empty.
 */
package com.oblalor.android.data.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.utils.ConfigHostUtil;
import com.cylavik.framework.core.service.AbTestService;

import common.base.Common;

import tech.cylavik.com.message_center.MessageCenterManager;

/**
 * 用户信息操作帮助
 *
 */

public class UserHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile UserHelper instance = null;
    private String token = "";
    private String userId = "";
    private String newUserId = "";
    /**
     * 用户手机
     */
    private String phone = "";
    private String keyInfoUrl = "";
    private String phoneEncryptKey = "";
    private String phoneMask = "";

    private SharedPreferences prefs;
    /**
     * Shared by all setters; each one replaces it with a fresh prefs.edit() before writing.
     */
    private SharedPreferences.Editor editor;

    private boolean registered;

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

    /**
     * Only the first call takes effect; later calls, even with another Context, leave the existing
     * prefs in place.
     */
    public void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns the "expiresIn,saveTimeMillis" pair written by setExpiresIn, e.g. "7200,1000", or ""
     * if nothing was saved.
     */
    public String getExpiresIn() {
        return prefs.getString("expires_in", "");
    }

    public String getKeyInfoUrl() {
        if (TextUtils.isEmpty(keyInfoUrl)) {
            // Passing the cached value as default keeps "" when the key is absent; the same
            // lazy-load pattern is used by every string getter here.
            keyInfoUrl = prefs.getString("key_info_url", keyInfoUrl);
        }
        return keyInfoUrl;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = prefs.getString("phone_key", phone);
        }
        return phone;
    }

    public String getMaskedPhone() {
        // The A/B test id passed depends on ConfigHostUtil.isTestHost; when the test is on the
        // stored mask is returned, otherwise the plain phone.
        boolean showMask = com.torsavex.galaxy.common.base.Common.getService(AbTestService.class).isManualAbTestOn(ConfigHostUtil.isTestHost ? "1344" : "842");
        return showMask? getPhoneMask() : getPhone();
    }

    /**
     * 获取手机号，根据abtest选择加密或实体手机号
     */
    public String getLoginPhone() {
        // When this test is on, the encrypted phone key is returned instead of the plain number.
        boolean showMask = com.torsavex.galaxy.common.base.Common.getService(AbTestService.class).isManualAbTestOn(ConfigHostUtil.isTestHost ? "1345" : "830");
        return showMask? getPhoneEncryptKey() : getPhone();
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = prefs.getString("token_key", token);
        }
        return token;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = prefs.getString("user_id_key", userId);
        }
        return userId;
    }

    public String getPhoneTail() {
        // Works from the masked-or-plain choice of getMaskedPhone, so the tail follows the same
        // A/B test; e.g. "5550123" gives "0123".
        String phone = UserHelper.getInstance().getMaskedPhone();
        if (TextUtils.isEmpty(phone) || phone.length() < 4) {
            return "";
        }
        return phone.substring(phone.length() - 4, phone.length());
    }

    public boolean isCallVideoDialogFirst() {
        // Defaults to true until setCallVideoDialogFirst stores another value.
        return prefs.getBoolean("key_call_video_dialog_first", true);
    }

    public boolean isLoggedIn() {
        // Turns false once clearUserInfo has stored an empty token.
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isRegistered() {
        // Unlike the string getters, this reads prefs on every call and overwrites the cached
        // flag.
        registered = prefs.getBoolean("is_registered", false);
        return registered;
    }

    private void setHistoryPhone(String phone) {
        // Also updates the in-memory phone used by getPhone, not only the history key.
        this.phone = phone;
        editor = prefs.edit();
        editor.putString("history_phone_key", phone);
        editor.apply();
    }

    private void setExpiresIn(long expiresIn) {
        editor = prefs.edit();
        // Stores the given value joined with the current wall-clock millis, e.g. 7200 saved at
        // 1000 gives "7200,1000".
        editor.putString("expires_in", expiresIn + "," + System.currentTimeMillis());
        editor.apply();
    }

    private void setNewUserId(String newUserId) {
        this.newUserId = newUserId;
        editor = prefs.edit();
        editor.putString("new_user_id_key", newUserId);
        editor.apply();
    }

    private void setRegistered(String registered) {
        // Only the exact string "1" counts as registered; null, "" and any other value store
        // false.
        this.registered = "1".equals(registered);
        editor = prefs.edit();
        editor.putBoolean("is_registered", this.registered);
        editor.apply();
    }

    void setPhone(String phone) {
        this.phone = phone;
        editor = prefs.edit();
        editor.putString("phone_key", phone);
        editor.apply();
    }

    private void setPhoneEncryptKey(String phoneEncryptKey) {
        this.phoneEncryptKey = phoneEncryptKey;
        editor = prefs.edit();
        editor.putString("phone_encrypt_key", phoneEncryptKey);
        editor.apply();
    }

    private void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
        editor = prefs.edit();
        editor.putString("phone_mask", phoneMask);
        editor.apply();
    }

    void setToken(String token) {
        this.token = token;
        editor = prefs.edit();
        editor.putString("token_key", token);
        editor.apply();
        // The token is also pushed to MessageCenterManager, including the empty token written by
        // clearUserInfo.
        MessageCenterManager.getInstance().setUserToken(this.token);
    }

    private void setUserId(String userId) {
        this.userId = userId;
        editor = prefs.edit();
        editor.putString("user_id_key", userId);
        editor.apply();
    }

    public String getNewUserId() {
        if (TextUtils.isEmpty(newUserId)) {
            newUserId = prefs.getString("new_user_id_key", newUserId);
        }
        return newUserId;
    }

    public String getPhoneEncryptKey() {
        if (TextUtils.isEmpty(phoneEncryptKey)) {
            phoneEncryptKey = prefs.getString("phone_encrypt_key", phoneEncryptKey);
        }
        return phoneEncryptKey;
    }

    public String getPhoneMask() {
        if (TextUtils.isEmpty(phoneMask)) {
            phoneMask = prefs.getString("phone_mask", phoneMask);
        }
        return phoneMask;
    }

    public void setKeyInfoUrl(String keyInfoUrl) {
        this.keyInfoUrl = keyInfoUrl;
        editor = prefs.edit();
        editor.putString("key_info_url", keyInfoUrl);
        editor.apply();
    }

    public void postLoginEvent(int loginFrom) {
        // Wraps the source code in a new LoginEvent and posts it through EventBusService.
        EventBusService.getInstance().post(new LoginEvent(loginFrom));
    }

    /**
     * Each setter applies its own write, so the values land as separate asynchronous edits;
     * setHistoryPhone repeats the phone under its own key.
     */
    public void saveUserInfo(String phone, String userId, String token, String phoneEncryptKey, String newUserId, long expiresIn, String register, String phoneMask) {
        setUserId(userId);
        setNewUserId(newUserId);
        setToken(token);
        setPhone(phone);
        setPhoneEncryptKey(phoneEncryptKey);
        setHistoryPhone(phone);
        setExpiresIn(expiresIn);
        setRegistered(register);
        setPhoneMask(phoneMask);
    }

    /**
     * Leaves history_phone_key, expires_in, key_info_url and the call-video flag untouched; the
     * empty register string stores false.
     */
    public void clearUserInfo() {
        setUserId("");
        setPhone("");
        setToken("");
        setRegistered("");
        setNewUserId("");
        setPhoneEncryptKey("");
        setPhoneMask("");
    }

    public void setCallVideoDialogFirst(boolean isFirst) {
        editor = prefs.edit();
        editor.putBoolean("key_call_video_dialog_first", isFirst);
        // commit writes synchronously, unlike the apply used by the other setters.
        editor.commit();
    }

    public boolean isLoginInvalidCode(int code) {
        // Only -2005 is treated as an invalid-login code; every other value returns false.
        return code == -2005;
    }
}
