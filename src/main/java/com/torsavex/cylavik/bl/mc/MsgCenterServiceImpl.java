/*
 * Process-wide message-center service. getInstance returns the object that the Singleton helper
 * builds through create(), and the private constructor sends all other code through it. Counts
 * live in a HashMap whose reader and clearer are synchronized on the instance. The lifecycle
 * callbacks hand off to ServiceDefaults.
 */
package com.torsavex.cylavik.bl.mc;

import android.content.res.Configuration;

import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.cylavik.bls.api.MsgCenterService;

import java.util.HashMap;
import java.util.Map;

/**
 * Message-center counts kept in memory for this process, per business key.
 */
public class MsgCenterServiceImpl implements MsgCenterService {

    private static final Singleton<MsgCenterServiceImpl> singleton = new Singleton<MsgCenterServiceImpl>() {
        @Override
        protected MsgCenterServiceImpl create() {
            return new MsgCenterServiceImpl();
        }
    };

    /**
     * Guarded by this object's lock through the synchronized methods, because a HashMap gives no
     * thread safety of its own.
     */
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    private MsgCenterServiceImpl() {
    }

    public static MsgCenterServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Service initialize() {
        // Returns itself with no setup, so the service can be used straight after construction.
        return this;
    }

    /**
     * The count kept for the key, 0 when none is known.
     */
    @Override
    public synchronized int getUnreadCount(String key) {
        Integer count = unreadCounts.get(key);
        // Unboxes the stored Integer. A missing key gives 0, and so does a null key when nothing
        // is stored under it.
        return count == null ? 0 : count;
    }

    @Override
    public synchronized void clearMessages() {
        unreadCounts.clear();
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
