package com.torsavex.cylavik.mp.api;

import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds manual A/B experiment groups keyed by experiment type; getValue returns -1 whenever no
 * usable integer group is stored.
 */
public interface ABService extends Service {
    /**
     * 用map 保存AB 实验数据
     */
    class AbManualModel implements Serializable {
        public long mUpdateTime = 0;
        HashMap<String, String> mValueMap = new HashMap<>(16);

        /**
         * 添加数据，并且更新时间
         *
         * @param testType
         * @param groupData
         */
        public void addData(String testType, String groupData) {
            // The timestamp moves on every add, including overwrites of an existing key with the
            // same group.
            mUpdateTime = System.currentTimeMillis();

            mValueMap.put(testType, groupData);
        }

        /**
         * 获取实验组group
         *
         * @param testType
         * @return
         */
        public int getValue(String testType) {
            // A key mapped to null or empty text, or to text such as "B" that is not an integer,
            // also yields -1, so -1 cannot be told apart from a stored "-1".
            if (mValueMap == null || !mValueMap.containsKey(testType)) {
                return -1;
            }

            try {
                String value = mValueMap.get(testType);
                if (TextUtils.isEmpty(value)) {
                    return -1;
                }
                return Integer.parseInt(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return -1;
        }

        public boolean containsKey(String testType) {
            if (mValueMap == null) {
                return false;
            }

            return mValueMap.containsKey(testType);
        }
    }

    /**
     * 拉取AB实验数据
     */
    void fetchAbTest();

    /**
     * Manual value first, then the remote value; the default when neither is set.
     */
    boolean isBeaconEnabledOrDefault(String key, boolean defaultValue);

    boolean isAbTestEnabled(String key);

    /**
     * -1 when the experiment has no value.
     */
    int getAbTestValue(String key);

    boolean isBeaconEnabled(String key);

    boolean checkAbTestValue(String key, boolean defaultValue);

    /**
     * Same as isBeaconEnabled: a manual override first, then the remote switch.
     */
    boolean isEnabled(String key);

    /**
     * Technical switches (the remote beacon map), value 1 = on.
     */
    Map<String, Integer> getSettingsAbs();

    boolean isSettingsAbOn(String key);

    /**
     * Business experiments (the stored AB test map), value 1 = on; null before the first fetch.
     */
    Map<String, Integer> getBizAbs();

    boolean isBizAbOn(String key);

    /**
     * Stores a manual override for the key, which then wins over the remote values.
     */
    void setAbValue(String key, String value);
}
