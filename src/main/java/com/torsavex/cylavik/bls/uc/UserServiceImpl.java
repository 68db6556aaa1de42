package com.torsavex.cylavik.bls.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.router.ARouterManager;
import com.torsavex.cylavik.bls.api.UserService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's user service. The logged-in user lives in {@link UserHelper} (restored at start-up and
 * saved on every change); login itself happens on the login page, which reports the outcome as a
 * LoginEvent or LoginCancelEvent on the EventBus. One-key (quick) login and the login stay notice have no provider
 * in this app, so they answer with a failure.
 */
public class UserServiceImpl implements UserService {

    private static final Singleton<UserServiceImpl> singleton = new Singleton<UserServiceImpl>() {
        @Override
        protected UserServiceImpl create() {
            return new UserServiceImpl();
        }
    };

    /**
     * Listener of the login started through loginWithListener, until that login ends.
     */
    private LoginResultListener pendingListener;

    /**
     * Where the last login was started from, one of LoginSourceConfig's LOGIN_FROM_ values.
     */
    private int source = LoginSourceConfig.LOGIN_FROM_DEFAULT;

    private UserServiceImpl() {
    }

    public static UserServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Service initialize() {
        return this;
    }

    private static UserHelper helper() {
        return UserHelper.getInstance();
    }

    private static SharePreferenceManager preferences() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext());
    }

    /**
     * Name of the one-key login provider; empty, as none is available.
     */
    @Override
    public String getLoginInfo(Context context) {
        return "";
    }

    @Override
    public boolean isLoggedIn() {
        return getUserData().hasToken();
    }

    @Override
    public void loginWithListener(Activity activity, int loginFrom, LoginResultListener listener) {
        pendingListener = listener;
        EventBusService.getInstance().registerIfAbsent(this);
        Intent intent = new Intent();
        intent.putExtra(LoginSourceConfig.LOGIN_SOURCE_KEY, loginFrom);
        openLoginPage(activity, intent, -1);
    }

    @Override
    public void startLoginActivity(Activity activity, int requestCode, String from) {
        Intent intent = new Intent();
        intent.putExtra(LoginSourceConfig.LOGIN_SOURCE_KEY, requestCode);
        intent.putExtra(LOGIN_CUSTOM_SOURCE, from);
        openLoginPage(activity, intent, requestCode);
    }

    @Override
    public void startLogin(Activity mActivity, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(LoginSourceConfig.LOGIN_SOURCE_KEY, requestCode);
        openLoginPage(mActivity, intent, requestCode);
    }

    /**
     * Starts the login with the extras the caller put on data (login source, tracking, extra map).
     */
    @Override
    public void handleLoginResult(Activity mActivity, @NonNull Intent data) {
        openLoginPage(mActivity, data, -1);
    }

    /**
     * Opens the phone login page with the intent's extras; the source extra is remembered for
     * getSource and the login events.
     */
    private void openLoginPage(Activity activity, Intent intent, int requestCode) {
        source = intent.getIntExtra(LoginSourceConfig.LOGIN_SOURCE_KEY, LoginSourceConfig.LOGIN_FROM_DEFAULT);
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        ARouterManager.navigateWithFlags(IUserService.PathConstants.PATH_LOGIN_PHONE, extras, 0);
    }

    /**
     * Tells subscribers that the user has logged out.
     */
    @Override
    public void notifyLogout() {
        EventBusService.getInstance().post(new IUserService.LogoutEvent());
    }

    /**
     * A login ended successfully: the pending listener hears of it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        LoginResultListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onLoginSuccess();
        }
    }

    /**
     * A login was cancelled: the pending listener hears it failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent event) {
        LoginResultListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onLoginFail();
        }
    }

    /**
     * Reloads the saved user and hands it to the base modules' user service.
     */
    @Override
    public void refreshUserState() {
        helper().restore(Common.getInstance().getContext());
        UserData data = getUserData();
        IUserService.UserInfo userInfo = new IUserService.UserInfo();
        userInfo.token = data.token;
        userInfo.userId = data.userId;
        userInfo.chdUserId = data.newUserId;
        userInfo.phoneMask = data.phoneMask;
        userInfo.phoneEncrypt = data.phoneEncrypt;
        Common.getService(IUserService.class).setUserInfo(userInfo);
    }

    @Override
    public String getToken() {
        return helper().getToken();
    }

    @Override
    public UserData getUserData() {
        return helper().userData;
    }

    @Override
    public String getDid() {
        return preferences().getStringWithDefault(DID_KEY, "");
    }

    @Override
    public void setDid(String did) {
        preferences().putString3(DID_KEY, did);
    }

    /**
     * Saves a new phone number for the current user; the other saved fields stay as they are.
     */
    @Override
    public void setPhone(String phone) {
        UserData d = getUserData();
        helper().saveUserData(phone, d.userId, d.token, d.phoneEncrypt, d.newUserId, d.expiresIn,
                d.isRegistered ? "1" : "0", d.phoneMask);
    }

    @Override
    public void saveUserCredentials(String phone, String token) {
        UserData d = getUserData();
        helper().saveUserData(phone, d.userId, token, d.phoneEncrypt, d.newUserId, d.expiresIn,
                d.isRegistered ? "1" : "0", d.phoneMask);
    }

    @Override
    public int getSource() {
        return source;
    }

    /**
     * Forgets the user locally and tells subscribers.
     */
    @Override
    public void logout() {
        clearLoginData();
        notifyLogout();
    }

    @Override
    public void clearLoginData() {
        helper().clear();
    }

    /**
     * One-key login has no provider in this app; the observer always gets a failure.
     */
    @Override
    public void quickLogin(Activity activity, String phoneNumber, Observer<Resource> observer) {
        if (observer != null) {
            observer.onChanged(Resource.error(LOGIN_FAIL_CODE, "quick login unavailable"));
        }
    }

    /**
     * One-key login has no provider in this app, so it is never offered.
     */
    @Override
    public boolean isQuickLoginEnabled() {
        return false;
    }

    /**
     * There is no stay notice to fetch; the observer gets a failure.
     */
    @Override
    public void requestLoginStayNotice(Observer<Resource<Model<ModelWithOneToast>>> observer) {
        if (observer != null) {
            observer.onChanged(Resource.<Model<ModelWithOneToast>>error(LOGIN_FAIL_CODE, "no stay notice"));
        }
    }

    /**
     * Nothing to show without a stay notice.
     */
    @Override
    public void showLoginStayDialog() {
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
