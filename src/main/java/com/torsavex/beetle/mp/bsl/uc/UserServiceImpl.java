package com.torsavex.beetle.mp.bsl.uc;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.router.ARouterManager;

/**
 * The logged-in user as the base modules see it. The app's user center pushes the user here
 * through setUserInfo after every login or restore; the value lives in memory only.
 */
public class UserServiceImpl implements IUserService {

    /**
     * Intent extra that tells the login page where the login was started from.
     */
    private static final String KEY_LOGIN_SOURCE = "LOGIN_SOURCE_KEY";

    private volatile UserInfo userInfo = new UserInfo();

    /**
     * The app role ("buyer" / "seller") that the callers set through setToken and read through
     * getPhoneNumber; it is not the login token, so setting it signs nobody in.
     */
    private volatile String role = "";

    @Override
    public Service initialize() {
        return this;
    }

    /**
     * Never null: before any login this is an empty user whose isLogin() is false.
     */
    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo != null ? userInfo : new UserInfo();
    }

    /**
     * The current app role, as setToken set it ("" before any).
     */
    @Override
    public String getPhoneNumber() {
        return role;
    }

    @Override
    public void setToken(String token) {
        role = token == null ? "" : token;
    }

    @Override
    public String getToken() {
        return userInfo.token;
    }

    /**
     * Forgets the user and tells subscribers through a LogoutEvent.
     */
    @Override
    public void logout() {
        userInfo = new UserInfo();
        EventBusService.getInstance().post(new LogoutEvent());
    }

    /**
     * Opens the phone login page, passing where the login was started from.
     */
    @Override
    public void showLogin(int loginFrom, Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LOGIN_SOURCE, loginFrom);
        ARouterManager.navigateWithBundle(PathConstants.PATH_LOGIN_PHONE, bundle);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
