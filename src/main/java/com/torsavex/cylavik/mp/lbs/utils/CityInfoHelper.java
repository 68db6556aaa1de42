/*
 * Persists two city records as id, name and domain strings in SharedPreferences, each under its
 * own keys: the selected city and a separately saved city. Domain reads pass the stored value
 * through CityUtil.normalizeDomain and report any result that is not purely letters as a monitor
 * tracking event. saveSelectCity swaps a non-letter domain for one derived from the city id before
 * committing, then notifies the listener. selectCityInMap re-saves the selected city from a group
 * map when the stored domain equals the stored id or name. Every read and write goes through the
 * preferences and editor fields of the one shared instance.
 */
package com.torsavex.cylavik.mp.lbs.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.lbs.LbsServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityInfoHelper {
    private static final String SP_SELECT_CITY_ID = "select_city_id";
    private static final String SP_SELECT_CITY_NAME = "select_city_name";
    private static final String SP_SELECT_CITY_DOMAIN = "select_city_domain";
    private static final String SP_CITY_ID = "city_id";
    private static final String SP_CITY_NAME = "city_name";
    private static final String SP_CITY_DOMAIN = "city_domain";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static CityInfoHelper instance = null;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    public static CityInfoHelper getInstance() {
        if (instance == null) {
            synchronized (CityInfoHelper.class) {
                if (instance == null) {
                    instance = new CityInfoHelper();
                }
            }
        }
        return instance;
    }

    private CityInfoHelper() {

    }

    public String getSelectCityName() {
        return preferences.getString(SP_SELECT_CITY_NAME, "全国");
    }

    public String getSelectCityDomain() {
        // A missing value defaults to "www". normalizeDomain keeps an all-letter value; otherwise
        // it looks the value up as an id or name in the city groups and falls back to "www".
        String domain = CityUtil.normalizeDomain(preferences.getString(SP_SELECT_CITY_DOMAIN, "www"));
        // This is reached only when the normalized result still has non-letter characters, for
        // example a matched city whose domain contains a digit or hyphen. The event carries that
        // domain.
        if (!CityUtil.isLetterDomain(domain)) {
            Map<String, String> params = new HashMap<>();
            params.put("domain", domain);
            com.torsavex.awesome.common.base.Common.getService(ITrackingService.class)
                    .trackEvent(ITrackingService.TrackType.MONITOR,
                            new TrackingService.ParamsBuilder().setEventId("1299000000000007").putAll(params).build());
        }
        return domain;
    }

    public String getSelectCityId() {
        try {
            // 城市 id 以 int 存储时,转存为字符串
            int oldCityId = preferences.getInt(SP_SELECT_CITY_ID, 0);
            // A stored int 0 is treated the same as no value.
            if (oldCityId != 0) {
                editor.putString(SP_SELECT_CITY_ID, Integer.toString(oldCityId));
                editor.commit();
                return Integer.toString(oldCityId);
            }
        } catch (Exception e) {
            // do nothing
        }
        try {
            // Returns "-1" when the key is missing; the catch also leads to "-1".
            return preferences.getString(SP_SELECT_CITY_ID, "-1");
        } catch (Exception e) {
            // do nothing
        }
        return "-1";
    }

    public String getCityDomain() {
        String domain = CityUtil.normalizeDomain(preferences.getString(SP_CITY_DOMAIN, "www"));
        if (!CityUtil.isLetterDomain(domain)) {
            Map<String, String> params = new HashMap<>();
            params.put("domain", domain);
            com.torsavex.awesome.common.base.Common.getService(ITrackingService.class)
                    .trackEvent(ITrackingService.TrackType.MONITOR,
                            new TrackingService.ParamsBuilder().setEventId("1299000000000007").putAll(params).build());
        }
        return domain;
    }

    public void saveSelectCity(String cityId, String cityName, String cityDomain, LbsService.LbsCityInfoListener listener) {
        // A letter-only domain is kept and passed to StatisticHelper. Otherwise the domain is
        // derived from cityId, so an id "101" matching a group city whose domain is "abc" yields
        // "abc".
        if (CityUtil.isLetterDomain(cityDomain)) {
            StatisticHelper.getInstance().setCityDomain(cityDomain);
        } else {
            String normalizeDomain = CityUtil.normalizeDomain(cityId);
            if (!CityUtil.isLetterDomain(normalizeDomain)) {
                Map<String, String> params = new HashMap<>();
                params.put("domain", normalizeDomain);
                com.torsavex.awesome.common.base.Common.getService(ITrackingService.class)
                        .trackEvent(ITrackingService.TrackType.MONITOR,
                                new TrackingService.ParamsBuilder().setEventId("1299000000000007").putAll(params).build());
            }
            // The derived value, possibly "www", replaces the argument both in storage and in the
            // listener call; StatisticHelper is not updated on this branch.
            cityDomain = normalizeDomain;
        }
        editor.putString(SP_SELECT_CITY_ID, cityId);
        editor.putString(SP_SELECT_CITY_NAME, cityName);
        editor.putString(SP_SELECT_CITY_DOMAIN, cityDomain);
        // commit writes synchronously, so the values are persisted before the listener runs.
        editor.commit();
        if (listener != null) {
            listener.onCityInfo(cityId, cityName, cityDomain);
        }
    }

    public void saveSelectCityDomain(String cityDomain) {
        // Stored as given, without normalization or a letter check.
        editor.putString(SP_SELECT_CITY_DOMAIN, cityDomain);
        editor.commit();
        StatisticHelper.getInstance().setCityDomain(cityDomain);
    }

    public void saveCity(String cityId, String cityName, String cityDomain) {
        // These keys are separate from the selected-city keys; within this class only the domain
        // is read back, through getCityDomain.
        editor.putString(SP_CITY_ID, cityId);
        editor.putString(SP_CITY_NAME, cityName);
        editor.putString(SP_CITY_DOMAIN, cityDomain);
        editor.commit();
    }

    public void selectCityInMap(Map<String, List<LbsService.CylavikCityData>> cityData) {
        String currentSelectDomain = getSelectCityDomain();
        // The lookup runs only when the normalized selected domain is empty or equals the stored
        // selected id or name.
        if (TextUtils.isEmpty(currentSelectDomain)
                || currentSelectDomain.equals(getSelectCityId())
                || currentSelectDomain.equals(getSelectCityName())) {
            String selectCityId = getSelectCityId();
            if (!TextUtils.isEmpty(selectCityId)) {
                saveMatchingCity(cityData, selectCityId);
            }
        }

    }

    /**
     * Scans the groups linearly and skips null entries and empty lists. The first city whose
     * mCityId equals cityId is saved through LbsServiceImpl and the scan stops; if nothing
     * matches, nothing is saved.
     */
    private void saveMatchingCity(Map<String, List<LbsService.CylavikCityData>> cityData, String cityId) {
        for (Map.Entry<String, List<LbsService.CylavikCityData>> data : cityData.entrySet()) {
            if (data == null || EmptyUtil.isEmpty(data.getValue())) {
                continue;
            }
            for (LbsService.CylavikCityData cityData2 : data.getValue()) {
                if (cityId.equals(cityData2.mCityId)) {
                    LbsServiceImpl.getInstance().saveCityInfo(cityData2.mCityId, cityData2.mCityName, cityData2.mCityDomain);
                    return;
                }
            }
        }
    }
}
