// Stand-in for the user centre's sign-in service (UserService), written from its callers. The app's own
// implementation, mp/uc/UserServiceImpl, is left out of the build (README), and the sign-in server it talks to
// can't be had: nobody is signed in, sign-in pages are not opened, and requests to the server fail at once.
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

public class GuestUserService implements UserService {
    private static final String UNAVAILABLE = "sign-in not available";
    private final UserData guest = new UserData();

    @Override
    public boolean isOneKeyLoginEnabled() {
        return false;
    }

    @Override
    public void initOneKeySdk() {
    }

    @Override
    public boolean isAuthActivity(Activity activity) {
        return false;
    }

    @Override
    public void autoLoginIfNeeded() {
    }

    @Override
    public void startLogin(Activity activity, Intent intent) {
    }

    @Override
    public void login(Activity activity) {
    }

    @Override
    public void loginWithSource(Activity activity, int loginSource) {
    }

    @Override
    public void loginWithSourceAndDefault(Activity activity, int loginSource, String isDefault) {
    }

    @Override
    public void loginWithPhone(Activity activity, String phone) {
    }

    @Override
    public void loginForResult(Activity activity, int loginSource) {
    }

    @Override
    public void fetchAlivePhone(MutableLiveData<Resource<Model<ModelAlivePhone>>> alivePhoneMutableLiveData) {
        alivePhoneMutableLiveData.postValue(Resource.<Model<ModelAlivePhone>>error(-1, UNAVAILABLE));
    }

    @Override
    public void logout(Activity activity, Observer<Resource> observer) {
        observer.onChanged(Resource.error(-1, UNAVAILABLE));
    }

    @Override
    public void logoff(FragmentActivity activity, Observer<Resource<Model<ModelWithOneToast>>> observer) {
        observer.onChanged(Resource.<Model<ModelWithOneToast>>error(-1, UNAVAILABLE));
    }

    @Override
    public void saveUser(String user) {
    }

    @Override
    public UserData getUserData() {
        return guest;
    }

    @Override
    public void setDid(String did) {
    }

    @Override
    public int getSource() {
        return LoginSourceConfig.LOGIN_FROM_DEFAULT;
    }

    @Override
    public void logoutUser() {
    }

    @Override
    public void loadLocalUser() {
    }

    @Override
    public void checkTermsUpdate() {
    }

    @Override
    public void refreshUid() {
    }

    @Override
    public void closeLoginPage() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
