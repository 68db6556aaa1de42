/*
 * Holds the marketing filter options for the buy list and answers whether a given field/value pair
 * is among them. requestOptions loads the options for the current city into resultLiveData. The
 * constructor observes that LiveData forever, so each result reaches handleResource. On success,
 * handleResource stores the model and rebuilds the lookup maps from its tag lists, then notifies
 * the listener. hasFilterValue and filterTagTypes read those maps. They report nothing found until
 * a successful load has filled them.
 */
package com.cylavik.buy;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.mp.api.LbsService;
import com.cylavik.buy.model.NewListMarketingOptionsModel;
import com.cylavik.buy.model.NewMarketingTagModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListMarketOptionService implements Observer<Resource<Model<NewListMarketingOptionsModel>>> {

    /**
     * Results posted here by the repository reach this instance through the permanent observer
     * added in the constructor.
     */
    private final MutableLiveData<Resource<Model<NewListMarketingOptionsModel>>> resultLiveData = new MutableLiveData<>();
    /**
     * Keyed by the position of a "list"-type entry in marketingTagValues. Each list element is a
     * single-entry map from a child filter's field name to its name/value pair.
     */
    private final HashMap<Integer, List<HashMap<String, NValue>>> tagFilterMaps = new HashMap<>();
    /**
     * Same position key as tagFilterMaps, mapping each child filter value to its display name for
     * that one tag.
     */
    private final HashMap<Integer, HashMap<String, String>> tagNameMaps = new HashMap<>();
    /**
     * Value-to-name lookup across every marketing tag. It holds list-type child filters and the
     * plain tags' own mValue/mName. A later entry with the same value overwrites an earlier name.
     */
    public final HashMap<String, String> valueNames = new HashMap<>();
    private NewListMarketingOptionsModel optionsModel;
    /**
     * Built from allFilterModel's child tags in the same single-entry-map form as tagFilterMaps,
     * but not split by position.
     */
    private final List<HashMap<String, NValue>> allFilterMaps = new ArrayList<>();
    private final HashMap<String, String> allFilterNames = new HashMap<>();
    /**
     * Only the listener from the most recent requestOptions call is kept and notified.
     */
    private ListMarketOptionResultListener resultListener;

    public interface ListMarketOptionResultListener {
        void onOptionsLoaded();
    }

    public HashMap<String, String> getValueNames() {
        return valueNames;
    }

    /**
     * Returns null for positions whose tag is not of type "list", or before any successful load.
     */
    public HashMap<String, String> getTagNameMap(int index) {
        return tagNameMaps.get(index);
    }

    public HashMap<String, String> getAllFilterNames() {
        return allFilterNames;
    }

    /**
     * Null until a successful response has set optionsModel.
     */
    public List<NewMarketingTagModel.NewMarketingTagValue> getMarketingTagValues() {
        return optionsModel != null ? optionsModel.marketingTagValues : null;
    }

    public NewMarketingTagModel.NewMarketingTagValue getAllFilterModel() {
        return optionsModel != null ? optionsModel.allFilterModel : null;
    }

    /**
     * Lazily creates the shared instance returned by getInstance. The public constructor still
     * allows separate instances, each with its own observer and maps.
     */
    private static final Singleton<ListMarketOptionService> instance = new Singleton<ListMarketOptionService>() {
        @Override
        protected ListMarketOptionService create() {
            return new ListMarketOptionService();
        }
    };

    public static ListMarketOptionService getInstance() {
        return instance.get();
    }

    /**
     * Observing forever means handleResource runs for every posted value without a lifecycle
     * owner; the observer is never removed here.
     */
    public ListMarketOptionService() {
        resultLiveData.observeForever(this);
    }

    /**
     * Keeps only the comma-separated entries whose value is a known "tag_types" filter and returns
     * them as a new pair, or null if none survive. The i-th name labels the i-th value. Example:
     * name "A,B,C", value "1,2,3", where only 1 and 3 are known, gives name "A,C" and value "1,3".
     */
    public NValue filterTagTypes(NValue nValue) {
        if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
            String[] valueArr = nValue.value.split(",");
            String[] nameArr = nValue.name.split(",");
            String retName = "";
            String retValue = "";
            for (int i = 0, size = valueArr.length; i < size; i++) {
                if (hasFilterValue("tag_types", valueArr[i])) {
                    // Entries with an empty name or value are dropped even when the value is
                    // known. This keeps the two joined strings aligned.
                    if (!TextUtils.isEmpty(nameArr[i]) && !TextUtils.isEmpty(valueArr[i])) {
                        if (TextUtils.isEmpty(retName)) {
                            retName = nameArr[i];
                            retValue = valueArr[i];
                        } else {
                            retName += "," + nameArr[i];
                            retValue += "," + valueArr[i];
                        }
                    }
                }
            }
            if (!(TextUtils.isEmpty(retName) || TextUtils.isEmpty(retValue))) {
                NValue newNValue = new NValue();
                newNValue.name = retName;
                newNValue.value = retValue;
                return newNValue;
            }
        }
        return null;
    }

    /**
     * Scans every child filter stored for one list-type tag and returns true when one has this key
     * with exactly this value. An empty value never matches.
     */
    public boolean hasTagValue(int popPosition, String key, String value) {
        List<HashMap<String, NValue>> list = tagFilterMaps.get(popPosition);
        for (HashMap<String, NValue> map : list) {
            if (map != null) {
                NValue target = map.get(key);
                if (target != null && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(target.value)) {
                    if (target.value.equals(value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks the marketing tags first, then the all-filter maps. It returns true on the first
     * exact match of field name and value.
     */
    public boolean hasFilterValue(String filterName, String filterValue) {
        if (!EmptyUtil.isEmpty(getMarketingTagValues())) {
            // Index i lines up with the keys in tagFilterMaps because rebuildTagMaps walks this
            // same list by the same index.
            for (int i = 0; i < getMarketingTagValues().size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue item = getMarketingTagValues().get(i);
                if (item != null && "list".equals(item.type)) {
                    if (hasTagValue(i, filterName, filterValue)) return true;
                } else {
                    // Non-list tags are matched directly on their own field name and value,
                    // without any child filters.
                    if (item != null && filterValue != null && item.mFieldName.equals(filterName)
                            && item.mValue.equals(filterValue)) {
                        return true;
                    }
                }
            }
        }
        // Fallback to the all-filter entries, so a value offered only in the combined filter panel
        // still counts as present.
        for (int i = 0; i < allFilterMaps.size(); i++) {
            HashMap<String, NValue> filterMap = allFilterMaps.get(i);
            if (filterMap != null && filterMap.get(filterName) != null) {
                if (filterMap.get(filterName).value.equals(filterValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds all three tag lookups from scratch on each successful load, so nothing from a
     * previous city or response survives.
     */
    private void rebuildTagMaps(NewListMarketingOptionsModel model) {
        tagFilterMaps.clear();
        valueNames.clear();
        tagNameMaps.clear();
        if (model != null && !EmptyUtil.isEmpty(model.marketingTagValues)) {
            List<NewMarketingTagModel.NewMarketingTagValue> tabList = model.marketingTagValues;
            for (int i = 0; i < tabList.size(); i++) {
                NewMarketingTagModel.NewMarketingTagValue tabItem = tabList.get(i);
                // Only "list"-type tags get per-position maps; any other non-null tag just
                // contributes its value/name to valueNames.
                if (tabItem != null && "list".equals(tabItem.type)) {
                    List<HashMap<String, NValue>> filterMaps = new ArrayList<>();
                    HashMap<String, String> childNames = new HashMap<>();
                    List<NewMarketingTagModel.MarketChildTag> tagList = tabItem.marketChildTagList;
                    if (!EmptyUtil.isEmpty(tagList)) {
                        for (NewMarketingTagModel.MarketChildTag marketChildTag : tagList) {
                            if (marketChildTag != null) {
                                List<NewMarketingTagModel.MarketChildFilter> filterList
                                        = marketChildTag.marketingChildFilterList;
                                if (!EmptyUtil.isEmpty(filterList)) {
                                    for (NewMarketingTagModel.MarketChildFilter filter : filterList) {
                                        if (filter != null) {
                                            String value = filter.mValue;
                                            String name = filter.mName;
                                            String fieldName = filter.mFieldName;
                                            // Each child filter gets its own map, so duplicate
                                            // field names across filters are kept as separate
                                            // entries rather than overwriting each other.
                                            HashMap<String, NValue> filterMap = new HashMap<>();
                                            NValue childFilterValue = new NValue();
                                            childFilterValue.name = name;
                                            childFilterValue.value = value;
                                            filterMap.put(fieldName, childFilterValue);
                                            filterMaps.add(filterMap);
                                            valueNames.put(value, name);
                                            childNames.put(value, name);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A list-type tag with no usable children still gets empty entries here.
                    // Lookups at its position then find an empty list rather than nothing.
                    tagFilterMaps.put(i, filterMaps);
                    tagNameMaps.put(i, childNames);
                } else if (tabItem != null) {
                    valueNames.put(tabItem.mValue, tabItem.mName);
                }
            }
        }
    }

    /**
     * Rebuilds the all-filter lookups from allFilterModel. When that model is missing they are
     * simply left empty.
     */
    private void rebuildAllFilterMaps(NewListMarketingOptionsModel model) {
        allFilterMaps.clear();
        allFilterNames.clear();
        if (model != null && model.allFilterModel != null) {
            List<NewMarketingTagModel.MarketChildTag> tagList = model.allFilterModel.marketChildTagList;
            if (!EmptyUtil.isEmpty(tagList)) {
                for (int i = 0; i < tagList.size(); i++) {
                    NewMarketingTagModel.MarketChildTag marketChildTag = tagList.get(i);
                    if (marketChildTag != null) {
                        List<NewMarketingTagModel.MarketChildFilter> filterList
                                = marketChildTag.marketingChildFilterList;
                        if (!EmptyUtil.isEmpty(filterList)) {
                            for (NewMarketingTagModel.MarketChildFilter filter : filterList) {
                                if (filter != null) {
                                    String value = filter.mValue;
                                    String name = filter.mName;
                                    String fieldName = filter.mFieldName;
                                    HashMap<String, NValue> childFilterMap = new HashMap<>();
                                    NValue childFilterValue = new NValue();
                                    childFilterValue.name = name;
                                    childFilterValue.value = value;
                                    childFilterMap.put(fieldName, childFilterValue);
                                    allFilterMaps.add(childFilterMap);
                                    // A value repeated under several child tags keeps the name
                                    // from the last one processed.
                                    allFilterNames.put(value, name);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The result is not returned here. It arrives asynchronously in resultLiveData, and then
     * handleResource calls the listener.
     */
    public void requestOptions(ListMarketOptionResultListener listener) {
        resultListener = listener;
        RepositoryGetListMarketOptionString getListOption = new RepositoryGetListMarketOptionString();
        getListOption.load(resultLiveData,
                Common.getInstance().getService(LbsService.class).getCityId());
    }

    /**
     * Ignores anything but a successful response with data, so a failed request leaves the
     * previous model and maps in place.
     */
    public void handleResource(Resource<Model<NewListMarketingOptionsModel>> resource) {
        // status 2 means the request succeeded
        if (resource != null && resource.data != null && resource.status == 2) {
            optionsModel = resource.data.data;
            // The maps are rebuilt before the listener fires, so the listener can query
            // hasFilterValue and the name maps right away.
            rebuildTagMaps(optionsModel);
            rebuildAllFilterMaps(optionsModel);
            if (resultListener != null) {
                resultListener.onOptionsLoaded();
            }
            // 更新时间存进缓存
            Bra.getDefault().putLong("quick_filter_update_time", System.currentTimeMillis());
        }
    }

    /**
     * Every value posted to resultLiveData is routed to handleResource.
     */
    @Override
    public void onChanged(Resource<Model<NewListMarketingOptionsModel>> resource) {
        handleResource(resource);
    }

}
