/*
 * Loads marketing filter options from a server and indexes them so that callers can check whether
 * a field and value pair is a supported option. One default singleton serves callers with no
 * source, and extra instances are kept per sourceFrom in serviceCache. Each instance observes its
 * own LiveData: requestOptions starts a load, and onChanged stores the model, rebuilds every
 * lookup map and notifies the listener. The getters and checks read these maps, which are empty
 * until the first accepted response and are emptied again by clear. A separate Bra store records
 * the time of the last successful load.
 */
package com.torsavex.cylavik.bl.wares;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.model.NewListMarketingOptionsModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each instance is itself the observer of its own optionsLiveData, registered in the constructor.
 */
public class ListMarketOptionService implements Observer<Resource<Model<NewListMarketingOptionsModel>>> {

    /**
     * Key under which onChanged stores the time of the last successful options load.
     */
    public static final String SAVE_QUICK_FILTER_KEY = "quick_filter_update_time";

    private static final Singleton<ListMarketOptionService> singleton = new Singleton<ListMarketOptionService>() {
        @Override
        protected ListMarketOptionService create() {
            return new ListMarketOptionService();
        }
    };

    /**
     * Owned per instance, so responses for one sourceFrom never reach another instance.
     */
    private final MutableLiveData<Resource<Model<NewListMarketingOptionsModel>>> optionsLiveData = new MutableLiveData<>();

    /**
     * Null until the first accepted response; the getters that read it return null or ""
     * meanwhile.
     */
    private NewListMarketingOptionsModel optionsModel;
    /**
     * Only one listener is held; each requestOptions call replaces the previous one.
     */
    private ListMarketOptionResultListener resultListener;

    //构造全量的 KeyName & Value 映射树，按项目位置索引
    private final HashMap<Integer, List<HashMap<String, NValue>>> listValueMaps = new HashMap<>();
    //列表型项目子项的 Value-Name 映射，按项目位置索引
    private final HashMap<Integer, HashMap<String, String>> listKeyNameMap = new HashMap<>();
    //全量项目的 Value-Name 映射
    public final HashMap<String, String> marketValueKeyNameValue = new HashMap<>();
    //二级筛选项目(allFilterModel)的全量子项
    private final List<HashMap<String, NValue>> filterList = new ArrayList<>();
    //二级筛选项目子项的 Value-Name 映射
    private final HashMap<String, String> filterKeyNameMap = new HashMap<>();
    //排序类型项目的 Value 集合
    private final List<String> orderFieldValues = new ArrayList<>();

    /**
     * 以SourceFrom区分该类
     */
    private static final ConcurrentHashMap<String, ListMarketOptionService> serviceCache = new ConcurrentHashMap<>();

    /**
     * 按 sourceFrom 获取实例，为空时返回默认单例
     * @param sourceFrom 用来跟list区分该类的唯一标示
     */
    public static ListMarketOptionService getInstanceFor(String sourceFrom) {
        // An empty source maps to the default singleton, which is never stored in serviceCache, so
        // release cannot remove it.
        if (TextUtils.isEmpty(sourceFrom)) {
            return getInstance();
        } else {
            ListMarketOptionService service = serviceCache.get(sourceFrom);
            if (service != null) {
                return service;
            } else {
                service = new ListMarketOptionService();
                // Two threads may both create an instance here; putIfAbsent keeps the first and
                // returns it to the other.
                ListMarketOptionService existService = serviceCache.putIfAbsent(sourceFrom, service);
                if (existService != null) {
                    // The losing instance already registered itself as an observer in its
                    // constructor, so clear detaches it before it is dropped.
                    service.clear();
                    return existService;
                }
                return service;
            }
        }
    }

    /**
     * 移除 sourceFrom 对应的实例并调用clear释放
     */
    public static void release(String sourceFrom) {
        if (TextUtils.isEmpty(sourceFrom)) {
            return;
        }

        // After removal, a later getInstanceFor with the same source builds a fresh, empty
        // instance.
        ListMarketOptionService service = serviceCache.remove(sourceFrom);
        if (service != null) {
            service.clear();
        }
    }

    public static ListMarketOptionService getInstance() {
        return singleton.get();
    }

    public ListMarketOptionService() {
        // observeForever has no lifecycle owner, so the observer stays until clear removes it.
        optionsLiveData.observeForever(this);
    }

    // 释放observe liveData对象
    public void clear() {
        // After clear, this instance no longer receives responses, even if requestOptions is
        // called again.
        optionsLiveData.removeObserver(this);
        resultListener = null;
        optionsModel = null;

        listValueMaps.clear();
        listKeyNameMap.clear();
        marketValueKeyNameValue.clear();
        filterList.clear();
        filterKeyNameMap.clear();
        orderFieldValues.clear();
    }

    /**
     * 返回二级筛选项目
     */
    public NewMarketingTagModel.NewMarketingTagValue getAllFilterModel() {
        return optionsModel != null ? optionsModel.allFilterModel : null;
    }

    /**
     * 返回二级筛选选项Key&Name映射关系
     */
    public HashMap<String, String> getFilterKeyNameMap() {
        // Returns the live internal map, so callers see later rebuilds and clears.
        return this.filterKeyNameMap;
    }

    /**
     * 根据项目位置，以及外部传值检测接口给出的合法选中项
     */
    public List<String> getSelectedNames(int type, String fieldName, List<String> values) {
        // Matches the caller's strings against the NValue name, not its value, in the item list at
        // position type. For example, an item {"brand": name "A", value "a"} with values ["A"]
        // yields ["A"], and ["a"] yields nothing.
        List<String> localSelectedNames = new ArrayList<>();
        if (EmptyUtil.isEmpty(values) || TextUtils.isEmpty(fieldName)) {
            return localSelectedNames;
        }

        List<HashMap<String, NValue>> data = listValueMaps.get(type);
        if (data == null) {
            return localSelectedNames;
        }

        for (HashMap<String, NValue> item : data) {
            if (item != null && item.get(fieldName) != null) {

                // 本地对应 KeyName - Value 的 Name
                String localName = item.get(fieldName).name;
                if (TextUtils.isEmpty(localName)) {
                    continue;
                }
                // A name is added once per matching entry in values, so repeated inputs produce
                // repeated names.
                for (int i = 0; i < values.size(); i++) {
                    // 如果外部传入的 Value 与本地对应的相匹配
                    if (localName.equals(values.get(i))) {
                        //将本地对应 KeyName - Value 的 Name 保存
                        localSelectedNames.add(localName);
                    }
                }
            }
        }
        return localSelectedNames;
    }

    /**
     * 返回二级筛选项JSON串
     */
    public String getOptionsJson() {
        // Serializes the whole stored model, or returns "" when none has loaded.
        return optionsModel != null ? JsonUtil.toJson(optionsModel) : "";
    }

    /**
     * 返回总的Key Name-Value映射关系关系
     */
    public HashMap<String, String> getMarketValueKeyNameValue() {
        return this.marketValueKeyNameValue;
    }

    /**
     * 根据项目位置返回对应的 Value-Name 映射关系
     */
    public HashMap<String, String> getListKeyNameMap(int type) {
        // Returns null for positions that are not list-type items or that have not loaded yet.
        return this.listKeyNameMap.get(type);
    }

    /**
     * 返回列表的排序的fieldValue
     */
    public List<String> getOrderFieldValues() {
        return this.orderFieldValues;
    }

    /**
     * 返回二级筛选项目
     */
    public List<NewMarketingTagModel.NewMarketingTagValue> getMarketingTagValues() {
        return optionsModel != null ? optionsModel.marketingTagValues : null;
    }

    /**
     * 判断 外部传入Key->Value 是否在本地 KeyName 映射关系中存在
     *
     * @param type    项目位置
     * @param keyName KeyName
     * @param value   Value
     */
    public boolean hasMatchingValue(int type, String keyName, String value) {
        // Compares against the NValue value, unlike getSelectedNames. An empty input value never
        // matches.
        List<HashMap<String, NValue>> data = listValueMaps.get(type);
        if (data == null) {
            return false;
        }

        for (HashMap<String, NValue> item : data) {
            if (item != null && item.get(keyName) != null) {
                NValue nValue = item.get(keyName);
                if (nValue == null
                        || TextUtils.isEmpty(value)
                        || TextUtils.isEmpty(nValue.value)) {
                    continue;
                }

                if (nValue.value.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据给定参数，判断该 KeyValue（英文）组合是否合法
     *
     * @param keyName       项目KeyName
     * @param keyNameValues Value
     * @return 所有支持的Options中出现了给定的值，则返回true
     */
    public boolean containsOption(String keyName, String keyNameValues) {
        // Checks the top-level tags first and then the secondary filter items, returning true on
        // the first hit.
        final List<NewMarketingTagModel.NewMarketingTagValue> values = getMarketingTagValues();
        if (!EmptyUtil.isEmpty(values)) {
            for (int i = 0; i < values.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue item = values.get(i);
                if (item != null && "list".equals(item.type)) {
                    // The position i passed here lines up with the key that buildOptionMaps used
                    // for this list item.
                    if (hasMatchingValue((i), keyName, keyNameValues)) {
                        return true;
                    }
                } else {
                    // Non-list tags are matched directly on their own field name and value; a null
                    // value is never matched here.
                    if (keyNameValues != null && item.mFieldName.equals(keyName) && item.mValue.equals(keyNameValues)) {
                        return true;
                    }
                }
            }
        }

        // Secondary filter items come from allFilterModel and are matched by field name and exact
        // value.
        for (int i = 0; i < filterList.size(); i++) {
            HashMap<String, NValue> item = filterList.get(i);
            if (item == null) {
                continue;
            }
            NValue nValue = item.get(keyName);
            if (nValue != null && nValue.value.equals(keyNameValues)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 传入一个值,过滤其快筛标签的合法值
     *
     * @param tagNVal 合法快筛标签,不合法的会被移除
     */
    public NValue filterValidValues(NValue tagNVal) {
        // Keeps only the comma-separated parts whose value is a supported "tag_types" option, and
        // returns null when the input or the result is empty.
        if (tagNVal == null || TextUtils.isEmpty(tagNVal.name) || TextUtils.isEmpty(tagNVal.value)) {
            return null;
        }
        // Names and values are paired by index. For example, name "A,B" with value "x,y", where
        // only y is valid, gives name "B" and value "y".
        String[] valueArray = tagNVal.value.split(",");
        String[] nameArray = tagNVal.name.split(",");
        NValue result = null;
        String name = "";
        String value = "";
        for (int i = 0, count = valueArray.length; i < count; i++) {
            if (containsOption("tag_types", valueArray[i])) {
                if (TextUtils.isEmpty(nameArray[i]) || TextUtils.isEmpty(valueArray[i])) {
                    continue;
                }
                if (TextUtils.isEmpty(name)) {
                    name = nameArray[i];
                    value = valueArray[i];
                } else {
                    name += "," + nameArray[i];
                    value += "," + valueArray[i];
                }
            }
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            result = new NValue();
            result.name = name;
            result.value = value;
        }
        return result;
    }

    public void requestOptions(String source, String scene, ListMarketOptionResultListener resultListener) {
        // The listener is stored before loading, so a response from an earlier request will also
        // notify this listener.
        this.resultListener = resultListener;
        RepositoryGetListMarketOptionString repository = new RepositoryGetListMarketOptionString();
        // The selected city id is always sent; list_source and recallScene are added only when
        // they are not empty.
        String cityId = Common.getService(CityService.class).getSelectedCityId();
        Map<String, String> params = new HashMap<>();
        params.put("city", cityId);
        if (!TextUtils.isEmpty(source)) {
            params.put("list_source", source);
        }
        if (!TextUtils.isEmpty(scene)) {
            params.put("recallScene", scene);
        }

        repository.loadMarketOptions(optionsLiveData, params);
    }

    @Override
    public void onChanged(Resource<Model<NewListMarketingOptionsModel>> resource) {
        // Only a non-null model with status equal to 2 replaces the options; any other state
        // leaves the previous maps in place.
        if (resource == null || resource.model == null || resource.status != 2) {
            return;
        }

        optionsModel = resource.model.data;
        // The maps are rebuilt before the listener runs, so onOptionsLoaded sees the new data.
        buildOptionMaps(optionsModel);
        buildFilterList(optionsModel);
        if (resultListener != null) {
            resultListener.onOptionsLoaded();
        }
        Bra.getInstance("CylavikOptions").putLong(SAVE_QUICK_FILTER_KEY, System.currentTimeMillis());
    }

    /**
     * Rebuilds the top-level lookups from marketingTagValues, clearing them first so that a
     * response with no tags leaves them empty.
     */
    private void buildOptionMaps(NewListMarketingOptionsModel model) {
        listValueMaps.clear();
        marketValueKeyNameValue.clear();
        listKeyNameMap.clear();
        orderFieldValues.clear();

        if (model == null || EmptyUtil.isEmpty(model.marketingTagValues)) {
            return;
        }

        List<NewMarketingTagModel.NewMarketingTagValue> tagValues = model.marketingTagValues;
        for (int i = 0; i < tagValues.size(); i++) {
            NewMarketingTagModel.NewMarketingTagValue item = tagValues.get(i);
            // Order values are collected whatever the item type, so a list item can also add to
            // orderFieldValues.
            if (item != null && "order".equals(item.fieldType)) {
                orderFieldValues.add(item.mValue);
            }
            if (item != null && "list".equals(item.type)) {
                List<HashMap<String, NValue>> tagValueMaps = new ArrayList<>();
                // This local map shadows the field of the same name; the field is reached through
                // this.listKeyNameMap.
                HashMap<String, String> listKeyNameMap = new HashMap<>();
                List<NewMarketingTagModel.MarketChildTag> childTagList = item.marketChildTagList;
                if (!EmptyUtil.isEmpty(childTagList)) {
                    for (NewMarketingTagModel.MarketChildTag childTag : childTagList) {
                        if (childTag == null || EmptyUtil.isEmpty(childTag.marketingChildFilterList)) {
                            continue;
                        }
                        List<NewMarketingTagModel.MarketChildFilter> childFilterList = childTag.marketingChildFilterList;
                        for (NewMarketingTagModel.MarketChildFilter childFilter : childFilterList) {
                            if (childFilter == null) {
                                continue;
                            }
                            String key = childFilter.mValue;
                            String name = childFilter.mName;
                            String keyName = childFilter.mFieldName;
                            // Each child filter becomes a one-entry map from its field name to an
                            // NValue of name and value, the shape that hasMatchingValue and
                            // getSelectedNames read.
                            HashMap<String, NValue> valueHashMap = new HashMap<>();
                            NValue value = new NValue();
                            value.name = name;
                            value.value = key;
                            valueHashMap.put(keyName, value);
                            tagValueMaps.add(valueHashMap);
                            // A value that repeats across items keeps the name from the last one
                            // processed.
                            marketValueKeyNameValue.put(key, name);
                            listKeyNameMap.put(key, name);
                        }
                    }
                }
                // Keyed by the item's position in marketingTagValues; non-list positions get no
                // entry.
                listValueMaps.put(i, tagValueMaps);
                this.listKeyNameMap.put(i, listKeyNameMap);
            } else {
                marketValueKeyNameValue.put(item.mValue, item.mName);
            }
        }
    }

    /**
     * 构造二级筛选项目
     */
    private void buildFilterList(NewListMarketingOptionsModel model) {
        // Rebuilds the secondary filter lookups from allFilterModel's child tags, leaving them
        // empty when any level is missing. These entries go only to filterList and
        // filterKeyNameMap, not to marketValueKeyNameValue.
        filterList.clear();
        filterKeyNameMap.clear();
        if (model == null) {
            return;
        }

        NewMarketingTagModel.NewMarketingTagValue filterModel = model.allFilterModel;
        if (filterModel == null) {
            return;
        }

        List<NewMarketingTagModel.MarketChildTag> childTagList = filterModel.marketChildTagList;
        if (EmptyUtil.isEmpty(childTagList)) {
            return;
        }

        for (int i = 0; i < childTagList.size(); i++) {
            NewMarketingTagModel.MarketChildTag childTag = childTagList.get(i);
            if (childTag == null || EmptyUtil.isEmpty(childTag.marketingChildFilterList)) {
                continue;
            }

            List<NewMarketingTagModel.MarketChildFilter> childFilterList = childTag.marketingChildFilterList;
            for (NewMarketingTagModel.MarketChildFilter childFilter : childFilterList) {
                if (childFilter == null) {
                    continue;
                }

                String key = childFilter.mValue;
                String name = childFilter.mName;
                String keyName = childFilter.mFieldName;
                HashMap<String, NValue> valueHashMap = new HashMap<>();
                NValue value = new NValue();
                value.name = name;
                value.value = key;
                valueHashMap.put(keyName, value);
                filterList.add(valueHashMap);
                filterKeyNameMap.put(key, name);
            }
        }
    }

    /**
     * Called from onChanged after every accepted response, once the maps have been rebuilt.
     */
    public interface ListMarketOptionResultListener {
        void onOptionsLoaded();
    }
}
