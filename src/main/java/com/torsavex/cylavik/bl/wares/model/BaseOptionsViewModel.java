/*
 * View model base that holds the scope key for a shared Options instance and removes one filter
 * selection from a parameter map. removeParams decides by the entity's type key. For auto_type,
 * autoTypeAssociation and other multi-value keys, one comma-joined pair is dropped through
 * dealRemoveParam, while single values are removed outright. Multi-value tag_types are instead
 * rebuilt by adjustRecommendTagParams, which writes tag_types and intention_options into the
 * scoped Options' selected options and updates the stored tag preference.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.TagPreferenceService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BaseOptionsViewModel extends BaseViewModel {
    /**
     * Until setOptionsScopeKey runs this is null, and that null is what getOptions passes to
     * Options.getInstance.
     */
    private String mOptionsScopeKey;

    public BaseOptionsViewModel(@NonNull Application application) {
        super(application);
    }

    protected Options getOptions() {
        return Options.getInstance(mOptionsScopeKey);
    }

    public void setOptionsScopeKey(String key) {
        this.mOptionsScopeKey = key;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * Edits params in place. Nothing happens for an empty map, a null entity, an empty type, or a
     * type that is not a key in params.
     */
    public void removeParams(Map<String, NValue> params, SearchService.CarEntity entity) {
        if (EmptyUtil.isEmptyMap(params) || entity == null) {
            return;
        }
        String type = entity.mType;
        if (TextUtils.isEmpty(type) || !params.containsKey(type)) {
            return;
        }

        // Removing a minor selection also drops any tag entry.
        if (type.equals("minor") && params.get("tag") != null)
            params.remove("tag");

        NValue value = params.get(type);
        // 需要特殊处理多个车系，车品牌的情况，去掉当前车系配置项及对应车系/品牌id配置项的value
        if (("auto_type".equals(type) || "autoTypeAssociation".equals(type))
                && value != null && !TextUtils.isEmpty(value.name) && !TextUtils.isEmpty(value.value)
                && value.name.contains(",") && value.value.contains(",")) {
            // Name and value both hold several comma-joined parts here, so only the pair whose
            // value equals entity.mValue is dropped and the rest is put back under the same key.
            value = dealRemoveParam(value, entity.mValue);
            params.remove(type);
            params.put(type, value);
        } else if ("auto_type".equals(type)) {
            params.remove("auto_type");
        } else if ("autoTypeAssociation".equals(type)) {
            params.remove("autoTypeAssociation");
        }

        // 车系/品牌已在上面处理完
        if ("auto_type".equals(type) || "autoTypeAssociation".equals(type)) {
            return;
        }

        // Treated as single-select when the value is missing or empty, or when either part lacks a
        // comma. key_word is always removed whole, even when it contains commas.
        if (value == null || TextUtils.isEmpty(value.name) || TextUtils.isEmpty(value.value)
                || !value.name.contains(",") || !value.value.contains(",")
                || "key_word".equals(type)
        ) {
            // 单选的情况直接移除
            if (("tag_types".equals(type) && params.containsKey("tag_types"))
                    && value != null && !TextUtils.isEmpty(value.name) && !TextUtils.isEmpty(value.value)
                    && !value.name.contains(",") && !value.value.contains(",")) {
                // A single recommend tag also takes intention_options with it.
                params.remove("tag_types");
                if (params.containsKey("intention_options")) {
                    params.remove("intention_options");
                }
                //车型推荐移除时清空本地记录
                Common.getService(TagPreferenceService.class).clearTagPreference(Common.getInstance().getContext());
            } else {
                params.remove(type);
            }
        } else {
            // 多选时尝试组合选中选项
            if (("tag_types".equals(type) && params.containsKey("tag_types"))) {
                // The rebuilt tag_types goes into the scoped Options' selected options, not into
                // params.
                adjustRecommendTagParams(entity.mText, entity.mValue, params.get("tag_types"));
            } else {
                NValue newValue = dealRemoveParam(value, entity.mValue);
                params.remove(type);
                params.put(type, newValue);
            }
        }

    }


    /**
     * Rebuilds tag_types without the pair that matches both text and value. It then recomputes
     * intention_options by merging the intention options that the stored tag preference holds for
     * each remaining pair.
     */
    private void adjustRecommendTagParams(String text, String value, NValue nValue) {

        String tag_names = nValue.name;
        String tag_values = nValue.value;
        // String.split drops trailing empty parts, so a,b, yields two items. A count mismatch
        // between names and values writes the original strings back unchanged.
        List<String> tag_names_list = Arrays.asList(tag_names.split(","));
        List<String> tag_values_list = Arrays.asList(tag_values.split(","));

        if (tag_names_list == null || tag_values_list == null || tag_names_list.size() != tag_values_list.size()) {
            getOptions().getSelectedOptions().put("tag_types", new NValue(tag_names, tag_values));
            return;
        }

        //用户历史选择Tag的intentionOptions
        List<SearchService.RecommendTagModel.FilterValue> filterValue = SearchService.RecommendTagModel.fromFilterValuesJson(Common.getService(TagPreferenceService.class).getTagPreferenceJson(Common.getInstance().getContext()));
        List<String> intentionOptionsList = new ArrayList<>();
        StringBuilder tag_names_sb = new StringBuilder();
        StringBuilder tag_values_sb = new StringBuilder();
        for (int i = 0; i < tag_names_list.size(); i++) {
            String name = tag_names_list.get(i);
            String itemValue = tag_values_list.get(i);
            //被移除的选项跳过
            if (name.equals(text) && itemValue.equals(value)) {
                continue;
            }
            SearchService.RecommendTagModel.FilterValue itemModel = SearchService.RecommendTagModel.getFilterValueItem(name, itemValue, filterValue);
            // A pair with no preference entry, or with an empty intention option, still stays in
            // tag_types but adds nothing to the merge.
            if (itemModel != null && !TextUtils.isEmpty(itemModel.mIntentionOptions)) {
                intentionOptionsList.add(itemModel.mIntentionOptions);
            }
            tag_names_sb.append(name);
            tag_values_sb.append(itemValue);
            // An empty name or value gets no comma after it, so it leaves no trace in the joined
            // string. For example, names A, empty, C give A,C, before the trailing comma is cut.
            if (!"".equals(name)) tag_names_sb.append(",");
            if (!"".equals(itemValue)) tag_values_sb.append(",");
        }

        //删除最后的逗号
        if (tag_names_sb.lastIndexOf(",") == tag_names_sb.length() - 1) {
            // When every pair was skipped, the builder is empty and lastIndexOf gives -1, which
            // equals length - 1. deleteCharAt(-1) then throws, and the catch leaves the empty
            // string.
            try {
                tag_names_sb.deleteCharAt(tag_names_sb.length() - 1);
            } catch (StringIndexOutOfBoundsException e) {
            }
        }
        if (tag_values_sb.lastIndexOf(",") == tag_values_sb.length() - 1) {
            try {
                tag_values_sb.deleteCharAt(tag_values_sb.length() - 1);
            } catch (StringIndexOutOfBoundsException e) {
            }
        }
        getOptions().getSelectedOptions().put("tag_types", new NValue(tag_names_sb.toString(), tag_values_sb.toString()));
        //拼接intentionOptions
        if (intentionOptionsList.size() > 1) {
            // Merges left to right: for options o1, o2, o3 the result is merge(merge(o1, o2), o3).
            String intentionOptions = SearchService.RecommendTagModel.getMergedIntentionOptions(intentionOptionsList.get(0),
                    intentionOptionsList.get(1));
            for (int i = 2; i < intentionOptionsList.size(); i++) {
                intentionOptions = SearchService.RecommendTagModel.getMergedIntentionOptions(intentionOptions, intentionOptionsList.get(i));
            }
            getOptions().getSelectedOptions().put("intention_options", new NValue("intention_options", intentionOptions));
            //存储用户选择tag
            SearchService.RecommendTagModel.FilterValue fim = SearchService.RecommendTagModel.getFilterValueItem(text, value, filterValue);
            // Saves the preference item looked up for the text and value passed in.
            Common.getService(TagPreferenceService.class).saveFilterValue(Common.getInstance().getContext(), fim);
        } else if (intentionOptionsList.size() > 0) {
            getOptions().getSelectedOptions().put("intention_options", new NValue("intention_options",
                    intentionOptionsList.get(0)));
            //存储用户选择tag
            SearchService.RecommendTagModel.FilterValue fim = SearchService.RecommendTagModel.getFilterValueItem(text, value, filterValue);
            Common.getService(TagPreferenceService.class).saveFilterValue(Common.getInstance().getContext(), fim);
        } else {
            // With no intention options left among the remaining pairs, the key is dropped.
            getOptions().getSelectedOptions().remove("intention_options");
            //车型推荐移除时清空本地记录
            Common.getService(TagPreferenceService.class).clearTagPreference(Common.getInstance().getContext());
        }
    }

    /**
     * Drops every pair whose value equals removeValue and joins the rest with commas. The result
     * is written into nValue itself, which is also returned. For example, names A,B,C with values
     * 1,2,3 and removeValue 2 become A,C and 1,3. If every pair matches, both fields become null.
     * The value array is indexed by the name count, so it must have at least as many parts.
     */
    private NValue dealRemoveParam(NValue nValue, String removeValue) {
        String names = nValue.name;
        String values = nValue.value;
        NValue removeNValue = new NValue();
        String[] name = names.split(",");
        String[] value = values.split(",");
        String newName = null;
        String newValue = null;
        for (int index = 0, size = name.length; index < size; index++) {
            if (!value[index].equals(removeValue)) {
                if (TextUtils.isEmpty(newName)) {
                    newName = name[index];
                    newValue = value[index];
                } else {
                    newName = newName + "," + name[index];
                    newValue = newValue + "," + value[index];
                }
            } else {
                removeNValue.value = value[index];
                removeNValue.name = name[index];
            }
        }
        NValue newNValue = nValue;
        newNValue.name = newName;
        newNValue.value = newValue;
        return newNValue;
    }
}
