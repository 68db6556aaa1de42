/*
 * Assembles a GetSessionInfoModel for an AI session from the caller's arguments plus the current
 * user, city, device and channel values, and returns it through connectAi as a Serializable.
 * Callers reach the object through getInstance, which reads from a Singleton holder. Each Service
 * lifecycle callback passes straight to ServiceDefaults, and initialize hands back the same
 * object.
 */
package com.torsavex.cylavik.bls.common;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;

import android.util.Log;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IAIConnectService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.cbl.ai.model.GetSessionInfoModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;

import java.io.Serializable;

@AutoRegister
@Target
public class AIConnectServiceImpl implements IAIConnectService {

    /**
     * getInstance reads through this holder's get(), and the holder's create() builds the object
     * it supplies.
     */
    private static final Singleton<AIConnectServiceImpl> singleton =
            new Singleton<AIConnectServiceImpl>() {
                @Override
                protected AIConnectServiceImpl create() {
                    return new AIConnectServiceImpl();
                }
            };


    @Instance
    public static AIConnectServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Serializable connectAi(String source, String page_source, String clue_id, String entry_params) {
        GetSessionInfoModel info = buildSessionInfo(source, page_source, clue_id, entry_params);
        return info;
    }

    /**
     * Each call builds a fresh model and reads the user, city, device and channel values again at
     * that moment. The result therefore reflects state at call time, not at service creation. The
     * four arguments are copied unchanged, null included.
     */
    public GetSessionInfoModel buildSessionInfo(String entry, String page_source, String clue_id, String entry_params) {
        GetSessionInfoModel model = new GetSessionInfoModel();
        model.entry = entry;
        model.gz_user_id = Common.getService(IUserService.class).getUserInfo().chdUserId;
        model.uid = Common.getService(IUserService.class).getUserInfo().userId;
        model.clue_id = clue_id;
        model.plate_city = Common.getService(CityService.class).getCityId();
        model.plate_city_id = Common.getService(CityService.class).getLocationCityName();
        model.selected_city = Common.getService(CityService.class).getCityShowType();
        model.selected_city_id = Common.getService(CityService.class).getSelectedCityId();
        model.location_city = Common.getService(CityService.class).getPlateCityName();
        model.location_city_id = Common.getService(CityService.class).getCityName();
        model.device_id = DeviceInfoManager.getInstance().getDeviceId();
        model.page_source = page_source;
        // platform, client and source_from are fixed literals that are the same on every call.
        model.platform = "5";
        model.client = "Android";
        model.version_id = DeviceInfoManager.getInstance().getVersionName();
        model.source_from = "app";
        GrowthService.ChannelModel channelModel = Common.getService(GrowthService.class).getChannelModel();
        // When GrowthService returns no channel model, ca_s and ca_n keep whatever values
        // GetSessionInfoModel starts with.
        if (channelModel != null) {
            model.ca_s = channelModel.caS;
            model.ca_n = channelModel.caN;
        }
        model.entry_params = entry_params;
        // The whole model, user ids included, is written to logcat at error level before it is
        // returned.
        Log.e("AI_DEUB", model.toString());
        return model;
    }

    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
