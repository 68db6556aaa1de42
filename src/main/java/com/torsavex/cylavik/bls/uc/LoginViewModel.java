/*
 * Handles the steps after a login succeeds, and before logout. On login it saves the session, sets
 * the tracking user, clears city history, refetches collected and subscribed clue ids, and
 * announces the login with its source and extras. readLoginIntent must run before login for the
 * source and extras to be set. The two result LiveData objects are observed forever from the
 * constructor, and only successful results for a logged-in user become update events.
 */
package com.torsavex.cylavik.bls.uc;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.HashMap;

class LoginViewModel extends ViewModel {


    private final MutableLiveData<Resource<Model<CollectClueIdsModel>>> collectClueIdsResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SubscribeClueIdsModel>>> subscribeClueIdsResult = new MutableLiveData<>();
    /**
     * Stays 0 when readLoginIntent was not called or the intent lacks the key.
     */
    private int loginSource = 0;
    /**
     * Null until readLoginIntent runs, and also null when the intent has no login_extra.
     */
    private HashMap<String, Object> extras;

    public LoginViewModel() {
        observeCollectClueIds();
        observeSubscribeClueIds();
    }

    void setSessionKey(String key) {
        // The key is stored through setPhone on the user service.
        UserServiceImpl.getInstance().setPhone(key);
    }

    private void saveLoginInfo(ModelLoginInfo data, int loginSource) {
        // Expiry is stored together with the save time as expiresIn,nowMillis; for example, 7200
        // becomes 7200,<current ms>.
        UserHelper.getInstance().saveUserData(data.mPhone, data.mUserId,
                data.mToken, data.mPhoneEncrypt, data.mNewUserId,
                data.mExpiresIn + "," + System.currentTimeMillis(), data.mRegistered, data.mPhoneMask);

        Common.getService(ITrackingService.class).setUserId(data.mUserId);
        ITrackingMonitorService.Config config = Common.getService(ITrackingMonitorService.class)
                .getConfig();
        // The config may be null here, as in logout.
        if (config != null) {
            config.setChannel(data.mNewUserId);
        }
        // City history is cleared on every login.
        Common.getService(CityService.class).clearHistoryCities();

        //获取登录后的收藏列表和预约列表的id
        fetchCollectClueIds();
        // Both requests follow the save, because the observers drop any result unless the user is
        // logged in.
        fetchSubscribeClueIds();

        IUserService.LoginEvent loginEvent = new IUserService.LoginEvent(loginSource);
        // Carries the source and extras read by readLoginIntent, and null extras if that method
        // never ran.
        loginEvent.extra = extras;
        EventBusService.getInstance().register(loginEvent);

        uploadLocationCity();

        Common.getService(IPushService.class).registerPush();
        // Announces the login under login_state with the value 0.
        Common.getService(ICHDBusService.class).dispatchEvent("login_state", "0");
    }

    void logout() {
        // Clears the tracking user id and channel that saveLoginInfo set.
        Common.getService(ITrackingService.class).setUserId("");
        ITrackingMonitorService.Config config = Common.getService(ITrackingMonitorService.class)
                .getConfig();
        if (config != null) {
            config.setChannel("");
        }
        Common.getService(IPushService.class).showPushPermissionDialog();
        Common.getService(IPushService.class).registerPush();
    }

    /**
     * 获取我关注的所有车辆id
     */
    public void fetchCollectClueIds() {
        // A new repository is made per call; it is handed collectClueIdsResult so the observer set
        // in the constructor handles the result.
        RepositoryGetCollectClueIds repositoryGetCollectClueIds = new RepositoryGetCollectClueIds();
        repositoryGetCollectClueIds.loadCollectClueIds(collectClueIdsResult);
    }


    /**
     * 获取预约过的所有车辆id
     */
    public void fetchSubscribeClueIds() {
        // Works the same way as fetchCollectClueIds, but feeds subscribeClueIdsResult.
        RepositoryGetSubscribeClueIds repositoryGetSubscribeClueIds = new RepositoryGetSubscribeClueIds();
        repositoryGetSubscribeClueIds.loadSubscribeClueIds(subscribeClueIdsResult);
    }


    public void login(ModelLoginInfo loginInfo) {
        saveLoginInfo(loginInfo, loginSource);
    }

    public void readLoginIntent(Intent intent) {
        // A missing LOGIN_SOURCE_KEY gives 0.
        loginSource = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);
        // A missing extra leaves extras null, and that null is passed on in the login event.
        extras = (HashMap<String, Object>) intent.getSerializableExtra("login_extra");
    }


    public void observeCollectClueIds() {
        collectClueIdsResult.observeForever(new BaseObserver<Resource<Model<CollectClueIdsModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<CollectClueIdsModel>> listResource) {
                // Status 2 is success; as in the subscribe observer, model and data are
                // null-checked here.
                if (listResource.status == 2 && UserServiceImpl.getInstance().getUserData().isLoggedIn() && listResource.model != null && listResource.model.data != null) {
                    EventBusService.getInstance().register(new UserService.UpdateCollectionLoginEvent(listResource.model.data.clueIdList));
                }
            }
        });
    }

    public void observeSubscribeClueIds() {
        subscribeClueIdsResult.observeForever(new BaseObserver<Resource<Model<SubscribeClueIdsModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SubscribeClueIdsModel>> listResource) {
                // Uses the same conditions as the collect observer, so a failed request or a
                // logged-out user sends nothing.
                if (listResource.status == 2 && UserServiceImpl.getInstance().getUserData().isLoggedIn() && listResource.model != null && listResource.model.data != null) {
                    EventBusService.getInstance().register(new UserService.UpdateSubscribeLoginEvent(listResource.model.data.clueIdList));
                }
            }
        });
    }

    public void uploadLocationCity() {
        ILBSService lbsService = Common.getService(ILBSService.class);
        String locationCode = lbsService.getCityCode();
        String locationMode = lbsService.getLocationMode();

        CityService.CylavikCityData localData = Common.getService(CityService.class).getDefaultCity();
        String address = "";
        // Credentials are saved only when CityService reports the located city as the same and a
        // default city with a non-empty id exists.
        if (Common.getService(CityService.class).isSameCity(locationCode, locationMode) && localData != null && !TextUtils.isEmpty(localData.mCityId)) {
            address = locationCode + "," + locationMode;
            // Joins the code and mode with a comma, Base64-encodes the bytes in the platform
            // default charset without line wraps, then removes whitespace and asterisks.
            address = Base64.encodeToString(address.getBytes(), Base64.NO_WRAP).replaceAll("[\\s*\t\n\r]", "");
            // Stores the encoded location together with the default city's id.
            Common.getService(UserService.class).saveUserCredentials(address, localData.mCityId);
        }
    }
}
