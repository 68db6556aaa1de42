/*
 * Removes one chosen condition from a map of filter parameters and keeps related stored state in
 * step. applyEntityFilter is the entry point: it either drops the condition's key or, when the
 * entry holds several comma-joined names and values, rebuilds it without the matching value.
 * Multi-valued "tag_types" entries go through updateTagTypeParams, which writes the shared Options
 * parameters and the saved tag preferences instead. Every call that passes the early checks ends
 * in removeDistrictOrNearCity, which prunes and re-saves the cached district and nearby-city lists
 * of the selected city.
 */
package com.oblalor.android.haoche_c.ui.options.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.RecommendTagModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.cylavik.framework.core.service.LocationBasedService;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BaseOptionsViewModel extends BaseViewModel {


    public BaseOptionsViewModel(Application application) {
        super(application);
    }

    /**
     * 从筛选参数中移除实体对应的条件
     *
     * @param params    筛选参数
     * @param carEntity 要移除的条件
     */
    public void applyEntityFilter(Map<String, NValue> params, CarEntity carEntity) {
        // An empty map, a null entity, an entity with no type or a type the map lacks all return
        // here, leaving the district and nearby-city cache untouched as well.
        if (EmptyUtil.isEmpty(params) || carEntity == null) {
            return;
        }
        String key = carEntity.mType;
        if (TextUtils.isEmpty(key) || !params.containsKey(key)) {
            return;
        }
        // Removing a "minor" condition also drops a non-null "tag" entry.
        if (key.equals("minor") && params.get("tag") != null) {
            params.remove("tag");
        }
        NValue value = params.get(key);
        // Name/value pairs are matched by position and kept when their value differs from
        // carEntity.mValue. Example: name "A,B,C", value "1,2,3" and mValue "2" give name "A,C"
        // and value "1,3"; if every pair matches, both end up null.
        if ("auto_type".equals(key) && value != null && !TextUtils.isEmpty(value.name) && !TextUtils.isEmpty(value.value)
                && value.name.contains(",") && value.value.contains(",")) {
            NValue nValue = new NValue();
            String[] names = value.name.split(",");
            String[] values = value.value.split(",");
            int length = names.length;
            String name = null;
            String joinedValues = null;
            for (int i = 0; i < length; i++) {
                // 当前条件不相等,加入到参数里
                if (!values[i].equals(carEntity.mValue)) {
                    if (TextUtils.isEmpty(name)) {
                        name = names[i];
                        joinedValues = values[i];
                    } else {
                        name += "," + names[i];
                        joinedValues += "," + values[i];
                    }
                } else {
                    nValue.value = values[i];
                    nValue.name = names[i];
                }
            }
            // The same NValue object is edited in place and then put back under its key.
            value.name = name;
            value.value = joinedValues;
            // 先删除老参数
            params.remove(key);
            // 将剩余的重新添加回参数
            params.put(key, value);
        } else if ("auto_type".equals(key)) {
            params.remove("auto_type");
        }

        // Both this branch and the else below exclude "auto_type", so that key is handled only by
        // the block above. "key_word" stays out of the multi-value path, so a keyword containing
        // commas is removed whole by the else branch.
        if (!"auto_type".equals(key) && value != null && !TextUtils.isEmpty(value.name) && !TextUtils.isEmpty(value.value)
                && value.name.contains(",") && value.value.contains(",") && !"key_word".equals(key)) {
            // 偏好选车需要合并处理剩余的偏好
            if ("tag_types".equals(key) && params.containsKey("tag_types")) {
                // The remaining preferences are written into the shared
                // Options.getInstance().getParams() map; params itself is not changed on this
                // path.
                updateTagTypeParams(carEntity.mText, carEntity.mValue, params.get("tag_types"));
            } else {
                // Same positional rebuild as for "auto_type": pairs whose value equals
                // carEntity.mValue are left out and the rest are rejoined with commas.
                NValue nValue = new NValue();
                // 将value值按，分割
                String[] names = value.name.split(",");
                String[] values = value.value.split(",");
                // 遍历value中用，分割的值，然后删除需要的删除的值
                int length = names.length;
                String name = null;
                String joinedValues = null;
                for (int i = 0; i < length; i++) {
                    // 当前条件不相等,加入到参数里
                    if (!values[i].equals(carEntity.mValue)) {
                        if (TextUtils.isEmpty(name)) {
                            name = names[i];
                            joinedValues = values[i];
                        } else {
                            name += "," + names[i];
                            joinedValues += "," + values[i];
                        }
                    } else {
                        nValue.value = values[i];
                        nValue.name = names[i];
                    }
                }
                value.name = name;
                value.value = joinedValues;
                // 先删除老参数
                params.remove(key);
                // 将剩余的重新添加回参数
                params.put(key, value);
            }

        } else if (!"auto_type".equals(key)) {
            // 存在 tag_type并且不为多个    则删除参数。
            if ("tag_types".equals(key) && params.containsKey("tag_types") && value != null && !value.name.contains(",") && !value.value.contains(",")) {//标签选车中只有一个了
                params.remove("tag_types");
                if (params.containsKey("intention_options")) {
                    params.remove("intention_options");
                }
                // 把存储的偏好筛选条件置空
                TagPreferenceHelper.clearFilterValueAsync(Common.getInstance().getAppContext());
            } else {
                // Any other single-valued key, and any "key_word" entry, is removed outright.
                params.remove(key);
            }
        }
        // 同步更新本地缓存的县区和附近城市
        removeDistrictOrNearCity(key, value, carEntity);
    }


    /**
     * 更新偏好选车参数
     *
     * @param text   要移除的偏好名称
     * @param value  要移除的偏好值
     * @param params 当前的偏好选车参数
     */
    private void updateTagTypeParams(String text, String value, NValue params) {
        // params is the current "tag_types" entry; its comma-joined names and values are paired by
        // position.
        String name = params.name;
        String key = params.value;
        List<String> nameList = Arrays.asList(name.split(","));
        List<String> valueList = Arrays.asList(key.split(","));
        // Arrays.asList never returns null, so only a count mismatch takes this path; it re-puts
        // the unchanged entry into the shared parameters and leaves preference storage alone.
        if (nameList == null || valueList == null || nameList.size() != valueList.size()) {
            Options.getInstance().getParams().put("tag_types", new NValue(name, key));
            return;
        }
        // 从本地取出偏好选车保存的内容
        String storageInfo = TagPreferenceHelper.getFilterValue(Common.getInstance().getAppContext());
        List<RecommendTagModel.FilterValue> filterValues = RecommendTagModel.fromFilterValuesJson(storageInfo);
        // 剩余偏好的意向条件集合
        List<String> storageTagPreferenceInfo = new ArrayList<>();
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder valueBuilder = new StringBuilder();
        // 遍历偏好选车参数，去掉当前选中结果，就是剩余的偏好的值
        for (int i = 0; i < nameList.size(); i++) {
            String tempName = nameList.get(i);
            String tempValue = valueList.get(i);
            // A pair is dropped only when its name equals text and its value equals value; every
            // other pair is kept and its stored, non-empty intention options are collected.
            if (!(tempName.equals(text) && tempValue.equals(value))) {
                // 筛选出当前参数
                RecommendTagModel.FilterValue filterValue = RecommendTagModel.getFilterValueItem(tempName, tempValue, filterValues);
                if (filterValue != null && !TextUtils.isEmpty(filterValue.mIntentionOptions)) {
                    storageTagPreferenceInfo.add(filterValue.mIntentionOptions);
                }
                nameBuilder.append(tempName);
                valueBuilder.append(tempValue);
                // Empty parts get no trailing comma, so an empty name adds nothing to nameBuilder.
                if (!"".equals(tempName)) {
                    nameBuilder.append(",");
                }
                if (!"".equals(tempValue)) {
                    valueBuilder.append(",");
                }
            }
        }
        // 去除字符串后面的逗号
        if (nameBuilder.lastIndexOf(",") == nameBuilder.length() - 1) {
            try {
                nameBuilder.deleteCharAt(nameBuilder.length() - 1);
            } catch (StringIndexOutOfBoundsException e) {
                // 没有内容可删除
            }
        }
        if (valueBuilder.lastIndexOf(",") == valueBuilder.length() - 1) {
            try {
                valueBuilder.deleteCharAt(valueBuilder.length() - 1);
            } catch (StringIndexOutOfBoundsException e) {
                // 没有内容可删除
            }
        }
        // 设置删除完成之后的筛选参数
        Options.getInstance().getParams().put("tag_types", new NValue(nameBuilder.toString(), valueBuilder.toString()));

        // Two or more remaining intention options are folded left to right, merging items 0 and 1
        // and then each later item into that result; the removed tag's stored filter is deleted
        // afterwards.
        if (storageTagPreferenceInfo.size() > 1) {  //大于1 进行合并 删除一条。
            String mergeValue = RecommendTagModel.getMergedIntentionOptions(storageTagPreferenceInfo.get(0), storageTagPreferenceInfo.get(1));
            for (int i = 2; i < storageTagPreferenceInfo.size(); i++) {
                mergeValue = RecommendTagModel.getMergedIntentionOptions(mergeValue, storageTagPreferenceInfo.get(i));
            }
            // 合并偏好内容并添加到请求参数中
            Options.getInstance().getParams().put("intention_options", new NValue("intention_options", mergeValue));
            // 合并完成后移除单个的数据
            RecommendTagModel.FilterValue removeValue = RecommendTagModel.getFilterValueItem(text, value, filterValues);
            TagPreferenceHelper.removeFilterValue(Common.getInstance().getAppContext(), removeValue);
        } else if (storageTagPreferenceInfo.size() > 0) {  // 只有一条时直接使用
            Options.getInstance().getParams().put("intention_options", new NValue("intention_options", storageTagPreferenceInfo.get(0)));
            RecommendTagModel.FilterValue removeValue = RecommendTagModel.getFilterValueItem(text, value, filterValues);
            TagPreferenceHelper.removeFilterValue(Common.getInstance().getAppContext(), removeValue);
        } else { // 没有剩余偏好时清除存储
            Options.getInstance().getParams().remove("intention_options");
            TagPreferenceHelper.clearFilterValueAsync(Common.getInstance().getAppContext());
        }
    }

    /**
     * 从本地缓存的县区和附近城市中移除对应项
     *
     * @param key       参数key
     * @param value     参数value
     * @param carEntity 参数实体类
     */
    private void removeDistrictOrNearCity(String key, NValue value, CarEntity carEntity) {
        // The cache lookup uses the currently selected city, not anything on carEntity.
        String cityId = CityInfoHelper.getInstance().getSelectCityId();
        LocationBasedService.CityDistrictAndNearModel model = CityInfoHelper.getInstance().getNearAndDistrict(cityId);
        if ("district_id".equals(key) && value != null && model != null && !EmptyUtil.isEmpty(model.mDistricts)) {
            for (LocationBasedService.CylavikCityData data : model.mDistricts) {
                if (TextUtils.isEmpty(data.mDistrictId)) {
                    continue;
                }
                // Breaking right after remove stops the for-each loop from going on over a list it
                // has just changed; only the first matching district is removed.
                if (data.mDistrictId.equals(carEntity.mValue)) {
                    model.mDistricts.remove(data);
                    break;
                }
            }
        } else if ("city_filter".equals(key) && value != null && model != null && !EmptyUtil.isEmpty(model.mNear)) {
            for (LocationBasedService.CylavikCityData data : model.mNear) {
                if (TextUtils.isEmpty(data.mCityId)) {
                    continue;
                }
                if (data.mCityId.equals(carEntity.mValue)) {
                    model.mNear.remove(data);
                    break;
                }
            }
        }
        // The model is saved back even when no list changed; once both lists are empty, null is
        // saved in its place.
        if (null != model) {
            if (EmptyUtil.isEmpty(model.mNear) && EmptyUtil.isEmpty(model.mDistricts)) {
                CityInfoHelper.getInstance().saveNearAndDistrict((LocationBasedService.CityDistrictAndNearModel) null);
            } else {
                CityInfoHelper.getInstance().saveNearAndDistrict(model);
            }
        }
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
