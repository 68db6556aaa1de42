package com.oblalor.android.service;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cylavik.android.network.Model;
import com.oblalor.android.network.model.ModelAlivePhone;

import common.base.Service;
import common.mvvm.model.Resource;

/**
 * The login flows of the old app package, implemented by
 * com.cylavik.framework.service.login.LoginServiceImpl. Login sources are the ids in
 * com.oblalor.android.haoche_c.ui.login.LoginSourceConfig.
 */
public interface LoginService extends Service {

    void logout();

    void login(Activity activity);

    /**
     * The event label names the entry for tracking.
     */
    void loginWithSource(Activity activity, String eventLabel);

    void loginForResult(Activity activity, int resultCode);

    /**
     * Opens the login page; the source id comes back in the login event.
     */
    void loginForResultWithCode(Activity activity, int resultCode);

    void loginForResultWithSource(Activity activity, int requestCode, String eventLabel);

    void loginWithIntent(Activity activity, @NonNull Intent intent);

    /**
     * Whether the activity is one of the one-key login (authorization) pages.
     */
    boolean isLoggedIn(Activity activity);

    void observeAlivePhone(MutableLiveData<Resource<Model<ModelAlivePhone>>> liveData);

    default void login(Activity activity, int loginSource) {
        loginForResultWithCode(activity, loginSource);
    }

    default void loginWithSource(Activity activity, int loginSource) {
        loginForResultWithCode(activity, loginSource);
    }

    default void startLogin(Activity activity, int requestCode) {
        loginForResult(activity, requestCode);
    }
}
