/*
 * Keeps the buy-list screen's filter map and fetches its side data. attachFragment must run first:
 * it loads the filter map from Options and gets the activity-scoped list, filter-bar, title-bar
 * and order view models. Most later methods read those view models or forward calls to them.
 * Location, JSON and marketing-tag filters each edit the map, keyed by field name, where each
 * NValue holds comma-joined display names and values. syncFilters or applyParams then pushes the
 * map to the list view model and publishes it through the order view model. Repositories fill the
 * LiveData fields that the observe methods expose, and the class also plays a daily shake
 * animation and sends click tracking events.
 */
package com.cylavik.buy.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.haoche_c.ui.appointment.LiveAppointmentRepository;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.options.viewmodel.BaseOptionsViewModel;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.network.model.detail.PreLoadCarDetailsModel;
import com.oblalor.android.network.model.list.ListRecommendPopModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.repository.SearchSeriesCardRepository;
import com.oblalor.android.service.ListMarketOptionService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.statistic.track.list_page.ListFilterResultClickTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.cylavik.buy.NewNativeBuyFragment;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.buy.model.CarCountModel;
import com.cylavik.buy.model.CarDetailPreloadRepository;
import com.cylavik.buy.model.ListEventBrowseRepository;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import dagger.android.AndroidInjector;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeBuyViewModel extends BaseOptionsViewModel {

    private static final String TAG = NativeBuyViewModel.class.getSimpleName();
    private final LiveAppointmentRepository liveAppointmentRepository = new LiveAppointmentRepository();
    private final SearchSeriesCardRepository searchSeriesCardRepository = new SearchSeriesCardRepository();
    private final CarDetailPreloadRepository carDetailPreloadRepository = new CarDetailPreloadRepository();
    private final ListEventBrowseRepository listEventBrowseRepository = new ListEventBrowseRepository();
    private BuyCarListViewModel buyCarListViewModel;
    private SearchTitleBarViewModel searchTitleBarViewModel;
    private OrderObservableViewModel orderObservableViewModel;
    private FilterBarViewModel filterBarViewModel;
    /**
     * Filter map keyed by field name, such as "order", "city_filter", "district_id", "key_word",
     * "minor" or "tag". It is null until attachFragment runs with a fragment that has an activity,
     * which is why most readers check it for null first.
     */
    private HashMap<String, NValue> params;
    /**
     * 车系偏好
     */
    private final MutableLiveData<Resource<Model<SearchCarSeriesModel>>> searchCarSeriesLiveData = new MutableLiveData<>();
    /**
     * 预约
     */
    private final MutableLiveData<Resource<ModelNoData>> appointmentLiveData = new MutableLiveData<>();

    /**
     * 预加载多个车源详情数据
     */
    private final MutableLiveData<Resource<Model<PreLoadCarDetailsModel>>> preLoadCarDetailsLiveData = new MutableLiveData<>();

    /**
     * 列表页弹窗
     */
    private final MutableLiveData<Resource<Model<ListRecommendPopModel>>> recommendPopLiveData = new MutableLiveData<>();
    /** 待应用的筛选条件 */
    private String pendingFilterJson = "";
    /** 最后一次使用json筛选条件筛选的字段name */
    private String lastFilterField = "";

    public NativeBuyViewModel(Application application) {
        super(application);
    }

    /**
     * The sibling view models come from the activity's ViewModelProvider, so every fragment of the
     * same activity shares the same instances. The list view model is initialised with this
     * fragment and root view before the observers are bound to it.
     */
    public void attachFragment(Fragment fragment, View root) {
        if (fragment != null && fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            params = Options.getInstance().getParams();
            buyCarListViewModel = ViewModelProviders.of(activity).get(BuyCarListViewModel.class);
            buyCarListViewModel.init(fragment, root);
            filterBarViewModel = ViewModelProviders.of(activity).get(FilterBarViewModel.class);
            searchTitleBarViewModel = ViewModelProviders.of(activity).get(SearchTitleBarViewModel.class);
            orderObservableViewModel = ViewModelProviders.of(activity).get(OrderObservableViewModel.class);
        }
        bindBuyCarListObservers(fragment);
    }

    /**
     * Gives the shared list view model, or null if attachFragment has not yet found an activity.
     */
    public BuyCarListViewModel inject() {
        return buyCarListViewModel;
    }

    /**
     * 直播预约
     */
    public void requestAppointment(String liveId) {
        // The response lands in appointmentLiveData, and callers receive it through
        // observeAppointment.
        liveAppointmentRepository.loadLiveAppointment(appointmentLiveData, liveId);
    }

    /**
     * 直播预约回调监听
     */
    public void observeAppointment(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        appointmentLiveData.observe(owner, observer);
    }

    /**
     * 车系偏好
     */
    public void requestCarSeries(String bizType, String uuid) {
        // The result is written to searchCarSeriesLiveData and delivered to observers registered
        // through observeCarSeries.
        searchSeriesCardRepository.loadSearchSeries(searchCarSeriesLiveData, bizType, uuid);
    }

    /**
     * 车系偏好回调监听
     */
    public void observeCarSeries(LifecycleOwner owner, BaseObserver<Resource<Model<SearchCarSeriesModel>>> observer) {
        searchCarSeriesLiveData.observe(owner, observer);
    }

    /**
     * The stored JSON is used by the next applyLocationFilters call, which applies it once and
     * then clears it by passing null here.
     */
    public void setPendingFilterJson(String json) {
        pendingFilterJson = json;
    }

    /**
     * Copies each search-text update from the list into the filter bar's text, and refreshes the
     * city title whenever the list reports a filter reset.
     */
    private void bindBuyCarListObservers(Fragment fragment) {
        buyCarListViewModel.observeSearchText(fragment, new BaseObserver<String>() {
            @Override
            protected void onValue(String text) {
                filterBarViewModel.setFilterText(text);
            }
        });
        buyCarListViewModel.observeFilterReset(fragment, new BaseObserver() {
            @Override
            protected void onValue(Object value) {
                updateTitleBar();
            }
        });
    }

    public void trackFilterResultClick(Fragment fragment) {
        // Sends the filter-result click event with the current filter map; params may still be
        // null here if attachFragment found no activity.
        new ListFilterResultClickTrack(fragment, params).asyncCommit();
    }

    /**
     * 列表页弹窗
     */
    public void requestRecommendPop(int source) {
        // The pop-up data goes into recommendPopLiveData for observeRecommendPop observers.
        listEventBrowseRepository.loadRecommendPop(recommendPopLiveData, source);
    }

    /**
     * 列表页弹窗数据观察者
     */
    public void observeRecommendPop(LifecycleOwner owner, Observer<Resource<Model<ListRecommendPopModel>>> observer) {
        recommendPopLiveData.observe(owner, observer);
    }

    /** 应用位置级筛选 */
    public void applyLocationFilters() {
        // Without a map from attachFragment there is nothing to rebuild, so the list is neither
        // synced nor reloaded.
        if (params == null) {
            return;
        }
        // Old district and city entries are dropped first so that a changed city selection leaves
        // nothing stale; both are rebuilt below from the city selected now.
        params.remove("district_id");
        params.remove("city_filter");
        String cityId = CityInfoHelper.getInstance().getSelectCityId();
        LocationBasedService.CityDistrictAndNearModel model = CityInfoHelper.getInstance().getNearAndDistrict(cityId);
        // Districts go under district_id and nearby cities under city_filter. When there are no
        // nearby cities, city_filter falls back to the selected city's own name and id, so
        // city_filter is set on every path past this point.
        if (model != null && !EmptyUtil.isEmpty(model.mDistricts)) {
            putCityListFilter(model.mDistricts, "district_id");
        }
        if (model != null && !EmptyUtil.isEmpty(model.mNear)) {
            putCityListFilter(model.mNear, "city_filter");
        } else {
            putCityFilter();
        }

        // A pending JSON filter takes priority over plain params. It is applied once and cleared,
        // so later calls take the applyParams path, which marks the city filter as not applied.
        if (!TextUtils.isEmpty(pendingFilterJson)) {
            applyJsonFilter(pendingFilterJson);
            setPendingFilterJson(null);
        } else {
            applyParams(params, false);
        }
        // Refreshes the sort label. The list reloads only when the list view model's isLocalData
        // returns false.
        syncOrderFilter();
        if (!hasNoCars()) {
            reloadCarList();
        }
    }

    /**
     * Single-city fallback: the selected city's name becomes the display name and its id the
     * value.
     */
    private void putCityFilter() {
        NValue nValue = new NValue();
        nValue.name = CityInfoHelper.getInstance().getSelectCityName();
        nValue.value = CityInfoHelper.getInstance().getSelectCityId();
        params.put("city_filter", nValue);
    }

    /**
     * Stores the joined ids and joined names from CityUtil under the given key, replacing any
     * earlier entry for that key.
     */
    private void putCityListFilter(List<LocationBasedService.CylavikCityData> cylavikCityData, String key) {
        String cityIds = CityUtil.joinCityIds(cylavikCityData);
        String cityNames = CityUtil.joinCityNames(cylavikCityData);
        NValue nValue = new NValue();
        nValue.name = cityNames;
        nValue.value = cityIds;
        params.put(key, nValue);
    }

    /**
     * Shows the chosen sort's display name. With no "order" entry, or before params exists, it
     * shows OptionService's default sort name instead. An "order" key mapped to null leaves the
     * label as it is.
     */
    private void syncOrderFilter() {
        if (params != null && params.containsKey("order")) {
            NValue value = params.get("order");
            if (value != null) {
                buyCarListViewModel.updateSearchText(value.name);
            }
        } else {
            buyCarListViewModel.updateSearchText(OptionService.getInstance().getDefaultSortName());
        }
    }

    /**
     * Empty string when params is unset or has no "minor" entry; otherwise that entry's display
     * name.
     */
    public String getMinorName() {
        if (params == null) {
            return "";
        }

        NValue nValue = params.get("minor");
        return nValue == null ? "" : nValue.name;
    }

    /**
     * 获取标签筛选项 name
     */
    public String getTagName() {

        if (params == null) {
            return "";
        }

        NValue nValue = params.get("tag");
        return nValue == null ? "" : nValue.name;
    }

    /**
     * 按json筛选条件刷新列表
     */
    public void applyJsonFilter(String jsonProcessfilter) {

        // Needs the map from attachFragment; with no map the call does nothing, including no
        // syncFilters.
        if (params == null) {
            return;
        }
        // Title and sort label are refreshed before parsing, so they update even when the JSON is
        // empty or malformed.
        updateTitleBar();
        syncOrderFilter();
        try {
            if (!TextUtils.isEmpty(jsonProcessfilter)) {
                // The loading flag is set only for non-empty input; empty input clears it and
                // still goes on to syncFilters.
                setCarListLoading(true);
                JSONObject obj = new JSONObject(jsonProcessfilter);
                // lastFilterField holds the one field the previous JSON filter set, so each new
                // JSON filter replaces it instead of adding to it. Example:
                // {"type":"brand","value":"12","text":"X"} stores brand=("X","12") and remembers
                // "brand"; a later {"key_word":"suv"} removes brand, stores key_word=("suv","suv")
                // and resets the memory to "".
                if (!obj.isNull("key_word")) {
                    String value = obj.optString("key_word");
                    NValue nValue = new NValue();
                    nValue.name = value;
                    nValue.value = value;
                    params.remove(lastFilterField);
                    params.put("key_word", nValue);
                    lastFilterField = "";
                } else if (!obj.isNull("type") && !obj.isNull("value")) {
                    params.remove(lastFilterField);
                    params.remove("key_word");
                    // With intention_options present, the entry always goes under that fixed key,
                    // using "text" as the name and the intention_options string as the value.
                    if (obj.has("intention_options")) {
                        NValue nValue = new NValue(obj.optString("text"), obj.optString("intention_options"));
                        params.put("intention_options", nValue);
                        lastFilterField = "intention_options";
                    } else {
                        NValue nValue = new NValue();
                        nValue.name = obj.optString("text");
                        // In this branch intention_options is absent, so the value is read from
                        // "value" and stored under the key named by "type".
                        nValue.value = obj.optString(obj.has("intention_options") ? "intention_options" : "value");
                        params.put(obj.optString("type"), nValue);
                        lastFilterField = obj.optString("type");
                    }
                }

            } else {
                setCarListLoading(false);
            }
        } catch (JSONException e) {
            DLog.logException("Buy", e);
        }
        syncFilters();
    }

    /**
     * Returns "value" only when both "type" and "value" are non-null. Keyword-only, empty or
     * malformed JSON gives "".
     */
    public String parseJsonValue(String jsonProcessFilter) {
        String value = "";
        try {
            if (!TextUtils.isEmpty(jsonProcessFilter)) {
                JSONObject obj = new JSONObject(jsonProcessFilter);
                if (!obj.isNull("type") && !obj.isNull("value")) {
                    value = obj.optString("value");
                }
            }
        } catch (JSONException e) {
            // ignore
        }
        return value;
    }

    /**
     * The click is tracked with the map as it was before this call. The map is then re-read from
     * Options and its location entries rebuilt. Unlike applyLocationFilters, this path skips the
     * pending JSON and the reload and only syncs.
     */
    public void reloadFilters(Fragment fragment) {
        if (fragment != null) {
            new ListFilterResultClickTrack(fragment, params).asyncCommit();
        }
        params = Options.getInstance().getParams();
        params.remove("city_filter");
        params.remove("district_id");
        String cityId = CityInfoHelper.getInstance().getSelectCityId();
        LocationBasedService.CityDistrictAndNearModel model = CityInfoHelper.getInstance().getNearAndDistrict(cityId);
        if (model != null && !EmptyUtil.isEmpty(model.mDistricts)) {
            putCityListFilter(model.mDistricts, "district_id");
        }
        if (model != null && !EmptyUtil.isEmpty(model.mNear)) {
            putCityListFilter(model.mNear, "city_filter");
            // With more than one nearby city, any diff_city entry is removed from the map.
            if (model.mNear.size() > 1) {
                params.remove("diff_city");
            }
        } else {
            putCityFilter();
        }
        updateTitleBar();
        syncFilters();
    }

    /**
     * Selecting adds the tag's name and value in front of any existing comma lists. Example:
     * tag_types=("A","1") plus tag ("B","2") becomes ("B,A","2,1"). A value already in the list
     * changes nothing. Deselecting, or selecting while params is null, goes to removeMarketingTag,
     * which returns early when params is null.
     */
    public void updateMarketingTag(NewMarketingTagModel.NewMarketingTagValue value, boolean isSelected) {
        if (value == null) {
            return;
        }
        if (isSelected) {
            if (params != null) {
                boolean hasFieldName = params.containsKey(value.mFieldName);
                if (hasFieldName) {
                    List<String> valueList = Arrays.asList(params.get(value.mFieldName).value.split(","));
                    if (!EmptyUtil.isEmpty(valueList)) {
                        boolean hasFieldValue = valueList.contains(value.mValue);
                        if (!hasFieldValue) {
                            params.put(value.mFieldName, new NValue(value.mName + "," + params.get(value.mFieldName).name, value.mValue + "," + params.get(value.mFieldName).value));
                        }
                    }
                } else {
                    params.put(value.mFieldName, new NValue(value.mName, value.mValue));
                }
                return;
            }
        }

        // 筛选项取消后，需要删除筛选参数
        removeMarketingTag(value);
    }

    /**
     * 删除营销标签的筛选参数
     */
    private void removeMarketingTag(NewMarketingTagModel.NewMarketingTagValue value) {

        // A field with no entry is removed anyway. For tag_types, the saved tag preference is also
        // cleared in the background.
        if (value == null || params == null) {
            return;
        }
        NValue nValue = params.get(value.mFieldName);
        if (nValue == null) {
            params.remove(value.mFieldName);
            if ("tag_types".equals(value.mFieldName)) {
                TagPreferenceHelper.clearFilterValueAsync(Common.getInstance().getAppContext());
            }
        } else if (nValue.value != null && nValue.value.contains(value.mValue)) {
            // 仅删除勾选的那个
            nValue = retainMatchingValue(nValue, value.mValue);
            if (nValue != null) {
                params.put(value.mFieldName, nValue);
            } else {
                params.remove(value.mFieldName);
                if ("tag_types".equals(value.mFieldName)) {
                    TagPreferenceHelper.clearFilterValueAsync(Common.getInstance().getAppContext());
                }
            }
        }
    }

    /**
     * 仅删除对应的值, 其他值不变
     */
    private NValue retainMatchingValue(NValue currValue, String tagValue) {
        // Returns null when the name or value is empty, and for a single item equal to tagValue.
        // Lists with different numbers of names and values come back unchanged. Example:
        // ("B,A","2,1") with tagValue "2" skips index 0, builds "A," and "1,", trims the trailing
        // commas and returns ("A","1").
        String nameArray = currValue.name;
        String valueArray = currValue.value;
        if (TextUtils.isEmpty(nameArray) || TextUtils.isEmpty(valueArray)) {
            return null;
        }
        if (nameArray.contains(",") && valueArray.contains(",")) {
            String[] nameSplit = nameArray.split(",");
            String[] valueSplit = valueArray.split(",");
            if (nameSplit == null || valueSplit == null || nameSplit.length != valueSplit.length) {
                return new NValue(nameArray, valueArray);
            }
            StringBuilder newNameBuilder = new StringBuilder();
            StringBuilder newValueBuilder = new StringBuilder();
            for (int i = 0; i < nameSplit.length; i++) {
                String titleItem = nameSplit[i];
                String valueItem = valueSplit[i];
                if (valueItem != null && valueItem.equals(tagValue)) {
                    // 删除该值对应的筛选参数
                    continue;
                }
                newNameBuilder.append(titleItem);
                newValueBuilder.append(valueItem);
                // A comma is added only after a non-empty item, so empty items add nothing.
                if (!"".equals(titleItem)) {
                    newNameBuilder.append(",");
                }
                if (!"".equals(valueItem)) {
                    newValueBuilder.append(",");
                }
            }
            // 删除最后的","
            int lastIndexOfName = newNameBuilder.lastIndexOf(",");
            if (lastIndexOfName != -1 && lastIndexOfName == newNameBuilder.length() - 1) {
                try {
                    newNameBuilder.deleteCharAt(newNameBuilder.length() - 1);
                } catch (StringIndexOutOfBoundsException e) {
                    if (DLog.DEBUG) {
                        DLog.d(TAG, "newNameBuilder.deleteCharAt exception : " + e.getMessage());
                    }
                }
            }
            int lastIndexOfValue = newValueBuilder.lastIndexOf(",");
            if (lastIndexOfName != -1 && lastIndexOfValue == newValueBuilder.length() - 1) {
                try {
                    newValueBuilder.deleteCharAt(newValueBuilder.length() - 1);
                } catch (StringIndexOutOfBoundsException e) {
                    if (DLog.DEBUG) {
                        DLog.d(TAG, "newValueBuilder.deleteCharAt exception : " + e.getMessage());
                    }
                }
            }
            return new NValue(newNameBuilder.toString(), newValueBuilder.toString());
        } else if (nameArray.contains(",") || valueArray.contains(",")) {
            return new NValue(nameArray, valueArray);
        } else {
            if (valueArray.equals(tagValue)) {
                return null;
            } else {
                return new NValue(nameArray, valueArray);
            }
        }
    }

    /**
     * Returns null when the service has no tags. Otherwise it edits the returned tag objects:
     * names longer than four characters are cut to four when the tag has no selectedIcon, and each
     * tag's selected state comes from the current params.
     */
    public List<NewMarketingTagModel.NewMarketingTagValue> getMarketingTags() {
        List<NewMarketingTagModel.NewMarketingTagValue> marketTags = ListMarketOptionService.getInstance().getMarketingTagValues();
        if (EmptyUtil.isEmpty(marketTags)) {
            return null;
        }
        for (int i = 0; i < marketTags.size(); i++) {
            NewMarketingTagModel.NewMarketingTagValue newMarketingTagValue = marketTags.get(i);
            String nameArray = newMarketingTagValue.mFieldName;
            String valueArray = newMarketingTagValue.mValue;
            if (!TextUtils.isEmpty(newMarketingTagValue.mName) && TextUtils.isEmpty(newMarketingTagValue.selectedIcon) && newMarketingTagValue.mName.length() > 4) {
                newMarketingTagValue.mName = newMarketingTagValue.mName.substring(0, 4);
            }
            marketTags.get(i).setSelect(isFieldValueSelected(nameArray, valueArray));
        }
        return marketTags;
    }

    /**
     * May return null; when a tag exists, its selected state is refreshed from params first.
     */
    public NewMarketingTagModel.NewMarketingTagValue getSelectedMarketingTag() {
        NewMarketingTagModel.NewMarketingTagValue marketTag = ListMarketOptionService.getInstance().getActTagValue();
        if (marketTag != null) {
            marketTag.setSelect(isFieldValueSelected(marketTag.mFieldName, marketTag.mValue));
        }
        return marketTag;
    }

    /**
     * True only when params has an entry keyed fieldString whose comma-split values include
     * fieldValueString exactly. Example: tag_types=("A,B","3,7") matches "7" but not "77". False
     * when params or either argument is empty.
     */
    public boolean isFieldValueSelected(String fieldString, String fieldValueString) {
        if (!EmptyUtil.isEmpty(params) && !TextUtils.isEmpty(fieldString) && !TextUtils.isEmpty(fieldValueString)) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                String curFieldName = entry.getKey();
                NValue nValue = entry.getValue();
                if (nValue == null || TextUtils.isEmpty(nValue.value)) {
                    continue;
                }
                String[] fieldValues = nValue.value.split(",");
                for (int i = 0; i < fieldValues.length; i++) {
                    if (fieldString.equals(curFieldName) && fieldValueString.equals(fieldValues[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Pushes the class's own map and leaves the list's city-filter flag alone; applyParams also
     * sets that flag and can push any map.
     */
    public void syncFilters() {
        buyCarListViewModel.setFilterParams(params);
        notifyParamsChanged(params);
    }

    public void applyParams(HashMap<String, NValue> params, boolean cityFilterApplied) {
        buyCarListViewModel.setCityFilterApplied(cityFilterApplied);
        buyCarListViewModel.setFilterParams(params);
        notifyParamsChanged(params);
    }

    public void observeFilterState(LifecycleOwner owner, BaseObserver observer) {
        buyCarListViewModel.observeListVisible(owner, observer);
    }

    public void observeFilterBar(LifecycleOwner owner, BaseObserver<String> observer) {
        filterBarViewModel.observeFilterText(owner, observer);
    }

    public void setFilterBarObservableModel(FilterBarObservableModel model) {
        buyCarListViewModel.setFilterBarModel(model);
    }

    public boolean hasNoCars() {
        return buyCarListViewModel.isLocalData();
    }

    public void reloadCarList() {
        buyCarListViewModel.loadCityOptions();
    }

    public int getCarCount() {
        return buyCarListViewModel.getPreviousPage();
    }

    public boolean isCarListRefreshing() {
        return buyCarListViewModel.isCityFilterApplied();
    }

    public void setCarListLoading(boolean isLoading) {
        buyCarListViewModel.setLoading(isLoading);
    }

    public void resetCarList() {
        buyCarListViewModel.refreshList();
    }

    public boolean hasCarFilters() {
        return buyCarListViewModel.loadMore();
    }

    public void observeRefreshState(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        buyCarListViewModel.observeRefreshState(owner, observer);
    }

    public void observeLoadMoreState(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        buyCarListViewModel.observeLoadMoreState(owner, observer);
    }

    public void observeCarCount(LifecycleOwner owner, BaseObserver<CarCountModel> observer) {
        buyCarListViewModel.observeCarCount(owner, observer);
    }

    public void observeListChange(LifecycleOwner owner, BaseObserver observer) {
        buyCarListViewModel.observeListChange(owner, observer);
    }

    public void observeCarList(LifecycleOwner owner, BaseObserver<CarAdapterListModel> observer) {
        buyCarListViewModel.observeCarList(owner, observer);
    }

    public void updateTitleBar() {
        searchTitleBarViewModel.inject();
    }

    /**
     * retainOrderAndCity has already cleared the map down to the order and city entries with
     * non-empty names and published it. Those entries are then read back so they can be put back
     * after the second clear. They are also written into Options' map when it lacks them. params
     * must be non-null here.
     */
    public void resetFiltersKeepOrder() {
        orderObservableViewModel.retainOrderAndCity(params);
        buyCarListViewModel.resetFilters();
        NValue enterOrderValue = params.get("order");
        NValue enterCityFilterValue = params.get("city_filter");
        params.clear();
        if (enterOrderValue != null) {
            params.put("order", enterOrderValue);
            NValue staticOrderValue = (NValue) Options.getInstance().getParams().get("order");
            if (staticOrderValue == null) {
                Options.getInstance().getParams().put("order", enterOrderValue);
            }
        }
        if (enterCityFilterValue != null) {
            params.put("city_filter", enterCityFilterValue);
            NValue staticCityFilterValue = (NValue) Options.getInstance().getParams().get("city_filter");
            if (staticCityFilterValue == null) {
                Options.getInstance().getParams().put("city_filter", enterCityFilterValue);
            }
        }
    }

    /**
     * Nothing is published until OptionService has options, so observeParams observers get no
     * update before then.
     */
    public void notifyParamsChanged(HashMap<String, NValue> params) {
        if (OptionService.getInstance().hasOptions()) {
            orderObservableViewModel.publishParams(params);
        }
    }

    public void observeParams(LifecycleOwner owner, BaseObserver<HashMap<String, NValue>> observer) {
        orderObservableViewModel.observeParams(owner, observer);
    }

    public void observeTitleBar(LifecycleOwner owner, BaseObserver<String> observer) {
        searchTitleBarViewModel.observeTitle(owner, observer);
    }

    public boolean isCarListLoaded() {
        return buyCarListViewModel.hasCityOptions();
    }

    /**
     * 详情页预加载
     */
    public void requestCarDetailPreload(String scene) {
        carDetailPreloadRepository.loadPreloadDetails(preLoadCarDetailsLiveData, scene);
    }

    /**
     * 预读多个数据观察者
     */
    public void observePreLoadCarDetails(LifecycleOwner owner, Observer<Resource<Model<PreLoadCarDetailsModel>>> observer) {
        preLoadCarDetailsLiveData.observe(owner, observer);
    }

    /**
     * 摇晃进入播放动画
     */
    public void playSubscribeShake(final Activity activity, TextView subscribeView) {

        // A stored time of 0 means the view has never shaken, so the animation plays. Otherwise it
        // plays only when the stored time is positive and isSameDay returns false. The time is
        // written in onAnimationEnd, not when the animation starts.
        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(activity);
        long lastSubscribeTime = sharePreferenceManager.getLong("subscribe_shake_time", 0L);
        boolean isSubscribeShook = lastSubscribeTime != 0L
                && (lastSubscribeTime <= 0L || isSameDay(lastSubscribeTime));
        if (!isSubscribeShook) {
            Animation shakeAnimation = createShakeAnimation(3, activity);
            subscribeView.startAnimation(shakeAnimation);
        }
    }

    /**
     * 摇晃动画
     */
    private Animation createShakeAnimation(int counts, final Activity activity) {

        // Rotates between 0 and 5 degrees around the view's centre. CycleInterpolator(counts)
        // makes the view swing back and forth counts times within the single 800 ms run, which is
        // three swings for the caller's 3.
        Animation translateAnimation = new RotateAnimation(0, 5,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        // 动画重复次数
        translateAnimation.setRepeatCount(0);
        // 动画时长
        translateAnimation.setDuration(800);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Saving the end time makes later calls on the same day skip the shake.
                SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(activity);
                sharePreferenceManager.putLong("subscribe_shake_time", System.currentTimeMillis());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return translateAnimation;
    }

    /**
     * 判断该时间戳的日期是否是今天
     */
    private boolean isSameDay(long subscribeTime) {
        // Both timestamps are split into fields using the same zone id and then compared by year,
        // month and day. The check is equality of calendar dates, not a 24-hour window.
        Time prevTime = new Time("GTM+8");
        prevTime.set(subscribeTime);
        int prevYear = prevTime.year;
        int prevMonth = prevTime.month;
        int prevDay = prevTime.monthDay;
        Time currentTime = new Time("GTM+8");
        currentTime.set(System.currentTimeMillis());
        int currentYear = currentTime.year;
        int currentMonth = currentTime.month;
        int currentDay = currentTime.monthDay;
        return (prevYear == currentYear) && (prevMonth == currentMonth) && (prevDay == currentDay);
    }

    /**
     * 按钮点击埋点
     */
    public void trackButtonClick(String buttonName, String incidentId) {

        // anls_info is the map's toString text, such as {button_name=Filter}.
        HashMap<String, Object> analysisMap = new HashMap<>();
        analysisMap.put("button_name", buttonName);
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                .setPageKey("native_buy_list")
                .setEventId(incidentId)
                .putParams("anls_info", analysisMap.toString())
                .asyncCommit();
    }

    /**
     * 取消筛选项 埋点
     */
    public void trackCancelItem(String item) {

        // Reads Options' map, not the params field (which the local variable hides), and records
        // each field's display name. It also sends the current incident id.
        Map<String, Object> anlsMap = new HashMap<>();
        Map<String, Object> selectMap = new HashMap<>();
        HashMap<String, NValue> params = Options.getInstance().getParams();
        for (Map.Entry<String, NValue> entry : params.entrySet()) {
            selectMap.put(entry.getKey(), entry.getValue().name);
        }
        anlsMap.put("select_info", selectMap.toString());
        anlsMap.put("cancel_item", item);
        String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                .setPageKey("native_buy_list")
                .setEventId(MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "cancel", ""))
                .putParams("anls_info", anlsMap.toString())
                .putParams("incident_id", incidentId)
                .asyncCommit();
    }

    /**
     * 重置按钮 埋点
     */
    public void trackResetClick() {

        String incidentId = MtiIncidentIdInstance.getInstance().getIncidentId();
        new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                .setPageKey("native_buy_list")
                .setEventId(MtiTrackCarExchangeConfig.buildTrackKey("list", "select", "reset", ""))
                .putParams("incident_id", incidentId)
                .asyncCommit();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
