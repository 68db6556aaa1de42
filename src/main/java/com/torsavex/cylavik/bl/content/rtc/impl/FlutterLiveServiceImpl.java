/*
 * Exposes values from FlutterRoomManager and GzLiveFloatManager through the FlutterLiveService
 * interface, backed by one shared instance. The title and play-url getters return the room
 * manager's user id and room id, and the status getter returns the float manager's window type.
 * The lifecycle callbacks pass this object to the matching ServiceDefaults helpers.
 */
package com.torsavex.cylavik.bl.content.rtc.impl;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.cylavik.bl.content.rtc.room.manager.FlutterRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.GzLiveFloatManager;
import com.torsavex.cylavik.bls.api.FlutterLiveService;

public class FlutterLiveServiceImpl implements FlutterLiveService {
    /**
     * create() builds the object that instance.get() hands out, and getInstance, getSingleton and
     * initialize all return that same object instead of the receiver.
     */
    private static final Singleton<FlutterLiveServiceImpl> instance =
            new Singleton<FlutterLiveServiceImpl>() {
                @Override
                protected FlutterLiveServiceImpl create() {
                    return new FlutterLiveServiceImpl();
                }
            };

    public static FlutterLiveServiceImpl getInstance() {
        return instance.get();
    }


    public FlutterLiveServiceImpl getSingleton() {
        return instance.get();
    }

    @Override
    public String getLiveTitle() {
        return FlutterRoomManager.getInstance().getUserId();
    }

    @Override
    public int getLiveStatus() {
        return GzLiveFloatManager.getInstance().getWindowType();
    }

    @Override
    public String getLivePlayUrl() {
        return FlutterRoomManager.getInstance().getRoomId();
    }

    @Override
    public Service initialize() {
        return instance.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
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
