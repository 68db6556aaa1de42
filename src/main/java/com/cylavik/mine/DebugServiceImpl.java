/*
 * Holds one shared debug level, starting at 0, in a Singleton. getInstance and getSingleton both
 * return instance.get(), and the configuration and memory callbacks do nothing.
 */
package com.cylavik.mine;

import android.content.res.Configuration;

import com.torsavex.galaxy.common.base.Singleton;
import com.cylavik.framework.core.service.DebugService;

public class DebugServiceImpl implements DebugService {
    private static final Singleton<DebugServiceImpl> instance = new Singleton<DebugServiceImpl>() {
        @Override
        protected DebugServiceImpl create() {
            return new DebugServiceImpl();
        }
    };
    /**
     * Stored as given with no range check, so negative or large values are kept as they are.
     */
    private int level;

    private DebugServiceImpl() {
        this.level = 0;
    }

    public static DebugServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public int getDebugLevel() {
        return this.level;
    }

    @Override
    public void setDebugLevel(int level) {
        this.level = level;
    }

    public DebugServiceImpl getSingleton() {
        return instance.get();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int i) {
    }
}
