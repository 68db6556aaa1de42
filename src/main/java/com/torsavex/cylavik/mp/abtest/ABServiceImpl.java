/*
 * Answers on/off questions about two sets of flags whose values are integers, where 1 means on and
 * -1 means absent. A manual override stored under "mannual_ab" in the "abtest_data" Bra store is
 * checked first. Beacon flags are parsed once from a JSON string in SharePreferenceManager. A/B
 * flags are read from the "abtest" entry, which is written only by the observer initObserver
 * registers when fetchAbTest's result arrives. The alias methods delegate to isBeaconEnabled,
 * isAbTestEnabled and the two item maps.
 */
package com.torsavex.cylavik.mp.abtest;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.cloudconfig.network.model.CloudConfigModel;
import com.torsavex.awesome.cloudconfig.util.SharePreferenceManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.bra.BraConfiguration;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.ABService;

import java.util.List;
import java.util.Map;

public class ABServiceImpl implements ABService {
    /**
     * Creates the single instance on the first get(); the constructor is private, so this is the
     * only way to obtain one.
     */
    private static final Singleton<ABServiceImpl> instance = new Singleton<ABServiceImpl>() {
        @Override
        protected ABServiceImpl create() {
            return new ABServiceImpl();
        }
    };
    /**
     * Receives fetchAbTest's result; the observer from initObserver copies status-2 values into
     * storage.
     */
    private final MutableLiveData<Resource<Model<AbTestModel>>> abTestLiveData = new MutableLiveData<>();
    /**
     * Filled from shared preferences by getBeaconItems and reread only while it is still empty.
     */
    private final Map<String, Integer> beaconItems = new ArrayMap<>();
    private final Map<String, Integer> localItems = new ArrayMap<>();
    private final Bra storage = Bra.open(new BraConfiguration.Builder("abtest_data").build());

    private ABServiceImpl() {
    }

    public static ABServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * -1 means "no override" to every caller, whether the model is missing or lacks the key; a
     * stored -1 therefore looks like no override.
     */
    private int getManualValue(String key) {
        ABService.AbManualModel model = storage.get("mannual_ab", ABService.AbManualModel.class);
        return model == null ? -1 : model.containsKey(key) ? model.getValue(key) : -1;
    }

    @Override
    public void fetchAbTest() {
        new RepositoryGetAbTest().requestAbTest(abTestLiveData);
    }

    /**
     * Order: manual override, then beacon value, then defaultValue; any value other than 1 counts
     * as off. Example: no override and beacon value 0 give false even when defaultValue is true.
     */
    @Override
    public boolean isBeaconEnabledOrDefault(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }

        int value = getManualValue(key);
        if (value != -1) {
            return value == 1;
        }
        value = getRemoteValue(key);
        if (value != -1) {
            defaultValue = value == 1;
        }
        return defaultValue;
    }

    /**
     * A missing A/B value (-1) gives false.
     */
    @Override
    public boolean isAbTestEnabled(String key) {
        int value = getManualValue(key);
        if (value != -1) {
            return value == 1;
        }
        return getAbTestValue(key) == 1;
    }

    @Override
    public int getAbTestValue(String key) {
        Map<String, Integer> map = getAbTestItems();
        if (map != null) {
            Integer integer = map.get(key);
            if (integer != null) {
                return integer;
            }
        }
        return -1;
    }

    @Override
    public boolean isBeaconEnabled(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        int value = getManualValue(key);
        if (value != -1) {
            return value == 1;
        }
        value = getRemoteValue(key);
        return value == 1;
    }

    /**
     * Returns true when the found value is the one opposite to defaultValue: with defaultValue
     * false only 1 gives true, with defaultValue true only 0 does. With no override and no A/B
     * value, defaultValue itself is returned.
     */
    @Override
    public boolean checkAbTestValue(String key, boolean defaultValue) {
        int value = getManualValue(key);
        if (value != -1) {
            return value == (!defaultValue ? 1 : 0);
        }
        if (getAbTestValue(key) == -1) {
            return defaultValue;
        }
        return getAbTestValue(key) == (!defaultValue ? 1 : 0);
    }

    @Override
    public boolean isEnabled(String key) {
        return isBeaconEnabled(key);
    }

    @Override
    public Map<String, Integer> getSettingsAbs() {
        return getBeaconItems();
    }

    @Override
    public boolean isSettingsAbOn(String key) {
        return isBeaconEnabled(key);
    }

    @Override
    public Map<String, Integer> getBizAbs() {
        return getAbTestItems();
    }

    @Override
    public boolean isBizAbOn(String key) {
        return isAbTestEnabled(key);
    }

    /**
     * Loads the override model, or creates one if none is stored, adds the pair and saves the
     * whole model back; an empty key changes nothing.
     */
    @Override
    public void setAbValue(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ABService.AbManualModel model = storage.get("mannual_ab", ABService.AbManualModel.class);
        if (model == null) {
            model = new ABService.AbManualModel();
        }
        model.addData(key, value);
        storage.put("mannual_ab", model);
    }

    /**
     * Returns null when nothing is stored. When both maps are present, resultMap entries replace
     * items entries with the same key, and a failed merge is logged and ignored. If items is null,
     * null is returned even when resultMap has entries.
     */
    public Map<String, Integer> getAbTestItems() {
        AbTestModel result = storage.get("abtest", AbTestModel.class);
        if (result == null) {
            return null;
        }
        if (result.items != null && result.resultMap != null) {
            try {
                result.items.putAll(result.resultMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result.items;
    }

    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    /**
     * Entries whose params is not an integer string are skipped. If the whole list fails to parse,
     * the map stays empty and the next call tries again. Example: a→"1" and b→"x" give {a=1}.
     */
    public Map<String, Integer> getBeaconItems() {
        if (beaconItems.isEmpty()) {
            try {
                List<CloudConfigModel.BeaconResult> listResults = JSON.parseArray(SharePreferenceManager.getInstance().getString("key_beacon_content", ""), CloudConfigModel.BeaconResult.class);
                for (CloudConfigModel.BeaconResult result : listResults) {
                    try {
                        beaconItems.put(result.key, Integer.valueOf(result.value.params));
                    } catch (Exception e) {
                        // skip entries that cannot be parsed
                    }
                }
            } catch (Exception e) {
            }
        }
        return beaconItems;
    }

    /**
     * Registers a permanent observer and returns the singleton for chaining; each call adds
     * another observer.
     */
    public ABServiceImpl initObserver() {
        abTestLiveData.observeForever(new BaseObserver<Resource<Model<AbTestModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<AbTestModel>> resource) {
                LogHelper.e("Initialization ABServiceImpl complete. ");
                if (resource != null && resource.data != null) {
                    // Only status 2 changes storage; any other status is just logged.
                    if (2 == resource.status) {
                        if (storage == null) {
                            return;
                        }
                        ABService.AbManualModel model = storage.get("mannual_ab", ABService.AbManualModel.class);
                        // Clearing wipes every key before the new result is saved; the manual
                        // overrides read above are written back afterwards.
                        storage.edit().clear().apply();
                        storage.put("abtest", resource.data.result());
                        if (model != null) {
                            storage.put("mannual_ab", model);
                        }
                        // 手动设置的值超过8小时（60*60*8*1000）则移除
                        // Eight hours is 8*60*60*1000 = 28,800,000 ms; abs also expires entries
                        // timestamped in the future.
                        if (model != null && Math.abs(model.mUpdateTime - System.currentTimeMillis()) > 1000 * 60 * 60 * 8) {
                            storage.put("mannual_ab", null);
                        }
                    }
                }
            }
        });
        return instance.get();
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

    /**
     * Returns the beacon value for key, or -1 when it is absent; the map is never null because
     * getBeaconItems returns the field.
     */
    public int getRemoteValue(String key) {
        Map<String, Integer> map = getBeaconItems();
        Integer integer = map.get(key);
        if (integer != null) {
            return integer;
        }
        return -1;
    }
}
