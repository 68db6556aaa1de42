/*
 * Runs phone login and logout for the login screen and keeps one LiveData per request type; a
 * fresh repository is created for each call and posts its results there. The constructor attaches
 * permanent observers for the push-subscription sync and the collected-clue-ids fetch.
 * loadIntentExtras should run before a login so that the source, extras and sync flag are set. On
 * a successful login the user data is saved, a login event is posted, push is registered, a call
 * clue is registered, tracking and Sentry are updated, and the subscription is synced if it was
 * not synced before. Logout is sent only when a token exists, and its success clears the user and
 * re-registers the call clue.
 */
package com.torsavex.cylavik.mp.uc;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.PushService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import io.sentry.Sentry;
import io.sentry.event.UserBuilder;

import java.util.HashMap;

class LoginViewModel extends ViewModel {
    private final MutableLiveData<Resource<Model<ModelLoginInfo>>> loginLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> authCodeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> synchSubscribeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> logoutLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CollectClueIdsModel>>> collectClueIdsLiveData = new MutableLiveData<>();
    /**
     * Defaults to 0 until loadIntentExtras runs; used as the key into LoginSourceConfig.sourceMap
     * and passed into the LoginEvent.
     */
    private int loginSource = 0;
    /**
     * Null when the intent carries no login_extra; attached as is to the posted LoginEvent.
     */
    private HashMap<String, Object> loginExtra;
    //推送开关是否同步到后台
    private boolean isSubscribeSynced;

    public LoginViewModel() {
        super();
        // These observeForever registrations stay attached for the life of the ViewModel, so
        // subscription-sync and clue-id results are handled even when no screen is observing.
        observeSynchSubscribe();
        observeCollectClueIds();
    }

    public void loadIntentExtras(Intent intent) {
        // Read only here, so a sync that later succeeds updates the preference but not this field
        // for the current ViewModel.
        isSubscribeSynced = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getBoolean("isSynchrSubscribe", false);
        loginSource = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);
        // getSerializableExtra returns null when the key is absent, so loginExtra can be null
        // after this call.
        loginExtra = (HashMap<String, Object>) intent.getSerializableExtra("login_extra");
    }

    public void sendAuthCode(String phoneNumber) {
        RepositorySendAuthCode repositorySendAuthCode = new RepositorySendAuthCode();
        repositorySendAuthCode.sendAuthCode(authCodeLiveData, phoneNumber);
    }

    public void login(String phoneNumber, String verifyCode) {
        RepositoryLogin repositoryLogin = new RepositoryLogin();
        // The one-key-login parameters are passed as null, so RepositoryLogin sends only phone and
        // code.
        repositoryLogin.login(loginLiveData, phoneNumber, verifyCode, null, null, null, null, null, null);
    }

    /**
     * Results go to the caller's LiveData rather than loginLiveData, so the success handling in
     * observeLogin does not run for this request.
     */
    public void loginWithDetails(MutableLiveData<Resource<Model<ModelLoginInfo>>> liveData, String loginAppKey, String operator, String accessToken, String sdkVersion, String reqId, String keyStore) {
        RepositoryLogin repositoryLogin = new RepositoryLogin();
        repositoryLogin.login(liveData, null, null, loginAppKey, operator, accessToken, sdkVersion, reqId, keyStore);
    }

    public void synchSubscribe() {
        RepositorySynchSubscribe repositorySynchSubscribe = new RepositorySynchSubscribe();
        repositorySynchSubscribe.subscribe(synchSubscribeLiveData);
    }

    public void observeSynchSubscribe() {
        synchSubscribeLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                // Status 2 marks the subscription as synced and -1 marks it as not synced; any
                // other status leaves the preference unchanged.
                switch (resource.status) {
                    case 2:
                        //同步成功
                        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean2("isSynchrSubscribe", true);
                        break;

                    case -1:
                        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean2("isSynchrSubscribe", false);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    public void observeAuthCode(LifecycleOwner owner, BaseObserver observer) {
        authCodeLiveData.observe(owner, observer);
    }

    public void observeLogin(LifecycleOwner owner, BaseObserver observer) {
        loginLiveData.observe(owner, new BaseObserver<Resource<Model<ModelLoginInfo>>>() {
            @Override
            public void onValue(Resource<Model<ModelLoginInfo>> resource) {
                // On success, tracking and onLogin run before the caller's observer is notified,
                // so the caller sees the user data already saved; the caller is notified for every
                // status.
                if (resource.status == 2) {
                    new TrackLoginSuccess(PageType.LOGIN).setLoginSource(loginSource).send();
                    onLogin(resource.data.result());
                }
                observer.onChanged(resource);
            }
        });
    }

    /**
     * 登录成功后的处理
     */
    public void onLogin(ModelLoginInfo info) {
        saveLoginInfo(info, loginSource);
        trackLogin();
        new TrackLoginSentry().reportLoginInfo(info);
        // Skips the sync when the preference read in loadIntentExtras already said it was done.
        if (!isSubscribeSynced) {
            synchSubscribe();
        }
    }

    private void saveLoginInfo(ModelLoginInfo info, int loginSource) {
        UserHelper.getInstance().saveUserData(
                info.mPhone,
                info.mUserId,
                info.mToken,
                info.mPhoneEncrypt,
                info.mNewUserId,
                info.mExpiresIn + "," + System.currentTimeMillis(),
                info.mRegistered,
                info.mPhoneMask);

        StatisticHelper.getInstance().setUserId(info.mUserId);
        // The response is handled by the permanent observer set in observeCollectClueIds.
        fetchCollectClueIds();
        UserService.LoginEvent loginEvent = new UserService.LoginEvent(loginSource);
        loginEvent.extra = loginExtra;
        EventBusService.getInstance().post(loginEvent);

        Common.getInstance().getService(PushService.class).registerUser();

        // While the location service is locating, the clue is registered with the location at
        // once; otherwise a listener is added only when location permission is denied, and that
        // listener registers the clue later.
        if (Common.getInstance().getService(LocationBasedService.class).isLocating()) {
            registerCallClue(true);
        } else {
            if (LocationBasedService.isLocationPermissionDenied()) {
                Common.getInstance().getService(LocationBasedService.class).addLocationListener(createLocationListener());
            }
        }
        // The Sentry user is built from PhoneInfoHelper.deviceId and the logged-in phone through
        // the builder's a and b calls.
        Sentry.getContext().setUser(new UserBuilder().a(PhoneInfoHelper.deviceId).b(info.mPhone).build());
    }

    public LocationBasedService.LocationListener createLocationListener() {
        // A location update registers the clue with the location, and a location error registers
        // it with an empty coordinate.
        return new LocationBasedService.LocationListener() {
            @Override
            public void onLocationUpdated(String city, String region, double latitude, double longitude) {
                registerCallClue(true);
            }

            @Override
            public void onLocationError() {
                registerCallClue(false);
            }
        };
    }

    public void fetchCollectClueIds() {
        RepositoryGetCollectClueIds repositoryGetCollectClueIds = new RepositoryGetCollectClueIds();
        repositoryGetCollectClueIds.getCollectClueIds(collectClueIdsLiveData);
    }

    public void observeCollectClueIds() {
        collectClueIdsLiveData.observeForever(new BaseObserver<Resource<Model<CollectClueIdsModel>>>() {
            @Override
            protected void onValue(Resource<Model<CollectClueIdsModel>> resource) {
                if (resource.status == 2) {
                    // The ids are posted only if the user is still logged in when the response
                    // arrives, so a logout in between does not publish them.
                    if (UserServiceImpl.getInstance().getUserData().isLoggedIn()) {
                        EventBusService.getInstance().post(new UserService.UpdateCollectionLoginEvent(resource.data.data.clueIds));
                    }
                }
            }
        });
    }

    /**
     * 登录成功后上传登录来源埋点信息
     */
    private void trackLogin() {
        // The second argument is the constant "2", and the source label comes from sourceMap; it
        // is null if loginSource has no entry.
        new LoginBehaviorTrack(
                Common.getInstance().getCurrentActivity(),
                "2",
                UserService.LoginSourceConfig.sourceMap.get(loginSource))
                .send();
    }

    void observeLogout(Observer observer) {
        // Each call creates a new LiveData with its own permanent observer, so separate logout
        // calls do not share results.
        MutableLiveData<Resource<ModelNoData>> logoutResultLiveData = new MutableLiveData<>();
        logoutResultLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            public void onValue(Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case 2:
                        onLogoutSuccess();
                        break;

                    case -1:
                        EventBusService.getInstance().post(new UserService.LogoutFailEvent());
                        //失败时的处理
                        break;

                    default:
                        break;
                }
                // The caller's observer is notified after the internal handling, for every status
                // including failure.
                observer.onChanged(resource);
            }
        });

        // With no stored token no request is sent, so neither the internal handling nor the
        // caller's observer ever runs.
        if (!TextUtils.isEmpty(UserServiceImpl.getInstance().getUserData().token)) {
            RepositoryLogout repositoryLogout = new RepositoryLogout();
            repositoryLogout.logout(logoutResultLiveData, UserServiceImpl.getInstance().getUserData().token);
        }
    }


    void onLogoutSuccess() {
        UserServiceImpl.getInstance().logoutUser();
        StatisticHelper.getInstance().setUserId("");

        Common.getInstance().getService(PushService.class).unregisterUser();
        //如果正在定位，或者已经定位成功，直接进行上报
        if (Common.getInstance().getService(LocationBasedService.class).isLocating()) {
            registerCallClue(true);
        } else {
            //否则等定位回调后再上报
            Common.getInstance().getService(LocationBasedService.class).addLocationListener(createLocationListener());
        }
        // The Sentry user keeps the device id, but its phone is set to an empty string.
        Sentry.getContext().setUser(new UserBuilder().a(PhoneInfoHelper.deviceId).b("").build());
    }

    private void registerCallClue(boolean isLocationGranted) {

        String location = Utils.join(",",
                Common.getInstance().getService(LocationBasedService.class).getAddress(),
                Common.getInstance().getService(LocationBasedService.class).getCityName()
        );

        MutableLiveData<Resource<ModelNoData>> calleLiveData = new MutableLiveData<>();
        RepositoryRegisterCallClue repositoryRegisterCallClue = new RepositoryRegisterCallClue();

        repositoryRegisterCallClue.registerCallClue(calleLiveData,
                isLocationGranted ? location : "",
                UserHelper.getInstance().userData.phone,
                UserHelper.getInstance().userData.token,
                Common.getInstance().getService(ChannelService.class).getChannel(),
                "android");
    }

}
