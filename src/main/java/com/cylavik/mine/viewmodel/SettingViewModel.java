/*
 * Handles logout from the settings page. logout empties the result LiveData and calls the
 * repository with the current user token. observeLogout wraps the caller's observer, so local
 * teardown runs before the caller is notified. Teardown clears user info, the statistics user id
 * and the push binding, then posts a LogoutEvent. It also registers a call clue from city and
 * district ids, locating first if needed, and resets the Sentry user.
 */
package com.cylavik.mine.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.service.eventbus.EventBusService;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.PushService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.model.LogoutRepository;
import com.cylavik.mine.model.RegisterCallClueRepository;
import com.cylavik.statistic.StatisticHelper;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import io.sentry.Sentry;
import io.sentry.context.Context;
import io.sentry.event.UserBuilder;

import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * 设置页面ViewModel
 */
public class SettingViewModel {

    private final RegisterCallClueRepository registerCallClueRepository = new RegisterCallClueRepository();
    private final LogoutRepository logoutRepository = new LogoutRepository();
    private final MutableLiveData<Resource<ModelNoData>> logoutResult = new MutableLiveData<>();

    /**
     * Listener for the location request started after logout. On success it registers the clue
     * with the newly resolved city and district ids joined by a comma; the callback's own
     * coordinates are not used. On failure it registers with an empty string, so a clue is still
     * sent.
     */
    private LocationBasedService.LocationListener createLocationListener() {
        // 定位结束后注册线索
        return new LocationBasedService.LocationListener() {
            @Override
            public void onLocationSuccess(String province, String city, double latitude, double longitude) {
                registerCallClueRepository.registerCallClue(Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getCityId(), Common.getInstance().getService(LocationBasedService.class).getDistrictId()));
            }

            @Override
            public void onLocationFail() {
                registerCallClueRepository.registerCallClue("");
            }
        };
    }

    public void logout() {
        // The value is set to empty first, so observers do not act on a previous logout result
        // while this request is pending.
        logoutResult.setValue(Resource.empty());
        logoutRepository.logout(logoutResult, UserHelper.getInstance().getToken());
    }

    public void observeLogout(LifecycleOwner owner, final Observer<Resource<ModelNoData>> observer) {
        logoutResult.observe(owner, new BaseObserver<Resource<ModelNoData>>() {

            @Override
            public void onError(int code, Throwable e) {
                // Errors become an error resource that keeps the code but has an empty message, so
                // the caller handles success and failure through one onChanged path.
                observer.onChanged(Resource.error(code, ""));
            }

            @Override
            public void onResult(@NonNull final Resource<ModelNoData> resource) {
                // Teardown runs only for status 2; any other status goes straight to the caller's
                // observer below.
                if (resource.status == 2) {
                    UserHelper.getInstance().clearUserInfo();
                    StatisticHelper.getInstance().setUserId("");
                    Common.getInstance().getService(PushService.class).unbindUser();
                    EventBusService.getInstance().post(new LogoutEvent());

                    // 主动注册线索：登出成功的时候
                    if (Common.getInstance().getService(LocationBasedService.class).hasLocated()) {
                        // When a location is already known, the clue is registered right away.
                        // Otherwise a location request is started, and its listener registers the
                        // clue when the request finishes.
                        registerCallClueRepository.registerCallClue(Utils.join(",", Common.getInstance().getService(LocationBasedService.class).getCityId(), Common.getInstance().getService(LocationBasedService.class).getDistrictId()));
                    } else {
                        Common.getInstance().getService(LocationBasedService.class).requestLocation(createLocationListener());
                    }

                    // 登出后重置sentry中的User信息
                    Context context = Sentry.getContext();
                    // The Sentry user is rebuilt with PhoneInfoHelper.IMEI passed to a() and an
                    // empty string passed to b(), and it replaces the user on the context.
                    UserBuilder userBuilder = new UserBuilder();
                    userBuilder.a(PhoneInfoHelper.IMEI);
                    userBuilder.b("");
                    context.setUser(userBuilder.build());
                }
                // This call runs after teardown, so the caller already sees the cleared user state
                // when it handles the result.
                observer.onChanged(resource);
            }
        });
    }
}
