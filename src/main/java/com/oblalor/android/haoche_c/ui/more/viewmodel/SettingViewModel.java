/*
 * Handles logout and switching the server environment for the settings screen. logout marks its
 * LiveData as loading and asks the repository to log out with the current token. observeLogout
 * wraps the caller's observer, so that on success the user state is cleared, push and analytics
 * are reset, a LogoutEvent is posted and the location is reported again, all before the caller
 * hears of the result. switchEnvironment rewrites the saved hosts and the target environment.
 */
package com.oblalor.android.haoche_c.ui.more.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.haoche_c.ui.more.model.LogoutRepository;
import com.oblalor.android.network.retrofit.ModelNoData;
import com.oblalor.android.network.retrofitapi.WuxianApiWrapper;
import com.oblalor.android.push.PushController;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.statistic.StatisticHelper;
import com.mobile.base.Environment;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import io.sentry.Sentry;
import io.sentry.event.UserBuilder;

import tech.cylavik.component.internetenvsetting.HostChangedManager;
import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * Setting page ViewModel.
 */
public class SettingViewModel {

    private final LogoutRepository logoutRepository = new LogoutRepository();

    private final MutableLiveData<Resource<ModelNoData>> logoutResult = new MutableLiveData<>();

    // ==================== logout ====================

    public void logout() {
        logoutResult.setValue(Resource.loading());
        // The token is read at call time, so logout must run before anything that clears the user.
        logoutRepository.request(logoutResult, UserHelper.getInstance().getToken());
    }

    public void observeLogout(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        // Each call registers a new wrapper, so the success cleanup below runs once for every
        // observer attached through this method.
        logoutResult.observe(owner, new common.mvvm.viewmodel.BaseObserver<Resource<ModelNoData>>() {
            @Override
            public void onResult(@NonNull Resource<ModelNoData> result) {
                // Only status 2 runs the cleanup; any other status, including the loading value
                // set in logout, is forwarded unchanged.
                if (result.status == 2) {
                    // 退出成功：清理用户状态，并重新上报位置
                    UserHelper.getInstance().clearUser();

                    StatisticHelper.getInstance().setUserId("");

                    PushController.onLogout();

                    // Posted after clearing the user, so subscribers that read UserHelper already
                    // see the logged-out state.
                    EventBusService.getInstance().post(new LogoutEvent());

                    // A cached location is reported at once, longitude first; if none is cached, a
                    // fresh location request reports later through createLocationListener.
                    if (LocationInfoHelper.getInstance().hasLocation()) {
                        WuxianApiWrapper.getInstance().updateLocation(Utils.join(",", LocationInfoHelper.getInstance().getLongitude(), LocationInfoHelper.getInstance().getLatitude()));
                    } else {
                        Common.getInstance().getService(CylavikCityService.class)
                                .requestLocation(createLocationListener());
                    }

                    Sentry.c().a(new UserBuilder().a(PhoneInfoHelper.IMEI).b("").build());
                }
                // Forwarding comes last, so the caller's observer sees success only after every
                // cleanup step has run.
                observer.onChanged(result);
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                // The throwable is dropped; callers get only the error code in an error Resource
                // with an empty message.
                observer.onChanged(Resource.error(errorCode, ""));
            }
        });
    }

    // ==================== switchEnvironment ====================

    /**
     * 切换环境。
     */
    public void switchEnvironment(Environment environment) {
        // The three hosts are read before Utils.clearCache and written back after it, so the same
        // host values are saved again whatever the cache clear removes.
        String testHost = HostChangedManager.getInstance().getHost(Environment.TEST);
        String simHost = HostChangedManager.getInstance().getHost(Environment.SIM);
        String onlineHost = HostChangedManager.getInstance().getHost(Environment.ONLINE);
        Utils.clearCache();
        HostChangedManager.getInstance().saveHost(testHost, simHost, onlineHost);
        // The target is stored without firing the host-change callback, so nothing is notified of
        // the switch here.
        HostChangedManager.getInstance().saveTargetHostWithoutCallback(environment);
    }

    private CylavikCityServiceLocationListener createLocationListener() {
        return new CylavikCityServiceLocationListener() {
            @Override
            public void onLocationSuccess(String city, String district, double latitude, double longitude) {
                // Longitude comes before latitude: longitude 116.4 and latitude 39.9 give
                // "116.4,39.9", the same order the cached-location branch uses.
                WuxianApiWrapper.getInstance().updateLocation(longitude + "," + latitude);
            }

            @Override
            public void onLocationFailed() {
                // A failed location lookup still sends an update, with an empty value.
                WuxianApiWrapper.getInstance().updateLocation("");
            }
        };
    }
}
