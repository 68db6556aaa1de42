/*
 * Holds process-wide client settings for the IM account layer in one lazily created singleton:
 * domain, client version and type, app id, and a shared HTTP task counter. Most values are plain
 * fields with getters and setters, and the counter is an AtomicInteger. It also derives the
 * per-user SharedPreferences name from the current uid.
 */
package com.cylavik.im.model.comm.account;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicInteger;

public class AccountUtils {

    private static class AccountUtilsHolder {
        private static final AccountUtils sInstance = new AccountUtils();
    }

    private AccountUtils() {}

    public static AccountUtils getInstance() {
        return AccountUtilsHolder.sInstance;
    }

    /**
     * 获取当前用户的SharedPref名字
     *
     * @return 名字
     */
    public String getCurUserSpName() {
        // Joins a fixed prefix with the current uid, e.g. uid "42" gives "_IM_ACCOUNT_SP_42", so
        // different uids get different preference names.
        return "_IM_ACCOUNT_SP_" + IMLibManager.getInstance().getUid();
    }

    /**
     * Starts at 0; the getter returns this same object, so every caller increments one shared
     * sequence atomically.
     */
    public AtomicInteger taskId4Http = new AtomicInteger();

    public AtomicInteger getTaskId4Http() {
        return taskId4Http;
    }

    private int domain;

    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    /**
     * Defaults that are reported until setClientVersion or setClientType replaces them.
     */
    private String clientVersion = "200";

    private String clientType = "2";

    public String getClientVersion() {
        return clientVersion;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    private int clientAppId;

    public int getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(int clientAppId) {
        this.clientAppId = clientAppId;
    }

    /**
     * Reads the default display's metrics on each call, unlike PhoneUtils.screenWidth, which is
     * captured once in init.
     */
    public int getDeviceWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

}
