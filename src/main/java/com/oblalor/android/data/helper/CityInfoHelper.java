/*
 * Keeps two city records in shared preferences: the located city under the city_* keys and the
 * user-selected city under the select_city_* keys. It also keeps one district and nearby-city
 * selection, stored through Bra under select_near_and_district. initPreferences must run on the
 * getInstance singleton before any method that reads or writes preferences, because prefs and
 * editor stay null until then. Saving the selected city or the district selection can also push
 * city info to Html5Manager, and domain reads report non-alphabetic domains through
 * UploadDomainTrack. fillCityParams turns the stored selection into request parameters, and the
 * trailing methods adapt the haoche_c model types to the LocationBasedService ones.
 */
package com.oblalor.android.data.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.statistic.track.custom.UploadDomainTrack;
import com.oblalor.android.utils.CityUtil;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.LocationBasedService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CityInfoHelper {
    /**
     * Both are set by initPreferences and are null before it. One editor is shared by every write
     * in this class that uses it, and each such write commits synchronously before returning.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * volatile, so a thread that sees a non-null value from the unlocked check in getInstance also
     * sees the fully constructed object.
     */
    private volatile static CityInfoHelper instance = null;

    private CityInfoHelper() {
    }

    /**
     * Reads the preferences from SharePreferenceManager and opens the editor; calling it again
     * replaces both. Returns the singleton so it can chain after getInstance().
     */
    public CityInfoHelper initPreferences(Context context) {
        prefs = SharePreferenceManager.getInstance(context).getPreferences();
        editor = prefs.edit();
        return instance;
    }

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both passed the first check from each creating one.
     */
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

    /**
     * 获取用户选择城市
     *
     * @return
     */
    public String getSelectCityName() {
        // Falls back to the same name that resetSelectCity writes when nothing is stored.
        return prefs.getString("select_city_name", "全国");
    }

    /**
     * The stored value, or the default that resetSelectCity writes, goes through
     * CityUtil.resolveCityDomain. A result that fails isAlphabeticCode is still returned, but each
     * such call also sends an UploadDomainTrack report.
     */
    public String getSelectCityDomain() {
        String domain = CityUtil.resolveCityDomain(prefs.getString("select_city_domain", "www"));

        if (!CityUtil.isAlphabeticCode(domain)) {
            new UploadDomainTrack(domain).send();
        }

        return domain;
    }


    /**
     * The id may be stored under the same key as an int or as a String. A non-zero int is
     * rewritten as its String form and returned, so later calls read the String: int 12 becomes
     * "12". When the key holds a String, getInt throws ClassCastException, which is caught and
     * falls through to the String read.
     */
    public String getSelectCityId() {
        try {
            int cityId = prefs.getInt("select_city_id", 0);
            if (cityId != 0) {
                editor.putString("select_city_id", Integer.toString(cityId));
                editor.commit();
                return Integer.toString(cityId);
            }
        } catch (Exception e) {
            // 类型转换异常
        }
        // "-1" means no selected city. It is returned when the key is missing, holds int 0, or
        // holds another type, since the second read then throws and the exception is swallowed.
        String cityId = "-1";
        try {
            cityId = prefs.getString("select_city_id", "-1");
        } catch (Exception e) {

        }
        return cityId;
    }


    /**
     * A model is kept only if it has at least one district or nearby city. A null model, or one
     * with both lists empty, stores null and clears any earlier selection. Html5Manager is updated
     * for any non-null model, even one whose lists are empty.
     */
    public void saveNearAndDistrict(LocationBasedService.CityDistrictAndNearModel cityDistrictAndNearModel) {
        Bra bra = Bra.open("select_near_and_district");
        if (cityDistrictAndNearModel != null && (!EmptyUtil.isEmpty(cityDistrictAndNearModel.mDistricts) || !EmptyUtil.isEmpty(cityDistrictAndNearModel.mNear))) {
            bra.put("select_near_and_district", cityDistrictAndNearModel);
        } else {
            bra.put("select_near_and_district", null);
        }

        if (cityDistrictAndNearModel != null) {
            Html5Manager.updateCityInfo(cityDistrictAndNearModel.mCityId, cityDistrictAndNearModel.mCityName, cityDistrictAndNearModel.mCityDomain);
        }
    }

    /**
     * Returns null when cityId is empty, nothing is stored, or the stored selection belongs to
     * another city. Otherwise it returns a new model constructed from the stored one.
     */
    public LocationBasedService.CityDistrictAndNearModel getNearAndDistrict(String cityId) {
        LocationBasedService.CityDistrictAndNearModel cityDistrictAndNearModel = Bra.open("select_near_and_district").get("select_near_and_district", LocationBasedService.CityDistrictAndNearModel.class);
        if (!TextUtils.isEmpty(cityId) && cityDistrictAndNearModel != null) {
            if (!cityId.equals(cityDistrictAndNearModel.mCityId)) {
                return null;
            }
        } else {
            return null;
        }
        return new LocationBasedService.CityDistrictAndNearModel(cityDistrictAndNearModel);
    }

    /**
     * 获取定位城市
     *
     * @return
     */
    public String getCityName() {
        // Falls back to the name resetCity writes when no located city is stored.
        return prefs.getString("city_name", "全国");
    }

    /**
     * Same resolve-and-report path as getSelectCityDomain, applied to the located city's stored
     * domain.
     */
    public String getCityDomain() {
        String domain = CityUtil.resolveCityDomain(prefs.getString("city_domain", "www"));

        if (!CityUtil.isAlphabeticCode(domain)) {
            new UploadDomainTrack(domain).send();
        }

        return domain;
    }

    /**
     * 删除定位城市
     */
    public void resetCity() {
        // Writes the same defaults the located-city getters fall back on. city_id is written as a
        // String, so getCityId afterwards takes its String path and returns "-1".
        editor.putString("city_id", "-1");
        editor.putString("city_name", "全国");
        editor.putString("city_domain", "www");
        editor.commit();
    }

    /**
     * 删除用户选择城市
     */
    public void resetSelectCity() {
        // Same defaults for the selected city; getSelectCityId afterwards returns "-1" and
        // getSelectCityName the default name.
        editor.putString("select_city_id", "-1");
        editor.putString("select_city_name", "全国");
        editor.putString("select_city_domain", "www");
        editor.commit();
    }

    /**
     * Same int-to-String rewrite as getSelectCityId, for the located city's city_id key, with "-1"
     * when nothing usable is stored.
     */
    public String getCityId() {
        String cityId = "-1";

        try {
            int intCityId = prefs.getInt("city_id", 0);
            if (intCityId != 0) {
                editor.putString("city_id", intCityId + "");
                editor.commit();
                return intCityId + "";
            }
        } catch (Exception e) {
            // 类型转换异常
        }

        try {
            cityId = prefs.getString("city_id", "-1");
        } catch (Exception e1) {

        }
        return cityId;
    }

    /**
     * An alphabetic domain is kept and also sent to StatisticHelper. Any other domain is replaced
     * by CityUtil.resolveCityDomain(id), resolved from the id rather than the given domain, and
     * reported if the result is still not alphabetic; StatisticHelper is not updated in that
     * branch. The stored values and the Html5Manager update use the possibly replaced domain.
     */
    public void saveSelectCity(String id, String name, String domain) {
        if (CityUtil.isAlphabeticCode(domain)) {

            StatisticHelper.getInstance().setCity(domain);

        } else {
            domain = CityUtil.resolveCityDomain(id);
            if (!CityUtil.isAlphabeticCode(domain)) {
                new UploadDomainTrack(domain).send();
            }
        }

        editor.putString("select_city_id", id);
        editor.putString("select_city_name", name);
        editor.putString("select_city_domain", domain);
        editor.commit();
        Html5Manager.updateCityInfo(id, name, domain);
    }

    /**
     * Stores the domain as given, with no alphabetic check. It then passes it to StatisticHelper,
     * and to Html5Manager with the stored id and name; the commit comes first, and getSelectCityId
     * may itself rewrite an int id as a String.
     */
    public void saveSelectCityDomain(String domain) {
        editor.putString("select_city_domain", domain);
        editor.commit();
        StatisticHelper.getInstance().setCity(domain);
        Html5Manager.updateCityInfo(getSelectCityId(), getSelectCityName(), domain);
    }

    /**
     * 保存定位信息
     */
    public void saveCity(String id, String name, String domain) {
        // Unlike saveSelectCity, stores the located city as given: no domain check, no statistics
        // and no Html5Manager update.
        editor.putString("city_id", id);
        editor.putString("city_name", name);
        editor.putString("city_domain", domain);
        editor.commit();
    }

    /**
     * Null input is ignored; otherwise the map is rewritten in place for the current selection.
     */
    public void fillCityParams(Map<String, String> stringStringMap) {
        if (stringStringMap == null) {
            return;
        }

        // Both keys are removed first, so values from an earlier call never survive when the
        // current selection does not produce them.
        stringStringMap.remove("district_id");
        stringStringMap.remove("city_filter");

        // 选择城市ID为空时，使用定位城市ID
        String currentCityId = getSelectCityId();
        // Only an empty stored id falls back to the located city; the unset value "-1" is not
        // empty, so it is used as is.
        if (TextUtils.isEmpty(currentCityId))
            currentCityId = CityInfoHelper.getInstance().getCityId();


        // Example: selected id "12" with a stored selection for "12" and a non-empty near list
        // replaces cityId with the joined near ids. A non-empty district list fills districtIds
        // instead.
        String cityId = currentCityId;
        String districtIds = "";
        LocationBasedService.CityDistrictAndNearModel cityDistrictAndNearModel = CityInfoHelper.getInstance().getNearAndDistrict(cityId);
        if (cityDistrictAndNearModel != null && !EmptyUtil.isEmpty(cityDistrictAndNearModel.mNear)) {
            cityId = CityUtil.joinCityIds(cityDistrictAndNearModel.mNear);
        }
        if (cityDistrictAndNearModel != null && !EmptyUtil.isEmpty(cityDistrictAndNearModel.mDistricts)) {
            districtIds = CityUtil.joinCityIds(cityDistrictAndNearModel.mDistricts);
        }
        if (!TextUtils.isEmpty(districtIds)) {
            stringStringMap.put("district_id", districtIds);
        }

        // city_filter is written only when no district ids were found, so the two keys never
        // appear together. With districts, only district_id is set even if near cities exist; with
        // no stored selection for "12", city_filter is "12".
        if (!TextUtils.isEmpty(cityId) && TextUtils.isEmpty(districtIds)) {
            stringStringMap.put("city_filter", cityId);
        }
    }


    /**
     * 在城市列表中查找当前选择城市并重新保存
     */
    public void syncCityFromList(Map<String, List<LocationBasedService.CylavikCityData>> locationCitys) {

        // The domain comes from getSelectCityDomain, so it is already resolved and may trigger a
        // report. When the check passes, saveMatchingCity re-saves the matching city through
        // saveSelectCity, replacing the stored id, name and domain.
        String domain = getSelectCityDomain();
        //选择城市域名为空，或与城市ID、名称相同时才同步
        if (TextUtils.isEmpty(domain) || domain.equals(getSelectCityId()) || domain.equals(getSelectCityName())) {
            String currentCityId = getSelectCityId();
            // The default "-1" is not empty, so the search still runs for it.
            if (!TextUtils.isEmpty(currentCityId)) {
                saveMatchingCity(locationCitys, currentCityId);
            }
        }

    }

    /**
     * Walks every list in map iteration order, saves the first city whose id equals id, then
     * stops; with no match nothing changes. The map must be non-null; null entries and empty lists
     * are skipped.
     */
    private void saveMatchingCity(Map<String, List<LocationBasedService.CylavikCityData>> locationCityMap, String id) {
        for (Map.Entry<String, List<LocationBasedService.CylavikCityData>> entry : locationCityMap.entrySet()) {
            if (entry == null || EmptyUtil.isEmpty(entry.getValue())) {
                continue;
            }
            List<LocationBasedService.CylavikCityData> mList = entry.getValue();
            Iterator<LocationBasedService.CylavikCityData> iterator = mList.iterator();
            while (iterator.hasNext()) {
                LocationBasedService.CylavikCityData data = iterator.next();
                // Calling equals on id keeps a null mCityId from throwing.
                if (id.equals(data.mCityId)) {
                    //找到了对应的city

                    saveSelectCity(data.mCityId, data.mCityName, data.mCityDomain);
                    return;
                }
            }
        }
    }

    /**
     * The haoche_c city pages call the city_* entry the current (located) city and select_city_*
     * the selected one; these read the same values as the getters above.
     */
    public String getCurrentCityId() {
        return getCityId();
    }

    public String getCurrentCityName() {
        return getCityName();
    }

    public String getLocatedCityDomain() {
        return getCityDomain();
    }

    public String getSelectedCityDomain() {
        return getSelectCityDomain();
    }

    /**
     * 保存定位城市, the name the haoche_c city pages use for saveCity.
     */
    public void setCity(String id, String name, String domain) {
        saveCity(id, name, domain);
    }

    /**
     * The haoche_c city pages keep their own copy of the district/near model; it is stored as the
     * same selection that saveNearAndDistrict keeps, field by field.
     */
    public void setDistrictAndNearModel(CityDistrictAndNearModel model) {
        // The page model is converted first; a null model reaches saveNearAndDistrict as null and
        // clears the stored selection.
        saveNearAndDistrict(toServiceModel(model));
    }

    /**
     * Same as setDistrictAndNearModel; null clears the stored selection.
     */
    public void setSelectedDistrict(CityDistrictAndNearModel model) {
        setDistrictAndNearModel(model);
    }

    /**
     * The selection that getNearAndDistrict returns for cityId, as the haoche_c model; null in the
     * same cases.
     */
    public CityDistrictAndNearModel getDistrictAndNearModel(String cityId) {
        // Each stored district and nearby city is converted with toPageCity and appended, in
        // stored order, to the lists of the new page model.
        LocationBasedService.CityDistrictAndNearModel stored = getNearAndDistrict(cityId);
        if (stored == null) {
            return null;
        }
        CityDistrictAndNearModel model = new CityDistrictAndNearModel();
        model.mCityId = stored.mCityId;
        model.mCityName = stored.mCityName;
        model.mCityDomain = stored.mCityDomain;
        for (LocationBasedService.CylavikCityData data : stored.mDistricts) {
            model.mDistricts.add(toPageCity(data));
        }
        for (LocationBasedService.CylavikCityData data : stored.mNear) {
            model.mNear.add(toPageCity(data));
        }
        return model;
    }

    /**
     * Same as getDistrictAndNearModel.
     */
    public CityDistrictAndNearModel getDistrictAndNear(String cityId) {
        return getDistrictAndNearModel(cityId);
    }

    /**
     * Null in, null out. Top-level fields are copied directly and each city through toServiceCity;
     * a null list on the page model is skipped, leaving the result's list as its constructor made
     * it.
     */
    private static LocationBasedService.CityDistrictAndNearModel toServiceModel(CityDistrictAndNearModel model) {
        if (model == null) {
            return null;
        }
        LocationBasedService.CityDistrictAndNearModel result = new LocationBasedService.CityDistrictAndNearModel();
        result.mCityId = model.mCityId;
        result.mCityName = model.mCityName;
        result.mCityDomain = model.mCityDomain;
        if (model.mDistricts != null) {
            for (CylavikCityData data : model.mDistricts) {
                result.mDistricts.add(toServiceCity(data));
            }
        }
        if (model.mNear != null) {
            for (CylavikCityData data : model.mNear) {
                result.mNear.add(toServiceCity(data));
            }
        }
        return result;
    }

    /**
     * Copies id, name and domain through the constructor and four more fields after it; data must
     * be non-null.
     */
    private static LocationBasedService.CylavikCityData toServiceCity(CylavikCityData data) {
        LocationBasedService.CylavikCityData result = new LocationBasedService.CylavikCityData(data.mCityId, data.mCityName, data.mCityDomain);
        result.mDistrictId = data.mDistrictId;
        result.mPinYin = data.mPinYin;
        result.mId = data.mId;
        result.mIsCylavikSupport = data.mIsCylavikSupport;
        return result;
    }

    /**
     * Mirror of toServiceCity in the other direction, copying the same seven fields.
     */
    private static CylavikCityData toPageCity(LocationBasedService.CylavikCityData data) {
        CylavikCityData result = new CylavikCityData(data.mCityId, data.mCityName, data.mCityDomain);
        result.mDistrictId = data.mDistrictId;
        result.mPinYin = data.mPinYin;
        result.mId = data.mId;
        result.mIsCylavikSupport = data.mIsCylavikSupport;
        return result;
    }

}
