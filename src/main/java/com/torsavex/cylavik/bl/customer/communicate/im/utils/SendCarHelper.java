/*
 * Enforces a per-day cap on how often a car card is sent for each car id. The counts are kept as a
 * JSON map in shared preferences, keyed by today's date plus the id, and entries for other days
 * are dropped on each check.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.utils;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SendCarHelper {

    /**
     * Preference key of the JSON count map.
     */
    public static final String SP_CAR_IDS_TIME = "sp_im_car_ids_key";

    /**
     * 單例，獲取實例
     */
    private static final Singleton<SendCarHelper> instance = new Singleton<SendCarHelper>() {
        @Override
        protected SendCarHelper create() {
            return new SendCarHelper();
        }
    };

    public static SendCarHelper getInstance() {
        return instance.get();
    }

    /**
     * carIdMap结构为 key: 日期yyyyMMdd + 车源carId，value：车源在当日发送的次数
     * 当日发送次数小于carCardDayRate时，次数加1并返回true，发送车源卡片
     * 否则返回false，不发送车源卡片
     */
    public boolean checkDailyLimit(String carId) {
        // Blank ids are refused without touching the stored map.
        if (TextUtils.isEmpty(carId)) {
            return false;
        }
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        // 增加防空和默认值
        int carCardDayRate = 1;
        // The rate defaults to 1 when config is missing, and a negative value is reset to 1. A
        // value of 0 is kept; it refuses repeat sends but still lets the first send of a key
        // through, since new keys skip the comparison.
        if (configureModel != null && configureModel.mExtendGroupConfigModel != null && configureModel.mExtendGroupConfigModel.imConfigModel != null) {
            carCardDayRate = configureModel.mExtendGroupConfigModel.imConfigModel.carCardDayRate;
            if (carCardDayRate < 0) {
                carCardDayRate = 1;
            }
        }
        try {
            // With a rate of 2, the first send of car 88 today stores key <today>88 at 1 and
            // returns true, the second raises it to 2 and returns true, and the third finds 2 >= 2
            // and returns false.
            String day  = DateUtil.formatCurrentTime("yyyyMMdd");
            String key = day + carId;
            String carIdMapStr = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault(SP_CAR_IDS_TIME, "");
            if (TextUtils.isEmpty(carIdMapStr)) {
                Map<String, Integer> carIdMap = new HashMap<>();
                carIdMap.put(key, 1);
                SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_CAR_IDS_TIME, JsonUtil.toJson(carIdMap));
                return true;
            } else {
                Map<String, Integer> carIdMap = JsonUtil.parseObject(carIdMapStr, Map.class);
                // Pruning happens in memory. When the limit is hit, the map is not written back,
                // so stale entries stay stored until the next successful send.
                removeStaleEntries(carIdMap, day);

                if (carIdMap.containsKey(key)) {
                    int amount = carIdMap.get(key);
                    if (amount >= carCardDayRate) {
                        return false;
                    } else {
                        carIdMap.put(key, amount + 1);
                        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_CAR_IDS_TIME, JsonUtil.toJson(carIdMap));
                        return true;
                    }
                } else {
                    carIdMap.put(key, 1);
                    SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_CAR_IDS_TIME, JsonUtil.toJson(carIdMap));
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as unparsable stored JSON, refuses the send.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every entry whose key does not begin with the given yyyyMMdd day; an error mid-way
     * leaves the entries removed so far gone and the rest kept.
     */
    private void removeStaleEntries(Map<String, Integer> carIdMap, String day) {
        try {
            Iterator<Map.Entry<String, Integer>> iterator = carIdMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                if (!key.startsWith(day)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
