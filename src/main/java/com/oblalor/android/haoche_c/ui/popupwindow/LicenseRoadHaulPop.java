/*
 * A filter popup for vehicle age (the "license_date" key) and mileage ("road_haul"). When the
 * AbTestServiceImpl auto-type flag is on, the mileage bar is replaced by a multi-select grid of
 * auto-type tags. createView inflates the layout, registers the car-count observer, builds the
 * tick arrays and range bars, and copies the committed params in initialParams into the working
 * map selectedValues. Each reset, bar release or grid tap edits selectedValues and calls
 * requestCarCount; the result comes back through carCountLiveData and updates the submit text and
 * canSubmit. submit writes the chosen entries back into initialParams, closes the panel through
 * tabClickedListener and posts a click track.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopAutoTypeItemBinding;
import com.oblalor.android.haoche_c.databinding.PopLicenseRoadHaulBinding;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.oblalor.android.view.rangebar.RangeBar;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 分类弹出框-车龄、里程
 */
public class LicenseRoadHaulPop extends Pop {
    private static final String TAG = LicenseRoadHaulPop.class.getSimpleName();

    private PopLicenseRoadHaulBinding binding;

    private GridViewAdapter adapter;

    // 车龄选择条
    private RangeBar licenseDateBar;
    /**
     * Tick labels built by buildLicenseDateOptions: numeric strings counting up from 0 by the
     * step, then a final "不限". A thumb index on licenseDateBar is an index into this array.
     */
    public String[] licenseDateConditions;
    // 行驶里程选择条
    private RangeBar roadHaulBar;
    public String[] roadHaulConditions;

    /**
     * Holds canSubmit, which is bound to the layout through setPopModel and written only by the
     * car-count observer in loadCarCount.
     */
    private LicenseRoadHaulPopObservableModel observableModel;

    /**
     * Used only to send car-count requests; results are posted into carCountLiveData rather than
     * returned.
     */
    private final OptionsViewModel viewModel = new OptionsViewModel();

    private LicenseRoadHaulOptionModel optionModel;

    /**
     * Committed selections, keyed by filter field. It does not change while the user drags or
     * taps; submit is the only place that writes the panel's keys into it.
     */
    private HashMap<String, NValue> initialParams;

    private ExpandFragment fragment;

    /**
     * Working copy of initialParams that every user action edits. Values are NValue pairs whose
     * value is "start,end" for the bars ("0,-1" means unlimited) or a comma-joined tag value list
     * for auto type.
     */
    private HashMap<String, NValue> selectedValues;

    /**
     * Observed once in loadCarCount with the fragment as lifecycle owner; every requestCarCount
     * feeds its result back through this same LiveData.
     */
    private final MutableLiveData<Resource<Model<CarCountModel>>> carCountLiveData = new MutableLiveData<>();

    /**
     * Only stores its arguments; no views, bars or selections exist until createView runs.
     */
    public LicenseRoadHaulPop(LicenseRoadHaulOptionModel optionModel, HashMap<String, NValue> params,
                              ExpandFragment fragment) {
        this.optionModel = optionModel;
        this.fragment = fragment;
        this.initialParams = params;
    }

    public LicenseRoadHaulPop(LicenseRoadHaulOptionModel optionModel,
                              ExpandFragment fragment) {
        // Uses the params map returned by Options.getInstance().getParams() as initialParams, so
        // submit writes into that map.
        this(optionModel, Options.getInstance().getParams(), fragment);
    }

    @Override
    public View createView(LayoutInflater mInflater) {
        // Without an option model no view is built and binding stays null, so getContentHeight
        // returns 0 for this popup.
        if (optionModel == null) {
            return null;
        }
        View v = mInflater.inflate(R.layout.pop_license_road_haul, null);
        binding = DataBindingUtil.bind(v);
        // Routes the reset and submit clicks from the layout to onClick.
        binding.setClickHandler(this);
        binding.setOptionModel(optionModel);

        // Created before initViews so that the car-count observer registered there has a model
        // whose canSubmit it can set.
        observableModel = new LicenseRoadHaulPopObservableModel();
        binding.setPopModel(observableModel);
        // Order matters: initViews registers the observer, updateBarVisibility builds the
        // condition arrays and bars, and restoreSelections then moves the thumbs on those bars and
        // sends the first count request.
        initViews(v);
        updateBarVisibility();
        restoreSelections();
        // Focus goes to the content header and the grid is made non-focusable, then the scroll
        // view is reset to the top, so the panel opens at its first section.
        binding.rlContent.requestFocus();
        binding.gvAutoType.setFocusable(false);
        binding.scrollView.scrollTo(0, 0);
        afterCreate();
        return v;
    }

    @Override
    protected void initViews(View view) {
        // A transparent selector removes the grid's default press highlight; the selected look
        // comes from each item's binding instead.
        binding.gvAutoType.setSelector(new ColorDrawable(0));  //设置默认背景
        adapter = new GridViewAdapter();
        binding.gvAutoType.setAdapter(adapter);
        // Registers the observer only; the first request is sent from restoreSelections.
        loadCarCount();
    }

    @Override
    protected void afterCreate() {

    }

    /**
     * Measures the root with unspecified specs (0, 0) and adds up the measured heights of the
     * header, the age section, the confirm bar, and either the auto-type section (flag on) or the
     * mileage section (flag off). The sum is returned as the content height.
     */
    public int getContentHeight() {
        if (binding == null) return 0;
        binding.getRoot().measure(0, 0);
        int width = 0;
        int height = 0;
        if (AbTestServiceImpl.getInstance().isAutoTypeFilterOn()) {
            width = binding.rlContent.getMeasuredHeight() + binding.layoutCarLicenseLabel.getMeasuredHeight() + binding.layoutCarLicenseContainer.getMeasuredHeight() +
                    binding.layoutAutoTypeLabel.getMeasuredHeight() + binding.gvAutoType.getMeasuredHeight() + binding.layoutConfirm.getMeasuredHeight();
        } else {
            width = binding.rlContent.getMeasuredHeight() + binding.layoutCarLicenseLabel.getMeasuredHeight() + binding.layoutCarLicenseContainer.getMeasuredHeight() +
                    binding.layoutRoadHaulLabel.getMeasuredHeight() + binding.layoutRoadHaulContainer.getMeasuredHeight() + binding.layoutConfirm.getMeasuredHeight();
        }
        height = width;
        return height;
    }

    @Override
    public void onClick(@NonNull View view) {
        int viewId = view.getId();
        // Reset moves the bars back to full range and resets the working values for this panel.
        // initialParams is left untouched until submit.
        if (viewId == R.id.layout_license_roadHaul_reset) {

            resetLicenseDate();
            if (AbTestServiceImpl.getInstance().isAutoTypeFilterOn()) {
                // In auto-type mode, clearing means removing the entry and redrawing the grid so
                // that no tag is drawn as selected.
                selectedValues.remove("auto_type");
                if (adapter != null) adapter.notifyDataSetChanged();
            } else {
                resetRoadHaul();
                // The mileage value is set back to the unlimited default "<label>不限" with value
                // "0,-1", the same form restoreSelections uses.
                selectedValues.put("road_haul", new NValue(getRoadHaulLabel() + "不限", "0,-1"));
            }

            // 更新selectedValues 至初始值
            selectedValues.put("license_date", new NValue(getLicenseDateLabel() + "不限", "0,-1"));
            // Refreshes the count shown on the submit button for the reset state.
            requestCarCount(selectedValues);
        } else if (viewId == R.id.layout_license_roadHaul_submit) {
            submit();
        }
    }

    /**
     * 根据是否需要展示，控制两个Bar的隐藏与展示
     */
    private void updateBarVisibility() {
        // A section is hidden when its More model is missing, or when mMinRatio (used as the tick
        // step) is negative or larger than mMaxNum. The same guard reappears in resetLicenseDate
        // and resetRoadHaul.
        More licenseDate = optionModel.licenseDate;
        if (licenseDate == null || licenseDate.mMinRatio < 0 || licenseDate.mMinRatio > licenseDate.mMaxNum) {
            binding.layoutCarLicenseLabel.setVisibility(View.GONE);
            binding.layoutCarLicenseContainer.setVisibility(View.GONE);
        } else {
            try {
                // The conditions array must be built first, because addLicenseDateBar passes it to
                // the new bar. Any exception during the build hides the section instead of
                // propagating.
                buildLicenseDateOptions(licenseDate);
                addLicenseDateBar(optionModel);
            } catch (IndexOutOfBoundsException ioe) {
                LogHelper.error(TAG, ioe.getMessage());
                binding.layoutCarLicenseLabel.setVisibility(View.GONE);
                binding.layoutCarLicenseContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                LogHelper.error(TAG, e.getMessage());
                binding.layoutCarLicenseLabel.setVisibility(View.GONE);
                binding.layoutCarLicenseContainer.setVisibility(View.GONE);
            }
        }
        More roadhaul = optionModel.roadHaul;
        // The mileage section is always hidden in auto-type mode, whatever the road-haul model
        // holds.
        if (AbTestServiceImpl.getInstance().isAutoTypeFilterOn() || roadhaul == null || roadhaul.mMinRatio < 0 || roadhaul.mMinRatio > roadhaul.mMaxNum) {
            binding.layoutRoadHaulLabel.setVisibility(View.GONE);
            binding.layoutRoadHaulContainer.setVisibility(View.GONE);
        } else {
            try {
                buildRoadHaulOptions(roadhaul);
                addRoadHaulBar(optionModel);
            } catch (IndexOutOfBoundsException ioe) {
                LogHelper.error(TAG, ioe.getMessage());
                binding.layoutRoadHaulLabel.setVisibility(View.GONE);
                binding.layoutRoadHaulContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                LogHelper.error(TAG, e.getMessage());
                binding.layoutRoadHaulLabel.setVisibility(View.GONE);
                binding.layoutRoadHaulContainer.setVisibility(View.GONE);
            }
        }
        More autoType = optionModel.autoType;
        // The grid shows only when the flag is on and an auto-type model exists.
        if (AbTestServiceImpl.getInstance().isAutoTypeFilterOn() && autoType != null) {
            binding.layoutAutoTypeLabel.setVisibility(View.VISIBLE);
            binding.gvAutoType.setVisibility(View.VISIBLE);
        } else {
            binding.layoutAutoTypeLabel.setVisibility(View.GONE);
            binding.gvAutoType.setVisibility(View.GONE);
        }
    }

    /**
     * 根据initialParams初始化selectedValues，并把已选条件应用到选择条上
     */
    private void restoreSelections() {
        // Keeps any existing map, so the copies below are added to it.
        if (selectedValues == null) selectedValues = new HashMap<>();
        //根据initialParams重新创建一份新的Params，selectedValues将是它的深拷贝，在用户操作中selectedValues改变，initialParams则不变
        if (initialParams != null) {
            Set<Entry<String, NValue>> entrySet = initialParams.entrySet();
            // Each entry is copied field by field into a new NValue, so later edits to
            // selectedValues (for example appendTag changing name and value) do not change the
            // objects in initialParams. A null original becomes an empty NValue.
            for (Entry<String, NValue> entry : entrySet) {
                if (entry != null) {
                    NValue orig = entry.getValue();
                    NValue copy = new NValue();
                    if (orig != null) {
                        copy.id = orig.id;
                        copy.name = orig.name;
                        copy.value = orig.value;
                    }
                    selectedValues.put(entry.getKey(), copy);
                }
            }
            NValue licenseDateValue = selectedValues.get("license_date");
            if (licenseDateValue != null) {
                // A stored "0,-1" already matches the bars' default full range, so the thumbs are
                // left alone.
                if (!"0,-1".equals(licenseDateValue.value)) {
                    // 用户曾经选择过筛选条件
                    applySelection(licenseDateValue, licenseDateConditions, licenseDateBar);
                }
            } else {
                //用户未曾进入过筛选的操作，需要给selectedValues添加默认值
                selectedValues.put("license_date", new NValue(getLicenseDateLabel() + "不限", "0,-1"));
            }
            if (!AbTestServiceImpl.getInstance().isAutoTypeFilterOn()) {
                NValue roadHaulValue = selectedValues.get("road_haul");
                if (roadHaulValue != null) {
                    // This is applied even for "0,-1": "0" matches index 0 and "-1" maps to the
                    // last tick, which gives the default full range again.
                    applySelection(roadHaulValue, roadHaulConditions, roadHaulBar);
                } else {
                    //用户未曾进入过筛选的操作，需要给selectedValues添加默认值
                    selectedValues.put("road_haul", new NValue(getRoadHaulLabel() + "不限", "0,-1"));
                }
            }
        } else {
            //initialParams为空，说明用户从未选择过筛选条件，需要给selectedValues添加默认值
            initialParams = new HashMap<>();
            selectedValues.put("license_date", new NValue(getLicenseDateLabel() + "不限", "0,-1"));
            if (!AbTestServiceImpl.getInstance().isAutoTypeFilterOn()) {
                selectedValues.put("road_haul", new NValue(getRoadHaulLabel() + "不限", "0,-1"));
            }
        }
        // One count request for the restored or default state, so the submit text is filled in
        // when the panel opens.
        requestCarCount(selectedValues);
    }

    /**
     * 用户进入筛选区域进行过操作，将已选中的内容应用到对应的筛选Bar上
     */
    private void applySelection(@Nullable NValue nValue, String[] conditions, RangeBar bar) {
        // Splits "start,end" and turns it into thumb indices. The left thumb goes to the first
        // tick equal to start, the right thumb to the last tick equal to end, and "-1" means the
        // last ("不限") tick. Unmatched values keep 0 and the last index. Example: ticks
        // ["0","2","4","6","不限"] with value "2,6" give thumbs 1 and 3; "4,-1" gives 2 and 4.
        if (nValue == null || bar == null || EmptyUtil.isEmpty(conditions)) return;
        String[] values = nValue.value.split(",");
        int leftIndex = 0;
        int rightIndex = conditions.length - 1;
        leftIndex = findStartIndex(leftIndex, conditions, values);
        // With a single value such as "2", only the left thumb moves and the right thumb stays on
        // the last tick.
        if (values.length > 1) {
            if ("-1".equals(values[1])) {
                rightIndex = conditions.length - 1;
            } else {
                rightIndex = findEndIndex(rightIndex, conditions, values);
            }
        }
        bar.setThumbIndices(leftIndex, rightIndex);
    }

    /**
     * 点击确认按钮，统计并收起面板
     */
    public void submit() {
        // The panel's own keys are removed first, so a field that is back at "0,-1" ends up with
        // no entry at all in initialParams.
        initialParams.remove("license_date");
        if (AbTestServiceImpl.getInstance().isAutoTypeFilterOn()) {
            initialParams.remove("auto_type");
        } else {
            initialParams.remove("road_haul");
        }
        //将用户当前已经选择的条件赋值给initialParams
        for (Entry<String, NValue> entry : selectedValues.entrySet()) {
            NValue value = entry.getValue();
            // For the panel's active fields, only non-default values are committed. Every other
            // key copied in by restoreSelections is written back as it is, so this panel keeps
            // other panels' filters.
            if ("license_date".equals(entry.getKey()) || (!AbTestServiceImpl.getInstance().isAutoTypeFilterOn()
                    && "road_haul".equals(entry.getKey())) || (AbTestServiceImpl.getInstance().isAutoTypeFilterOn() && "auto_type".equals(entry
                    .getKey()))) {
                if (value != null && !"0,-1".equals(value.value)) {
                    //用户并未选择车龄或行驶里程时，value值会预设为"0,-1"，此时不写入initialParams
                    initialParams.put(entry.getKey(), entry.getValue());
                }
            } else {
                initialParams.put(entry.getKey(), entry.getValue());
            }
        }
        // 收起面板
        if (tabClickedListener != null) {
            tabClickedListener.onTabConfirmed(null, false);
        }

        // 车龄、行驶里程车源量统计 anls_info 上报
        Map<String, String> pageInfoMap = new HashMap<>();
        pageInfoMap.put("car_age", initialParams.get("license_date") != null ? initialParams
                .get("license_date").name : "");
        if (AbTestServiceImpl.getInstance().isAutoTypeFilterOn()) {
            pageInfoMap.put("auto_type", initialParams.get("auto_type") != null ? initialParams
                    .get("auto_type").name : "");
        } else {
            pageInfoMap.put("mileage", initialParams.get("road_haul") != null ? initialParams
                    .get("road_haul").name : "");
        }
        new CommonClickTrack(PageType.LIST, SortPop.class)
                .setMti(MtiTrackCarExchangeConfig.build("list", "age_mileage", "submit", ""))
                .putParams("anls_info", pageInfoMap.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * 获取车龄条件的显示名称
     */
    private String getLicenseDateLabel() {
        // Falls back to "车龄" when the model has no display name; the label is used as the prefix
        // of the default "不限" entry.
        String licenseDateLabel = "车龄";
        if (optionModel != null && optionModel.licenseDate != null) {
            String lb = optionModel.licenseDate.mDisplayName;
            if (!TextUtils.isEmpty(lb)) licenseDateLabel = lb;
        }
        return licenseDateLabel;
    }

    /**
     * 获取行驶里程条件的显示名称
     */
    private String getRoadHaulLabel() {
        // Same fallback rule as getLicenseDateLabel, with "行驶里程" as the default.
        String roadHaulLabel = "行驶里程";
        if (optionModel != null && optionModel.roadHaul != null) {
            String lb = optionModel.roadHaul.mDisplayName;
            if (!TextUtils.isEmpty(lb)) roadHaulLabel = lb;
        }
        return roadHaulLabel;
    }

    /**
     * Applies the same validity guard as updateBarVisibility. The bar or conditions array can
     * still be null when building failed, and both cases return without change.
     */
    private void resetLicenseDate() {
        More licenseDate = optionModel.licenseDate;
        if (licenseDate == null || licenseDate.mMinRatio < 0 || licenseDate.mMinRatio > licenseDate.mMaxNum) return;
        if (licenseDateBar == null || EmptyUtil.isEmpty(licenseDateConditions)) {
            return;
        }
        try {
            // Exceptions from the bar are only logged, so reset still goes on to update
            // selectedValues.
            licenseDateBar.setThumbIndices(0, licenseDateConditions.length - 1); // 重置车龄条
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
    }

    private void resetRoadHaul() {
        More roadHaul = optionModel.roadHaul;
        if (roadHaul == null || roadHaul.mMinRatio < 0 || roadHaul.mMinRatio > roadHaul.mMaxNum) return;
        if (roadHaulBar == null || EmptyUtil.isEmpty(roadHaulConditions)) {
            return;
        }
        try {
            roadHaulBar.setThumbIndices(0, roadHaulConditions.length - 1);//重置行驶里程条
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
    }

    /**
     * Builds ticks from 0 up to mMaxNum - 1 in steps of (int) mMinRatio, treating a step of 0 as
     * 1, then adds "不限". The array size maxDate / step + 2 is exactly the tick count plus one.
     * Example: mMinRatio 2 and mMaxNum 8 give maxDate 7, size 5, and ticks "0","2","4","6","不限".
     * With mMaxNum 0 the only tick is "不限".
     */
    private void buildLicenseDateOptions(@NonNull More license) {
        int step = (int) license.mMinRatio;
        step = step == 0 ? 1 : step;
        int currentDate = 0;
        int maxDate = (int) (license.mMaxNum - 1);
        licenseDateConditions = new String[maxDate / step + 2];
        int index = 0;
        StringBuilder builder = new StringBuilder();
        while (maxDate - currentDate >= 0) {
            builder.delete(0, builder.length());
            builder.append(currentDate);
            builder.append("");
            licenseDateConditions[index] = builder.toString();
            currentDate += step;
            index++;
        }
        licenseDateConditions[index] = "不限";
    }

    /**
     * Same construction as buildLicenseDateOptions, using the road-haul model's step and maximum.
     */
    private void buildRoadHaulOptions(@NonNull More roadHaul) {
        int step = (int) roadHaul.mMinRatio;
        step = step == 0 ? 1 : step;
        int currentRh = 0;
        int maxRh = (int) (roadHaul.mMaxNum - 1);
        roadHaulConditions = new String[maxRh / step + 2];
        int index = 0;
        StringBuilder builder = new StringBuilder();
        while (maxRh - currentRh >= 0) {
            builder.delete(0, builder.length());
            builder.append(currentRh);
            builder.append("");
            roadHaulConditions[index] = builder.toString();
            currentRh += step;
            index++;
        }
        roadHaulConditions[index] = "不限";
    }

    /**
     * The section is hidden when there are no display tags. label and range are one- and two-slot
     * holders shared by the two listeners below: the change listener writes them on every thumb
     * move, and the touch-up listener reads them to commit.
     */
    private void addLicenseDateBar(@NonNull LicenseRoadHaulOptionModel option) {
        if (option.licenseDate == null || EmptyUtil.isEmpty(option.licenseDate.mValueList)) {
            binding.layoutCarLicenseLabel.setVisibility(View.GONE);
            binding.layoutCarLicenseContainer.setVisibility(View.GONE);
            return;
        }
        final String[] label = new String[1];
        final String[] range = new String[2];
        licenseDateBar = createRangeBar(licenseDateConditions, option.licenseDate.mValueList);
        licenseDateBar.setOnRangeBarTouchUpListener(() -> onLicenseDateTouchUp(label, range));
        licenseDateBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                range[0] = licenseDateConditions[leftThumbIndex];
                range[1] = licenseDateConditions[rightThumbIndex];
                // A full span (first to last tick) shows "不限" in the grey colour; any other span
                // shows the formatted range in green.
                if (leftThumbIndex == 0 && rightThumbIndex == licenseDateConditions.length - 1) {
                    label[0] = "不限";
                    setColoredText(binding.tvLicenseDate, label[0], R.color.common_black_light2);
                } else {
                    label[0] = formatRange(range[0], range[1], optionModel.licenseDate.mUnit);
                    setColoredText(binding.tvLicenseDate, label[0], R.color.common_green_light2);
                }
            }
        });
        binding.layoutCarLicenseContainer.addView(licenseDateBar);
    }

    /**
     * Returns early until the change listener has filled label and range at least once. A "不限" end
     * is rewritten to "-1", so dragging to the right edge commits values such as "2,-1"; the next
     * change event writes the tick text back into range[1].
     */
    private void onLicenseDateTouchUp(String[] label, String[] range) {
        if (label.length < 1 || TextUtils.isEmpty(label[0]) ||
                range.length < 2 || TextUtils.isEmpty(range[0]) || TextUtils.isEmpty(range[1])) {
            return;
        }
        if ("不限".equals(range[1])) range[1] = "-1";
        String value = range[0] + "," + range[1];
        // 车龄滑动统计: license_date 值上报
        new CommonClickTrack(PageType.LIST, LicenseRoadHaulPop.class)
                .putParams("license_date", value)
                .setEventId("901577076097")
                .asyncCommit();
        NValue nValue = new NValue(label[0], value);
        // When NValue.equals reports a match with the stored entry, nothing is stored and no count
        // is requested; the slide track above has already been sent either way.
        if (nValue.equals(selectedValues.get("license_date"))) return;
        selectedValues.put("license_date", nValue);
        requestCarCount(selectedValues);
    }

    /**
     * Mirrors addLicenseDateBar for mileage, with its own holders, conditions array and text view.
     */
    private void addRoadHaulBar(@NonNull LicenseRoadHaulOptionModel option) {
        if (option.roadHaul == null || EmptyUtil.isEmpty(option.roadHaul.mValueList)) {
            binding.layoutRoadHaulLabel.setVisibility(View.GONE);
            binding.layoutRoadHaulContainer.setVisibility(View.GONE);
            return;
        }
        final String[] label = new String[1];
        final String[] range = new String[2];
        roadHaulBar = createRangeBar(roadHaulConditions, option.roadHaul.mValueList);
        roadHaulBar.setOnRangeBarTouchUpListener(() -> onRoadHaulTouchUp(label, range));
        roadHaulBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                range[0] = roadHaulConditions[leftThumbIndex];
                range[1] = roadHaulConditions[rightThumbIndex];
                if (leftThumbIndex == 0 && rightThumbIndex == roadHaulConditions.length - 1) {
                    label[0] = "不限";
                    setColoredText(binding.tvRoadHaul, label[0], R.color.common_black_light2);
                } else {
                    label[0] = formatRange(range[0], range[1], optionModel.roadHaul.mUnit);
                    setColoredText(binding.tvRoadHaul, label[0], R.color.common_green_light2);
                }
            }
        });
        binding.layoutRoadHaulContainer.addView(roadHaulBar);
    }

    /**
     * Same commit rules as onLicenseDateTouchUp, applied to the "road_haul" key.
     */
    private void onRoadHaulTouchUp(String[] label, String[] range) {
        if (label.length < 1 || TextUtils.isEmpty(label[0]) ||
                range.length < 2 || TextUtils.isEmpty(range[0]) || TextUtils.isEmpty(range[1])) {
            return;
        }
        if ("不限".equals(range[1])) range[1] = "-1";
        String value = range[0] + "," + range[1];
        //行驶里程滑动统计: road_haul 值上报
        new CommonClickTrack(PageType.LIST, LicenseRoadHaulPop.class)
                .putParams("road_haul", value)
                .setEventId("901577076098")
                .asyncCommit();

        NValue nValue = new NValue(label[0], value);
        if (nValue.equals(selectedValues.get("road_haul"))) return;
        selectedValues.put("road_haul", nValue);
        requestCarCount(selectedValues);
    }

    private void setColoredText(TextView textView, String text, int colorResId) {
        textView.setText(text);
        // The colour is resolved through the application context's Resources rather than the text
        // view's own context.
        textView.setTextColor(Common.getInstance().getAppContext().getResources().getColor(colorResId));
    }

    private RangeBar createRangeBar(String[] conditions, List<Tag> tagValues) {
        // The bar is created with the current activity as its context. Its tick count equals the
        // conditions length, so every thumb index maps to one entry in conditions.
        RangeBar bar = new RangeBar(Common.getInstance().getCurrentActivity());
        bar.setCondition(conditions);
        bar.setDisplayList(tagValues);
        bar.setTickCount(conditions.length);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dimens = Common.getInstance().getAppContext().getResources().getDimensionPixelSize(R.dimen.d_20);
        lp.setMargins(dimens, 0, dimens, 0);
        bar.setLayoutParams(lp);
        return bar;
    }

    private String formatRange(String begin, String end, String unit) {
        // Checks are made in order. A begin of "0" gives "<end><unit>以下", an end of "不限" gives
        // "<begin><unit>以上", and anything else gives "begin-end<unit>". Example: "2","6" with unit
        // u gives "2-6u", and "0","4" gives "4u以下". The case "0" to "不限" never reaches here
        // because the callers label it "不限" themselves.
        if ("0".equals(begin)) return end + unit + "以下";
        if ("不限".equals(end)) return begin + unit + "以上";
        return begin + "-" + end + unit;
    }

    private void loadCarCount() {
        // The observer is bound to the fragment's lifecycle, so results only arrive while the
        // fragment is in an active state.
        carCountLiveData.observe(fragment, new BaseObserver<Resource<Model<CarCountModel>>>() {
            @Override
            public void onValue(Resource<Model<CarCountModel>> mapResource) {
                // 2: 请求成功
                if (mapResource.status == 2) {
                    if (mapResource.data == null) return;
                    try {
                        // mCount is a string. A non-numeric value lands in the catch, which leaves
                        // both canSubmit and the button text unchanged.
                        int count = Integer.valueOf(mapResource.data.data.mCount);
                        if (count < 1) {
                            ToastUtil.showAction(AbTestServiceImpl.getInstance().isAutoTypeFilterOn() ? "暂无符合条件车源，替换其他条件试试" : "试试其他车龄/里程");
                            // A zero count shows a mode-specific toast and disables submit, but
                            // the button text below is still updated to show the count.
                            observableModel.canSubmit.set(false);
                        } else {
                            observableModel.canSubmit.set(true);
                        }
                        String text = fragment.getResources().getString(R.string.price_format_submit);
                        binding.tvLicenseRoadHaulSubmit.setText(String.format(text, mapResource.data.data.mCount));
                    } catch (Exception e) {
                        DLog.d(TAG, e.getMessage());
                    }
                }
            }
        });
    }

    private void requestCarCount(Map<String, NValue> params) {
        // An empty map sends no request, so the submit text keeps its last value.
        if (EmptyUtil.isEmpty(params)) return;

        HashMap<String, String> temp = new HashMap<>();
        if (!EmptyUtil.isEmpty(params)) {
            for (Entry<String, NValue> entry : params.entrySet()) {
                // Only the value strings are sent, under the same keys; display names are dropped.
                temp.put(entry.getKey(), entry.getValue().value);
            }
        }
        viewModel.loadCarCount(carCountLiveData, temp);
    }

    /**
     * canSubmit starts false and is written only from the car-count observer, once a successful
     * response has been parsed.
     */
    public static class LicenseRoadHaulPopObservableModel {
        public ObservableBoolean canSubmit = new ObservableBoolean(false);
    }

    private int findEndIndex(int rightIndex, String[] ranges, String[] values) {
        // Scans from the end and returns the last index whose tick equals values[1], or the
        // passed-in default when nothing matches.
        for (int i = ranges.length - 1; i >= 0; i--) {
            if (values[1].equals(ranges[i])) {
                rightIndex = i;
                return rightIndex;
            }
        }
        return rightIndex;
    }

    private int findStartIndex(int leftIndex, String[] ranges, String[] values) {
        // Scans from the start and returns the first index whose tick equals values[0], or the
        // passed-in default when nothing matches.
        for (int i = 0; i < ranges.length; i++) {
            if (values[0].equals(ranges[i])) {
                leftIndex = i;
                return leftIndex;
            }
        }
        return leftIndex;
    }

    private static void appendTag(Map<String, NValue> map, String fieldName, Tag tag) {
        // Appends one tag to an existing comma-joined entry, keeping names and values parallel.
        // Example: name "A" and value "1" plus tag ("B","2") become "A,B" and "1,2". A missing key
        // is left missing.
        NValue nValue = map.get(fieldName);
        if (nValue != null) {
            nValue.name += "," + tag.mName;
            nValue.value += "," + tag.mValue;
            removeKey(map, fieldName);
            putValue(map, fieldName, nValue);
        }
    }

    private static void removeKey(Map<String, NValue> map, String fieldName) {
        if (map.containsKey(fieldName)) {
            map.remove(fieldName);
        }
    }

    private static void putValue(Map<String, NValue> map, String fieldName, NValue nValue) {
        map.put(fieldName, nValue);
    }

    // 自动挡手动挡支持多选
    public class GridViewAdapter extends BaseAdapter {
        private List<Tag> mList;

        public GridViewAdapter() {
            mList = new ArrayList<>();
            if (optionModel == null || optionModel.autoType == null || EmptyUtil.isEmpty(optionModel.autoType
                    .mValueList)) {
                return;
            }
            for (Tag tag : optionModel.autoType.mValueList) {
                mList.add(tag);
            }
        }

        @Override
        public int getCount() {
            return EmptyUtil.isEmpty(mList) ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The item binding is stored as the root view's tag, so recycled views reuse their
            // binding instead of inflating again.
            PopAutoTypeItemBinding binding;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = PopAutoTypeItemBinding.inflate(inflater, parent, false);

                View v = binding.getRoot();
                v.setTag(binding);
                view = v;
            } else {
                binding = (PopAutoTypeItemBinding) view.getTag();
            }

            Tag tag = mList.get(position);
            // getCount is 0 when autoType is missing, so this dereference only runs with a model
            // present. A fresh item model is made on every bind.
            final AutoTypeItemObservableModel item = new AutoTypeItemObservableModel(position, tag, optionModel
                    .autoType.mFieldName);

            if (selectedValues != null && optionModel != null && optionModel.autoType != null) {

                NValue value = selectedValues.get(optionModel.autoType.mFieldName);
                // Selection is a substring test on the stored names, so a stored "A,B" marks both
                // the A and B rows as selected.
                if (value != null && !TextUtils.isEmpty(value.name) && value.name.contains(tag.mName)) {
                    item.selected.set(true);
                } else {
                    item.selected.set(false);
                }
            }
            binding.setAutoTypeItem(item);

            binding.setTypeName(item.tag.mName);
            // Selected rows use a bold typeface and all others normal, set again on each bind
            // because views are recycled.
            binding.typeNameText.setTypeface(Typeface.defaultFromStyle(item.selected.get() ? Typeface
                    .BOLD : Typeface.NORMAL));
            binding.setRoadHaulPop(LicenseRoadHaulPop.this);

            binding.rootFrame.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View view) {
                    onAutoTypeItemClick(item.position, item);
                }
            });


            return view;
        }
    }

    /**
     * Tapping a selected tag removes it and tapping an unselected one adds it. Either way the grid
     * is redrawn and a new count is requested. Only adding a tag posts the click track.
     */
    private void onAutoTypeItemClick(int position, AutoTypeItemObservableModel observableModel) {
        if (observableModel == null) return;

        if (observableModel.selected.get()) { // 已经被选中再次点击，反选
            NValue nValue = selectedValues.get(observableModel.fieldName);
            // Name and value lists are parallel: the i-th name pairs with the i-th value. A
            // multi-tag entry is rebuilt without this tag's value; an entry with a single tag is
            // removed entirely.
            if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)
                    && nValue.name.contains(",") && nValue.value.contains(",")) {
                String[] nameArr = nValue.name.split(",");
                String[] valueArr = nValue.value.split(",");
                int len = nameArr.length;
                String newTagName = null;
                String newTagValue = null;
                // Example: name "A,B" with value "1,2", removing value "2", leaves name "A" and
                // value "1".
                for (int i = 0; i < len; i++) {
                    if (valueArr[i].equals(observableModel.tag.mValue)) {
                        continue;
                    } else {
                        if (TextUtils.isEmpty(newTagName)) {
                            newTagName = nameArr[i];
                            newTagValue = valueArr[i];
                        } else {
                            newTagName += "," + nameArr[i];
                            newTagValue += "," + valueArr[i];
                        }
                    }
                }

                nValue.name = newTagName;
                nValue.value = newTagValue; // 更新数值为新组
                removeKey(selectedValues, observableModel.fieldName);
                putValue(selectedValues, observableModel.fieldName, nValue);
            } else {
                removeKey(selectedValues, observableModel.fieldName);
            }
        } else {
            NValue nValue = null;
            // An entry that already exists gets the tag appended to its lists; otherwise a new
            // single-tag NValue is stored under the field name.
            if (selectedValues.containsKey(optionModel.autoType.mFieldName)) { // 已经存在组，则在原组数据基础上追加
                appendTag(selectedValues, observableModel.fieldName, observableModel.tag);
            } else {
                nValue = new NValue();
                nValue.name = observableModel.tag.mName;
                nValue.value = observableModel.tag.mValue;
                putValue(selectedValues, observableModel.fieldName, nValue);
            }

            new CommonClickTrack(PageType.LIST, LicenseRoadHaulPop.class)
                    .putParams("auto_type", observableModel.tag != null ? observableModel.tag.mName : "")
                    .setEventId("901628757738")
                    .asyncCommit();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        requestCarCount(selectedValues);
    }

    /**
     * Per-row state for the auto-type grid. selected is bound into the item layout and read by
     * getView to choose the typeface; position, tag and fieldName tell onAutoTypeItemClick which
     * entry to edit.
     */
    public static class AutoTypeItemObservableModel {
        public ObservableBoolean selected = new ObservableBoolean(false);
        public int position;
        public Tag tag;
        public String fieldName;

        public AutoTypeItemObservableModel(int position, Tag tag, String fieldName) {
            this.position = position;
            this.tag = tag;
            this.fieldName = fieldName;
        }
    }
}
