/*
 * Removes one chosen filter, given as a CarEntity, from a map of search parameters keyed by field
 * type, and keeps related state in step. Multi-value parameters are stored as parallel
 * comma-joined name and value strings; removeParams strips only the chosen value from them and
 * otherwise drops the whole key. Recommended tags go through adjustRecommendTagParams, which
 * rebuilds tag_types and merged intention_options in the shared Options params and updates the
 * stored tag filter set. A removed district or nearby city is also taken out of the selected
 * city's LbsService model.
 */
package com.cylavik.buy.model;

import android.app.Application;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.bls.wares.model.RecommendTagModel;
import com.torsavex.cylavik.bls.wares.service.TagPreferenceHelper;
import com.torsavex.cylavik.mp.api.LbsService;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BaseOptionsViewModel extends BaseViewModel {

    public BaseOptionsViewModel(Application application) {
        super(application);
    }

    public void removeParams(Map<String, NValue> valueMap, CarEntity carEntity) {
        if (EmptyUtil.isEmpty(valueMap) || carEntity == null) {
            return;
        }

        String type = carEntity.mType;
        if (TextUtils.isEmpty(type) || !valueMap.containsKey(type)) {
            return;
        }

        // Removing a minor filter also discards any tag parameter.
        if (type.equals("minor")) {
            if (valueMap.get("tag") != null) {
                valueMap.remove("tag");
            }
        }

        NValue value = valueMap.get(type);

        // For auto_type, a multi-value entry loses only the entity's value. For example, name
        // "SUV,MPV" with value "1,2" and entity value "2" leaves "SUV" and "1". A single value
        // removes the key.
        if ("auto_type".equals(type) && value != null && !TextUtils.isEmpty(value.name)
                && !TextUtils.isEmpty(value.value) && value.name.contains(",")
                && value.value.contains(",")) {
            // dealRemoveParam edits value in place and returns the same object, so the key is
            // re-put with the updated strings.
            NValue newValue = dealRemoveParam(value, carEntity.mValue);
            valueMap.remove(type);
            valueMap.put(type, newValue);
        } else if ("auto_type".equals(type)) {
            valueMap.remove("auto_type");
        }

        // auto_type was settled above. In the branches below, key_word is always removed whole,
        // even when its strings contain commas.
        if ("auto_type".equals(type)) {
            // nothing to do
        } else if (value != null && !TextUtils.isEmpty(value.name) &&
                !TextUtils.isEmpty(value.value) && value.name.contains(",")
                && value.value.contains(",") && !"key_word".equals(type)) {
            // The tag_types entry in valueMap is not touched here; adjustRecommendTagParams writes
            // the remaining tags into the Options params instead.
            if ("tag_types".equals(type) && valueMap.containsKey("tag_types")) {
                // 推荐车型标签
                NValue tagTypesNValue = valueMap.get("tag_types");
                adjustRecommendTagParams(carEntity.mText, carEntity.mValue, tagTypesNValue);
            } else {
                NValue newValue = dealRemoveParam(value, carEntity.mValue);
                valueMap.remove(type);
                valueMap.put(type, newValue);
            }
        } else if ("tag_types".equals(type) && valueMap.containsKey("tag_types")
                && value != null && !TextUtils.isEmpty(value.name) && !TextUtils.isEmpty(value.value)
                && !value.name.contains(",") && !value.value.contains(",")) {
            // 清掉 搜索参数中 的 intention_options 与 本地存储的 筛选器集合和参数字符串
            valueMap.remove("tag_types");
            if (valueMap.containsKey("intention_options")) {
                valueMap.remove("intention_options");
            }
            TagPreferenceHelper.clearFilterValuesAsync(Common.getInstance().getApplication());
        } else {
            // Every other case, including a null value or a single value of a plain type, drops
            // the key.
            valueMap.remove(type);
        }

        // Called for every type that passes the early returns, but it only acts on district_id and
        // city_filter.
        removeDistrictsCityParams(type, value, carEntity);
    }

    /**
     * Splits both strings and rebuilds them without the parts whose value equals needRemoveVale;
     * names "A,B,C" and values "1,2,3" minus "2" give "A,C" and "1,3". Values are indexed by the
     * name count, so both strings must split into the same number of parts. If every part matches,
     * both fields become null. The new NValue only records the removed pair and is discarded; the
     * argument itself is mutated and returned.
     */
    private NValue dealRemoveParam(NValue value, String needRemoveVale) {
        NValue newValue = new NValue();
        String[] names = value.name.split(",");
        String[] values = value.value.split(",");
        int length = names.length;
        String newName = null;
        String newValue1 = null;

        for (int i = 0; i < length; i++) {
            if (values[i].equals(needRemoveVale)) {
                newValue.value = values[i];
                newValue.name = names[i];
            } else {
                if (TextUtils.isEmpty(newName)) {
                    newName = names[i];
                    newValue1 = values[i];
                } else {
                    newName += "," + names[i];
                    newValue1 += "," + values[i];
                }
            }
        }

        value.name = newName;
        value.value = newValue1;

        return value;
    }


    private void adjustRecommendTagParams(String text, String tagValue, NValue tagTypesNValue) {
        // 去掉“推荐车型标签”的tag，需要从筛选器集合filterValues中取出removeValue
        String nameStr = tagTypesNValue.name;
        String valueStr = tagTypesNValue.value;

        // If the name and value counts differ, the tag_types pair is written back to the Options
        // params unchanged.
        List<String> names = Arrays.asList(nameStr.split(","));
        List<String> values = Arrays.asList(valueStr.split(","));
        if (names != null && values != null && names.size() == values.size()) {
            // The stored filter set supplies the intention options of each tag that stays.
            List<RecommendTagModel.FilterValue> allFilterValues =
                    RecommendTagModel.fromFilterValuesJson(TagPreferenceHelper.getFilterValuesJson(Common.getInstance().getApplication()));
            List<String> remainIntentionOptions = new ArrayList<>();
            StringBuilder newName = new StringBuilder();
            StringBuilder newValue1 = new StringBuilder();

            for (int i = 0; i < names.size(); i++) {
                String name = names.get(i);
                String value = values.get(i);
                // Only the pair matching both the removed tag's text and its value is skipped, so
                // same-named tags with other values stay.
                if (name.equals(text) && value.equals(tagValue)) {
                    continue;
                }

                RecommendTagModel.FilterValue filterValue = RecommendTagModel.getFilterValueItem(name, value, allFilterValues);
                if (filterValue != null && !TextUtils.isEmpty(filterValue.mIntentionOptions)) {
                    remainIntentionOptions.add(filterValue.mIntentionOptions);
                }

                newName.append(name);
                newValue1.append(value);
                // A comma follows each non-empty part, so kept pairs (A,1) and (B,2) build "A,B,"
                // and "1,2,". The trailing comma is trimmed below.
                if (!"".equals(name)) {
                    newName.append(",");
                }

                if (!"".equals(value)) {
                    newValue1.append(",");
                }
            }

            // If nothing remains, lastIndexOf gives -1 and length - 1 is also -1, so the check
            // passes and deleteCharAt(-1) throws. The catch turns that into a no-op, leaving an
            // empty string.
            if (newName.lastIndexOf(",") == newName.length() - 1) {
                try {
                    newName.deleteCharAt(newName.length() - 1);
                } catch (StringIndexOutOfBoundsException e) {
                    // 此处用try...catch处理数组越界异常
                }
            }
            if (newValue1.lastIndexOf(",") == newValue1.length() - 1) {
                try {
                    newValue1.deleteCharAt(newValue1.length() - 1);
                } catch (StringIndexOutOfBoundsException e) {
                }
            }

            // 处理newName及newValue
            Options.getInstance().getParams().put("tag_types", new NValue(newName.toString(), newValue1.toString()));

            // 处理剩余的intention_options
            if (remainIntentionOptions.size() > 1) {
                // Two or more remaining option strings are folded pairwise: merge(merge(o0, o1),
                // o2), and so on.
                String intentionOptions = RecommendTagModel.getMergedIntentionOptions(remainIntentionOptions.get(0), remainIntentionOptions.get(1));
                for (int i = 2; i < remainIntentionOptions.size(); i++) {
                    intentionOptions = RecommendTagModel.getMergedIntentionOptions(intentionOptions, remainIntentionOptions.get(i));
                }

                Options.getInstance().getParams().put("intention_options", new NValue("intention_options", intentionOptions));
                RecommendTagModel.FilterValue filterValue = RecommendTagModel.getFilterValueItem(text, tagValue, allFilterValues);
                // Only the removed tag's own entry leaves the stored filter set; the kept tags'
                // entries stay.
                TagPreferenceHelper.removeFilterValue(Common.getInstance().getApplication(), filterValue);
            } else if (remainIntentionOptions.size() > 0) {
                Options.getInstance().getParams().put("intention_options", new NValue("intention_options", remainIntentionOptions.get(0)));
                RecommendTagModel.FilterValue filterValue = RecommendTagModel.getFilterValueItem(text, tagValue, allFilterValues);
                TagPreferenceHelper.removeFilterValue(Common.getInstance().getApplication(), filterValue);
            } else {
                // With no intention options left, both the parameter and the whole stored filter
                // set are cleared.
                Options.getInstance().getParams().remove("intention_options");
                TagPreferenceHelper.clearFilterValuesAsync(Common.getInstance().getApplication());
            }

        } else {
            Options.getInstance().getParams().put("tag_types", new NValue(nameStr, valueStr));
        }
    }

    /**
     * 清除 城市区域/城市参数
     */
    private void removeDistrictsCityParams(String type, NValue value, CarEntity carEntity) {
        LbsService mLbsService;
        Common.getInstance();
        mLbsService = Common.getService(LbsService.class);
        // The selected city's model is fetched on every call, though only district_id and
        // city_filter use it.
        String cityId = mLbsService.getSelectedCityId();
        Common.getInstance();
        LbsService.CityDistrictAndNearModel cityDistrictAndNearModel =
                Common.getService(LbsService.class).getCityDistrictAndNearModel(cityId);
        if ("district_id".equals(type) && value != null && cityDistrictAndNearModel != null
                && !EmptyUtil.isEmpty(cityDistrictAndNearModel.mDistricts)) {

            for (LbsService.CylavikCityData cylavikCityData : cityDistrictAndNearModel.mDistricts) {
                if (!TextUtils.isEmpty(cylavikCityData.mDistrictId)
                        && cylavikCityData.mDistrictId.equals(carEntity.mValue)) {
                    cityDistrictAndNearModel.mDistricts.remove(cylavikCityData);
                    // Stopping right after the removal keeps the for-each loop from advancing over
                    // the changed list, which for standard lists can throw
                    // ConcurrentModificationException.
                    break;
                }
            }

        } else if ("city_filter".equals(type) && value != null && cityDistrictAndNearModel != null
                && !EmptyUtil.isEmpty(cityDistrictAndNearModel.mNear)) {

            for (LbsService.CylavikCityData cylavikCityData : cityDistrictAndNearModel.mNear) {
                if (!TextUtils.isEmpty(cylavikCityData.mCityId)
                        && cylavikCityData.mCityId.equals(carEntity.mValue)) {
                    cityDistrictAndNearModel.mNear.remove(cylavikCityData);
                    break;
                }
            }

        }
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
