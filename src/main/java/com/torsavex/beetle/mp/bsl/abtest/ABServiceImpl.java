/*
 * Answers A/B and switch queries from three sources: manual overrides, server A/B results kept in
 * a Bra store named "abtest_data", and beacon values read from shared preferences. refresh()
 * fetches through RepositoryGetAbTest into abTestLiveData, and the observer that init() registers
 * writes a status-2 result into the store. init() must therefore run before refresh() if results
 * are to be kept. Each query checks getManualValue first; isHit and isHitOrDefault then fall back
 * to the server map, while isEnabled and getBoolean fall back to the beacon cache. Throughout, -1
 * means no value.
 */
package com.torsavex.beetle.mp.bsl.abtest;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.cloudconfig.network.model.CloudConfigModel;
import com.torsavex.awesome.cloudconfig.util.SharePreferenceManager;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IABService;

import java.util.List;
import java.util.Map;

public class ABServiceImpl implements IABService {
    /**
     * Supplies the single instance that getInstance() and init() return.
     */
    private static final Singleton<ABServiceImpl> singleton = new Singleton<ABServiceImpl>() {
        @Override
        protected ABServiceImpl create() {
            return new ABServiceImpl();
        }
    };

    /**
     * Written by refresh() and read by the observer registered in init().
     */
    private final MutableLiveData<Resource<Model<AbTestModel>>> abTestLiveData = new MutableLiveData<>();

    /**
     * Beacon switches parsed from shared preferences; getBeaconCache() fills it lazily and refills
     * it while it stays empty.
     */
    private final Map<String, Integer> beaconCache = new ArrayMap<>();

    private final Map<String, Integer> pendingCache = new ArrayMap<>();

    /**
     * Holds the "abtest" server model and the "mannual_ab" override model.
     */
    private final Bra bra = Bra.getInstance(new BraConfiguration.Builder("abtest_data").build());

    private ABServiceImpl() {
    }

    public static ABServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public int getIntValue(String key) {
        Map<String, Integer> result = getAbTestItems();
        // Returns -1 when nothing is stored or the key is absent. With items {"x":1}, "x" gives 1
        // and "y" gives -1.
        return result != null && result.get(key) != null ? result.get(key) : -1;
    }

    @Override
    public boolean isHitOrDefault(String key, boolean isNeedGrant) {
        // A manual override takes priority over the server value.
        int manualValue = getManualValue(key);
        if (manualValue != -1) {
            // True when the value is 0 while isNeedGrant is true, or 1 while it is false. For
            // example, with isNeedGrant true, 0 gives true and 1 gives false.
            return manualValue == (isNeedGrant ? 0 : 1);
        }
        // With no server value, the answer is isNeedGrant itself. Each getIntValue call reads the
        // store and merges the maps again.
        if (getIntValue(key) == -1) {
            return isNeedGrant;
        } else {
            return getIntValue(key) == (isNeedGrant ? 0 : 1);
        }
    }

    @Override
    public boolean isHit(String key) {
        int manualValue = getManualValue(key);
        if (manualValue != -1) {
            return manualValue == 1;
        } else {
            return getIntValue(key) == 1;
        }
    }

    @Override
    public void refresh() {
        new RepositoryGetAbTest()
                .load(abTestLiveData);
    }


    /**
     * Registers a permanent observer on abTestLiveData and returns the singleton. Responses that
     * arrive before this call are not persisted.
     */
    public ABServiceImpl init() {
        abTestLiveData.observeForever(new BaseObserver<Resource<Model<AbTestModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<AbTestModel>> resource) {
                LogHelper.e("Initialization ABServiceImpl complete. ");
                // Only status 2 is applied. The whole store is cleared first; manual overrides
                // that have not expired are kept.
                if (resource != null && resource.model != null && 2 == resource.status && bra != null) {
                    // The override is read before clear() because clear() would erase it too.
                    AbManualModel model = bra.getObject("mannual_ab", AbManualModel.class);
                    bra.clear();
                    bra.putObject("abtest", resource.model.result());
                    //过滤过于久远的人工AB 8小时过期
                    if (model != null && Math.abs(model.mUpdateTime - System.currentTimeMillis()) <= 8 * 60 * 60 * 1000L) {
                        // The limit is 8 × 60 × 60 × 1000 = 28,800,000 ms; because of Math.abs,
                        // timestamps that far in the future are also dropped.
                        bra.putObject("mannual_ab", model);
                    }
                }
            }
        });
        return singleton.get();
    }

    /**
     * Returns the stored "abtest" items, with resultMap merged in. Returns null when no model is
     * stored or when items is null, even if resultMap exists.
     */
    public Map<String, Integer> getAbTestItems() {
        AbTestModel model = bra.getObject("abtest", AbTestModel.class);
        if (model != null) {
            if (model.items != null && model.resultMap != null) {
                try {
                    // On duplicate keys, resultMap wins. The merge changes only the object just
                    // read and is not written back to the store.
                    model.items.putAll(model.resultMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return model.items;
        }
        return null;
    }

    @Override
    public String getAbData() {
        try {
            AbTestModel model = bra.getObject("abtest", AbTestModel.class);
            return model != null ? JSON.toJSONString(model) : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean isEnabled(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        int model = getManualValue(key);
        if (model != -1) {
            return model == 1;
        } else {
            return getBeaconValue(key) == 1;
        }
    }

    public Map<String, Integer> getBeaconCache() {
        if (beaconCache.isEmpty()) {
            try {
                // If reading or parsing the stored JSON fails, the cache stays empty and the next
                // call tries again.
                List<CloudConfigModel.BeaconResult> result = JSON.parseArray(SharePreferenceManager.getInstance().getString("key_beacon_content", ""), CloudConfigModel.BeaconResult.class);
                for (CloudConfigModel.BeaconResult beaconResult : result) {
                    try {
                        // Entries whose params is not an integer are skipped one by one.
                        beaconCache.put(beaconResult.key, Integer.valueOf(beaconResult.value.params));
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }

        }
        return beaconCache;
    }

    /**
     * Returns -1 when there is no override model or the key is absent, so a stored -1 counts as no
     * override.
     */
    private int getManualValue(String key) {
        AbManualModel manualModel = bra.getObject("mannual_ab", AbManualModel.class);
        if (manualModel != null && manualModel.containsKey(key)) {
            return manualModel.getValue(key);
        }
        return -1;
    }

    @Override
    public boolean getBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return value;
        }
        int model = getManualValue(key);
        if (model != -1) {
            return model == 1;
        }
        int beaconValue = getBeaconValue(key);
        if (beaconValue != -1) {
            value = beaconValue == 1;
        }
        return value;
    }

    public int getBeaconValue(String key) {
        Integer beaconValue = getBeaconCache().get(key);
        return beaconValue != null ? beaconValue : -1;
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

    @Override
    public Service initialize() {
        return this;
    }
}
