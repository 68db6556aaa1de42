/*
 * Coordinates the login network calls and the work that follows a successful login. Each request
 * method gives a repository its own LiveData. Screens subscribe through the observe* methods,
 * while the constructor makes the view model itself observe the sync-subscribe and collect-clue-id
 * results forever. parseIntent should run before a login succeeds, because it sets loginSource,
 * loginEvent and synchrSubscribed, which onLoginSuccess reads. A successful login seen through
 * observeLogin first runs onLoginSuccess: saveLoginInfo stores the user, starts the clue-id merge,
 * registers push and uploads a coordinate. Only after that does the screen's observer get the
 * result.
 */
package com.oblalor.android.haoche_c.ui.login.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.data.event.UpdateCollectionLoginEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.haoche_c.ui.html5.action.JSActionHelper;
import com.oblalor.android.haoche_c.ui.login.config.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.login.model.CodeSendRepository;
import com.oblalor.android.haoche_c.ui.login.model.CollectClueIdsRepository;
import com.oblalor.android.haoche_c.ui.login.model.LoginRepository;
import com.oblalor.android.haoche_c.ui.login.model.PhoneVerifyRepository;
import com.oblalor.android.haoche_c.ui.login.model.RegisterCallClueRepository;
import com.oblalor.android.haoche_c.ui.options.model.SendCodeRepository;
import com.oblalor.android.haoche_c.ui.options.model.SyncSubscribeRepository;
import com.oblalor.android.network.model.CollectClueIdsModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.model.LoginInfoModel;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.push.LimitPushHelper;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.login.LoginSentryTrack;
import com.oblalor.android.statistic.track.login_behavior.LoginBehaviorTrack;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.bra.Bra;
import com.cylavik.statistic.StatisticHelper;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import io.sentry.Sentry;
import io.sentry.event.UserBuilder;

import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class LoginViewModel extends ViewModel {
    /**
     * A copy of the isSynchrSubscribe preference, refreshed only in parseIntent. When it is false,
     * a successful login calls syncSubscribe.
     */
    private boolean synchrSubscribed;

    /**
     * Fed by loginByPhone and watched by observeLogin. loginByOperator posts to its caller's
     * LiveData instead, so those results do not pass through onLoginSuccess here.
     */
    private final MutableLiveData<Resource<Model<LoginInfoModel>>> loginResultLiveData = new MutableLiveData<>();
    /**
     * Fed by sendCode (SendCodeRepository). It is separate from sendCodeResultLiveData, which
     * sendVerifyCode feeds, so observers of one never see the other's results.
     */
    private final MutableLiveData<Resource<ModelNoData>> sendCodeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> syncSubscribeLiveData = new MutableLiveData<>();
    private final CodeSendRepository codeSendRepository = new CodeSendRepository();
    private final MutableLiveData<Resource<ModelNoData>> sendCodeResultLiveData = new MutableLiveData<>();
    private final PhoneVerifyRepository phoneVerifyRepository = new PhoneVerifyRepository();
    private final MutableLiveData<Resource<ModelNoData>> verifyResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CollectClueIdsModel>>> collectClueIdsLiveData = new MutableLiveData<>();


    private SendCodeRepository sendCodeRepository;
    private LoginRepository loginRepository;
    private SyncSubscribeRepository syncSubscribeRepository;
    private RegisterCallClueRepository registerCallClueRepository;
    private CollectClueIdsRepository collectClueIdsRepository;

    /**
     * Starts at 0. parseIntent can replace it with the Intent extra and then with mapped aliases,
     * and saveLoginInfo and trackLogin use it.
     */
    private int loginSource = 0;
    private LoginEvent loginEvent;

    public LoginViewModel() {
        this.sendCodeRepository = new SendCodeRepository();
        this.loginRepository = new LoginRepository();
        this.syncSubscribeRepository = new SyncSubscribeRepository();
        this.registerCallClueRepository = new RegisterCallClueRepository();
        this.collectClueIdsRepository = new CollectClueIdsRepository();
        // Both forever observers are attached at construction, so their results are handled even
        // when no screen is observing.
        observeSyncSubscribe();
        observeCollectClueIds();
    }

    public void parseIntent(Intent intent) {
        synchrSubscribed = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("isSynchrSubscribe", false);
        // Defaults to 0 when the extra is absent.
        loginSource = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);
        loginEvent = (LoginEvent) intent.getSerializableExtra("event");
        // Without an event, loginSource keeps the Intent value and no event is posted after login.
        if (loginEvent == null) {
            return;
        }
        // The coop bean alias is checked first and the option model alias second, so when both
        // map, the option model wins. For example, if the coop alias maps to 3 and the option
        // alias to 5, loginSource ends as 5. An alias with no mapping leaves the earlier value,
        // because get is checked for null before it is unboxed.
        if (loginEvent.coopBean instanceof CoopListModel.ListBean) {
            CoopListModel.ListBean bean = (CoopListModel.ListBean) loginEvent.coopBean;
            if (LoginSourceConfig.ALIAS_SOURCE_MAP.get(bean.alias) != null) {
                loginSource = LoginSourceConfig.ALIAS_SOURCE_MAP.get(bean.alias);
            }
        }

        OptionModel bottomModel = loginEvent.optionModel;
        if (bottomModel != null && LoginSourceConfig.ALIAS_SOURCE_MAP.get(bottomModel.alias) != null) {
            loginSource = LoginSourceConfig.ALIAS_SOURCE_MAP.get(bottomModel.alias);
        }
    }

    /**
     * 网络请求- 发送验证码
     */
    public void sendCode(String phone) {
        sendCodeRepository.sendCode(sendCodeLiveData, phone);
    }

    /**
     * 网络请求：手机登录（验证码直接登录）
     */
    public void loginByPhone(String phone, String code) {
        loginRepository.loginByPhone(loginResultLiveData, phone, code);
    }

    public void loginByOperator(MutableLiveData<Resource<Model<LoginInfoModel>>> resourceMutableLiveData,
                                String loginAppId, String operator, String accessToken, String sdkVersion,
                                String reqId, String version) {
        // The result goes only to the LiveData passed in.
        loginRepository.loginByOperator(resourceMutableLiveData, loginAppId, operator, accessToken, sdkVersion, reqId, version);
    }

    public void syncSubscribe() {
        syncSubscribeRepository.syncSubscribe(syncSubscribeLiveData);
    }

    /**
     * 观察同步预约结果
     */
    public void observeSyncSubscribe() {
        // Status 2 stores true and -1 stores false in the isSynchrSubscribe preference; other
        // statuses leave it unchanged.
        syncSubscribeLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onResult(@NonNull Resource<ModelNoData> modelNoDataResource) {
                switch (modelNoDataResource.status) {
                    case 2:
                        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                                .putBoolean("isSynchrSubscribe", true);
                        break;
                    case -1:
                        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                                .putBoolean("isSynchrSubscribe", false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void observeSendCode(LifecycleOwner owner, BaseObserver observer) {
        sendCodeLiveData.observe(owner, observer);
    }

    public void observeLogin(LifecycleOwner owner, BaseObserver observer) {
        // Wraps the screen's observer: success work runs here first, and then the screen always
        // receives the resource, whatever its status.
        loginResultLiveData.observe(owner, new BaseObserver<Resource<Model<LoginInfoModel>>>() {
            @Override
            public void onResult(@Nullable Resource<Model<LoginInfoModel>> modelResource) {
                if (modelResource.status == 2) {
                    // Runs before forwarding, so user info is already saved when the screen
                    // reacts.
                    onLoginSuccess(modelResource);
                }
                observer.onChanged(modelResource);
            }
        });
    }

    public void onLoginSuccess(Resource<Model<LoginInfoModel>> modelResource) {
        // Order: save user info, track the login, report to LoginSentryTrack, sync subscriptions
        // if they are not yet synced, and post the login event last.
        saveLoginInfo(modelResource.data.data, loginSource);
        trackLogin();
        new LoginSentryTrack().track(modelResource.data.data);
        if (!synchrSubscribed) {
            syncSubscribe();
        }
        // 登录成功 发送登录事件
        if (loginEvent != null) {
            // Re-posts the same LoginEvent that arrived in the Intent.
            EventBusService.getInstance().post(loginEvent);
        }
    }


    /**
     * 登录成功逻辑处理，include
     * a) collect clue ids; b) save user info; c) register push; d) submit user location;
     * e) call register position
     */
    public void saveLoginInfo(LoginInfoModel loginInfoModel, int source) {
        // Saved first because later steps read it back: push registration reads the user ids, and
        // the coordinate upload reads phone and token.
        UserHelper.getInstance().saveUserInfo(loginInfoModel.mPhone, loginInfoModel.mUserId, loginInfoModel.mToken,
                loginInfoModel.mPhoneEncrypt, loginInfoModel.mNewUserId, loginInfoModel.mExpiresIn,
                loginInfoModel.mRegistered);

        GetUserInfoAction action = new GetUserInfoAction();
        // UserInfo is an inner class, so it needs an action instance to be created. It passes
        // phone, id and token to the web bridge, and the user id also goes to StatisticHelper.
        GetUserInfoAction.UserInfo info = action.new UserInfo();
        info.phone = loginInfoModel.mPhone;
        info.userId = loginInfoModel.mUserId;
        info.token = loginInfoModel.mToken;
        StatisticHelper.getInstance().setUserId(info.userId);
        JSActionHelper.getInstance().setUserInfo(info);

        // Starts the clue-id merge; observeCollectClueIds handles the result.
        collectClueIds();

        UserHelper.getInstance().setLoginSource(source);
        LimitPushHelper.registerPushIfAllowed(Common.getInstance().getContext(),
                UserHelper.getInstance().getUserId(), UserHelper.getInstance().getNewUserId());
        // With a known location, uploads longitude and latitude joined by a comma, longitude
        // first. Otherwise a city-service listener uploads once location arrives.
        if (LocationInfoHelper.getInstance().hasLocation()) {
            registerCallClueRepository.uploadCoordinate(Utils.join(",",
                    LocationInfoHelper.getInstance().getLongitude(),
                    LocationInfoHelper.getInstance().getLatitude()));
        } else {
            Common.getInstance().getService(CylavikCityService.class).addLocationListener(createLocationListener());
        }

        // 设置Sentry用户信息
        Sentry.getContext().setUser(new UserBuilder().a(PhoneInfoHelper.IMEI).b(
                loginInfoModel.mPhone).build());
    }

    /**
     * 创建定位回调
     */
    public CylavikCityServiceLocationListener createLocationListener() {
        // onLocationChanged ignores its longitude and latitude arguments and reads both from
        // LocationInfoHelper. onLocationFinish uploads an empty coordinate.
        return new CylavikCityServiceLocationListener() {
            @Override
            public void onLocationChanged(String cityName, String districtName,
                                          double longitude, double latitude) {
                registerCallClueRepository.uploadCoordinate(Utils.join(",",
                        LocationInfoHelper.getInstance().getLongitude(),
                        LocationInfoHelper.getInstance().getLatitude()));
            }

            @Override
            public void onLocationFinish() {
                // 上送空坐标
                registerCallClueRepository.uploadCoordinate("");
            }
        };
    }

    /**
     * 监听发送验证码结果
     */
    public void observeSendCodeResult(LifecycleOwner owner, Observer observer) {
        // Delivers sendVerifyCode results; PhoneAuthActivity watches this.
        sendCodeResultLiveData.observe(owner, observer);
    }

    /**
     * 监听验证码验证结果
     */
    public void observeVerifyResult(LifecycleOwner owner, Observer observer) {
        // Delivers verifyPhone results; PhoneAuthActivity watches this.
        verifyResultLiveData.observe(owner, observer);
    }

    /**
     * 验证码验证接口
     */
    public void verifyPhone(String phone, String code) {
        phoneVerifyRepository.verifyPhone(verifyResultLiveData, phone, code);
    }

    /**
     * 验证码发送接口
     */
    public void sendVerifyCode(String phone) {
        codeSendRepository.sendCode(sendCodeResultLiveData, phone);
    }

    /**
     * 登录后收藏线索id合并
     */
    public void collectClueIds() {
        collectClueIdsRepository.loadCollectClueIds(collectClueIdsLiveData);
    }

    /**
     * 监听登录后收藏线索id合并结果
     */
    public void observeCollectClueIds() {
        collectClueIdsLiveData.observeForever(new BaseObserver<Resource<Model<CollectClueIdsModel>>>() {
            @Override
            protected void onResult(@NonNull Resource<Model<CollectClueIdsModel>> modelResource) {
                // The clue ids are posted only on status 2 and only if the user is still logged
                // in, so a logout before the response drops them.
                if (modelResource.status == 2) {
                    if (UserHelper.getInstance().isLoggedIn()) {
                        // 刷新我的收藏
                        EventBusService.getInstance().post(new UpdateCollectionLoginEvent(modelResource.data.data.clueIdList));
                    }
                }
            }
        });
    }

    // MARK:统计相关
    private void trackLogin() {
        // 登录行为统计
        LoginBehaviorTrack loginBehaviorTrack = new LoginBehaviorTrack(Common.getInstance().getResumedActivity(), "2",
                LoginSourceConfig.SOURCE_NAME_MAP.get(loginSource));
        // Commits a login behavior event that carries the resumed activity and the name mapped
        // from loginSource.
        loginBehaviorTrack.asyncCommit();
    }

    //MARK: 隐私政策相关
    /**
     * 是否需要弹出隐私政策
     */
    public boolean isPrivacyRequired() {
        // Returns true only when the login-terms test is on, isPrivacyNotShown reports true, and a
        // privacy URL is configured.
        if (!AbTestService.getInstance().isLoginTerms()) {
            return false;
        }
        boolean arePopsShown = isPrivacyNotShown();
        if (arePopsShown) {
            return !TextUtils.isEmpty(GlobleConfigService.getInstance().getPrivacyUrl());
        } else {
            return false;
        }
    }

    private boolean isPrivacyNotShown() {
        // Compares the privacy_version stored under "login_info" with the current one. If they
        // differ (stored A, current B), the result is true. If they match, it is true only while
        // the hasShow flag is false.
        String currentVersion = GlobleConfigService.getInstance().getPrivacyVersion();
        String lastVersion = Bra.getInstance("login_info").getString("privacy_version", "");
        if (TextUtils.equals(lastVersion, currentVersion)) {
            boolean hasShow = Bra.getInstance("login_info")
                    .getBoolean("hasShow", false);
            return !hasShow;
        } else {
            return true;
        }
    }
}
