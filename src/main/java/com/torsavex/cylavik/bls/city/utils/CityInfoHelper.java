/*
 * Keeps three kinds of city as one lazily made singleton: the local city, the selected city and
 * the plate city. Each is kept in SharedPreferences. Selected and plate values are also cached in
 * fields, and their getters prefer a non-empty field over the stored value, falling back to "全国",
 * "-1" and "www". initPrefs must run before any getter or save, because prefs and editor are only
 * assigned there. Domains pass through CityUtil.getCityDomain, which maps ids or names to domains.
 * validateSelectedCity refreshes the set of known ids from a grouped city map and can re-record
 * the selected city through CityServiceImpl.
 */
package com.torsavex.cylavik.bls.city.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.city.CityServiceImpl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityInfoHelper {
    public static final String LOCAL_CITY_NAME = "city_name";
    public static final String LOCAL_CITY_DOMAIN = "city_domain";
    public static final String LOCAL_CITY_ID = "city_id";
    public static final String SELECT_CITY_NAME = "select_city_name";
    public static final String SELECT_CITY_ID = "select_city_id";
    public static final String SELECT_CITY_DOMAIN = "select_city_domain";
    public static final String LIST_POPUP_STATUS = "list_popup_status";
    public static final String SELECT_CITY_DEFAULT = "select_city_default";
    public static final String PLATE_CITY_NAME = "plate_city_name";
    public static final String PLATE_CITY_DOMAIN = "plate_city_domain";
    public static final String PLATE_CITY_ID = "plate_city_id";
    public static final String PLATE_CITY_DEFAULT = "plate_city_default";
    public static final String DEFAULT_CITY_NAME = "全国";
    public static final String DEFAULT_CITY_ID = "-1";
    public static final String DEFAULT_CITY_DOMAIN = "www";

    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance to other
     * threads.
     */
    private static volatile CityInfoHelper instance;

    /**
     * Per-process caches written by the save methods; null or empty means the getter reads
     * SharedPreferences instead.
     */
    private String selectCityName, selectCityId, selectCityDomain;
    private String plateCityName, plateCityId, plateCityDomain;

    // 城市ID集合
    private final Set<String> cityIds = new HashSet<>();
    private SharedPreferences prefs;
    /**
     * One editor is shared by all save methods, and each of them commits it.
     */
    private SharedPreferences.Editor editor;

    private CityInfoHelper() {
    }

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

    /** 校验已选中的城市 */
    public void validateSelectedCity(Map<String, List<CityService.CylavikCityData>> cityMap) {
        String oldSelectCityDomain = getSelectCityDomain();
        // 收集城市ID
        collectCityIds(cityMap);

        // Returns early when the selected domain is non-empty and differs from both the selected
        // id and name; the lookup runs only when the domain is empty or equals one of them, e.g.
        // domain "110" with id "110".
        if (!TextUtils.isEmpty(oldSelectCityDomain)
                && !oldSelectCityDomain.equals(getSelectCityId())
                && !oldSelectCityDomain.equals(getSelectCityName())) {
            return;
        }

        // 按已选城市ID从城市列表中查找并记录
        String cityId = getSelectCityId();
        // With nothing stored the id is "-1", which is looked up like any other id.
        if (!TextUtils.isEmpty(cityId)) {
            saveMatchingCity(cityMap, cityId);
        }
    }

    /**
     * 收集城市id
     */
    public void collectCityIds(Map<String, List<CityService.CylavikCityData>> cityMap) {
        // Clearing first makes the set reflect only this map; cityMap must be non-null, and
        // repeated ids collapse in the set.
        cityIds.clear();

        Set<Map.Entry<String, List<CityService.CylavikCityData>>> entries = cityMap.entrySet();

        for (Map.Entry<String, List<CityService.CylavikCityData>> entry : entries) {
            if (entry == null || EmptyUtil.isEmpty(entry.getValue())) {
                continue;
            }
            for (CityService.CylavikCityData city : entry.getValue()) {
                if (city != null && !TextUtils.isEmpty(city.mCityId)) {
                    cityIds.add(city.mCityId);
                }
            }
        }
    }

    public void putCityFilter(Map<String, String> params) {
        if (params == null) {
            return;
        }

        params.remove("district_id");
        params.remove("city_filter");

        // With nothing stored, getSelectCityId yields "-1", not an empty string, so the local id
        // is used only when the selected id is kept as an empty string.
        String cityFilter = getSelectCityId();
        if (TextUtils.isEmpty(cityFilter)) {
            cityFilter = getLocalCityId();
        }

        if (!TextUtils.isEmpty(cityFilter)) {
            params.put("city_filter", cityFilter);
        }
    }

    /**
     * Groups are scanned in the map's iteration order and the first city whose id matches is
     * recorded; without a match nothing is recorded.
     */
    private void saveMatchingCity(Map<String, List<CityService.CylavikCityData>> cityMap, String cityId) {
        Set<Map.Entry<String, List<CityService.CylavikCityData>>> entries = cityMap.entrySet();

        Iterator<Map.Entry<String, List<CityService.CylavikCityData>>> iterator = entries.iterator();

        // 循环遍历城市列表匹配城市id
        while (iterator.hasNext()) {
            Map.Entry<String, List<CityService.CylavikCityData>> entry = iterator.next();
            if (entry == null || EmptyUtil.isEmpty(entry.getValue())) {
                continue;
            }
            CityService.CylavikCityData matchingCity = getMatchingCity(entry.getValue(), cityId);
            if (matchingCity != null) {
                CityServiceImpl.getInstance().recordCitySwitch(matchingCity.mCityId, matchingCity.mCityName, matchingCity.mCityDomain);
                return;
            }
        }
    }

    /**
     * 获取城市ID集合
     */
    public Set<String> getCityIds() {
        return cityIds;
    }

    public String getListPopupStatus() {
        return prefs.getString(LIST_POPUP_STATUS, "0");
    }

    public String getLocalCityName() {
        return prefs.getString(LOCAL_CITY_NAME, DEFAULT_CITY_NAME);
    }

    /**
     * A nonzero id stored as an int is rewritten as a string and returned, e.g. int 110 becomes
     * "110", so later reads take the string path. If a string is stored, getInt throws and the
     * exception is swallowed.
     */
    public String getLocalCityId() {
        try {
            // 兼容int型存储的城市ID
            int cityId = prefs.getInt(LOCAL_CITY_ID, 0);
            if (cityId != 0) {
                editor.putString(LOCAL_CITY_ID, "" + cityId);
                editor.commit();
                return "" + cityId;
            }

        } catch (Exception e) {
        }
        try {
            return prefs.getString(LOCAL_CITY_ID, DEFAULT_CITY_ID);
        } catch (Exception e) {
        }
        return DEFAULT_CITY_ID;
    }

    public String getLocalCityDomain() {
        // The stored value is passed through getCityDomain, which keeps an all-letter value and
        // maps an id or name to its domain.
        return CityUtil.getCityDomain(prefs.getString(LOCAL_CITY_DOMAIN, DEFAULT_CITY_DOMAIN));
    }

    public String getSelectCityName() {
        if (!TextUtils.isEmpty(selectCityName)) {
            return selectCityName;
        }
        return prefs.getString(SELECT_CITY_NAME, DEFAULT_CITY_NAME);
    }

    public String getSelectCityId() {
        if (!TextUtils.isEmpty(selectCityId)) {
            return selectCityId;
        }

        // Same int-to-string migration as getLocalCityId, applied only when the cached field is
        // empty.
        try {
            int cityId = prefs.getInt(SELECT_CITY_ID, 0);
            if (cityId != 0) {
                editor.putString(SELECT_CITY_ID, Integer.toString(cityId));
                editor.commit();
                return Integer.toString(cityId);
            }
        } catch (Exception e) {
        }
        try {
            return prefs.getString(SELECT_CITY_ID, DEFAULT_CITY_ID);
        } catch (Exception e) {
        }
        return DEFAULT_CITY_ID;
    }

    public String getSelectCityDomain() {
        if (!TextUtils.isEmpty(selectCityDomain)) {
            return selectCityDomain;
        }
        return CityUtil.getCityDomain(prefs.getString(SELECT_CITY_DOMAIN, DEFAULT_CITY_DOMAIN));
    }

    public String getPlateCityName() {
        if (!TextUtils.isEmpty(plateCityName)) {
            return plateCityName;
        }
        return prefs.getString(PLATE_CITY_NAME, DEFAULT_CITY_NAME);
    }

    /**
     * Unlike the local and selected ids, this getter has no int-to-string migration step.
     */
    public String getPlateCityId() {
        if (!TextUtils.isEmpty(plateCityId)) {
            return plateCityId;
        }
        try {
            return prefs.getString(PLATE_CITY_ID, DEFAULT_CITY_ID);
        } catch (Exception e) {
        }
        return DEFAULT_CITY_ID;
    }

    public String getPlateCityDomain() {
        if (!TextUtils.isEmpty(plateCityDomain)) {
            return plateCityDomain;
        }
        return CityUtil.getCityDomain(prefs.getString(PLATE_CITY_DOMAIN, DEFAULT_CITY_DOMAIN));
    }

    /**
     * 打开城市选择页
     */
    public void openCitySelect(Context context) {
        ARouter.getInstance().build(OpenAPIService.PathConstants.PATH_CITY_SELECT).navigation(context);
    }

    /**
     * Returns the static instance rather than this; the two are the same object when called on
     * getInstance().
     */
    public CityInfoHelper initPrefs(Context context) {
        prefs = SharePreferenceManager.getInstance(context).getPreferences();
        editor = prefs.edit();
        return instance;
    }

    /**
     * The local city has no field cache; its getters always read the stored values.
     */
    public void saveLocalCity(String cityId, String cityName, String cityDomain) {
        editor.putString(LOCAL_CITY_ID, cityId);
        editor.putString(LOCAL_CITY_NAME, cityName);
        editor.putString(LOCAL_CITY_DOMAIN, cityDomain);
        editor.commit();
    }

    public void saveSelectCity(String cityId, String cityName, String cityDomain,
                               boolean isUserSelect, CityService.LbsCityInfoListener listener) {
        // cityDomain为纯字母时直接使用，否则按城市ID查找domain
        if (CityUtil.isAlphabetic(cityDomain)) {
            Common.getService(ITrackingService.class).setPageName(cityDomain);
        } else {
            cityDomain = CityUtil.getCityDomain(cityId);
        }
        // cityId，cityName，cityDomain均有变化时，设置列表弹窗状态并发送城市切换事件
        if (!TextUtils.isEmpty(cityId) && !cityId.equals(selectCityId) && !TextUtils.isEmpty(cityName) && !cityName.equals(selectCityName)
                && !TextUtils.isEmpty(cityDomain) && !cityDomain.equals(selectCityDomain)) {
            setListPopupStatus(true);
            EventBusService.getInstance().register(new CityService.SelectCityChangeEvent());
        }
        // The fields are updated only after the comparison above, which must still see the old
        // values.
        selectCityId = cityId;
        selectCityName = cityName;
        selectCityDomain = cityDomain;

        editor.putString(SELECT_CITY_ID, cityId);
        editor.putString(SELECT_CITY_NAME, cityName);
        editor.putString(SELECT_CITY_DOMAIN, cityDomain);
        // isUserSelect is stored under SELECT_CITY_DEFAULT and read back by isSelectCityDefault.
        editor.putBoolean(SELECT_CITY_DEFAULT, isUserSelect);
        editor.commit();

        if (listener != null) listener.onLbsCityInfo(cityId, cityName, cityDomain);
    }

    /**
     * Changes only the domain and stores it as given, without resolving it; the listener gets id
     * and name from the getters.
     */
    public void saveSelectCityDomain(String selectCityDomain, CityService.LbsCityInfoListener listener) {
        this.selectCityDomain = selectCityDomain;

        editor.putString(SELECT_CITY_DOMAIN, selectCityDomain);
        editor.commit();

        Common.getService(ITrackingService.class).setPageName(selectCityDomain);

        if (listener != null) {
            listener.onLbsCityInfo(getSelectCityId(), getSelectCityName(), selectCityDomain);
        }
    }

    /**
     * 保存列表页弹窗状态，true 存为"1"，false 存为"0"
     */
    public void setListPopupStatus(boolean cleared) {
        editor.putString(LIST_POPUP_STATUS, cleared ? "1" : "0");
        editor.commit();
    }

    public void savePlateCity(String cityId, String cityName, String cityDomain,
                              boolean isUserSelect, CityService.LbsCityInfoListener listener) {
        // The plate domain is cached and stored exactly as given, with no alphabetic check or
        // lookup.
        plateCityId = cityId;
        plateCityName = cityName;
        plateCityDomain = cityDomain;

        editor.putString(PLATE_CITY_ID, cityId);
        editor.putString(PLATE_CITY_NAME, cityName);
        editor.putString(PLATE_CITY_DOMAIN, cityDomain);
        editor.putBoolean(PLATE_CITY_DEFAULT, isUserSelect);
        editor.commit();

        if (listener != null) {
            // The listener is given the selected city's id, name and domain, read through their
            // getters.
            listener.onLbsCityInfo(getSelectCityId(), getSelectCityName(), getSelectCityDomain());
        }
    }

    /**
     * false until a save has stored the flag.
     */
    public boolean isSelectCityDefault() {
        return prefs.getBoolean(SELECT_CITY_DEFAULT, false);
    }

    public boolean isPlateCityDefault() {
        return prefs.getBoolean(PLATE_CITY_DEFAULT, false);
    }

    /**
     * Returns the first city in the list whose id equals cityId, or null; cityId must be non-null.
     */
    private CityService.CylavikCityData getMatchingCity(List<CityService.CylavikCityData> cities, String cityId) {
        for (CityService.CylavikCityData city : cities) {
            if (cityId.equals(city.mCityId)) {
                return city;
            }
        }
        return null;
    }
}
