/*
 * Runs app activation through one shared instance. initStartup sends an activation request,
 * records in preferences that it was sent, and on success stores an activated flag, forwards
 * channel parameters and commits a monitor event. stopStartup repeats the request when an earlier
 * one was sent but never succeeded. It also queues tasks that notifyPrivacyAgreed runs once, and
 * keeps one callback that waitForStartup runs.
 */
package com.cylavik.startup;

import android.content.res.Configuration;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.startup.StartUpInfoModel;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.StartupService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.startup.model.NewActivateAppRepository;

import java.util.ArrayList;
import java.util.List;

public class StartupServiceImpl implements StartupService {

    /**
     * getInstance and getSingleton both read this one holder, and because the constructor is
     * private its create method is the only place an instance is built.
     */
    private static final Singleton<StartupServiceImpl> instance = new Singleton<StartupServiceImpl>() {
        @Override
        protected StartupServiceImpl create() {
            return new StartupServiceImpl();
        }
    };

    public static StartupServiceImpl getInstance() {
        return instance.get();
    }

    public StartupServiceImpl getSingleton() {
        return instance.get();
    }

    private StartupServiceImpl() {
    }

    private Runnable activationCallback;

    private final List<Runnable> pendingTasks = new ArrayList<>();

    private boolean activateRequested;
    
    @Override
    public void initStartup() {
        MutableLiveData<Resource<Model<StartUpInfoModel>>> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.observeForever(new BaseObserver<Resource<Model<StartUpInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<StartUpInfoModel>> modelResource) {
                // Status -1 only logs. Status 2 persists ca_app_activated, copies mCaS and mCaN as
                // channel and source when the payload model is present, and sets appActivated so
                // isActivated can answer without reading preferences.
                switch (modelResource.status) {
                    case -1: {
                        LogHelper.debug("active first fail");
                        break;
                    }
                    case 2: {
                        LogHelper.debug("active first success");
                        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean("ca_app_activated", true);
                        StartUpInfoModel model = modelResource.data.data;
                        if (model != null) {
                             String channel = model.mCaS;
                             String source = model.mCaN;
                             Common.getInstance().
                                     getService(ChannelService.class)
                                     .putChannelParam(channel,source);
                        }
                        appActivated = true;
                        new CommonMonitorTrack(PageType.INDEX, StartupService.class)
                                .setEventId("2200000000066143").commit();
                        break;
                    }
                }
                // Reached for every delivered status, not only -1 and 2.
                StatisticUtil.trackAppActivate();
            }
        });
        NewActivateAppRepository activateAppRepository = new NewActivateAppRepository();
        activateAppRepository.requestStartUpInfo(mutableLiveData);
        // Set as soon as the request is issued rather than on success, so isPrivacyAgreed turns
        // true even if activation later fails.
        activateRequested = true;
        SharePreferenceManager.getInstance(Common.getInstance().getAppContext())
                .putBoolean("appactivated_request_sended", true);
    }

    @Override
    public void stopStartup() {
        // Retries only when all three hold: launch state is not "1", ca_app_activated is not
        // stored as true, and a request was recorded as sent; an install that never called
        // initStartup does not retry here.
        if (!"1".equals(GlobalCache.resolveLaunchState()) &&
                !SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).
                        getBooleanWithFalseDefault("ca_app_activated")
                && SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).
                getBooleanWithFalseDefault("appactivated_request_sended")) {
            LogHelper.withTag("startup_statistic").error("上次激活失败，补充激活一次");
            initStartup();
        }
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int i) {

    }

    @Override
    public void onConfigurationChanged(Configuration config) {

    }
 
    @Override
    public void runOnStartup(Runnable runnable) {
        pendingTasks.add(runnable);
    }

    @Override
    public void notifyPrivacyAgreed() {
        // The size is reread on each pass, so a task that calls runOnStartup while running appends
        // work that also runs in this loop; null entries are skipped, and the final clear lets
        // each task run only once.
        for ( int i = 0; i < pendingTasks.size(); i++ ) {
            if ( pendingTasks.get(i) != null ) {
                pendingTasks.get(i).run();
            }
        }
        pendingTasks.clear();
    }

    @Override
    public void runAfterStartup(Runnable runnable) {
        // Holds a single callback; a later call replaces the earlier one.
        activationCallback = runnable;
    }

    @Override
    public void waitForStartup() {
        // Runs the stored callback on the calling thread each time without clearing it, so
        // repeated calls run it repeatedly.
        if ( activationCallback != null ) {
            activationCallback.run();
        }
    }

    boolean appActivated = false;

    @Override
    public boolean isActivated(boolean isNeedPrint) {
        // Once true the value is cached and preferences are not read again; while false, each call
        // rereads ca_app_activated, so a success stored by an earlier process is picked up.
        if ( appActivated ) {
            if ( isNeedPrint ) {
                LogHelper.withTag("startup_statistic").error("isAppActivated true");
            }
            return true;
        }
        appActivated = SharePreferenceManager.getInstance(Common.getInstance().getAppContext())
                .getBoolean("ca_app_activated",false);
        if ( isNeedPrint ) {
            LogHelper.withTag("startup_statistic").error("isAppActivated :"+appActivated);
        }
        return appActivated;
    }

    @Override
    public boolean isPrivacyAgreed() {
        //了解，隐私权限同意标识为：是否已经发送了激活接口的请求
        return activateRequested;
    }
}
