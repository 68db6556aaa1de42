/*
 * Data-binding adapters that turn a map of filter parameters (key to NValue holding
 * comma-separated names and values) into label views inside a LinearLayout. Both public adapters
 * clear the layout and pass each map key through addParamsLable, which skips the key, adds one
 * label, or splits it into several by comma. Labels whose key and value the
 * ListMarketOptionService for the given scope key already holds are left out. Afterwards the
 * adapters publish whether any child view remains. deleteCurrentCity is a separate helper that
 * moves the selected city to the front of a comma-separated city value.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.IOnLableRemove;
import com.torsavex.cylavik.bl.wares.ListMarketOptionService;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.databinding.LayoutLabelResetBinding;
import com.torsavex.cylavik.bl.wares.view.LableLayout;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderLabelBindingAdapter {

    static {
        Log.e("dbg", "OrderLabelBindingAdapter-fieldNames");
    }

    // 需要过滤的参数集合
    private static final List<String> fieldNames = new ArrayList<>();
    static {
        // Only paramsChange reads this list, and only when isSearchResultList is true; keys in it
        // then get no label.
        fieldNames.add("priceRange");
        fieldNames.add("monthlyPriceRange");
        fieldNames.add("initialPriceRange");
        fieldNames.add("license_date");
        fieldNames.add("minor");
        fieldNames.add("tag");
        fieldNames.add("car_id");
        fieldNames.add("key_word");
    }

    /**
     * Pairs the split names and values by index and stops at the shorter list: names "A,B,C" with
     * values "1,2" yield labels A/1 and B/2. Pairs that hasShow reports as already present are
     * skipped.
     */
    private static void addMuliLable(LinearLayout linearLayout, IOnLableRemove listener,
                                     RelativeLayout.LayoutParams layoutParams, String name, NValue nValue,
                                     Map<String, NValue> valueMap, String scopKey) {
        String[] names = nValue.name.split(",");
        String[] values = nValue.value.split(",");
        int dataSize = Math.min(names.length, values.length);
        for (int i = 0; i < dataSize; ++i) {
            if (hasShow(name, values, i, scopKey)) {
                continue;
            }
            // Tests the unsplit strings, so an empty name or value skips every index, not just one
            // pair.
            if (TextUtils.isEmpty(nValue.name) || TextUtils.isEmpty(
                    nValue.value)) {
                continue;
            }
            SearchService.CarEntity entity = new SearchService.CarEntity();
            entity.mType = name;
            entity.mText = names[i];
            entity.mValue = values[i];
            LableLayout lableTextView = new LableLayout(linearLayout.getContext(), entity, listener);
            // All labels share the single layoutParams instance the caller created.
            lableTextView.setLayoutParams(layoutParams);
            linearLayout.addView(lableTextView);
        }
    }

    /**
     * Picks how a key is shown, checked in this order: city_filter and order get nothing;
     * intention_options gets one label; district_id is split. Any other key with a value other
     * than "-1" gets one label, unless its name contains a comma. A "-1" value gets a label only
     * for driving_type.
     */
    private static void addParamsLable(LinearLayout linearLayout, IOnLableRemove listener,
                                       Map<String, NValue> valueMap,
                                       RelativeLayout.LayoutParams layoutParams,
                                       String key, String listScopeKey) {
        // 城市筛选
        if ("city_filter".equals(key)
                && valueMap.containsKey(key)) {
            return;
        }
        // 意向车型
        if ("intention_options".equals(key)) {
            // intention_options skips the "-1" check below, so it is labelled whatever its value.
            addSingleLable(linearLayout, listener, layoutParams, key, valueMap.get(key), valueMap, listScopeKey);
            return;
        }
        // 排序
        if ("order".equals(key)) {
            return;
        }
        // 地区
        if ("district_id".equals(key)
                && valueMap.containsKey(key)) {
            // district_id is always split by comma, even when its name holds a single entry.
            addMuliLable(linearLayout, listener, layoutParams, key,
                    valueMap.get(key), valueMap, listScopeKey);
            return;
        }

        if (valueMap.containsKey(key) && !"-1".equals(
                valueMap.get(key).value)) {

            NValue nValue = valueMap.get(key);
            // Example: name "Red,Blue" with value "1,2" takes the split path and yields two
            // labels. key_word always stays one label, so commas in a keyword are not split.
            if (TextUtils.isEmpty(nValue.name) || "key_word".equals(key)
                    || !nValue.name.contains(",")) {
                addSingleLable(linearLayout, listener, layoutParams, key,
                        valueMap.get(key), valueMap, listScopeKey);
            } else {
                addMuliLable(linearLayout, listener, layoutParams, key,
                        nValue, valueMap, listScopeKey);
            }
        } else if (valueMap.containsKey(key) && "-1".equals(
                valueMap.get(key).value) && "driving_type".equals(key)) {
            // driving_type is the only key that still gets a label when its value is "-1".
            addSingleLable(linearLayout, listener, layoutParams, key,
                    valueMap.get(key), valueMap, listScopeKey);
        }

    }

    /**
     * Inflates the reset label and attaches it to the layout (attach flag true). A click passes
     * the clicked view to removeLabel, and with a null listener the click does nothing.
     */
    private static void addResetLabel(LinearLayout linearLayout, final IOnLableRemove onLableRemoveListener) {
        LayoutLabelResetBinding binding = LayoutLabelResetBinding.inflate(LayoutInflater.from(linearLayout.getContext()), linearLayout, true);
        binding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLableRemoveListener != null) {
                    onLableRemoveListener.removeLabel(v);
                }
            }
        });
    }

    /**
     * Adds one label whose type is the map key, whose text is the name and whose value is the
     * value.
     */
    private static void addSingleLable(LinearLayout mHrFiltrateLayout, IOnLableRemove listener,
                                       RelativeLayout.LayoutParams layoutParams, String key,
                                       NValue value, Map<String, NValue> valueMap, String listScopeKey) {
        // Runs before the emptiness check, so a key and value already held by the scope's option
        // service never get a label.
        if (ListMarketOptionService.getInstanceFor(listScopeKey).containsOption(key, value.value)) {
            return;
        }

        if (TextUtils.isEmpty(value.name) || TextUtils.isEmpty(
                value.value)) {
            return;
        }
        SearchService.CarEntity entity = new SearchService.CarEntity();
        entity.mType = key;
        entity.mText = value.name;
        entity.mValue = value.value;

        LableLayout lableTextView = new LableLayout(mHrFiltrateLayout.getContext(), entity, listener);
        lableTextView.setLayoutParams(layoutParams);
        mHrFiltrateLayout.addView(lableTextView);
    }

    /**
     * Moves the selected city to the front of a comma-separated city list. For example, with city
     * id "12" and hot-city name "A", name "P,Q,R" and value "5,12,7" become name "A,P,R" and value
     * "12,5,7". If the id is absent, the argument is returned unchanged.
     */
    public static NValue deleteCurrentCity(NValue value) {

        String cityId = Common.getService(CityService.class).getSelectedCityId();
        String cityName = Common.getService(CityService.class).getHotCityName();

        // Without both a selected city id and a hot-city name, the value is returned as it came.
        if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityName)) {
            return value;
        }

        if (value == null || TextUtils.isEmpty(value.name) || TextUtils.isEmpty(value.value)) {
            return value;
        }
        String[] valueArr = value.value.split(",");
        String[] nameArr = value.name.split(",");

        List<String> valueList = new ArrayList<>(Arrays.asList(valueArr));
        List<String> nameList = new ArrayList<>(Arrays.asList(nameArr));
        boolean isExsit = false;
        // Walks backwards so that removing an entry does not shift the indices still to be
        // checked; every copy of the id is removed.
        for (int i = valueList.size() - 1; i >= 0; --i) {
            if (cityId.equals(valueList.get(i))) {
                valueList.remove(i);
                // Names may be fewer than values, so the name at i is removed only if it exists.
                if (nameList.size() > i) {
                    nameList.remove(i);
                }
                isExsit = true;
            }
        }
        if (isExsit) {
            if (EmptyUtil.b(valueList)) {
                return null;
            }
            // Builds a new NValue instead of changing the argument, so the caller's object keeps
            // its old strings.
            value = new NValue();
            // The city goes back in at index 0 under the hot-city name, replacing whatever name it
            // had.
            nameList.add(0, cityName);
            valueList.add(0, cityId);
            value.name = formatArray(nameList);
            value.value = formatArray(valueList);
        }
        return value;
    }

    /**
     * Rebuilds the labels for every map key, then sets showLabels to whether the layout has any
     * child. A null or empty map just clears the layout, so showLabels becomes false.
     */
    @BindingAdapter({"params", "showLabels", "onLableRemove"})
    public static void filterParamsChange(LinearLayout mHrFiltrateLayout, Map<String, NValue> orderDetailParams,
                                          ObservableBoolean showLabels, IOnLableRemove listener) {
        if (orderDetailParams != null && orderDetailParams.size() > 0) {
            mHrFiltrateLayout.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            Set<Map.Entry<String, NValue>> entries = orderDetailParams.entrySet();
            for (Map.Entry<String, NValue> item : entries) {
                String key = item.getKey();
                // Passes a null scope key to the option-service lookups.
                addParamsLable(mHrFiltrateLayout, listener, orderDetailParams, layoutParams, key, null);
            }
        } else {
            mHrFiltrateLayout.removeAllViews();
        }

        showLabels.set(mHrFiltrateLayout.getChildCount() > 0);
    }

    /**
     * Joins with commas by appending each element and a comma, then dropping the last character:
     * [A, B] gives "A,B," and then "A,B".
     */
    private static String formatArray(List<String> strList) {
        if (EmptyUtil.b(strList)) {
            return "";
        }
        StringBuffer builder = new StringBuffer();
        for (String value : strList) {
            builder.append(value);
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Any exception from the lookup counts as "not shown", so the pair is then labelled.
     */
    private static boolean hasShow(String key, String[] values, int index, String scopKey) {
        try {
            return ListMarketOptionService.getInstanceFor(scopKey).containsOption(key, values[index]);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Like filterParamsChange, but in search-result lists it leaves out keys found in the advance
     * option filter map or in fieldNames. It uses the scope key for lookups and writes visibility
     * to orderObservableModel.
     */
    @BindingAdapter({"params", "onLableRemove", "orderObservableModel", "isSearchResultList", "listScopeKey"})
    public static void paramsChange(LinearLayout mHrFiltrateLayout, Map<String, NValue> orderDetailParams,
                                    IOnLableRemove listener, OrderObservableModel orderObservableModel, boolean isSearchResultList, String listScopeKey) {

        if (orderDetailParams != null && orderDetailParams.size() > 0) {
            mHrFiltrateLayout.removeAllViews();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            Set<Map.Entry<String, NValue>> entries = orderDetailParams.entrySet();
            for (Map.Entry<String, NValue> item : entries) {
                String key = item.getKey();
                // Read again for each entry; null when OptionService has no advance option.
                HashMap<String, List<String>> filterMap = (OptionService.getInstance().getAdvanceOption() != null) ? OptionService.getInstance().getAdvanceOption().getFilterMap() : null;
                if (isSearchResultList && ((filterMap != null && filterMap.containsKey(key)) || fieldNames.contains(key))) {
                    continue;
                }
                addParamsLable(mHrFiltrateLayout, listener, orderDetailParams, layoutParams, key, listScopeKey);
            }
        } else {
            mHrFiltrateLayout.removeAllViews();
        }

        if (orderObservableModel != null) {
            // Each call that leaves at least one label reports a tracking event, so repeated
            // rebinding reports repeatedly.
            orderObservableModel.mIsShow.set(mHrFiltrateLayout.getChildCount() > 0);
            if (orderObservableModel.mIsShow.get()) {
                // 埋点
                Map<String, Object> optionsMap = new HashMap<>();
                // The selected options are read from the Options instance for the same scope key
                // as the labels.
                optionsMap.put("select_info", Options.getInstance(listScopeKey).toMapString());
                TrackingHelper.reportStats(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "", OrderLabelBindingAdapter.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "select", "subscribe", ""))
                                .put("anls_info", optionsMap.toString())
                                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .getParams()
                );
            }
        }
    }

}
