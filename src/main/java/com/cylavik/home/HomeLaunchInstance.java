/*
 * A process-wide singleton decides whether the home page is shown natively (type 1) or as a web
 * page (type 2), and it carries later switches between the two. shouldUseH5Home decides once,
 * requiring a non-empty home URL and an available network, and then repeats the cached answer
 * until resetState. fallbackToNative and switchToH5 notify the registered HomeH5SwitchCallback and
 * update the type, but only when a callback is set.
 */
package com.cylavik.home;

import android.text.TextUtils;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Singleton;
import com.oblalor.android.haoche_c.ui.live.IHomeLiveAction;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.utils.ConfigHostUtil;
import com.cylavik.home.viewmodel.HomeLiveVideoViewModel;

public class HomeLaunchInstance implements GlobleConfigService.IHomePageTypeListener {

    private static final Singleton<HomeLaunchInstance> instanceHolder = new Singleton<HomeLaunchInstance>() {
        @Override
        protected HomeLaunchInstance create() {
            return createInstance();
        }

        protected HomeLaunchInstance createInstance() {
            return new HomeLaunchInstance();
        }

    };

    public static final String TAG = HomeLaunchInstance.class.getSimpleName();
    private int homePageType = 1;
    private int lastPageType = -1; //-1无效值，未初始化
    /**
     * Becomes true after the first shouldUseH5Home call and false again in resetState.
     */
    private boolean typeResolved = false;

    public static HomeLaunchInstance getInstance() {
        return instanceHolder.get();
    }

    //1:原生  2:h5
    public boolean isH5HomePage() {
        return homePageType == 2;
    }

    public boolean isH5Home() {
        return isH5HomePage();
    }

    @Override
    public boolean isTypeMatched() {
        return isH5HomePage();
    }

    public void resetState() {
        typeResolved = false;
        lastPageType = -1;
        homePageType = 1;
    }

    /**
     * The first call with a URL and a network sets type 2 and returns true; later calls return
     * true only while lastPageType is still 2, so after fallbackToNative they return false.
     * Without a URL or a network, every call sets type 1 and returns false, even when already
     * resolved.
     */
    public boolean shouldUseH5Home() {
        boolean shouldH5 = !TextUtils.isEmpty(getHomePageUrl()) && NetworkUtil.isNetworkAvailable();
        if (shouldH5) {
            if (typeResolved) {
                return lastPageType == 2; //上次是否是h5
            } else {
                typeResolved = true;
                lastPageType = 2;
                homePageType = lastPageType;
            }
            return true;
        }
        LogHelper.withTag(TAG).error("is first h5,but home url is null");
        lastPageType = 1;
        homePageType = lastPageType;
        typeResolved = true;
        return false;
    }

    HomeH5SwitchCallback h5SwitchCallback;


    public void setH5SwitchCallback(HomeH5SwitchCallback switchCallback) {
        this.h5SwitchCallback = switchCallback;
    }

    public void setHomeLiveAction(IHomeLiveAction action) {
        HomeLiveVideoViewModel.getInstance().setLiveAction(action);
    }

    /**
     * Prefers mNewHomePageUrl from the global config; if the config or that field is empty,
     * returns a built-in test or production address chosen by ConfigHostUtil.isTestEnv.
     */
    public String getHomePageUrl() {
        LogHelper.withTag(TAG).error("get new home page type");
        ConfigureModel model = GlobleConfigService.getInstance().getConfigModel();
        if (model != null && !TextUtils.isEmpty(model.mNewHomePageUrl)) {
            LogHelper.withTag(TAG).error("homne page url is " + model.mNewHomePageUrl);
            return model.mNewHomePageUrl;
        }

        return ConfigHostUtil.isTestEnv ? "https://app-test.example/" : "https://app.example/";
    }


    /**
     * With no callback registered, neither method changes the type.
     */
    public void fallbackToNative() {
        if (h5SwitchCallback != null) {
            h5SwitchCallback.onSwitchResult(false);
            lastPageType = 1;
            homePageType = 1;
        }
    }

    public void switchToH5() {
        if (h5SwitchCallback != null) {
            h5SwitchCallback.onSwitchResult(true);
            lastPageType = 2;
            homePageType = 2;
        }
    }

    public interface HomeH5SwitchCallback {
        void onSwitchResult(boolean successed);
    }

}
