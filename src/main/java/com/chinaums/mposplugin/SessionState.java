/*
 * Holds in-memory session data in a lazily created singleton reached through static methods, and
 * nothing is persisted here except the merchant and terminal numbers handed to PrefsStore. The
 * user, merchant and institution getters return a fresh empty object when nothing is set. Writes
 * to that object are therefore lost. clearSession resets the session text, user, tag, extra
 * objects and merchant, but keeps signKey, signRemarks and institution. init and release do
 * nothing.
 */
package com.chinaums.mposplugin;

import android.content.Context;

import com.chinaums.mposplugin.model.InstitutionInfo;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.SignRemarkInfo;
import com.chinaums.mposplugin.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SessionState implements ModuleLifecycle {

    private String sessionText = "";
    private UserInfo userInfo;

    private String signKey;

    private String sessionTag;

    private List<Object> extraObjects;
    private List<SignRemarkInfo> signRemarks;

    private MerchantInfo merchantInfo;

    private SessionState() {
    }

    /**
     * Copies the given items into the singleton's own list. A null or empty argument still clears
     * any earlier remarks.
     */
    public static void setSignRemarks(List<SignRemarkInfo> signRemarks) {
        if (getInstance().signRemarks == null) {
            getInstance().signRemarks = new ArrayList<>();
        } else {
            getInstance().signRemarks.clear();
        }

        if (signRemarks == null || signRemarks.size() == 0) {
            return;
        }

        getInstance().signRemarks.addAll(signRemarks);
    }

    /**
     * Before the first set, a new empty list is returned and not kept. After that, the live
     * internal list is returned, so a caller's edits change the stored remarks.
     */
    public static List<SignRemarkInfo> getSignRemarks() {
        if (getInstance().signRemarks == null) {
            return new ArrayList<>();
        }
        return getInstance().signRemarks;
    }

    // 单例
    private static SessionState instance;

    private InstitutionInfo institution;

    public static synchronized SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    @Override
    public void init(Context ctx) {

    }

    @Override
    public void release() {

    }

    public static String getSignKey() {
        return getInstance().signKey;
    }

    public static void setSignKey(String signKey) {
        getInstance().signKey = signKey;
    }


    public static String getSessionText() {
        return getInstance().sessionText;
    }

    public static void setSessionText(String sessionText) {
        getInstance().sessionText = sessionText;
    }

    public static UserInfo getUserInfo() {

        if (getInstance().userInfo == null) {
            return new UserInfo();
        }
        return getInstance().userInfo;
    }

    /**
     * Leaves signKey, signRemarks and institution in place, so they survive a session reset.
     */
    public static void clearSession(Context ctx) {

        getInstance().sessionText = "";
        getInstance().userInfo = null;
        getInstance().sessionTag = "";
        getInstance().extraObjects = null;
        getInstance().merchantInfo = null;
    }

    public static boolean hasUserInfo() {
        return getInstance().userInfo != null;
    }

    /**
     * Without a user, the fixed id "PLUG00000001" is returned. With a user, its userToken is
     * returned even when that token is null.
     */
    public static String getUserId() {
        if (getInstance().userInfo == null) {
            return "PLUG" + "00000001";
        }
        return getInstance().userInfo.userToken;
    }

    /**
     * info must not be null, since its merchant and terminal numbers are read right away and saved
     * through PrefsStore.
     */
    public static void setMerchantInfo(MerchantInfo info) {
        getInstance().merchantInfo = info;

        PrefsStore.getInstance().setBillsMid(info.merchantNo);
        PrefsStore.getInstance().setBillsTid(info.terminalNo);
    }

    public static MerchantInfo getMerchantInfo() {

        if (getInstance().merchantInfo == null) {
            return new MerchantInfo();
        }
        return getInstance().merchantInfo;
    }

    public static InstitutionInfo getInstitution() {
        if (getInstance().institution == null) {
            return new InstitutionInfo();
        }
        return getInstance().institution;
    }

    public static void setInstitution(InstitutionInfo institution) {
        getInstance().institution = institution;
    }

    /** Serial number of the card reader in use: the device id saved when it was bound. */
    public static String getTerminalSerial() {
        // Returns an empty string when no device id has been saved.
        return PrefsStore.getDeviceId();
    }
}
