/*
 * Coordinates the phone login flows: the screen calls sendSmsCode or requestCode, verifyPhone,
 * login or loginByOperator, and each hands a LiveData to a repository that fills it with a
 * Resource. parseIntent must run first so that loginSource, loginEvent and syncSubscribed are set
 * before a result arrives. observeLoginResult intercepts status 2 results to run onLoginSuccess,
 * which stores the session, posts events, reloads the collected clue ids and may register a call
 * clue with coordinates. The constructor attaches observeForever observers to the
 * subscription-sync and clue-id LiveData, so their side effects run whether or not any screen is
 * observing.
 */
package com.cylavik.framework.service.login;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.oblalor.android.data.event.UpdateCollectionLoginEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.event.RequestSellingCarEvent;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.options.model.SendCodeRepository;
import com.oblalor.android.haoche_c.ui.options.model.SyncSubscribeRepository;
import com.oblalor.android.network.model.CollectClueIdsModel;
import com.oblalor.android.network.model.CoopListModel;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.login_behavior.LoginBehaviorTrack;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.android.network.ModelString;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationHelper;
import com.cylavik.framework.core.service.PushService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticHelper;

import common.base.Common;
import common.base.LogHelper;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import io.sentry.Sentry;
import io.sentry.context.Context;
import io.sentry.event.UserBuilder;

import tech.cylavik.component.network.PhoneInfoHelper;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

class LoginViewModel extends ViewModel {

    /**
     * Index into LoginSourceConfig.SOURCE_NAMES, also compared with the sell-car source constants;
     * it stays 0 until parseIntent reads the intent, and an alias in the login event can override
     * it.
     */
    private int loginSource = 0;
    // 登录回调
    private LoginEvent loginEvent;
    /**
     * Filled by RepositoryLogin for SMS-code login, and only observeLoginResult listens to it;
     * loginByOperator writes to a caller-supplied LiveData instead, so operator logins get the
     * success handling here only if the caller calls onLoginSuccess itself.
     */
    private final MutableLiveData<Resource<ModelString<ModelLoginInfo>>> loginResult = new MutableLiveData<>();
    private final RepositoryLogin loginRepository = new RepositoryLogin();

    private final MutableLiveData<Resource<ModelNoData>> smsCodeResult = new MutableLiveData<>();
    private final SendCodeRepository sendCodeRepository = new SendCodeRepository();

    private final MutableLiveData<Resource<ModelNoData>> syncSubscribeResult = new MutableLiveData<>();
    private final SyncSubscribeRepository syncSubscribeRepository = new SyncSubscribeRepository();

    private final RepositoryRegisterCallClue registerCallClueRepository = new RepositoryRegisterCallClue();

    private final RepositoryCollectClueIds collectClueIdsRepository = new RepositoryCollectClueIds();
    private final MutableLiveData<Resource<Model<CollectClueIdsModel>>> collectClueIdsResult = new MutableLiveData<>();

    /**
     * Copy of the isSynchrSubscribe preference taken in parseIntent; onLoginSuccess requests a
     * subscription sync only when it is false, and it is not refreshed when the sync observer
     * later writes the preference.
     */
    private boolean syncSubscribed;


    /**
     * Attaching in the constructor ties both observers to this instance for its whole life; this
     * class never calls removeObserver on them.
     */
    public LoginViewModel() {
        observeSyncSubscribe();
        observeCollectClueIds();
    }

    /**
     * Commits a login behaviour track for the currently resumed activity with the fixed type "2"
     * and the source name looked up for loginSource.
     */
    private void trackLoginBehavior() {
        new LoginBehaviorTrack(Common.getInstance().getResumedActivity(), "2", LoginSourceConfig.SOURCE_NAMES.get(loginSource)).asyncCommit();
    }

    /**
     * Used when no location is cached at login. On success it registers the clue with the
     * service's stored latitude and longitude joined by a comma, not with the callback's own
     * arguments; on failure it registers with an empty coordinate so the clue is still sent.
     */
    public LocationBasedService.LocationListener createLocationListener() {

        return new LocationBasedService.LocationListener() {
            @Override
            public void onLocationChanged(String address, String city, double latitude, double longitude) {
                registerCallClueRepository.registerCallClue(
                        Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getLatitude(),
                        Common.getInstance().getService(LocationBasedService.class).getLongitude()));
            }

            @Override
            public void onLocationFailed() {
                registerCallClueRepository.registerCallClue("");
            }
        };

    }

    /**
     * 获取收藏ID列表
     */
    public void loadCollectClueIds() {
        // The result goes to collectClueIdsResult, whose observer from the constructor posts the
        // update event.
        collectClueIdsRepository.loadCollectClueIds(collectClueIdsResult);
    }

    public void observeCollectClueIds() {
        collectClueIdsResult.observeForever(new BaseObserver<Resource<Model<CollectClueIdsModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CollectClueIdsModel>> resource) {
                // Both checks are made when the result is delivered, so a response arriving after
                // logout posts nothing; the id list is read from resource.data.data.
                if (resource.status == 2 && UserHelper.getInstance().isLoggedIn()) {
                    // 通知更新收藏列表
                    EventBusService.getInstance().post(new UpdateCollectionLoginEvent(resource.data.data.clueIdList));
                }
            }
        });
    }

    /**
     * The result is handled by the observer from observeSyncSubscribe, which persists the flag.
     */
    public void syncSubscribe() {
        syncSubscribeRepository.requestSyncSubscribe(syncSubscribeResult);
    }

    /**
     * Must run before any login result arrives, since onLoginSuccess reads the fields set here.
     * Precedence: the LOGIN_SOURCE_KEY extra (default 0), then the alias of a
     * CoopListModel.ListBean event type, then the option model alias, each overriding the one
     * before when its alias maps to a source. Example: extra 3 plus an option alias mapped to 7
     * leaves loginSource at 7.
     */
    public void parseIntent(Intent intent) {

        syncSubscribed = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getBoolean("isSynchrSubscribe", false);

        loginSource = intent.getIntExtra("LOGIN_SOURCE_KEY", 0);
        loginEvent = (LoginEvent) intent.getSerializableExtra("event");
        // With no event there is no alias to override the source, and onLoginSuccess later posts
        // no callback event.
        if (loginEvent == null) {
            return;
        }
        if (loginEvent.type instanceof CoopListModel.ListBean
                && LoginSourceConfig.ALIAS_SOURCES.get(loginEvent.type.alias) != null) {
            loginSource = LoginSourceConfig.ALIAS_SOURCES.get(loginEvent.type.alias);
        }
        if (loginEvent.mOptionModel != null
                && LoginSourceConfig.ALIAS_SOURCES.get(loginEvent.mOptionModel.alias) != null) {
            loginSource = LoginSourceConfig.ALIAS_SOURCES.get(loginEvent.mOptionModel.alias);
        }
    }

    public void sendSmsCode(String phone) {
        sendCodeRepository.requestSendCode(smsCodeResult, phone);
    }

    public void observeSyncSubscribe() {

        syncSubscribeResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {

                // Status 2 stores the flag as true and -1 stores it as false; any other status
                // leaves the stored flag unchanged.
                switch (resource.status) {
                    case 2:
                        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                                .putBoolean2("isSynchrSubscribe", true);
                        break;

                    case -1:
                        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                                .putBoolean2("isSynchrSubscribe", false);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * smsCodeResult is filled by sendSmsCode; delivery here follows the owner's lifecycle, unlike
     * the observeForever observers.
     */
    public void observeSmsCode(LifecycleOwner owner, BaseObserver observer) {
        smsCodeResult.observe(owner, observer);
    }

    public void observePhoneVerify(LifecycleOwner owner, Observer observer) {
        phoneVerifyResult.observe(owner, observer);
    }

    /**
     * Verification results reach only observers added through observePhoneVerify; no login-success
     * handling runs for them.
     */
    private final RepositoryPhoneVerify phoneVerifyRepository = new RepositoryPhoneVerify();
    private final MutableLiveData<Resource<ModelNoData>> phoneVerifyResult = new MutableLiveData<>();

    public void verifyPhone(String phone, String code) {
        phoneVerifyRepository.verifyPhone(phoneVerifyResult, phone, code);
    }

    /**
     * The result flows through loginResult, so success handling needs observeLoginResult to be
     * registered first.
     */
    public void login(String phone, String code) {
        loginRepository.loginWithPhone(loginResult, phone, code);
    }

    /**
     * 运营商一键登录
     */
    public void loginByOperator(MutableLiveData<Resource<ModelString<ModelLoginInfo>>> loginOpeResult,
                                  String loginAppKey,
                                  String operator,
                                  String accessToken,
                                  String sdkVersion,
                                  String reqId,
                                  String keyStore) {

        // The caller owns and observes loginOpeResult; nothing in onLoginSuccess runs
        // automatically for this path.
        loginRepository.loginWithOperator(loginOpeResult, loginAppKey, operator, accessToken, sdkVersion, reqId, keyStore);
    }

    public void observeLoginResult(final LifecycleOwner owner, final BaseObserver observer) {

        // Wraps the caller's observer so that the success side effects run before the screen sees
        // the result; because the wrapper is bound to owner, onLoginSuccess is also delivered
        // according to the owner's lifecycle.
        loginResult.observe(owner, new BaseObserver<Resource<ModelString<ModelLoginInfo>>>() {

            @Override
            public void onValue(@Nullable Resource<ModelString<ModelLoginInfo>> resource) {

                // On status 2 the success track is committed with the current loginSource before
                // the session is saved.
                if (resource.status == 2) {

                    TrackLoginSuccess trackLoginSuccess = new TrackLoginSuccess(PageType.LOGIN);
                    trackLoginSuccess.setLoginSource(loginSource);
                    trackLoginSuccess.asyncCommit();

                    onLoginSuccess(resource.data.result());
                }
                // The caller's observer gets every status, including a success already handled
                // above.
                observer.onChanged(resource);
            }
        });
    }

    /**
     * Order matters: the sell-car event is posted before the session is saved, saveLoginInfo
     * (which also posts the login broadcast) runs before tracking, and the original loginEvent is
     * posted last, so its handlers see a stored login.
     */
    public void onLoginSuccess(ModelLoginInfo loginInfo) {
        // True only for the three sell-car sources; for example, a loginSource equal to
        // SELL_CAR_DETAIL_SOURCE posts RequestSellingCarEvent(true).
        boolean isNeedRequestSellingCar = (loginSource == LoginSourceConfig.SELL_CAR_SOURCE
                || loginSource == LoginSourceConfig.SELL_CAR_ENTRY_SOURCE
                || loginSource == LoginSourceConfig.SELL_CAR_DETAIL_SOURCE);

        LogHelper.log(LoginViewModel.class.getSimpleName(),
                "isNeedRequestSellingCar : " + isNeedRequestSellingCar);

        if (isNeedRequestSellingCar) {
            // 需要请求我要卖车
            EventBusService.getInstance().post(new RequestSellingCarEvent(isNeedRequestSellingCar));
        }

        saveLoginInfo(loginInfo, loginSource);

        trackLoginBehavior();

        // 用户追踪
        new TrackLoginSentry().reportLogin(loginInfo);

        if (!syncSubscribed) {
            syncSubscribe();
        }

        if (loginEvent != null) {
            // 回调登录事件
            EventBusService.getInstance().post(loginEvent);
        }
    }

    /**
     * The only caller passes the loginSource field. Credentials are saved to UserHelper first, so
     * the token and login phone that later steps read (registerCallClue reads both) are the new
     * ones.
     */
    private void saveLoginInfo(ModelLoginInfo loginInfo, int loginSource) {
        // 保存token
        UserHelper.getInstance().saveUserInfo(
                loginInfo.mPhone,
                loginInfo.mUserId, loginInfo.mToken,
                loginInfo.mPhoneEncrypt, loginInfo.mNewUserId,
                loginInfo.mExpiresIn, loginInfo.mRegistered,
                loginInfo.mPhoneMask);

        // UserInfo is an inner class, so it needs an enclosing GetUserInfoAction instance; only
        // phone, userId and token are filled in.
        GetUserInfoAction.UserInfo userinfo = (new GetUserInfoAction()).new UserInfo();
        userinfo.phone = loginInfo.mPhone;
        userinfo.userId = loginInfo.mUserId;
        userinfo.token = loginInfo.mToken;

        StatisticHelper.getInstance().setUserId(userinfo.userId);

        // 传出userinfo给H5
        Html5Manager.setUserInfo(userinfo);

        // The posting of the update event depends on the logged-in check in observeCollectClueIds,
        // which the saveUserInfo call above satisfies.
        loadCollectClueIds();

        // 发送登录广播
        UserHelper.getInstance().postLoginEvent(loginSource);

        Common.getInstance().getService(PushService.class).onLogin();

        // A cached location is sent as "latitude,longitude". Otherwise a location is requested
        // only when LocationHelper allows it, and if it does not, no call clue is registered for
        // this login.
        if (Common.getInstance().getService(LocationBasedService.class).hasLocation()) {
            registerCallClueRepository.registerCallClue(Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getLatitude(), Common.getInstance().getService(LocationBasedService.class).getLongitude()));
        } else {
            if (LocationHelper.canRequestLocation()) {
                Common.getInstance().getService(LocationBasedService.class).requestLocation(createLocationListener());
            }
        }

        Context context = Sentry.getContext();
        UserBuilder userBuilder = new UserBuilder();
        userBuilder.a(PhoneInfoHelper.IMEI).b(loginInfo.mPhone);
        // The Sentry context user is replaced on each login, so later events carry this login's
        // values.
        context.setUser(userBuilder.build());
    }


    /**
     * A second code-sending path, separate from sendSmsCode: requestCode feeds codeSendResult,
     * which PhoneAuthActivity observes.
     */
    private final RepositoryCodeSend codeSendRepository = new RepositoryCodeSend();
    private final MutableLiveData<Resource<ModelNoData>> codeSendResult = new MutableLiveData<>();

    public void observeCodeSend(LifecycleOwner owner, Observer observer) {
        codeSendResult.observe(owner, observer);
    }

    public void requestCode(String phone) {
        codeSendRepository.loadSmsCode(codeSendResult, phone);
    }
}
