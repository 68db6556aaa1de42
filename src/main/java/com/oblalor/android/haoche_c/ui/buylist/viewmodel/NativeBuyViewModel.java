/*
 * Coordinates the buy list screen's filter parameters and the sibling ViewModels that display
 * them. init takes a parameter map from Options and obtains five ViewModels scoped to the
 * fragment's parent. Most other methods edit that map (city, district, search keyword or type,
 * marketing tags, insurance option) and then push it to the car list and, when sync is enabled, to
 * the order ViewModel. The remaining methods forward observer registrations or flags to the car
 * list, filter bar, title bar and holiday notice ViewModels. init must run before anything that
 * touches params or those ViewModels, while removeEntityFilter reads
 * Options.getInstance().getParams() each time instead of the field.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.buylist.model.BuyCarListBanner;
import com.oblalor.android.haoche_c.ui.buylist.model.CarAdapterListModel;
import com.oblalor.android.haoche_c.ui.buylist.model.CarCountModel;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.BuyListViewBannerModel;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.MarketingTagModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.SellInsuranceOptionModel;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.list_page.ListFilterResultClickTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.Utils;

import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeBuyViewModel extends BaseViewModel {

    /**
     * Obtained from ViewModelProviders.of on the parent fragment, so other fragments under the
     * same parent share this instance; the same applies to the four fields below.
     */
    private BuyCarListViewModel carListViewModel;
    private FilterBarViewModel filterBarViewModel;
    private SearchTitleBarViewModel titleBarViewModel;
    private OrderObservableViewModel orderViewModel;
    private HolidayNoticeViewModel holidayViewModel;
    /**
     * Filter state keyed by parameter name; each NValue has a display name and a value, and
     * multi-choice entries keep comma-joined lists in both, aligned by position (name "A,B" with
     * value "1,2"). Stays null until init or resetParams assigns it.
     */
    private HashMap<String, NValue> params;
    /**
     * Written only by notifyParams.
     */
    private MutableLiveData<HashMap<String, NValue>> paramsLiveData = new MutableLiveData<>();

    /**
     * Pending search JSON that refreshParams applies once and then clears.
     */
    private String keyWord = "";
    /**
     * Key of the last type/value search filter, so the next search can remove that entry before
     * adding its own; only one such filter stays in params.
     */
    private String currentType = "";

    public NativeBuyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Needs a parent fragment, since every sibling ViewModel is scoped to it. bindObservers runs
     * last because its callbacks use filterBarViewModel and titleBarViewModel.
     */
    public void init(NativeBuyFragment fragment, View rootView) {
        params = Options.getInstance().getParams();
        carListViewModel = ViewModelProviders.of(fragment.getParentFragment()).get(BuyCarListViewModel.class);
        carListViewModel.initialize(fragment, rootView);
        filterBarViewModel = ViewModelProviders.of(fragment.getParentFragment()).get(FilterBarViewModel.class);
        titleBarViewModel = ViewModelProviders.of(fragment.getParentFragment()).get(SearchTitleBarViewModel.class);
        orderViewModel = ViewModelProviders.of(fragment.getParentFragment()).get(OrderObservableViewModel.class);
        holidayViewModel = ViewModelProviders.of(fragment.getParentFragment()).get(HolidayNoticeViewModel.class);

        bindObservers(fragment);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    private void bindObservers(NativeBuyFragment fragment) {
        // Each value from the car list's observeCityName is copied to the filter bar as its filter
        // value.
        carListViewModel.observeCityName(fragment, new BaseObserver<String>() {
            @Override
            protected void onValue(@NonNull String s) {
                filterBarViewModel.setFilterValue(s);
            }
        });

        // A filter reset on the car list triggers a title rebuild, since the title depends on the
        // selected nearby cities.
        carListViewModel.observeFilterReset(fragment,new BaseObserver() {
            @Override
            protected void onValue(@NonNull Object o) {
                refreshTitleBar();
            }
        });
    }

    public void setFilterModel(FilterBarObservableModel observableModel) {
        carListViewModel.setFilterBarModel(observableModel);
    }

    public void setHolidayBanner(BuyListViewBannerModel observableModel) {
        holidayViewModel.setBanner(observableModel);
    }

    /**
     * Reports the current params through a tracking event without changing them.
     */
    public void trackFilterClick(NativeBuyFragment fragment) {
        new ListFilterResultClickTrack(fragment, params).commit();
    }

    public void observeParams(LifecycleOwner owner, BaseObserver<HashMap<String, NValue>> observer) {
        paramsLiveData.observe(owner, observer);
    }

    /**
     * Rebuilds the city entries and then re-submits params, applies the order and, when the list
     * has no cars yet, loads city options. Returns at once when init has not set params.
     */
    public void refreshParams() {
        if (params == null) {
            return;
        }
        params.remove("district_id");
        params.remove("city_filter");

        String cityId = CityInfoHelper.getInstance().getCityId();
        CityDistrictAndNearModel cityModel = CityInfoHelper.getInstance().getDistrictAndNearModel(cityId);
        // Districts and nearby cities are handled separately: district_id is added only when
        // districts exist, while city_filter always gets a value, falling back to the current
        // city.
        if (cityModel != null && !Utils.isEmpty(cityModel.mDistricts)) {
            putCityParam(cityModel.mDistricts, "district_id");
        }
        if (cityModel != null && !Utils.isEmpty(cityModel.mNear)) {
            putCityParam(cityModel.mNear, "city_filter");
        } else {
            putCityFilter();
        }

        // A pending keyword goes through applySearch, which also applies params; otherwise params
        // are submitted with sorting disabled. The keyword is cleared so the next refresh does not
        // repeat it.
        if (!TextUtils.isEmpty(keyWord)) {
            applySearch(keyWord);
            setKeyWord(null);
        } else {
            submitParams(params, false);
        }

        applyOrder();
        if (!hasCarList()) {
            loadCarList();
        }
    }

    /**
     * The CityUtil helpers join the cities' ids and names; both are stored as one NValue under
     * valueKey, replacing any earlier entry.
     */
    private void putCityParam(List<CylavikCityData> cityInfoModels, String valueKey) {
        String cityIds = CityUtil.getCityIds(cityInfoModels);
        String cityNames = CityUtil.getCityNames(cityInfoModels);

        NValue value = new NValue();
        value.name = cityNames;
        value.value = cityIds;
        params.put(valueKey, value);
    }

    /**
     * Any earlier city_filter entry is overwritten.
     */
    private void putCityFilter() {
        //不限情况下，按当前城市添加city_filter参数
        NValue sourceValue = new NValue();
        sourceValue.name = CityInfoHelper.getInstance().getCityName();
        sourceValue.value = CityInfoHelper.getInstance().getCityId();
        params.put("city_filter", sourceValue);
    }

    /**
     * The "order" entry's display name is passed to the car list through setCityName. A key that
     * maps to null does nothing, and with no key the default order from OptionService is used.
     */
    private void applyOrder() {
        if (params != null && params.containsKey("order")) {
            NValue order = params.get("order");
            if (order != null) {
                carListViewModel.setCityName(order.name);
            }
        } else {
            carListViewModel.setCityName(OptionService.getInstance().getDefaultOrder());
        }
    }

    /**
     * data is a JSON string, either {"key_word":...} or {"type":...,"value":...,"text":...}.
     * Example: {"type":"t","value":"12","text":"X"} removes the previous typed entry and
     * "key_word", puts t → ("X","12") and remembers "t" in currentType. The title and order are
     * refreshed before parsing, and empty data only calls setCarListVisible(false).
     */
    public void applySearch(String data) {
        if (params == null) {
            return;
        }
        refreshTitleBar();
        applyOrder();
        try {
            if (!TextUtils.isEmpty(data)) {
                setCarListVisible(true);
                JSONObject filterObject = new JSONObject(data);

                // 搜索词
                if (!filterObject.isNull("key_word")) {
                    String keyWord = filterObject.optString("key_word");
                    NValue value = new NValue();
                    value.name = keyWord;
                    value.value = keyWord;
                    params.remove(currentType);
                    params.put("key_word", value);
                    currentType = "";
                } else if (!filterObject.isNull("type") && !filterObject.isNull("value")) {
                    NValue value = new NValue();
                    value.name = filterObject.optString("text");
                    value.value = filterObject.optString("value");
                    params.remove(currentType);
                    params.remove("key_word");
                    params.put(filterObject.optString("type"), value);
                    currentType = filterObject.optString("type");
                }
            } else {
                setCarListVisible(false);
            }
        } catch (JSONException e) {
            DLog.logError("Buy", e);
        }
        // Runs even after a JSON error or empty data, applying whatever params now hold.
        applyParams();
    }

    /**
     * Removes one chip's value from the Options map: carEntity.mType is the key and mValue the
     * item. A single-value entry is removed whole, while a comma list loses only the matching
     * item. The stored district/nearby city model is kept in step. This method does not submit the
     * result.
     */
    public void removeEntityFilter(CarEntity carEntity) {
        if (carEntity == null) {
            return;
        }
        String type = carEntity.mType;
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // A "minor" chip also removes the "tag" entry.
        if (type.equals("minor") && Options.getInstance().getParams().get("tag") != null) {
            Options.getInstance().getParams().remove("tag");
        }

        // Stop when the map has no entry for this type.
        if (!TextUtils.isEmpty(type) && !Options.getInstance().getParams().containsKey(type)) {
            return;
        }

        // Read before any removal so the branches below still see the original entry.
        NValue value = Options.getInstance().getParams().get(type);

        // 处理自动筛选
        if ("driving_type".equals(type)) {
            Options.getInstance().getParams().remove("driving_type");
            NValue autoData = Options.getInstance().getParams().get("auto_type");
            if (autoData != null && !TextUtils.isEmpty(autoData.name) && !TextUtils.isEmpty(autoData.value) && autoData.name.contains(",") && autoData.value.contains(",")) {
                autoData = filterOutValue(autoData, "2");
                Options.getInstance().getParams().remove("auto_type");
                Options.getInstance().getParams().put("auto_type", autoData);
            } else {
                Options.getInstance().getParams().remove("auto_type");
            }
        }

        // An auto_type chip takes its own value out of a comma list; otherwise the whole auto_type
        // key is dropped.
        if ("auto_type".equals(type) && value != null && !TextUtils.isEmpty(value.name)
                && !TextUtils.isEmpty(value.value) && value.name.contains(",") && value.value.contains(",")) {
            value = filterOutValue(value, carEntity.mValue);
            Options.getInstance().getParams().remove(type);
            Options.getInstance().getParams().put(type, value);
        } else if ("auto_type".equals(type)) {
            Options.getInstance().getParams().remove("auto_type");
        }

        // Every other type follows the same rule. The driving_type key was already removed above,
        // so the else branch leaves it alone.
        if (!"auto_type".equals(type) && !"driving_type".equals(type) && value != null && !TextUtils.isEmpty(value.name)
                && !TextUtils.isEmpty(value.value) && value.name.contains(",") && value.value.contains(",")) {
            value = filterOutValue(value, carEntity.mValue);
            Options.getInstance().getParams().remove(type);
            Options.getInstance().getParams().put(type, value);
        } else {
            if (!"auto_type".equals(type) && !"driving_type".equals(type)) {
                Options.getInstance().getParams().remove(type);
            }
        }
        String cityId = CityInfoHelper.getInstance().getCityId();
        CityDistrictAndNearModel cityModel = CityInfoHelper.getInstance().getDistrictAndNearModel(cityId);

        // A district or nearby-city chip also removes the matching city from the model, which is
        // stored back below. break ends the for-each right after the removal, before its iterator
        // advances over the changed list.
        if ("district_id".equals(type) && value != null && cityModel != null && !Utils.isEmpty(cityModel.mDistricts)) {
            for (CylavikCityData city : cityModel.mDistricts) {
                if (!TextUtils.isEmpty(city.mDistrictId) && city.mDistrictId.equals(carEntity.mValue)) {
                    cityModel.mDistricts.remove(city);
                    break;
                }
            }

        } else if ("city_filter".equals(type) && value != null && cityModel != null && !Utils.isEmpty(cityModel.mNear)) {
            for (CylavikCityData city : cityModel.mNear) {
                if (!TextUtils.isEmpty(city.mCityId) && city.mCityId.equals(carEntity.mValue)) {
                    cityModel.mNear.remove(city);
                    break;
                }
            }
        }
        // Once both lists are empty, the stored model is replaced with null.
        if (cityModel != null) {
            if (Utils.isEmpty(cityModel.mNear) && Utils.isEmpty(cityModel.mDistricts)) {
                CityInfoHelper.getInstance().setDistrictAndNearModel(null);
            } else {
                CityInfoHelper.getInstance().setDistrictAndNearModel(cityModel);
            }
        }
    }

    /**
     * Rebuilds the comma lists in nValue without items whose value equals value, writes them back
     * into nValue and returns that same object. Example: "A,B,C"/"1,2,3" with value "2" gives
     * "A,C"/"1,3", and if every item matches, both become null. Name and value lists need the same
     * item count, since values is indexed by the name count.
     */
    private NValue filterOutValue(NValue nValue, String value) {
        NValue resultValue = new NValue();
        String nameString = null;
        String valueString = null;
        String[] names = nValue.name.split(",");
        String[] values = nValue.value.split(",");
        for (int i = 0, len = names.length; i < len; i++) {

            if (values[i].equals(value)) {
                resultValue.value = values[i];
                resultValue.name = names[i];
                continue;
            }

            if (TextUtils.isEmpty(nameString)) {
                nameString = names[i];
                valueString = values[i];
            } else {
                nameString += ("," + names[i]);
                valueString += ("," + values[i]);
            }
        }
        nValue.name = nameString;
        nValue.value = valueString;
        return nValue;
    }

    /**
     * The tracking event sees the old params because it runs before params is reloaded from
     * Options. The city entries are then rebuilt as in refreshParams. Unlike refreshParams, no
     * search is applied and no list is loaded.
     */
    public void resetParams(NativeBuyFragment fragment) {

        if (fragment != null) {
            new ListFilterResultClickTrack(fragment, params).commit();
        }

        params = Options.getInstance().getParams();

        params.remove("city_filter");
        params.remove("district_id");

        String cityId = CityInfoHelper.getInstance().getCityId();
        CityDistrictAndNearModel cityModel = CityInfoHelper.getInstance().getDistrictAndNearModel(cityId);
        if (cityModel != null && !Utils.isEmpty(cityModel.mDistricts)) {
            putCityParam(cityModel.mDistricts, "district_id");
        }
        if (cityModel != null && !Utils.isEmpty(cityModel.mNear)) {
            putCityParam(cityModel.mNear, "city_filter");
            // diff_city is dropped only when two or more nearby cities are selected.
            if (cityModel.mNear.size() > 1) {
                params.remove("diff_city");
            }
        } else {
            putCityFilter();
        }

        refreshTitleBar();
        applyParams();
    }

    //更新营销标签选项
    public void updateMarketingTag(MarketingTagModel.MarketingTagValue value, boolean isMultiSelect) {
        // With isMultiSelect, the tag's value is prepended to its field: a field holding "b"/"2"
        // plus tag "a"/"1" becomes "a,b"/"1,2", and a value already listed is skipped. Without
        // isMultiSelect, or when params is null, it goes to removeMarketingTag. Nothing is
        // submitted here.
        if (value == null) {
            return;
        }
        if (isMultiSelect && params != null) {
            if (params.containsKey(value.mFieldName)) {
                // Whole-item match, so a value that only appears inside another value is still
                // added.
                if (!hasParamValue(value.mFieldName, value.mValue)) {
                    String name = value.mName + "," + params.get(value.mFieldName).name;
                    String nameValue = value.mValue + "," + params.get(value.mFieldName).value;
                    NValue nValue = new NValue(name, nameValue);
                    params.put(value.mFieldName, nValue);
                }
            } else {
                NValue nValue = new NValue(value.mName, value.mValue);
                params.put(value.mFieldName, nValue);
            }
        } else {
            removeMarketingTag(value);
        }
    }

    //删除营销标签选项
    private void removeMarketingTag(MarketingTagModel.MarketingTagValue value) {
        // Acts only when the field's value string contains the tag value; items are then kept
        // unless they equal it exactly. Example: "1,12" with tag "2" passes the contains test but
        // keeps both items. The field is removed once no items remain.
        if (value == null) {
            return;
        }
        if (params == null) {
            return;
        }
        NValue nValue = params.get(value.mFieldName);
        // A key that maps to null is removed.
        if (nValue == null) {
            params.remove(value.mFieldName);
        } else if (nValue.value.contains(value.mValue)) {
            String names = nValue.name;
            String values = nValue.value;
            String[] namesArray = names.split(",");
            String[] valuesArray = values.split(",");
            int resultLength = namesArray.length;
            String resultNames = "";
            String resultValues = "";
            for (int i = 0; i < resultLength; i++) {
                if (!valuesArray[i].equals(value.mValue)) {
                    if (TextUtils.isEmpty(resultNames)) {
                        resultNames = namesArray[i];
                        resultValues = valuesArray[i];
                    } else {
                        resultNames = resultNames + "," + namesArray[i];
                        resultValues = resultValues + "," + valuesArray[i];
                    }
                }
            }
            if (TextUtils.isEmpty(resultValues) || TextUtils.isEmpty(resultNames)) {
                params.remove(value.mFieldName);
            } else {
                NValue resultValue = new NValue(resultNames, resultValues);
                params.put(value.mFieldName, resultValue);
            }
        }
    }

    // 更新车源购车保选项
    public void updateSellInsurance(Boolean isMultiSelect) {
        // Adds or removes the single insurance option from OptionService in the same way as the
        // marketing tags, and returns early when none is configured. Here presence means the value
        // string contains the default value anywhere, not an exact item match.
        SellInsuranceOptionModel insuranceOption = OptionService.getInstance().getSellInsuranceOption();
        if (insuranceOption == null) {
            return;
        }

        if (isMultiSelect && params != null) {
            if (params.containsKey(insuranceOption.mFieldName)) {
                if (!params.get(insuranceOption.mFieldName).value.contains(insuranceOption.mDefaultValue)) {
                    String name = insuranceOption.mDisplayName + "," + params.get(insuranceOption.mFieldName).name;
                    String nameValue = insuranceOption.mDefaultValue + "," + params.get(insuranceOption.mFieldName).value;
                    NValue nValue = new NValue(name, nameValue);
                    params.put(insuranceOption.mFieldName, nValue);
                }
            } else {
                NValue nValue = new NValue(insuranceOption.mDisplayName, insuranceOption.mDefaultValue);
                params.put(insuranceOption.mFieldName, nValue);
            }
        } else {
            removeSellInsurance(insuranceOption);
        }
    }

    //删除车源购车保选项
    private void removeSellInsurance(SellInsuranceOptionModel value) {
        // Drops every item whose value contains the default value, unlike the exact match in
        // removeMarketingTag. The field is removed when nothing remains.
        if (value == null) {
            return;
        }
        if (params == null) {
            return;
        }
        NValue nValue = params.get(value.mFieldName);
        if (nValue == null) {
            params.remove(value.mFieldName);
        } else if (nValue.value.contains(value.mDefaultValue)) {
            String names = nValue.name;
            String values = nValue.value;
            String[] namesArray = names.split(",");
            String[] valuesArray = values.split(",");
            int resultLength = namesArray.length;
            String resultNames = "";
            String resultValues = "";
            for (int i = 0; i < resultLength; i++) {
                if (!valuesArray[i].contains(value.mDefaultValue)) {
                    if (TextUtils.isEmpty(resultNames)) {
                        resultNames = namesArray[i];
                        resultValues = valuesArray[i];
                    } else {
                        resultNames = resultNames + "," + namesArray[i];
                        resultValues = resultValues + "," + valuesArray[i];
                    }
                }
            }
            if (TextUtils.isEmpty(resultValues) || TextUtils.isEmpty(resultNames)) {
                params.remove(value.mFieldName);
            } else {
                NValue resultValue = new NValue(resultNames, resultValues);
                params.put(value.mFieldName, resultValue);
            }
        }
    }

    // 判断购车保筛选条件是否是选中
    public boolean hasSellInsurance(SellInsuranceOptionModel insuranceOption) {
        // True only when the insurance field's value string contains the default value. A null or
        // empty params map, or a null option, gives false.
        if (Utils.isEmptyMap(params) || insuranceOption == null) {
            return false;
        }
        Iterator<Map.Entry<String, NValue>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> next = iterator.next();
            String fieldName = next.getKey();
            NValue value = next.getValue();
            if (insuranceOption.mFieldName.equals(fieldName)) {
                if (value.value.contains(insuranceOption.mDefaultValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Publishes params to observers registered through observeParams. While params is null,
     * nothing is published.
     */
    public void notifyParams() {
        if (params != null && params.size() < 0) {
            paramsLiveData.setValue((HashMap<String, NValue>) null);
        } else if (params != null) {
            paramsLiveData.setValue(params);
        }
    }

    public void saveOrder(HashMap<String, NValue> param) {
        // Forwarded only when OptionService reports sync enabled; postParams publishes the map
        // unchanged.
        if (OptionService.getInstance().isParamsSyncEnabled()) {
            orderViewModel.postParams(param);
        }
    }

    // 列表筛选按钮上刷新部分的配置
    public void refreshOptions() {

        // Gives the filter bar the current insurance option, then sets both the filter flag and
        // the car list's insurance flag from whether params select it.
        SellInsuranceOptionModel insuranceOptionModel = OptionService.getInstance().getSellInsuranceOption();
        filterBarViewModel.setInsuranceOption(insuranceOptionModel);

        setFilterFlag(hasSellInsurance(insuranceOptionModel));
        setCarListRefreshing(hasSellInsurance(insuranceOptionModel));
    }

    /**
     * Updates at most the first three tags, setting each tag's field name and a selected flag from
     * hasParamValue. Five tags update indices 0 to 2, and two tags update both. Returns the same
     * model after these changes, or null when it has no tags.
     */
    public MarketingTagModel prepareMarketingTags() {
        MarketingTagModel marketingTagModel = OptionService.getInstance().getMarketingTagModel();
        if (marketingTagModel != null && marketingTagModel.mMarketingTagValues != null && marketingTagModel.mMarketingTagValues.size() > 0) {
            int requestId = 3;
            if (marketingTagModel.mMarketingTagValues.size() < 3) {
                requestId = marketingTagModel.mMarketingTagValues.size();
            }
            for (int i = 0; i < requestId; i++) {
                String fieldName = marketingTagModel.mFieldName;
                String marketingTagValue = marketingTagModel.mMarketingTagValues.get(i).mValue;
                marketingTagModel.mMarketingTagValues.get(i).setFieldName(fieldName);
                marketingTagModel.mMarketingTagValues.get(i).setSelect(hasParamValue(fieldName, marketingTagValue));
            }
            return marketingTagModel;
        }
        return null;
    }

    /**
     * True when params has fieldName and one of its comma-separated items equals value exactly.
     * Example: "1,12" matches "12" but not "2". An empty map, field or value gives false.
     */
    public boolean hasParamValue(String fieldName, String value) {
        if (Utils.isEmptyMap(params) || TextUtils.isEmpty(fieldName) || TextUtils.isEmpty(value)) {
            return false;
        }
        Iterator<Map.Entry<String, NValue>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> next = iterator.next();
            String field = next.getKey();
            NValue nValue = next.getValue();
            if (!TextUtils.isEmpty(nValue.value)) {
                String[] valueArray = nValue.value.split(",");
                for (int i = 0; i < valueArray.length; i++) {
                    if (fieldName.equals(field) && value.equals(valueArray[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends params to the car list and the order sync without touching the sort flag, unlike
     * submitParams.
     */
    public void applyParams() {
        carListViewModel.setFilterValues(params);
        saveOrder(params);
    }

    public void submitParams(HashMap<String, NValue> params, boolean needSearch) {
        // needSearch sets the car list's sort flag before the values are applied.
        carListViewModel.setSortEnabled(needSearch);
        carListViewModel.setFilterValues(params);
        saveOrder(params);
    }

    public void observeCarListLoaded(LifecycleOwner owner, BaseObserver observer) {
        carListViewModel.observeListLoaded(owner, observer);
    }

    public void observeCarListReady(LifecycleOwner owner, BaseObserver carObserver) {
        carListViewModel.observeRefreshTime(owner, carObserver);
    }

    public void observeFilterKeyWord(LifecycleOwner owner, BaseObserver<String> observer) {
        filterBarViewModel.observeFilterValue(owner, observer);
    }

    public void observeFilterFlag(LifecycleOwner owner, BaseObserver<Boolean> observeFlag) {
        filterBarViewModel.observeVisibleState(owner, observeFlag);
    }

    public void observeSellInsurance(LifecycleOwner owner, BaseObserver<SellInsuranceOptionModel> insuranceOption) {
        filterBarViewModel.observeInsuranceOption(owner, insuranceOption);
    }

    public void setCarListRefreshing(boolean insuranceEnabled) {
        carListViewModel.setInsuranceEnabled(insuranceEnabled);
    }

    public void setCarListLoading(boolean enabled) {
        carListViewModel.setTrackEnabled(enabled);
    }

    public void setCarListVisible(boolean visibility) {
        carListViewModel.setSpecialTrack(visibility);
    }

    public void setHolidayVisible(boolean visibility) {
        holidayViewModel.setVisible(visibility);
    }

    private void setFilterFlag(boolean showFilterFlag) {
        filterBarViewModel.setVisibleState(showFilterFlag);
    }

    public boolean hasCarList() {
        return carListViewModel.hasCarList();
    }

    public int getCarListCount() {
        return carListViewModel.getCurrentPage();
    }

    public boolean isCarListEmpty() {
        return carListViewModel.isSortEnabled();
    }

    public void clearCarList() {
        carListViewModel.refreshMore();
    }

    public boolean hasCarListData() {
        return carListViewModel.loadNextPage();
    }

    public void setCarListCities(List<ListPageModel.City> data) {
        carListViewModel.setCities(data);
    }

    public void observeCarListChange(LifecycleOwner owner, BaseObserver<Boolean> carObserver) {
        carListViewModel.observeLoading(owner, carObserver);

    }

    public void observeCarListEnd(LifecycleOwner owner, BaseObserver<Boolean> carObserver) {
        carListViewModel.observeHasMore(owner, carObserver);
    }

    public void observeCarListError(LifecycleOwner owner, BaseObserver<Boolean> carObserver) {
        carListViewModel.observeNoData(owner, carObserver);
    }

    public void observeCarCount(LifecycleOwner owner, BaseObserver<CarCountModel> carObserver) {
        carListViewModel.observeCarCount(owner, carObserver);
    }

    public void observeCarBanner(LifecycleOwner owner, BaseObserver<BuyCarListBanner> carObserver) {
        carListViewModel.observeBanner(owner, carObserver);
    }

    public void observeCarEmpty(LifecycleOwner owner, BaseObserver<Boolean> carObserver) {
        carListViewModel.observeProgress(owner, carObserver);

    }

    public void observeCarRefresh(LifecycleOwner owner, BaseObserver observer) {
        carListViewModel.observeRefreshComplete(owner, observer);
    }

    public void observeCarAdapterList(LifecycleOwner owner, BaseObserver<CarAdapterListModel> carObserver) {
        carListViewModel.observeAdapterList(owner, carObserver);
    }

    public void loadCarList() {
        carListViewModel.loadCityOptions();
    }

    public void refreshTitleBar() {
        titleBarViewModel.refreshTitle();
    }

    /**
     * Order matters. setOrderParams clears params down to its "order" entry and publishes it when
     * it has a name. The car list then resets its filters, and params is emptied completely.
     * Requires init.
     */
    public void clearOrder() {
        orderViewModel.setOrderParams(params);
        carListViewModel.resetFilters();
        params.clear();
    }

    public void observeTitle(LifecycleOwner owner, BaseObserver<String> titleObserver) {
        titleBarViewModel.observeTitleText(owner, titleObserver);
    }

    public void observeOrder(LifecycleOwner owner, BaseObserver<HashMap<String, NValue>> orderObserver) {
        orderViewModel.observeOrderParams(owner, orderObserver);
    }

    public void observeHolidayBanner(LifecycleOwner owner, BaseObserver<BuyListViewBannerModel> observer){
        holidayViewModel.observeBanner(owner, observer);
    }

    public void observeHolidayVisible(LifecycleOwner owner, BaseObserver<Boolean> observer){
        holidayViewModel.observeVisible(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
