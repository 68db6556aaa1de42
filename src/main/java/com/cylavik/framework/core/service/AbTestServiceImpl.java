package com.cylavik.framework.core.service;

import android.content.res.Configuration;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.ABService;

import java.util.Map;

/**
 * Implementation of {@link AbTestService}. The switches are the ones this app's {@link ABService}
 * keeps (fetched, stored and manually overridden there; the AB debug page writes its manual values
 * to it too), asked for under the older names. As the older AB debug page pairs them,
 * isManualAbTestOn and getAbTestItems are the technical switches (e.g. "573"; never null), and
 * isAbTestOn and getManualAbTests the business experiments of the abtest response (null before the
 * first fetch). A key that neither holds is off.
 */
public class AbTestServiceImpl implements AbTestService {

    private static final Singleton<AbTestServiceImpl> instance = new Singleton<AbTestServiceImpl>() {
        @Override
        protected AbTestServiceImpl create() {
            return new AbTestServiceImpl();
        }
    };

    private AbTestServiceImpl() {
    }

    public static AbTestServiceImpl getInstance() {
        return instance.get();
    }

    private static ABService abService() {
        return Common.getService(ABService.class);
    }

    @Override
    public boolean isAbTestOn(String abTestKey) {
        return abService().isBizAbOn(abTestKey);
    }

    @Override
    public boolean isManualAbTestOn(String key) {
        return abService().isSettingsAbOn(key);
    }

    @Override
    public Map<String, Integer> getAbTestItems() {
        return abService().getSettingsAbs();
    }

    @Override
    public Map<String, Integer> getManualAbTests() {
        return abService().getBizAbs();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
