/*
 * Builds a popup filter panel for vehicle age plus either a mileage range or, when the
 * "list_quick_select" AB flag is on, a vehicle-type grid. onCreateView binds the layout, builds
 * tick arrays and range bars from the option model, then copies the parent's filter map into a
 * working map and moves the sliders to match it. Each slider release or grid tap edits the working
 * map and requests a matching-vehicle count, whose result updates the submit text and an
 * availability flag. submit writes the working map back into the parent's map, drops ranges still
 * at "0,-1", closes the popup and sends a tracking event.
 */
package com.cylavik.buy.popupwindow;

import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.PopAutoTypeItemBinding;
import com.cylavik.buy.databinding.PopLicenseRoadHaulBinding;
import com.cylavik.buy.model.CountModel;
import com.cylavik.buy.model.LicenseRoadHaulOptionModel;
import com.cylavik.buy.model.More;
import com.cylavik.buy.model.Tag;
import com.cylavik.buy.view.rangebar.RangeBar;
import com.cylavik.buy.viewmodel.OptionsViewModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 车辆年限和里程
 */
public class LicenseRoadHaulPop extends Pop {

    private static final String TAG = LicenseRoadHaulPop.class.getSimpleName();
    /**
     * Source of the licenseDate, roadHaul and autoType sections; when it is null, onCreateView
     * inflates nothing and returns null.
     */
    private LicenseRoadHaulOptionModel optionModel;

    /**
     * Tick labels for the age slider, filled by buildLicenseDateValues: step values counting up
     * from "0", then a last "不限" slot that stands for no upper bound.
     */
    public String[] licenseDateValues;

    /**
     * Tick labels for the mileage slider, built the same way, and only when quick select is off.
     */
    public String[] roadHaulValues;

    /**
     * Working copy of the filters this popup edits, created in initSelectedOptions; each NValue
     * value is a comma-joined string such as "2,8", and "0,-1" marks an unlimited range.
     */
    private HashMap<String, NValue> selectedOptions;

    /**
     * Stays null until setupLicenseDateBar runs, and stays null if that section is hidden; the
     * reset and restore paths check for this.
     */
    private RangeBar licenseDateBar;

    private RangeBar roadHaulBar;

    private PopLicenseRoadHaulBinding binding;

    /**
     * Bound into the layout; its available flag is set only by the count observer.
     */
    private LicenseRoadHaulPopObservableModel observableModel;

    private final OptionsViewModel optionsViewModel
            = new OptionsViewModel();

    /**
     * Gives the range bars their context, acts as lifecycle owner for countLiveData and supplies
     * the resources for the submit text.
     */
    private ExpandFragment fragment;

    /**
     * Passed to optionsViewModel by loadCount; observeCount watches this same instance.
     */
    private final MutableLiveData<Resource<Model<CountModel>>> countLiveData
            = new MutableLiveData<>();

    // 从父页面带过来的筛选数据, 采取父对象引用的方式来绑定数据
    private HashMap<String, NValue> initialOptions;

    // 车型 adapter
    private GridViewAdapter autoTypeAdapter;

    /**
     * Only stores its arguments; views and selections are built later in onCreateView.
     * initialOptions may be null here, and initSelectedOptions then swaps in an empty map.
     */
    public LicenseRoadHaulPop(LicenseRoadHaulOptionModel optionModel, HashMap<String, NValue> initialOptions, ExpandFragment fragment) {
        this.optionModel = optionModel;
        this.fragment = fragment;
        this.initialOptions = initialOptions;
    }

    /**
     * Uses the shared map from Options.getInstance().getParams() as the parent filters, so submit
     * writes straight into that map.
     */
    public LicenseRoadHaulPop(LicenseRoadHaulOptionModel optionModel, ExpandFragment fragment) {
        this(optionModel, Options.getInstance().getParams(), fragment);
    }

    /**
     * Empty hook, called last in onCreateView after the bars are built and the selections
     * restored.
     */
    @Override
    protected void onAfterInflate() {

    }

    /**
     * Builds the view in a fixed order; the popup needs optionModel set before it is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater) {
        if (optionModel == null) {
            return null;
        }

        View contentView = inflater.inflate(R.layout.pop_license_road_haul, null);
        binding = DataBindingUtil.bind(contentView);
        binding.setPop(this);

        binding.setOptionModel(optionModel);
        observableModel = new LicenseRoadHaulPopObservableModel();
        binding.setObservableModel(observableModel);

        // setupViews registers the count observer before initSelectedOptions issues the first
        // loadCount. updateSectionVisibility has to run before initSelectedOptions, because
        // restoreRangeSelection needs the value arrays and bars it creates; if the order were
        // swapped, restore would find null bars and leave the sliders unmoved.
        setupViews(contentView);
        updateSectionVisibility();
        initSelectedOptions();

        // Keeps focus on the top bar instead of the grid and resets scroll, so the panel opens at
        // its top section.
        binding.topLayout.requestFocus();
        binding.autoTypeGrid.setFocusable(false);
        binding.scrollView.scrollTo(0, 0);

        onAfterInflate();
        return contentView;
    }

    @Override
    protected void setupViews(View contentView) {
        //透明选择器，去掉点击高亮
        binding.autoTypeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        autoTypeAdapter = new GridViewAdapter();
        binding.autoTypeGrid.setAdapter(autoTypeAdapter);
        observeCount();
    }

    /**
     * Read on every call, not cached. The answer picks mileage or the vehicle-type grid, and
     * reset, submit, height and visibility all branch on it.
     */
    private boolean isQuickSelectEnabled() {
        //是否使用快速选择的车型提数AB实验
        return Common.getInstance().getService(ABService.class).isEnabled("list_quick_select");
    }

    /**
     * Returns 0 before onCreateView has bound the layout. Otherwise it adds up the measured
     * heights of the top bar, the age section, the section that matches the AB flag and the bottom
     * bar.
     */
    public int getContentHeight() {
        int totalHeight = 0;
        if (binding == null) {
            return totalHeight;
        }
        // A measure spec of 0 is UNSPECIFIED, so each child reports its natural height rather than
        // being clamped by a parent.
        binding.getRoot().measure(0, 0);
        if (isQuickSelectEnabled()) {
            totalHeight = binding.topLayout.getMeasuredHeight() + binding.licenseDateTitle.getMeasuredHeight() + binding.licenseDateContainer.getMeasuredHeight() + binding.autoTypeTitle.getMeasuredHeight() + binding.autoTypeGrid.getMeasuredHeight() + binding.bottomLayout.getMeasuredHeight();
        } else {
            totalHeight = binding.topLayout.getMeasuredHeight() + binding.licenseDateTitle.getMeasuredHeight() + binding.licenseDateContainer.getMeasuredHeight() + binding.roadHaulTitle.getMeasuredHeight() + binding.roadHaulContainer.getMeasuredHeight() + binding.bottomLayout.getMeasuredHeight();
        }
        return totalHeight;
    }

    /**
     * 初始化车龄、里程、车型区域, 数据不可用时隐藏
     */
    private void updateSectionVisibility() {
        // A section is built only when licenseDate exists and 0 <= mMinRatio <= mMaxNum. mMinRatio
        // is used as the tick step and mMaxNum as the bound; a model with a step of 5 and a bound
        // of 3 is hidden here.
        More licenseDate = optionModel.licenseDate;
        if (licenseDate != null && licenseDate.mMinRatio >= 0 && licenseDate.mMinRatio <= licenseDate.mMaxNum) {
            try {
                buildLicenseDateValues(licenseDate);
                setupLicenseDateBar(optionModel);
            } catch (IndexOutOfBoundsException e) {
                LogHelper.error(TAG, e.getMessage());
                binding.licenseDateTitle.setVisibility(View.GONE);
                binding.licenseDateContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                LogHelper.error(TAG, e.getMessage());
                binding.licenseDateTitle.setVisibility(View.GONE);
                binding.licenseDateContainer.setVisibility(View.GONE);
            }
        } else {
            binding.licenseDateTitle.setVisibility(View.GONE);
            binding.licenseDateContainer.setVisibility(View.GONE);
        }
        More roadHaul = optionModel.roadHaul;
        // Mileage is shown only with quick select off, under the same step and bound check as age.
        if (!isQuickSelectEnabled() && roadHaul != null && roadHaul.mMinRatio >= 0 && roadHaul.mMinRatio <= roadHaul.mMaxNum) {
            try {
                buildRoadHaulValues(roadHaul);
                setupRoadHaulBar(optionModel);
            } catch (IndexOutOfBoundsException e) {
                LogHelper.error(TAG, e.getMessage());
                binding.roadHaulTitle.setVisibility(View.GONE);
                binding.roadHaulContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                LogHelper.error(TAG, e.getMessage());
                binding.roadHaulTitle.setVisibility(View.GONE);
                binding.roadHaulContainer.setVisibility(View.GONE);
            }
        } else {
            binding.roadHaulTitle.setVisibility(View.GONE);
            binding.roadHaulContainer.setVisibility(View.GONE);
        }
        More autoType = optionModel.autoType;
        // The vehicle-type grid replaces mileage: it is visible only with quick select on and an
        // autoType model present.
        if (isQuickSelectEnabled() && autoType != null) {
            binding.autoTypeTitle.setVisibility(View.VISIBLE);
            binding.autoTypeGrid.setVisibility(View.VISIBLE);
        } else {
            binding.autoTypeTitle.setVisibility(View.GONE);
            binding.autoTypeGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles one vehicle type in the comma-joined name/value lists held under the item's field
     * name, refreshes the grid so selected rows turn bold, then asks for a new count.
     */
    private void onAutoTypeItemClicked(int position, AutoTypeItemObservableModel observableModel) {
        if (observableModel == null) {
            return;
        }
        if (observableModel.selected.get()) {
            //清除该项选中
            NValue nValue = selectedOptions.get(observableModel.fieldName);
            // With no comma, the entry holds at most one type, so deselecting it removes the whole
            // key instead of leaving an empty string.
            if (nValue == null || TextUtils.isEmpty(nValue.name) || TextUtils.isEmpty(nValue.value)
                    || !nValue.name.contains(",") || !nValue.value.contains(",")) {
                removeKey(selectedOptions, observableModel.fieldName);
            } else {
                // Rebuilds both lists without entries whose value equals the tag value. For
                // example, name "SUV,MPV" with value "3,5" and deselected value "5" gives "SUV"
                // and "3".
                String[] array = nValue.name.split(",");
                String[] values = nValue.value.split(",");
                int length = array.length;
                String newName = null;
                String newId = null;
                for (int i = 0; i < length; i++) {
                    String value = values[i];
                    if (!value.equals(observableModel.tag.mValue)) {
                        if (TextUtils.isEmpty(newName)) {
                            newName = array[i];
                            newId = values[i];
                        } else {
                            newName += ("," + array[i]);
                            newId += ("," + values[i]);
                        }
                    }
                }
                nValue.name = newName;
                nValue.value = newId;
                removeKey(selectedOptions, observableModel.fieldName);
                putValue(selectedOptions, observableModel.fieldName, nValue);
            }
        } else {
            //选中该项
            if (selectedOptions.containsKey(optionModel.autoType.mFieldName)) {
                // A selection already exists, so the tag is appended. For example, "SUV"/"3" plus
                // a tag with name MPV and value 5 becomes "SUV,MPV"/"3,5".
                appendTag(selectedOptions, observableModel.fieldName, observableModel.tag);
            } else {
                // First selection for this field, so a new NValue holds the single tag.
                NValue nValue = new NValue();
                nValue.name = observableModel.tag.mName;
                nValue.value = observableModel.tag.mValue;
                putValue(selectedOptions, observableModel.fieldName, nValue);
            }
            //报车型选中次数点击事件
            new CommonClickTrack(PageType.LIST, LicenseRoadHaulPop.class)
                    .putParams("auto_type", observableModel.tag != null ? observableModel.tag.mName : "")
                    .setEventId("901628757738")
                    .asyncCommit();
        }
        // Each getView call builds a fresh item model from selectedOptions, so this redraw is what
        // shows the new selected state.
        if (autoTypeAdapter != null) {
            autoTypeAdapter.notifyDataSetChanged();
        }
        // 更新车源数量
        loadCount(selectedOptions);
    }

    /**
     * Handles the reset and confirm buttons; every change goes to the working map only, and the
     * parent map is left alone until submit.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Reset puts the sliders back to full range and age to the "0,-1" sentinel. With quick
        // select it drops the "auto_type" key; otherwise mileage is also reset to the sentinel.
        if (vId == R.id.layout_license_roadHaul_reset) {
            //重置车龄和里程
            resetLicenseDateRange();
            if (isQuickSelectEnabled()) {
                //清空已选的车型
                selectedOptions.remove("auto_type");
                if (autoTypeAdapter != null) {
                    autoTypeAdapter.notifyDataSetChanged();
                }
            } else {
                resetRoadHaulRange();
                // The unlimited label is the section title plus "不限", e.g. the default title gives
                // "行驶里程不限".
                selectedOptions.put("road_haul", new NValue(getRoadHaulTitle() + "不限", "0,-1"));
            }
            selectedOptions.put("license_date", new NValue(getLicenseDateTitle() + "不限", "0,-1"));
            // 更新车源数量
            loadCount(selectedOptions);
        } else if (vId == R.id.layout_license_roadHaul_submit) {
            // 条件确定
            submit();
        }
    }

    /**
     * 条件确认
     */
    public void submit() {
        // 删除车龄&里程
        initialOptions.remove("license_date");
        // Only the keys this popup manages are cleared from the parent first, so a range left at
        // unlimited ends up absent there instead of keeping an older choice.
        if (isQuickSelectEnabled()) {
            //清空车型
            initialOptions.remove("auto_type");
        } else {
            initialOptions.remove("road_haul");
        }
        // Copies every working entry back into the parent map, which also replaces the parent's
        // NValue objects for other keys with the copies made in initSelectedOptions.
        for (Map.Entry<String, NValue> stringNValueEntry : selectedOptions.entrySet()) {
            NValue value = stringNValueEntry.getValue();
            // Managed keys are the age range, plus mileage or vehicle type depending on the flag;
            // they are written only when non-null and not the "0,-1" sentinel.
            if ("license_date".equals(stringNValueEntry.getKey()) ||
                    (!isQuickSelectEnabled() && "road_haul".equals(stringNValueEntry.getKey())) ||
                    (isQuickSelectEnabled() && "auto_type".equals(stringNValueEntry.getKey()))) {
                // 剔除不限的选项
                if (value != null && !"0,-1".equals(value.value)) {
                    initialOptions.put(stringNValueEntry.getKey(), stringNValueEntry.getValue());
                }
            } else {
                initialOptions.put(stringNValueEntry.getKey(), stringNValueEntry.getValue());
            }
        }
        // The popup closes before tracking runs, so the labels below read the parent map after the
        // write-back.
        if (popListener != null) {//关闭pop
            popListener.onDismiss(null, false, false);
        }
        // An absent key, such as an unlimited age range, is reported as an empty string.
        Map<String, String> labelMap = new HashMap<>();
        labelMap.put("car_age", initialOptions.get("license_date") != null ? initialOptions.get("license_date").name : "");
        if (isQuickSelectEnabled()) {
            //埋点的key为auto_type
            labelMap.put("auto_type", initialOptions.get("auto_type") != null ? initialOptions.get("auto_type").name : "");
        } else {
            labelMap.put("mileage", initialOptions.get("road_haul") != null ? initialOptions.get("road_haul").name : "");
        }
        //报点击事件
        new CommonClickTrack(PageType.LIST, SortPop.class)
                .setMti(MtiTrackCarExchangeConfig.build("list", "age_mileage", "submit", ""))
                .putParams("anls_info", labelMap.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * 获取车年份标题
     *
     * @return 车年份标题
     */
    private String getLicenseDateTitle() {

        // Falls back to "车龄" when the model or section is missing or its display name is empty.
        String displayName = "车龄";
        if (optionModel != null && optionModel.licenseDate != null) {
            displayName = optionModel.licenseDate.mDisplayName;
            if (TextUtils.isEmpty(displayName)) {
                displayName = "车龄";
            }
        }
        return displayName;
    }

    /**
     * 获取里程数标题
     *
     * @return 里程数标题
     */
    private String getRoadHaulTitle() {

        // Same fallback rule as the age title, with "行驶里程" as the default.
        String displayName = "行驶里程";
        if (optionModel != null && optionModel.roadHaul != null) {
            displayName = optionModel.roadHaul.mDisplayName;
            if (TextUtils.isEmpty(displayName)) {
                displayName = "行驶里程";
            }
        }
        return displayName;
    }

    /**
     * 重置出厂车年份
     */
    private void resetLicenseDateRange() {
        // 重置seekbar阀值
        More licenseDate = optionModel.licenseDate;

        // Acts only when the section passed the same step and bound check used at build time and
        // its bar and values exist; otherwise there is no slider to move.
        if (licenseDate != null) {
            double min = licenseDate.mMinRatio;
            double max = licenseDate.mMaxNum;
            if (min >= 0 && min <= max && licenseDateBar != null && !EmptyUtil.isEmpty(licenseDateValues)) {
                try {
                    // Index 0 is "0" and the last index is the "不限" slot, so this selects the
                    // whole range.
                    licenseDateBar.setThumbIndices(0, licenseDateValues.length - 1);
                } catch (Exception e) {
                    DLog.d(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * 重置行驶里程范围
     */
    private void resetRoadHaulRange() {
        // 重置seekbar阀值
        More roadHaul = optionModel.roadHaul;

        if (roadHaul != null) {
            double min = roadHaul.mMinRatio;
            double max = roadHaul.mMaxNum;
            if (min >= 0 && min <= max && roadHaulBar != null && !EmptyUtil.isEmpty(roadHaulValues)) {
                try {
                    roadHaulBar.setThumbIndices(0, roadHaulValues.length - 1);
                } catch (Exception e) {
                    DLog.d(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * 初始化选择的条件列表
     */
    private void initSelectedOptions() {
        // Copies each parent entry into a new NValue (id, name, value), so edits here leave the
        // parent's objects untouched until submit; a null parent value becomes an empty NValue.
        if (selectedOptions == null) {
            selectedOptions = new HashMap<>();
        }
        if (initialOptions != null) {
            for (Map.Entry<String, NValue> stringNValueEntry : initialOptions.entrySet()) {
                if (stringNValueEntry != null) {
                    NValue nValue = stringNValueEntry.getValue();
                    NValue objectNValue = new NValue();
                    if (nValue != null) {
                        objectNValue.id = nValue.id;
                        objectNValue.name = nValue.name;
                        objectNValue.value = nValue.value;
                    }
                    selectedOptions.put(stringNValueEntry.getKey(), objectNValue);
                }
            }
            NValue licenseDate = selectedOptions.get("license_date");
            // Fills in unlimited defaults for managed keys the parent lacks, so loadCount and
            // reset always find an age entry.
            if (licenseDate == null) {
                //初始化
                selectedOptions.put("license_date", new NValue(getLicenseDateTitle() + "不限", "0,-1"));
            } else if (!"0,-1".equals(licenseDate.value)) { // 已有选择，恢复滑块位置
                // A stored age range other than "0,-1" moves the slider to match it; the sentinel
                // already matches the default full range.
                restoreRangeSelection(licenseDate, licenseDateValues, licenseDateBar);
            }
            if (!isQuickSelectEnabled()) {
                NValue roadHaul = selectedOptions.get("road_haul");
                if (roadHaul == null) {
                    //初始化行驶里程
                    selectedOptions.put("road_haul", new NValue(getRoadHaulTitle() + "不限", "0,-1"));
                } else {
                    // Restoring "0,-1" also works: "0" is found at index 0 and "-1" maps to the
                    // last slot.
                    restoreRangeSelection(roadHaul, roadHaulValues, roadHaulBar);
                }
            }
        } else {
            // 默认值
            initialOptions = new HashMap<>();
            // With no parent map, an empty one is created so submit has somewhere to write, and
            // the working map starts at unlimited defaults.
            selectedOptions.put("license_date", new NValue(getLicenseDateTitle() + "不限", "0,-1"));
            if (!isQuickSelectEnabled()) {
                selectedOptions.put("road_haul", new NValue(getRoadHaulTitle() + "不限", "0,-1"));
            }
        }
        // Fetches the count for the starting selection so the submit text is filled in when the
        // popup opens.
        loadCount(selectedOptions);
    }

    /**
     * Maps a stored "start,end" value back to thumb indices. With values
     * ["0","2","4","6","8","10","不限"], "2,8" gives 1 and 4, and "4,-1" gives 2 and 6. A start or
     * end missing from the array falls back to 0 or to the last index.
     */
    private void restoreRangeSelection(NValue nValue, String[] values, RangeBar rangeBar) {
        if (nValue == null || rangeBar == null || EmptyUtil.isEmpty(values)) {
            return;
        }
        String[] strings = nValue.value.split(",");
        int startIndex = 0;
        int endIndex = values.length - 1;
        startIndex = findStartIndex(startIndex, values, strings);
        // A value with no comma keeps the end at the last index.
        if (strings.length > 1) {
            // 结束位置，-1 表示不限
            if ("-1".equals(strings[1])) {
                endIndex = values.length - 1;
            } else {
                endIndex = findEndIndex(endIndex, values, strings);
            }
        }
        rangeBar.setThumbIndices(startIndex, endIndex);
    }

    /**
     * Sends the current filters as a field-to-value string map; an empty map sends no request.
     */
    private void loadCount(Map<String, NValue> map) {
        if (EmptyUtil.isEmpty(map)) {
            return;
        }
        HashMap<String, String> result = new HashMap<>();
        if (!EmptyUtil.isEmpty(map)) {
            Iterator<Map.Entry<String, NValue>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, NValue> entry = iterator.next();
                // Only the value part is sent, e.g. "license_date" -> "2,8"; display names stay
                // local.
                result.put(entry.getKey(), entry.getValue().value);
            }
        }
        optionsViewModel.loadCount(countLiveData, result);
    }

    /**
     * Returns the first index whose label equals the stored start, or the given fallback when none
     * matches.
     */
    private int findStartIndex(int startIndex, String[] values, String[] strings) {
        for (int i = 0; i < values.length; i++) {
            if (strings[0].equals(values[i])) {
                return i;
            }
        }
        return startIndex;
    }

    /**
     * Scans from the right and returns the last matching index, or the given fallback.
     */
    private int findEndIndex(int endIndex, String[] values, String[] strings) {
        for (int i = values.length - 1; i >= 0; i--) {
            if (strings[1].equals(values[i])) {
                return i;
            }
        }
        return endIndex;
    }

    /**
     * 动态添加条件标签名称和值
     *
     * @param params    参数列表
     * @param fieldName 字段名称
     * @param tag       标签
     */
    private static void appendTag(Map<String, NValue> params, String fieldName, Tag tag) {
        // Changes only an existing entry; when the field is absent nothing is added.
        NValue nValue = params.get(fieldName);
        if (nValue != null) {
            // 清除原有标签, 添加新的标签
            nValue.name += ("," + tag.mName);
            nValue.value += ("," + tag.mValue);
            removeKey(params, fieldName);
            putValue(params, fieldName, nValue);
        }
    }

    private static void removeKey(Map<String, NValue> params, String fieldName) {
        if (params.containsKey(fieldName)) {
            params.remove(fieldName);
        }
    }

    /**
     * Builds step labels from 0 to mMaxNum - 1, then "不限". With mMinRatio 2 and mMaxNum 11: total
     * 10, size 10/2 + 2 = 7, giving "0","2","4","6","8","10","不限".
     */
    private void buildLicenseDateValues(More more) {

        // Truncates the double step to an int; a step of 0 becomes 1 so the loop moves forward.
        int scale = (int) more.mMinRatio;
        if (scale == 0) {
            scale = 1;
        }
        int total = (int) (more.mMaxNum - 1);
        // floor(total/scale) + 1 step slots, plus one slot for "不限".
        licenseDateValues = new String[total / scale + 2];
        StringBuilder builder = new StringBuilder();
        int k = 0;
        int m = 0;
        while ((total - k) >= 0) {
            //构建数组元素
            builder.delete(0, builder.length());
            builder.append(k);
            builder.append("");
            licenseDateValues[m] = builder.toString();
            k = k + scale;
            ++m;
        }

        // m now points just past the last step, which is the slot reserved for "不限".
        licenseDateValues[m] = "不限";
    }

    /**
     * Same construction as buildLicenseDateValues, writing into roadHaulValues.
     */
    private void buildRoadHaulValues(More more) {
        int scale = (int) more.mMinRatio;
        if (scale == 0) {
            scale = 1;
        }
        int total = (int) (more.mMaxNum - 1);
        roadHaulValues = new String[total / scale + 2];
        StringBuilder builder = new StringBuilder();
        int k = 0;
        int m = 0;
        while ((total - k) >= 0) {
            // 构建数组元素
            builder.delete(0, builder.length());
            builder.append(k);
            builder.append("");
            roadHaulValues[m] = builder.toString();
            k = k + scale;
            ++m;
        }
        roadHaulValues[m] = "不限";
    }

    /**
     * 初始化车龄 seekbar
     */
    private void setupLicenseDateBar(LicenseRoadHaulOptionModel roadHaulOptionModel) {
        // Without display tags from mValueList the slider is not built and the section is hidden.
        if (roadHaulOptionModel.licenseDate != null && !EmptyUtil.isEmpty(roadHaulOptionModel.licenseDate.mValueList)) {
            // One-slot and two-slot arrays shared by both listeners: the change listener records
            // the latest labels, and the touch-up listener commits them.
            final String[] names = new String[1];
            final String[] values = new String[2];
            licenseDateBar = createRangeBar(licenseDateValues, roadHaulOptionModel.licenseDate.mValueList);
            // Committing only on release means a drag triggers one count request, not one per
            // tick.
            licenseDateBar.setOnRangeBarTouchUpListener(() -> {
                //点击事件上报
                reportLicenseDateSelection(names, values);
            });

            licenseDateBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onIndexChangeListener(RangeBar RangeBar, int startIndex, int endIndex) {
                    values[0] = licenseDateValues[startIndex];
                    values[1] = licenseDateValues[endIndex];
                    // Full range shows "不限" in the neutral colour; any narrower range shows a
                    // formatted label in the highlight colour.
                    if (startIndex == 0 && endIndex == licenseDateValues.length - 1) {
                        names[0] = "不限";
                        setTextAndColor(binding.licenseDateValueText, "不限", R.color.common_black_light2);
                    } else {
                        names[0] = formatRangeLabel(values[0], values[1], optionModel.licenseDate.mUnit);
                        setTextAndColor(binding.licenseDateValueText, names[0], R.color.common_green_light2);
                    }

                }
            });
            binding.licenseDateContainer.addView(licenseDateBar);
        } else {
            binding.licenseDateTitle.setVisibility(View.GONE);
            binding.licenseDateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 车龄-点击事件上报
     */
    private void reportLicenseDateSelection(String[] names, String[] values) {
        // Runs only once a change has filled the name and both ends. An upper end of "不限" is
        // rewritten to "-1", so full range becomes the "0,-1" sentinel.
        if (names.length >= 1 && !TextUtils.isEmpty(names[0]) && values.length >= 2 && !TextUtils.isEmpty(values[0]) && !TextUtils.isEmpty(values[1])) {
            if ("不限".equals(values[1])) {
                values[1] = "-1";
            }

            String value = values[0] + "," + values[1];
            new CommonClickTrack(PageType.LIST, LicenseRoadHaulPop.class).putParams("license_date", value).setEventId("901577076097").asyncCommit();
            NValue nValue = new NValue(names[0], value);
            // When NValue.equals matches the stored entry, the count reload is skipped; the
            // tracking event above is still sent.
            if (nValue.equals(selectedOptions.get("license_date"))) {
                return;
            }
            selectedOptions.put("license_date", nValue);
            loadCount(selectedOptions);
        }
    }

    /**
     * 初始化里程 seekbar
     */
    private void setupRoadHaulBar(LicenseRoadHaulOptionModel roadHaulOptionModel) {
        // Mirrors setupLicenseDateBar for mileage, with its own shared name and value arrays.
        if (roadHaulOptionModel.roadHaul != null && !EmptyUtil.isEmpty(roadHaulOptionModel.roadHaul.mValueList)) {
            final String[] names = new String[1];
            final String[] values = new String[2];

            roadHaulBar = createRangeBar(roadHaulValues, roadHaulOptionModel.roadHaul.mValueList);

            roadHaulBar.setOnRangeBarTouchUpListener(() -> {
                //点击事件上报
                reportRoadHaulSelection(names, values);
            });

            roadHaulBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onIndexChangeListener(RangeBar RangeBar, int startIndex, int endIndex) {
                    values[0] = roadHaulValues[startIndex];
                    values[1] = roadHaulValues[endIndex];
                    if (startIndex == 0 && endIndex == roadHaulValues.length - 1) {
                        names[0] = "不限";
                        setTextAndColor(binding.roadHaulValueText, "不限", R.color.common_black_light2);
                    } else {
                        names[0] = formatRangeLabel(values[0], values[1], optionModel.roadHaul.mUnit);
                        setTextAndColor(binding.roadHaulValueText, names[0], R.color.common_green_light2);
                    }

                }
            });
            binding.roadHaulContainer.addView(roadHaulBar);
        } else {
            binding.roadHaulTitle.setVisibility(View.GONE);
            binding.roadHaulContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 里程-点击事件上报
     */
    private void reportRoadHaulSelection(String[] names, String[] values) {
        // Mirrors reportLicenseDateSelection, storing under "road_haul" and tracking with its own
        // event id.
        if (names.length >= 1 && !TextUtils.isEmpty(names[0]) && values.length >= 2 && !TextUtils.isEmpty(values[0]) && !TextUtils.isEmpty(values[1])) {
            if ("不限".equals(values[1])) {
                values[1] = "-1";
            }

            String value = values[0] + "," + values[1];
            new CommonClickTrack(PageType.LIST, LicenseRoadHaulPop.class).putParams("road_haul", value).setEventId("901577076098").asyncCommit();
            NValue nValue = new NValue(names[0], value);
            if (nValue.equals(selectedOptions.get("road_haul"))) {
                return;
            }
            selectedOptions.put("road_haul", nValue);
            loadCount(selectedOptions);
        }
    }

    /**
     * 便利方法，同时设置文本和字体颜色
     */
    private void setTextAndColor(TextView tv, String text, int color) {
        tv.setText(text);
        // Resolves the colour id through the application resources, not through the popup's own
        // context.
        tv.setTextColor(Common.getInstance().getApplication().getResources().getColor(color));
    }

    /**
     * 创建范围bar
     */
    private RangeBar createRangeBar(String[] name, List<Tag> values) {
        // Tick count equals the number of labels, including the "不限" slot, so thumb index i maps
        // to name[i].
        RangeBar rangeBar = new RangeBar(fragment.getContext());
        rangeBar.setCondition(name);
        rangeBar.setDisplayList(values);
        rangeBar.setTickCount(name.length);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dp20 dimension sets equal left and right margins; there is no vertical margin.
        int margin = Common.getInstance().getApplication().getResources().getDimensionPixelSize(R.dimen.dp20);
        params.setMargins(margin, 0, margin, 0);
        rangeBar.setLayoutParams(params);
        return rangeBar;
    }

    private static void putValue(Map<String, NValue> params, String fieldName, NValue value) {
        params.put(fieldName, value);
    }

    /**
     * Examples with unit U: "0","6" gives "6U以下"; "4","不限" gives "4U以上"; "2","6" gives "2-6U". A
     * start of "0" takes precedence over an end of "不限".
     */
    private String formatRangeLabel(String startIndex, String endIndex, String unit) {
        if ("0".equals(startIndex)) {
            return endIndex + unit + "以下";
        } else if ("不限".equals(endIndex)) {
            return startIndex + unit + "以上";
        } else {
            return startIndex + "-" + endIndex + unit;
        }
    }


    private void observeCount() {
        // Tied to the fragment's lifecycle, so results are delivered only while the fragment is
        // active.
        countLiveData.observe(fragment, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onResult(Resource<Model<CountModel>> result) {
                // Acts only when result.status is 2 and data is present; any other result leaves
                // the text and the flag as they were.
                if (result.status == 2 && result.data != null) {
                    try {
                        // A non-numeric or missing count throws, and the catch below logs it and
                        // skips the update.
                        int count = Integer.valueOf(result.data.data.mCount);
                        // A count below 1 shows a toast whose wording depends on the AB flag and
                        // marks the selection unavailable.
                        if (count < 1) {
                            ToastUtil.show(isQuickSelectEnabled() ? "暂无符合条件车源，替换其他条件试试" : "试试其他车龄/里程");
                            observableModel.available.set(false);
                        } else {
                            observableModel.available.set(true);
                        }
                        // The submit text uses the raw mCount string, not the parsed int.
                        String str = fragment.getResources().getString(R.string.price_format_submit);
                        binding.submitText.setText(String.format(str, result.data.data.mCount));
                    } catch (Exception e) {
                        DLog.d(TAG, e.getMessage());
                    }
                }
            }
        });
    }

    // 汽车数据
    public class GridViewAdapter extends BaseAdapter {

        /**
         * Filled once at construction, so later changes to the model's list do not reach the grid.
         */
        private List<Tag> tags = new ArrayList<>();

        public GridViewAdapter() {
            if (optionModel != null && optionModel.autoType != null && !EmptyUtil.isEmpty(optionModel.autoType.mValueList)) {
                for (Tag tag : optionModel.autoType.mValueList) {
                    tags.add(tag);
                }
            }
        }

        @Override
        public int getCount() {
            if (EmptyUtil.isEmpty(tags)) {
                return 0;
            }
            return tags.size();
        }

        @Override
        public Object getItem(int i) {
            return tags.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The binding is kept in the view's tag so recycled rows skip inflation.
            PopAutoTypeItemBinding binding;
            if (view == null) {
                binding = PopAutoTypeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                binding = (PopAutoTypeItemBinding) view.getTag();
            }
            Tag tag = tags.get(i);
            // A fresh item model per bind: its selected state is recomputed from selectedOptions
            // each time instead of being kept between redraws.
            AutoTypeItemObservableModel itemObservable = new AutoTypeItemObservableModel(i, tag, optionModel.autoType.mFieldName);

            if (selectedOptions != null && optionModel != null && optionModel.autoType != null) {
                NValue nValue = selectedOptions.get(optionModel.autoType.mFieldName);
                // A row counts as selected when the stored comma-joined name contains the tag name
                // as a substring.
                if (nValue != null && !TextUtils.isEmpty(nValue.name) && nValue.name.contains(tag.mName)) {
                    itemObservable.selected.set(true);
                } else {
                    itemObservable.selected.set(false);
                }
            }
            binding.setItemModel(itemObservable);
            binding.setName(itemObservable.tag.mName);
            //选中时label加粗
            binding.nameText.setTypeface(Typeface.defaultFromStyle(itemObservable.selected.get() ? Typeface.BOLD : Typeface.NORMAL));
            binding.setPop(LicenseRoadHaulPop.this);
            // The listener is replaced on every bind, so a recycled row always acts for its
            // current position and tag.
            binding.itemLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onSafeClick(View view) {
                    onAutoTypeItemClicked(itemObservable.position, itemObservable);
                }
            });
            return view;
        }
    }

    /**
     * 车辆选择
     */
    public static class AutoTypeItemObservableModel {

        /**
         * Set in getView from selectedOptions; onAutoTypeItemClicked reads it to decide between
         * adding and removing.
         */
        public ObservableBoolean selected = new ObservableBoolean(false);

        public String fieldName;

        public Tag tag;

        public int position;

        public AutoTypeItemObservableModel(int position, Tag tag, String field) {
            this.position = position;
            this.tag = tag;
            this.fieldName = field;
        }
    }

    /**
     * 车源数量
     */
    public static class LicenseRoadHaulPopObservableModel {

        /**
         * Starts false and is set only when a count result arrives.
         */
        public ObservableBoolean available = new ObservableBoolean(false);
    }
}
