/*
 * Coordinates the native used-car list screen around one selection map per scope key, taken from
 * Options, and four child view models that init builds: the car list, the search title bar with
 * the city name, the filter bar with the sort label, and the observable order params. Filter
 * edits, search JSON, marketing tag taps and city changes all change that map in place, storing
 * comma-joined names and values. After an edit, applyFilters or applyOptions adds an order entry
 * if one is needed, hands the map to the list model and publishes it to order observers. Network
 * requests write their results into LiveData fields that screens observe through the matching
 * observe methods. setScopeKey and init fill optionMap and the child models, which many other
 * methods use without a null check.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.ListMarketOptionService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.RepositoryGetContrastInfo;
import com.torsavex.cylavik.bl.wares.RepositoryGetListEventBrowse;
import com.torsavex.cylavik.bl.wares.RepositoryGetSearchSeriesCardInfo;
import com.torsavex.cylavik.bl.wares.RepositoryPostAddContrast;
import com.torsavex.cylavik.bl.wares.RepositoryPostLiveAppointment;
import com.torsavex.cylavik.bl.wares.base.CarListControl;
import com.torsavex.cylavik.bl.wares.base.FilterBarControl;
import com.torsavex.cylavik.bl.wares.base.OrderParamsControl;
import com.torsavex.cylavik.bl.wares.base.SearchTitleBarControl;
import com.torsavex.cylavik.bl.wares.model.BaseOptionsViewModel;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.ContrastModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.ListTopModel;
import com.torsavex.cylavik.bl.wares.model.ModelCounselUrl;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;
import com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel;
import com.torsavex.cylavik.bl.wares.model.SortOptionModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.TagPreferenceService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生二手车列表页的 ViewModel
 */
public class NativeBuyViewModel extends BaseOptionsViewModel implements CarListControl, SearchTitleBarControl, OrderParamsControl, FilterBarControl {

    // 车源列表主 viewModel
    private BuyCarListViewModel buyCarListViewModel;
    // 头部 view, 城市选择
    private SearchTitleBarViewModel searchTitleBarViewModel;

    // 排序项
    private OrderObservableViewModel orderObservableViewModel;

    // 排序项
    private FilterBarViewModel filterBarViewModel;

    /**
     * Results of the request methods reach screens only through these LiveData fields and their
     * matching observe methods.
     */
    private final MutableLiveData<Resource<Model<SearchCarSeriesModel>>> searchSeriesLiveData = new MutableLiveData<>();

    private final MutableLiveData<Resource<ModelNoData>> liveAppointmentLiveData = new MutableLiveData<>();

    private final MutableLiveData<Resource<Model<ListRecommendPopModel>>> recommendPopLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ModelCounselUrl>>> counselUrlLiveData = new MutableLiveData<>();

    private final MutableLiveData<Resource<Model<ContrastModel>>> contrastLiveData = new MutableLiveData<>();

    private final MutableLiveData<Resource<ModelNoData>> addContrastLiveData = new MutableLiveData<>();


    // 设置 scope key
    public void setScopeKey(String scopeKey) {
        this.scopeKey = scopeKey;
        // optionMap is reloaded from Options for the new scope. Most filter methods read and edit
        // this field rather than calling getOptions again.
        optionMap = Options.getInstance(scopeKey).getSelectedOptions();

        // The child models exist only after init, so before it only the field and the options
        // scope change; init later passes scopeKey to those models itself.
        if (buyCarListViewModel != null) {
            buyCarListViewModel.setCityId(this.scopeKey);
        }
        if (orderObservableViewModel != null) {
            orderObservableViewModel.setMarketId(this.scopeKey);
        }
        setOptionsScopeKey(this.scopeKey);
    }

    public NativeBuyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Key passed to Options, ListMarketOptionService and the child models. It stays null until
     * setScopeKey runs.
     */
    private String scopeKey;

    /**
     * Working selection map from field name to NValue. An entry's name and value may each hold
     * several comma-joined parts in matching order, e.g. name "A,B" with value "1,2". It is null
     * until setScopeKey or init sets it.
     */
    private HashMap<String, NValue> optionMap;

    /**
     * Looked up on each call so it follows the current scopeKey after setScopeKey changes it.
     */
    private ListMarketOptionService getMarketOptionService() {
        return ListMarketOptionService.getInstanceFor(scopeKey);
    }

    public void trackCancelItem(String clItem) {
        // Builds a name-only snapshot of the current scope selection, e.g. {order=Latest}, so the
        // event shows what is still selected next to the cancelled item. Values are dropped.
        Map<String, String> cacheMap = new HashMap<>();

        Map<String, NValue> map = getOptions().getSelectedOptions();
        for (Map.Entry<String, NValue> entry : map.entrySet()) {
            cacheMap.put(entry.getKey(), entry.getValue().name);
        }
        // Both maps are sent as their toString text inside one anls_info string, not as separate
        // tracking fields.
        Map<String, String> params = new HashMap<>();
        params.put("select_info", cacheMap.toString());
        params.put("cancel_item", clItem);

        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setEventId(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "select", "cancel", ""))
                .put("anls_info", params.toString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());

    }

    /**
     * 点击重置时打点
     */
    public void trackResetFilter() {
        // Uses the same page info and event id as trackCancelItem, but the reset mti and no
        // anls_info payload.
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setEventId(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "select", "reset", ""))
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());
    }

    /**
     * 添加筛选项并触发请求数据的逻辑
     */
    public void addOption(String fieldName, NValue nValue, String type) {
        // A null value or an empty field name returns before any refresh, so the list is not
        // re-requested.
        if (nValue == null) {
            return;
        }
        if (TextUtils.isEmpty(fieldName)) {
            return;
        }

        // Edits the selection map returned by getOptions directly, then passes that same map to
        // applyOptionsMap.
        Options options = getOptions();
        LinkedHashMap<String, NValue> selectedMap = options.getSelectedOptions();
        //同一个 filed 不同的 value 拼成逗号分隔的两个string
        if ("multi".equals(type)) {
            // In multi mode a value already present under the field is skipped. A new value is
            // appended to both name and value, e.g. existing "A"/"1" plus "B"/"2" gives
            // "A,B"/"2,1" in reverse? No: it gives "A,B"/"1,2". Because tempNValue is modified in
            // place, the stored object itself changes.
            if (!containsOption(fieldName, nValue.value)) {
                NValue tempNValue = selectedMap.get(fieldName);
                // An existing entry with an empty name or value is replaced outright by the new
                // one instead of being appended to.
                if (tempNValue != null && !TextUtils.isEmpty(tempNValue.name) && !TextUtils.isEmpty(tempNValue.value)) {
                    if (!TextUtils.isEmpty(nValue.name)) {
                        tempNValue.name = tempNValue.name + "," + nValue.name;
                    }
                    if (!TextUtils.isEmpty(nValue.value)) {
                        tempNValue.value = tempNValue.value + "," + nValue.value;
                    }
                    selectedMap.put(fieldName, tempNValue);
                } else {
                    selectedMap.put(fieldName, nValue);
                }
            }
        } else {
            // Any type other than multi replaces the field's entry.
            selectedMap.put(fieldName, nValue);
        }
        applyOptionsMap(selectedMap);
    }

    /**
     * The caller supplies the mti directly. Only the button name is sent, as map text in
     * anls_info, and unlike the other trackers no incident_id is added.
     */
    public void trackButtonClick(String clName, String id) {
        Map<String, String> cacheMap = new HashMap<>();
        cacheMap.put("button_name", clName);
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setEventId(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(id)
                .put("anls_info", cacheMap.toString())
                .getParams());
    }

    /**
     * A null argument falls back to optionMap, so callers can re-apply the current selection.
     * ensureOrderExists runs first and may add an order entry to optionMap before the map is
     * handed on.
     */
    public void applyOptionsMap(HashMap<String, NValue> hashMap) {
        ensureOrderExists();
        buyCarListViewModel.setFilterParams(hashMap == null ? optionMap : hashMap);
        publishOptions(hashMap == null ? optionMap : hashMap);
    }

    /**
     * Sets the list model's filter-dirty flag, then does what applyOptionsMap does but without the
     * null fallback. onCityChanged passes false.
     */
    public void applyOptions(HashMap<String, NValue> hashMap, boolean filterFlag) {
        buyCarListViewModel.setFilterDirty(filterFlag);
        ensureOrderExists();
        buyCarListViewModel.setFilterParams(hashMap);
        publishOptions(hashMap);
    }

    /**
     * Order observers hear of the map only when OptionService reports selectable options. The list
     * model has already received it from the callers either way.
     */
    public void publishOptions(HashMap<String, NValue> hashMap) {
        if (OptionService.getInstance().hasSelectOptions()) {
            orderObservableViewModel.setParams(hashMap);
        }
    }

    private void ensureOrderExists() {
        // Adds OptionService's default sort to optionMap and shows its name on the filter bar when
        // there is no order entry, unless a selected tag type already counts as an order. With no
        // tag types the default is always added. With tag types it is added when the market's
        // order field list is empty or shares no value with them, e.g. tag_types "a,b" with order
        // values ["b"] adds nothing.
        if (optionMap != null &&
                optionMap.get("tag_types") == null &&
                optionMap.get("order") == null) {
            optionMap.put("order", new NValue(OptionService.getInstance().getSortName(), OptionService.getInstance().getSortValue()));
            filterBarViewModel.setFilter(OptionService.getInstance().getSortName());
        } else {
            if (optionMap != null && optionMap.get("order") == null &&
                    optionMap.get("tag_types") != null) {
                // tag_types values are comma-joined, so they are split before matching.
                String[] tagTypesValues = optionMap.get("tag_types").value.split(",");
                List<String> tagTypesList = Arrays.asList(tagTypesValues);
                List<String> orderList = getMarketOptionService().getOrderFieldValues();
                if (EmptyUtil.isEmpty(orderList)) {
                    optionMap.put("order", new NValue(OptionService.getInstance().getSortName(), OptionService.getInstance().getSortValue()));
                    filterBarViewModel.setFilter(OptionService.getInstance().getSortName());
                    return;
                }
                boolean needOrder = true;
                // needOrder turns false at the first tag type equal to an order value, and the
                // outer break then stops both loops.
                for (String tagType: tagTypesList) {
                    for (String order : orderList) {
                        if (order.equals(tagType)) {
                            needOrder = false;
                            break;
                        }
                    }
                    if (!needOrder) {
                        break;
                    }
                }
                if (needOrder) {
                    optionMap.put("order", new NValue(OptionService.getInstance().getSortName(), OptionService.getInstance().getSortValue()));
                    filterBarViewModel.setFilter(OptionService.getInstance().getSortName());
                }
            }
        }
    }

    /**
     * 初始化并设置初始数据
     */
    public void init(Fragment fragment, View view) {
        // Without a fragment or activity, the child view models are not created. observeFragment
        // then runs only when an earlier init built buyCarListViewModel.
        if (fragment == null || fragment.getActivity() == null) {
            if (buyCarListViewModel != null) {
                observeFragment(fragment);
            }
            return;
        }

        // optionMap is re-read from Options so the new child models start from the current scope's
        // selection.
        optionMap = getOptions().getSelectedOptions();
        // Each init builds new child view models on the app-wide Application, replacing any from
        // an earlier init. The list model must be set up before observeFragment wires its
        // LiveData.
        buyCarListViewModel = new BuyCarListViewModel(Common.getInstance().getApplication());
        buyCarListViewModel.setCityId(scopeKey);
        // The list model shares the scope's selection map, as clearOptions expects.
        buyCarListViewModel.setFilterParams(optionMap);
        buyCarListViewModel.init(fragment, view);
        // filterBarViewModel must exist before observeFragment, whose sort-name observer calls
        // setFilter on it.
        filterBarViewModel = new FilterBarViewModel(Common.getInstance().getApplication());
        searchTitleBarViewModel = new SearchTitleBarViewModel(Common.getInstance().getApplication());
        orderObservableViewModel = new OrderObservableViewModel(Common.getInstance().getApplication());
        orderObservableViewModel.setMarketId(scopeKey);
        observeFragment(fragment);
    }

    /**
     * Links the list model to the other children: a new sort name is shown on the filter bar, and
     * any filter change reloads the city name in the title bar.
     */
    private void observeFragment(final Fragment fragment) {
        // 主车源列表的 viewModel 监听
        buyCarListViewModel.observeSortName(fragment, new BaseObserver<String>() {
            @Override
            protected void onChangedImpl(@NonNull String s) {
                filterBarViewModel.setFilter(s);
            }
        });
        buyCarListViewModel.observeFilterChanged(fragment, new BaseObserver() {
            @Override
            protected void onChangedImpl(@NonNull Object o) {
                refreshSearchTitleBar();
            }
        });
    }


    /**
     * Forwards to the list model's sort name. optionMap's order entry is not changed here.
     */
    public void setSortKey(String sortKey) {
        buyCarListViewModel.setSortName(sortKey);
    }

    public void refreshCarList() {
        buyCarListViewModel.refreshList();
    }

    public void resetCityFilter(Fragment fragment) {
        // Re-reads the scope map and drops city and district, then rebuilds city_filter from
        // CityService's selected city before refreshing the title bar and re-applying the filters.
        optionMap = getOptions().getSelectedOptions();
        optionMap.remove("city_filter");
        optionMap.remove("district_id");
        updateCityFilter();
        refreshSearchTitleBar();
        applyFilters();
    }

    public void onCityChanged() {
        // Does nothing before setScopeKey or init has filled optionMap.
        if (optionMap == null) {
            return;
        }
        // The district belongs to the old city, so it is dropped along with the city entry before
        // the new city is written.
        optionMap.remove("district_id");
        optionMap.remove("city_filter");
        updateCityFilter();
        // A search stored with setPendingSearchJson takes priority and is applied once, then
        // cleared. Otherwise the current map is applied with the filter-dirty flag set to false.
        if (!TextUtils.isEmpty(pendingSearchJson)) {
            applySearchJson(pendingSearchJson);
            setPendingSearchJson(null);
        } else {
            applyOptions(optionMap, false);
        }
        // syncOrder runs after the filters, so an order missing from the current sort list is
        // replaced by that list's first entry.
        syncOrder();
        // A refresh is requested only when the list is not already loading, so no second request
        // starts on top of one in flight.
        if (!isCarListLoading()) {
            refreshCarList();
        }
    }


    private void updateCityFilter() {
        // The name comes from CityService's hot city name and the value from its selected city id,
        // both read fresh on each call. Callers must make sure optionMap is not null.
        NValue cityValue = new NValue();
        cityValue.name = Common.getService(CityService.class).getHotCityName();
        cityValue.value = Common.getService(CityService.class).getSelectedCityId();
        optionMap.put("city_filter", cityValue);
    }

    /**
     * This and the delegating methods below dereference buyCarListViewModel without a null check,
     * so they need init to have built it.
     */
    public void observeCarList(LifecycleOwner owner, BaseObserver observer) {
        buyCarListViewModel.observeLoading(owner, observer);
    }

    /**
     * Uses the same source as observeCarListReady: both register on the list model's load-complete
     * LiveData.
     */
    public void observeCarListData(LifecycleOwner owner, BaseObserver observer) {
        buyCarListViewModel.observeLoadComplete(owner, observer);
    }

    public void resetCarList() {
        buyCarListViewModel.clearCarModels();
    }

    public List<CarModel> getCarModels() {
        return buyCarListViewModel.getCarModels();
    }

    public boolean containsCar(String key) {
        return buyCarListViewModel.containsCar(key);
    }

    public void observeCarCount(LifecycleOwner owner, BaseObserver<CarCountModel> observer) {
        buyCarListViewModel.observeCarCount(owner, observer);
    }

    public void observeListTop(LifecycleOwner owner, BaseObserver<ListTopModel> observer) {
        buyCarListViewModel.observeListTop(owner, observer);
    }

    /**
     * Passes the value on as the list model's recommend tab key, while setCarListKeyword below
     * sets its list source.
     */
    public void setCarListSource(String s) {
        buyCarListViewModel.setRecommendTabKey(s);
    }

    public void setCarListKeyword(String s) {
        buyCarListViewModel.setListSource(s);
    }

    /**
     * Observers receive the list model's incident id values.
     */
    public void observeCarListTitle(LifecycleOwner owner, BaseObserver<String> observer) {
        buyCarListViewModel.observeIncidentId(owner, observer);
    }

    /**
     * Observers receive the list model's recommend-loaded flag.
     */
    public void observeCarListFlag(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        buyCarListViewModel.observeRecommendLoaded(owner, observer);
    }

    public void observeCarListEmptyState(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        buyCarListViewModel.observeEmptyState(owner, observer);
    }

    public void observeListPage(LifecycleOwner owner, BaseObserver<ListPageModel> observer) {
        buyCarListViewModel.observeListPage(owner, observer);
    }


    public void observeRecommendTab(LifecycleOwner owner, BaseObserver<RecommendTabModel> observer) {
        buyCarListViewModel.observeRecommendTab(owner, observer);
    }

    /**
     * Requests the recommend tab for the given scope. The result arrives through
     * observeRecommendTab.
     */
    public void setCarListScope(String scope) {
        buyCarListViewModel.requestRecommendTab(scope);
    }

    public void refreshSearchTitleBar() {
        // The reloaded name reaches screens through observeSearchTitleBar.
        searchTitleBarViewModel.loadCityName();
    }

    public void applyFilters() {
        // This is the central re-apply step after optionMap was edited in place: add a default
        // order if needed, give the list model the map, then publish it to order observers when
        // options exist.
        ensureOrderExists();
        buyCarListViewModel.setFilterParams(optionMap);
        publishOptions(optionMap);
    }

    public void setPendingSearchJson(String searchJson) {
        // A search stored here is applied by the next onCityChanged, not immediately.
        pendingSearchJson = searchJson;
    }

    private String lastSearchKey = "";
    /**
     * lastSearchKey remembers the field a type/value search wrote, so the next search removes that
     * field before writing its own.
     */
    private String pendingSearchJson = "";//缓存搜索条件

    /**
     * @param searchJson 搜索条件的 json 字符串, 用于添加该条件
     */
    public void applySearchJson(String searchJson) {
        // Returns before touching the title bar or the sort when optionMap has not been set.
        if (optionMap == null) {
            return;
        }
        refreshSearchTitleBar();
        // The sort is validated before the search is merged. applyFilters at the end then
        // re-applies everything, even after a JSON error.
        syncOrder();

        try {
            if (!TextUtils.isEmpty(searchJson)) {
                JSONObject jsonObject = new JSONObject(searchJson);
                // search_tag_types is added only when the market maps it to a display name. An
                // unknown value is ignored.
                String searchTagTypes = jsonObject.optString("search_tag_types");
                if (!TextUtils.isEmpty(searchTagTypes)) {
                    HashMap<String, String> searchTagTypesMap = getMarketOptionService().getMarketValueKeyNameValue();
                    String searchTagTypesName = "";
                    if (searchTagTypesMap != null) {
                        searchTagTypesName = searchTagTypesMap.get(searchTagTypes);
                    }
                    if (!TextUtils.isEmpty(searchTagTypesName)) {
                        // A new tag type goes in front of the existing ones, e.g. existing "x"/"1"
                        // plus "y"/"2" gives "y,x"/"2,1". A value already listed is not added
                        // again.
                        if (optionMap.containsKey("tag_types")) {
                            String tagTypes = optionMap.get("tag_types").value;
                            List<String> tagValues = Arrays.asList(tagTypes.split(","));
                            if (!EmptyUtil.isEmpty(tagValues) && !tagValues.contains(searchTagTypes)) {
                                optionMap.put("tag_types", new NValue(searchTagTypesName + "," + optionMap.get("tag_types").name,
                                        searchTagTypes + "," + optionMap.get("tag_types").value));
                            }

                        } else {
                            optionMap.put("tag_types", new NValue(searchTagTypesName, searchTagTypes));
                        }
                    }
                }
                // A keyword and a type/value pair exclude each other. A keyword removes the
                // previous type/value field, and a type/value search removes key_word.
                if (!jsonObject.isNull("key_word")) {
                    String keyWord = jsonObject.optString("key_word");
                    NValue keyWordNValue = new NValue();
                    keyWordNValue.name = keyWord;
                    keyWordNValue.value = keyWord;
                    optionMap.remove(lastSearchKey);
                    optionMap.put("key_word", keyWordNValue);
                    lastSearchKey = "";
                } else if (!jsonObject.isNull("type") && !jsonObject.isNull("value")) {
                    optionMap.remove(lastSearchKey);

                    optionMap.remove("key_word");
                    // When intention_options is present it is stored under its own key with text
                    // as the name. Otherwise the value is stored under the field named by type,
                    // and that field becomes lastSearchKey.
                    if (jsonObject.has("intention_options")) {
                        NValue nValue = new NValue(jsonObject.optString("text"), jsonObject.optString("intention_options"));
                        optionMap.put("intention_options", nValue);
                        lastSearchKey = "intention_options";
                    } else {
                        NValue searchNValue = new NValue();
                        searchNValue.name = jsonObject.optString("text");
                        searchNValue.value = jsonObject.optString(jsonObject.has("intention_options") ? "intention_options" : "value");
                        optionMap.put(jsonObject.optString("type"), searchNValue);
                        lastSearchKey = jsonObject.optString("type");
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error is logged and not rethrown, and the filters are still re-applied below.
            DLog.logException("Buy", e);
        }
        applyFilters();
    }



    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Returns null, so this view model supplies no injector.
        return null;
    }

    @Override
    public Options getOptions() {
        // Looked up by scopeKey on each call, so it follows setScopeKey.
        return Options.getInstance(scopeKey);
    }

    public String getDisplayName(String defaultName) {
        // Picks the first complete entry in the order minor, tag, car_id, where complete means
        // both name and value are non-empty. For example, an empty minor name with a tag named "X"
        // returns "X". Otherwise it returns defaultName.
        boolean isContainsOption = optionMap.containsKey("minor") || optionMap.containsKey("tag") || optionMap.containsKey("car_id");
        if (!isContainsOption) {
            return defaultName;
        }
        NValue minorNValue = optionMap.get("minor");
        NValue tagNValue = optionMap.get("tag");
        NValue carIdNValue = optionMap.get("car_id");

        boolean isMinorAvailable = minorNValue != null && !TextUtils.isEmpty(minorNValue.name) && !TextUtils.isEmpty(minorNValue.value);
        boolean isTagAvailable = tagNValue != null && !TextUtils.isEmpty(tagNValue.name) && !TextUtils.isEmpty(tagNValue.value);
        boolean isCarIdAvailable = carIdNValue != null && !TextUtils.isEmpty(carIdNValue.name) && !TextUtils.isEmpty(carIdNValue.value);

        if (isMinorAvailable) {
            return minorNValue.name;
        }

        if (isTagAvailable) {
            return tagNValue.name;
        }

        if (isCarIdAvailable) {
            return carIdNValue.name;
        }

        return defaultName;
    }

    public String getTagDisplayName(String clItem, String defaultName) {
        // Only tag and car_id get special handling; any other key returns defaultName. An
        // incomplete tag falls back to a fixed series label. car_id falls back first to the
        // car_year name and then to a fixed model label.
        if (TextUtils.isEmpty(clItem)) {
            return defaultName;
        }
        NValue nValue = optionMap.get(clItem);
        boolean itemAvailable = nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value);
        String result = defaultName;

        switch (clItem) {
            case "tag": {
                if (itemAvailable) {
                    result = nValue.name;
                } else {
                    result = "车系";
                }
                break;
            }
            case "car_id": {
                NValue yearNValue = optionMap.get("car_year");
                boolean isCarYearAvailable = yearNValue != null && !TextUtils.isEmpty(yearNValue.name) && !TextUtils.isEmpty(yearNValue.value);

                if (itemAvailable) {
                    result = nValue.name;
                } else if (isCarYearAvailable) {
                    result = yearNValue.name;
                } else {
                    result = "车型";
                }
                break;
            }
        }

        return result;
    }

    public String getMinorName() {
        // Returns the stored name, which may itself be empty, when a minor entry exists. It
        // returns "" when there is no map or no entry.
        if (optionMap == null) {
            return "";
        }
        NValue nValue = optionMap.get("minor");
        if (nValue == null) {
            return "";
        }
        return nValue.name;
    }

    public String getTagName() {
        // Follows the same rules as getMinorName, for the tag entry.
        if (optionMap == null) {
            return "";
        }
        NValue nValue = optionMap.get("tag");
        if (nValue == null) {
            return "";
        }
        return nValue.name;
    }

    /**
     * @param searchJsonString 查询条件
     * @return 搜索的标签的值
     */
    public String parseSearchTagTypes(String searchJsonString) {
        // Empty input, unparsable input and a missing key all yield "", since org.json's optString
        // returns "" for an absent key.
        String nValues = "";
        try {
            if (!TextUtils.isEmpty(searchJsonString)) {
                JSONObject queryObject = new JSONObject(searchJsonString);
                nValues = queryObject.optString("search_tag_types");
            }
        } catch (JSONException e) {
            // 解析错误, 置空
        }
        return nValues;
    }

    public String parseIntentionValue(String searchJsonString) {
        // Returns value only when both type and value are present and non-null, matching the
        // type/value branch of applySearchJson. Otherwise it returns "".
        String nValues = "";
        try {
            if (!TextUtils.isEmpty(searchJsonString)) {
                JSONObject queryObject = new JSONObject(searchJsonString);
                if (!queryObject.isNull("type") && !queryObject.isNull("value")) {
                    nValues = queryObject.optString("value");
                }
            }
        } catch (JSONException e) {
            // 解析错误, 置空
        }
        return nValues;
    }

    /**
     * 只保留当前可用的 tag_types 选项
     */
    public void pruneTagTypes() {
        // Keeps a tag type when the market option service lists it, or when the advance option's
        // filter map lists it under tag_types. The rest are dropped together with their names.
        try {
            NValue nValue = optionMap.get("tag_types");
            if (nValue != null && !TextUtils.isEmpty(nValue.value) && !TextUtils.isEmpty(nValue.name)) {
                // Names and values are paired by index, e.g. "A,B"/"1,2" with only "2" available
                // becomes "B"/"2". Any exception, including fewer names than values, is swallowed
                // and leaves the map as it was at that point.
                String[] tagValues = nValue.value.split(",");
                String[] tagNames = nValue.name.split(",");
                List<String> tagValuesList = new ArrayList<>(Arrays.asList(tagValues));
                List<String> tagNamesList = new ArrayList<>(Arrays.asList(tagNames));
                List<String> filterList = new ArrayList<>();
                if (OptionService.getInstance().getAdvanceOption() != null && OptionService.getInstance().getAdvanceOption().getFilterMap() != null) {
                    HashMap<String, List<String>> filterMap = OptionService.getInstance().getAdvanceOption().getFilterMap();
                    filterList = filterMap.get("tag_types");
                }
                List<String> tempTagNamesList = new ArrayList<>();
                List<String> tempTagValuesList = new ArrayList<>();
                for (int i = 0; i < tagValuesList.size(); i++) {
                    boolean hasTags = getMarketOptionService().containsOption("tag_types", tagValuesList.get(i));
                    boolean canRemove = filterList.contains(tagValuesList.get(i));
                    if (hasTags || canRemove) {
                        tempTagValuesList.add(tagValuesList.get(i));
                        tempTagNamesList.add(tagNamesList.get(i));
                    }
                }
                // When nothing remains, the tag_types entry is removed rather than stored empty.
                if (EmptyUtil.isEmpty(tempTagNamesList) || EmptyUtil.isEmpty(tempTagValuesList) || tempTagNamesList.size() != tempTagValuesList.size()) {
                    optionMap.remove("tag_types");
                } else {
                    String newName = String.join(",", tempTagNamesList);
                    String newValue = String.join(",", tempTagValuesList);
                    optionMap.put("tag_types", new NValue(newName, newValue));
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * 更新 tab 高亮标识 和tab 名称
     */
    public List<NewMarketingTagModel.NewMarketingTagValue> getMarketingTagsWithOrder(boolean isRemoveOrder) {
        // Marks each marketing tag selected or not against optionMap and returns the list it got
        // from the market service. It returns null when that list is empty.
        List<NewMarketingTagModel.NewMarketingTagValue> newMarketingTagValue = getMarketOptionService().getMarketingTagValues();
        if (EmptyUtil.isEmpty(newMarketingTagValue)) {
            return null;
        }
        for (int i = 0; i < newMarketingTagValue.size(); i++) {
            NewMarketingTagModel.NewMarketingTagValue model = newMarketingTagValue.get(i);
            // Tags of type list are checked by their position through isListFilterSelected, not by
            // field and value.
            if ("list".equals(model.type)) {
                // 筛选项单独判断, 不使用前面的筛选
                boolean isSelected = isListFilterSelected(i);
                newMarketingTagValue.get(i).setSelect(isSelected);
            } else {
                String fieldName = model.mFieldName;
                String value = model.mValue;
                // Only tags without a selected icon are shortened, and the shorter name is written
                // into the model object itself.
                if (!TextUtils.isEmpty(model.mName) && TextUtils.isEmpty(model.selectedIcon)) {
                    if (model.mName.length() > 4) {
                        // 名称最多保留 4 个字符
                        model.mName = model.mName.substring(0, 4);
                    }
                }
                // With isRemoveOrder, a selected order-type tag is removed from optionMap and its
                // select flag is left untouched. Unselected order tags are left as they are.
                if (isRemoveOrder && "order".equals(model.fieldType)) {
                    if (containsOption(fieldName, value)) {
                        removeTagValue(model);
                    }
                } else {
                    // 标签类型与 field key 的值一致
                    boolean isSelected = containsOption(fieldName, value);
                    newMarketingTagValue.get(i).setSelect(isSelected);
                }
            }
        }
        return newMarketingTagValue;
    }

    public List<NewMarketingTagModel.NewMarketingTagValue> getMarketingTags() {
        // Marks tags the same way as getMarketingTagsWithOrder with isRemoveOrder false, but
        // without shortening names.
        List<NewMarketingTagModel.NewMarketingTagValue> newMarketingTagValue = getMarketOptionService().getMarketingTagValues();
        if (EmptyUtil.isEmpty(newMarketingTagValue)) {
            return null;
        }
        for (int i = 0; i < newMarketingTagValue.size(); i++) {
            NewMarketingTagModel.NewMarketingTagValue model = newMarketingTagValue.get(i);
            if ("list".equals(model.type)) {
                // 筛选项单独判断, 不使用前面的筛选
                boolean isSelected = isListFilterSelected(i);
                newMarketingTagValue.get(i).setSelect(isSelected);
            } else {
                String fieldName = model.mFieldName;
                String value = model.mValue;
                // 标签类型与 field key 的值一致
                boolean isSelected = containsOption(fieldName, value);
                newMarketingTagValue.get(i).setSelect(isSelected);

            }
        }
        return newMarketingTagValue;
    }

    public NewMarketingTagModel.NewMarketingTagValue getMarketingTagValue() {
        return getMarketOptionService().getAllFilterModel();
    }

    public boolean isListFilterSelected(int index) {
        // Looks only at the first entry in map order that has a non-empty value, and only at its
        // first comma part. For example, entries order "5" then tag "7" ask the market service
        // only about order "5" for this index.
        if (EmptyUtil.isEmptyMap(optionMap)) {
            return false;
        }
        for (Map.Entry<String, NValue> entry : optionMap.entrySet()) {
            String itemName = entry.getKey();
            NValue nValue = entry.getValue();
            if (nValue != null && !TextUtils.isEmpty(nValue.value)) {
                String[] checkValues = nValue.value.split(",");
                if (checkValues.length > 0) {
                    // 只判断第一个带值的选项
                    return getMarketOptionService().hasMatchingValue(index, itemName, checkValues[0]);
                }
            }
        }
        return false;
    }

    public boolean isTagTypeSelected(int index) {
        // Unlike isListFilterSelected, this tries every tag_types value and returns true at the
        // first one the market service matches for the index. Empty parts between commas are
        // skipped.
        if (EmptyUtil.isEmptyMap(optionMap)) {
            return false;
        }
        NValue nValue = optionMap.get("tag_types");
        if (nValue != null && !TextUtils.isEmpty(nValue.value)) {
            String[] checkValues = nValue.value.split(",");
            for (int i = 0; i < checkValues.length; i++) {
                if (!TextUtils.isEmpty(checkValues[i]) && getMarketOptionService().hasMatchingValue(index, "tag_types", checkValues[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getSelectedTagTypeNames(int index) {
        // Collects the names whose paired value matches at the index, then lets the market service
        // produce the final names, which are joined with commas. Any exception, such as fewer
        // names than values, yields "".
        try {
            List<String> selectedNames = new ArrayList<>();
            if (EmptyUtil.isEmptyMap(optionMap)) {
                return "";
            }
            NValue nValue = optionMap.get("tag_types");
            if (nValue != null && !TextUtils.isEmpty(nValue.value)) {
                String[] checkValues = nValue.value.split(",");
                String[] checkNames = nValue.name.split(",");
                for (int i = 0; i < checkValues.length; i++) {
                    if (!TextUtils.isEmpty(checkValues[i]) && getMarketOptionService().hasMatchingValue(index, "tag_types", checkValues[i])) {
                        selectedNames.add(checkNames[i]);
                    }
                }
                return TextUtils.join(",", getMarketOptionService().getSelectedNames(index, "tag_types", selectedNames));
            }
        } catch (Exception e) {
            // ignored
        }
        return "";
    }

    public boolean containsOption(String clItem, String values) {
        // Returns true only if the field's entry has the value as one whole comma part, e.g.
        // "12,3" contains "3" but not "2". Empty inputs or an empty map give false.
        if (EmptyUtil.isEmptyMap(optionMap) || TextUtils.isEmpty(clItem) || TextUtils.isEmpty(values)) {
            return false;
        }
        boolean contains = false;

        for (Map.Entry<String, NValue> entry : optionMap.entrySet()) {
            String itemName = entry.getKey();
            NValue nValue = entry.getValue();
            if (nValue != null && !TextUtils.isEmpty(nValue.value)) {
                String[] checkValues = nValue.value.split(",");
                for (int i = 0; i < checkValues.length; i++) {
                    if (clItem.equals(itemName) && values.equals(checkValues[i])) {
						return true;
                    }
                }
            }
        }
        return contains;
    }

    public boolean isOrderDefault() {
        // Returns true when the order value is any of OptionService's sort values, not only the
        // current default. It returns false when there is no map or no order entry.
        if (optionMap == null) {
            return false;
        }
        NValue nValue = optionMap.get("order");
        if (nValue == null) {
            return false;
        }
        if (OptionService.getInstance().getSortValues().contains(nValue.value)) {
            return true;
        }
        return false;
    }

    public void publishCurrentOptions() {
        // Re-publishes optionMap without running ensureOrderExists or updating the list model.
        publishOptions(optionMap);
    }

    public void observeCarListReady(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        buyCarListViewModel.observeLoadComplete(owner, observer);
    }

    public void observeSearchTitleBar(LifecycleOwner owner, BaseObserver<String> observer) {
        searchTitleBarViewModel.observeCityName(owner, observer);
    }

    public void observeFilterBar(LifecycleOwner owner, BaseObserver<String> observer) {
        filterBarViewModel.observeFilter(owner, observer);
    }

    public void observeOptions(LifecycleOwner owner, BaseObserver<HashMap<String, NValue>> observer) {
        orderObservableViewModel.observeParams(owner, observer);
    }

    public void observeCarListState(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        // Observers get the list model's refresh-finished flag.
        buyCarListViewModel.observeRefreshFinished(owner, observer);
    }

    public boolean isCarListRefreshing() {
        // Reports the list model's hasRecommendTab result.
        return buyCarListViewModel.hasRecommendTab();
    }

    public boolean isCarListLoading() {
        return buyCarListViewModel.isLoading();
    }

    public boolean isCarListFinished() {
        return buyCarListViewModel.isFinished();
    }

    public void requestContrastInfo() {
        // The module name depends on whether a collection tab exists: list_search_box_right with
        // one, the _collection variant without. The result lands in contrastLiveData and is seen
        // through observeContrast.
        boolean collection = Common.getService(TabInfoService.class).hasCollectionTab();
        String moduleName = "list_search_box_right";
        if (!collection) {
            moduleName = "list_search_box_right_collection";
        }
        RepositoryGetContrastInfo repositoryGetContrastInfo = new RepositoryGetContrastInfo();
        repositoryGetContrastInfo.loadContrastInfo(contrastLiveData, moduleName);
    }

    public void requestListEventBrowse(int seconds) {
        // The seconds count is sent as a decimal string, e.g. 30 becomes "30". The result reaches
        // observeRecommendPop.
        RepositoryGetListEventBrowse repositoryGetListEventBrowse = new RepositoryGetListEventBrowse();
        repositoryGetListEventBrowse.loadRecommendPop(recommendPopLiveData, String.valueOf(seconds));
    }

    public void observeRecommendPop(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ListRecommendPopModel>>> observer) {
        recommendPopLiveData.observe(owner, observer);
    }

    public void observeCounselUrl(LifecycleOwner owner, BaseObserver<Resource<Model<ModelCounselUrl>>> observer) {
        counselUrlLiveData.observe(owner, observer);
    }

    /**
     * 校验当前排序项, 不可用时替换为默认排序
     */
    public void syncOrder() {
        // An order found in OptionService's sort values is kept, and its name is shown by the list
        // model. An unknown one is replaced by the first entry of the current sort model. With no
        // order entry, only the list model's sort name is set to the default, and optionMap gets
        // no order.
        if (optionMap != null && optionMap.containsKey("order")) {
            NValue orderNValue = optionMap.get("order");
            if (orderNValue != null) {
                if (OptionService.getInstance().getSortValues().contains(orderNValue.value)) {
                    optionMap.put("order", orderNValue);
                    buyCarListViewModel.setSortName(orderNValue.name);
                } else {
                    List<SortOptionModel.FilterValue> list = null;
                    SortOptionModel curSortModel = OptionService.getInstance().getSortModel();
                    if (curSortModel != null) {
                        list = curSortModel.mSortList;
                    }
                    // If the sort model or its list is empty, the unknown order stays in the map
                    // unchanged.
                    if (!EmptyUtil.isEmpty(list)) {
                        NValue nValueNew = new NValue(list.get(0).mName, list.get(0).mValue);
                        optionMap.put("order", nValueNew);
                        buyCarListViewModel.setSortName(list.get(0).mName);
                    }
                }
            }
        } else {
            buyCarListViewModel.setSortName(OptionService.getInstance().getSortName());
        }
    }

    public BuyCarListViewModel getBuyCarListViewModel() {
        // Gives callers the list model itself, which is null before init.
        return buyCarListViewModel;
    }


    /**
     * 用于请求搜索车系
     */
    public void requestSearchSeriesCard(HashMap<String, String> params) {
        // Each request uses a new repository, and its results reach observeSearchSeries.
        RepositoryGetSearchSeriesCardInfo repositorySaveCity = new RepositoryGetSearchSeriesCardInfo();
        repositorySaveCity.loadSearchSeriesCard(searchSeriesLiveData, params);
    }

    public void observeSearchSeries(LifecycleOwner owner, BaseObserver<Resource<Model<SearchCarSeriesModel>>> observer) {
        searchSeriesLiveData.observe(owner, observer);
    }

    public void observeLiveAppointment(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        liveAppointmentLiveData.observe(owner, observer);
    }

    public void observeContrast(LifecycleOwner owner, BaseObserver<Resource<Model<ContrastModel>>> observer) {
        contrastLiveData.observe(owner, observer);
    }

    public void observeAddContrast(LifecycleOwner owner, Observer<Resource<ModelNoData>> observer) {
        addContrastLiveData.observe(owner, observer);
    }

    public void addContrast(String clueId) {
        // The result goes to addContrastLiveData and is seen through observeAddContrast.
        new RepositoryPostAddContrast().addContrast(addContrastLiveData, clueId);
    }

    public void postLiveAppointment(String appointmentId) {
        // The result goes to liveAppointmentLiveData, which observeLiveAppointment and
        // observeLiveAppointmentShown read.
        RepositoryPostLiveAppointment repository = new RepositoryPostLiveAppointment();
        repository.postLiveAppointment(liveAppointmentLiveData, appointmentId);

    }

    public void openImChat(Object agentId, Object scene, Object pos) {
        // Each argument is turned into text with String.valueOf, so a null becomes "null". isApp
        // and imSourceFrom are fixed values.
        Map<String, String> params = new HashMap<>();
        params.put("agentId", String.valueOf(agentId));
        params.put("scene", String.valueOf(scene));
        params.put("pos", String.valueOf(pos));
        params.put("isApp", "1");
        params.put("imSourceFrom", "5");
        // ImService.setPageKey starts the IM consult with these JSON params (ImServiceImpl -> ConsultHelper.startConsult)
        Common.getService(ImService.class).setPageKey(JsonUtil.toJson(params));
    }

    public void onTabChanged() {
        // onTabChanged and onPageVisible both only ask the list model to save its current city.
        buyCarListViewModel.saveCurrentCity();
    }

    /**
     * 清空筛选项, 只保留排序、城市、可用的 tag_types 以及(可选)关键词
     */
    public void clearOptions(boolean keepKeyword) {
        // The child models are reset first, while optionMap still holds the full selection.
        orderObservableViewModel.applyParams(optionMap, keepKeyword);
        buyCarListViewModel.resetFilters(keepKeyword);
        // The entries to keep are read before clear, because clear empties the map they come from.
        NValue orderNValue = optionMap.get("order");
        NValue cityNValue = optionMap.get("city_filter");
        NValue tagTypesNValue = optionMap.get("tag_types");
        NValue keyWordNValue;
        if (keepKeyword) {
            keyWordNValue = optionMap.get("key_word");
        } else {
            keyWordNValue = null;
        }
        optionMap.clear();
        if (orderNValue != null) {
            optionMap.put("order", orderNValue);
            // A kept entry is also written into the scope's Options map when that map has no entry
            // for the key.
            if (getOptions().getSelectedOptions().get("order") == null) {
                getOptions().getSelectedOptions().put("order", orderNValue);
            }
        }
        if (cityNValue != null) {
            optionMap.put("city_filter", cityNValue);
            if (getOptions().getSelectedOptions().get("city_filter") == null) {
                getOptions().getSelectedOptions().put("city_filter", cityNValue);
            }
        }
        // tag_types is passed through the market service, which decides which values survive. A
        // null result drops tag_types.
        NValue retainedTagTypes = getMarketOptionService().filterValidValues(tagTypesNValue);
        if (retainedTagTypes != null) {
            optionMap.put("tag_types", retainedTagTypes);
            if (getOptions().getSelectedOptions().get("tag_types") == null) {
                getOptions().getSelectedOptions().put("tag_types", retainedTagTypes);
            }
        }
        if (keyWordNValue != null) {
            optionMap.put("key_word", keyWordNValue);
            if (getOptions().getSelectedOptions().get("key_word") == null) {
                getOptions().getSelectedOptions().put("key_word", retainedTagTypes);
            }
        }
    }


    /**
     * 筛选
     */
    public void selectMarketingTag(NewMarketingTagModel.NewMarketingTagValue nValues, boolean isCombination) {
        // Without combination, the tag is removed from the selection: an order-type tag first
        // resets order to the default sort and shows its name, then removeTagValue drops the tag's
        // own value.
        if (nValues == null) {
            return;
        }
        if (!isCombination || optionMap == null) {
            if ("order".equals(nValues.fieldType)) {
                NValue nValue = new NValue();
                nValue.name = OptionService.getInstance().getSortName();
                nValue.value = OptionService.getInstance().getSortValue();
                optionMap.put("order", nValue);
                filterBarViewModel.setFilter(OptionService.getInstance().getSortName());
            }
            removeTagValue(nValues);
        } else {
            // In combination mode, an order-type tag removes the current order entry, and the
            // filter bar shows that removed order's name.
            if ("order".equals(nValues.fieldType)) {
                NValue nValue = optionMap.get("order");
                if (nValue != null && !TextUtils.isEmpty(nValue.name)) {
                    optionMap.remove("order");
                    filterBarViewModel.setFilter(nValue.name);
                }
            }
            // 组合排序规则
            if (optionMap.containsKey(nValues.mFieldName)) {
                String value = optionMap.get(nValues.mFieldName).value;
                if (!TextUtils.isEmpty(value)) {
                    String[] checkValues = value.split(",");
                    List<String> checkValuesList = Arrays.asList(checkValues);
                    if (!EmptyUtil.isEmpty(checkValuesList)) {
                        if (checkValuesList.contains(nValues.mValue)) {
                            return;
                        }
                        optionMap.put(nValues.mFieldName, new NValue(nValues.mName + "," + optionMap.get(nValues.mFieldName).name, nValues.mValue + "," + optionMap.get(nValues.mFieldName).value));
                    }
                }
            } else {
                optionMap.put(nValues.mFieldName, new NValue(nValues.mName, nValues.mValue));

            }

        }
    }

    /**
     * 删除 key 对应的 value
     * <p>
     * 注意多选项的删除与完全删除的区别
     */
    private void removeTagValue(NewMarketingTagModel.NewMarketingTagValue _nValues) {
        if (_nValues == null) {
            return;
        }
        if (optionMap == null) {
            return;
        }
        // With no entry for the field the map is unchanged, but for tag_types the stored tag
        // preference is still cleared.
        NValue nValue = optionMap.get(_nValues.mFieldName);
        if (nValue == null) {
            this.optionMap.remove(_nValues.mFieldName);
            if ("tag_types".equals(_nValues.mFieldName)) {
                Common.getService(TagPreferenceService.class).clearTagPreference(Common.getInstance().getContext());
            }
            return;
        }
        String originValue = nValue.value;
        // contains is a substring test, so a stored "12" passes for a wanted "2". excludeValue
        // then removes only exact parts, so "12" is returned unchanged.
        if (originValue == null || !originValue.contains(_nValues.mValue)) {
            return;
        }
        nValue = excludeValue(nValue, _nValues.mValue);
        // A null result means nothing is left, so the field is removed and, for tag_types, the tag
        // preference is cleared too.
        if (nValue == null) {
            this.optionMap.remove(_nValues.mFieldName);
            if ("tag_types".equals(_nValues.mFieldName)) {
                Common.getService(TagPreferenceService.class).clearTagPreference(Common.getInstance().getContext());
            }
        } else {
            this.optionMap.put(_nValues.mFieldName, nValue);
        }
    }

    // 从逗号分隔的 name/value 中去掉指定 value 及其对应的 name
    private NValue excludeValue(NValue nValue, String value) {
        String name = nValue.name;
        String values = nValue.value;
        // An empty name or value returns null, which removeTagValue treats as nothing left.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(values)) {
            return null;
        }
        // Parts are matched by index only when both strings contain commas. Mismatched counts
        // return the input unchanged, as a new object.
        if (name.contains(",") && values.contains(",")) {
            String[] nameArray = name.split(",");
            String[] valueArray = values.split(",");
            if (nameArray == null || valueArray == null || nameArray.length != valueArray.length) {
                return new NValue(name, values);
            }
            StringBuilder newNameBuilder = new StringBuilder();
            StringBuilder newValueBuilder = new StringBuilder();
            // Each kept pair is appended with a trailing comma, e.g. "A,B,C"/"1,2,3" without "2"
            // builds "A,C,"/"1,3,", and the last comma is then cut to give "A,C"/"1,3". Removing
            // every part leaves both builders empty, so an NValue with empty strings is returned,
            // not null.
            for (int i = 0; i < nameArray.length; i++) {
                String itemName = nameArray[i];
                String itemValue = valueArray[i];
                if (itemValue == null || !itemValue.equals(value)) {
                    newNameBuilder.append(itemName);
                    newValueBuilder.append(itemValue);
                    if (!"".equals(itemName)) {
                        newNameBuilder.append(",");
                    }
                    if (!"".equals(itemValue)) {
                        newValueBuilder.append(",");
                    }
                }
            }
            int nameLastCommaIndex = newNameBuilder.lastIndexOf(",");
            if (nameLastCommaIndex != -1 && nameLastCommaIndex == newNameBuilder.length() - 1) {
                try {
                    newNameBuilder.deleteCharAt(newNameBuilder.length() - 1);
                } catch (StringIndexOutOfBoundsException exception) {
                    if (DLog.DEBUG) {
                        DLog.log(TAG, "newNameBuilder.deleteCharAt exception : " + exception.getMessage());
                    }
                }
            }
            int valueLastCommaIndex = newValueBuilder.lastIndexOf(",");
            if (nameLastCommaIndex != -1 && valueLastCommaIndex == newValueBuilder.length() - 1) {
                try {
                    newValueBuilder.deleteCharAt(newValueBuilder.length() - 1);
                } catch (StringIndexOutOfBoundsException exception) {
                    if (DLog.DEBUG) {
                        DLog.log(TAG, "newValueBuilder.deleteCharAt exception : " + exception.getMessage());
                    }
                }
            }
            return new NValue(newNameBuilder.toString(), newValueBuilder.toString());
        } else if (!name.contains(",") && !values.contains(",")) {
            if (values.equals(value)) {
                return null;
            } else {
                return new NValue(name, values);
            }
        } else {
            return new NValue(name, values);
        }
    }


    /**
     * Ready means the list is not loading a page right now.
     */
    public boolean isCarListReady() {
        return !buyCarListViewModel.isLoading();
    }

    /**
     * Returns true when the list model holds at least one car.
     */
    public boolean isCarListAvailable() {
        return !EmptyUtil.isEmpty(buyCarListViewModel.getCarModels());
    }

    /**
     * A live appointment result as shown/hidden: true on success, false on failure.
     */
    public void observeLiveAppointmentShown(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        // Maps each result to true only when its status is 2, and a null resource gives false.
        // Each call builds a new mapped LiveData.
        Transformations.map(liveAppointmentLiveData, resource -> resource != null && resource.status == 2).observe(owner, observer);
    }

    public List<CarModel> getPendingInsertCars() {
        // Returns the field's own list, so clearPendingInsertCars empties the list that callers
        // hold.
        return pendingInsertCars;
    }

    public void clearPendingInsertCars() {
        pendingInsertCars.clear();
    }

    public void onPageVisible() {
        buyCarListViewModel.saveCurrentCity();
    }

    private final List<CarModel> pendingInsertCars = new ArrayList<>();
    /**
     * Log tag used by excludeValue's debug messages.
     */
    private static final String TAG = "NativeBuyViewModel";

}
