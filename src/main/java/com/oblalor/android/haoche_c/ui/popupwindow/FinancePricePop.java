/*
 * Shows a popup that filters a car list by vehicle price, down payment and monthly payment. Each
 * filter is a RangeBar built from generated step labels, and vehicle price also has a grid of
 * preset price tags. createView binds the layout and builds the bars from priceOption. It then
 * copies the incoming params into the working map selectedParams and moves the thumbs to match.
 * Every grid tap, bar release or reset updates selectedParams and sends it to
 * optionsViewModel.loadCarCount. The count that comes back on carCountLiveData enables or disables
 * the submit button and sets its text. onConfirm writes the working selections back into params,
 * leaving out "0,-1" (unrestricted) ranges, then notifies the tab listener and commits a tracking
 * event.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopFinancePriceBinding;
import com.oblalor.android.haoche_c.databinding.PopFinancePriceItemBinding;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.statistic.track.list_page.FinancePriceBarClickTrack;
import com.oblalor.android.statistic.track.list_page.FinancePriceItemClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.rangebar.RangeBar;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 金融筛选
 */
public class FinancePricePop extends Pop {
    /**
     * Tag used for every log call in this popup, both Log and LogHelper.
     */
    private static final String logTag = FinancePricePop.class.getSimpleName();
    /**
     * Verbose Log.i and Log.d output runs only when this flag is set.
     */
    private static final boolean debug = DLog.DEBUG;

    /**
     * Issues the car-count requests; each result is delivered into carCountLiveData, which
     * observeCarCount listens to.
     */
    private final OptionsViewModel optionsViewModel = new OptionsViewModel();
    /**
     * Receives every car-count result for this popup. It is observed with the fragment as
     * lifecycle owner, so results stop arriving once that fragment is destroyed.
     */
    private final MutableLiveData<Resource<Model<CarCountModel>>> carCountLiveData = new MutableLiveData<>();
    /**
     * Written only by onItemClick and not read by the code here.
     */
    public int selectedPosition = -1;
    /**
     * Tick labels for the price bar: "0", step, 2*step and so on, with "不限" as the final entry. A
     * thumb index is an index into this array. It stays null if the price section is hidden.
     */
    public String[] priceConditions;
    /**
     * Down-payment tick labels, built the same way by buildInitialPriceLabels. It stays null if
     * that section is hidden.
     */
    public String[] initialPriceConditions;
    /**
     * Monthly-payment tick labels, built by buildMonthlyPriceLabels. It stays null if that section
     * is hidden.
     */
    public String[] monthlyPriceConditions;
    /**
     * Labels under the price bar's left and right thumbs. The change listener writes them and
     * onPriceRangeTouchUp reads them to build priceRangeValue.
     */
    private final String[] selectedRange = new String[2];
    private PopFinancePriceBinding binding;
    private PricePopObservableModel observableModel;
    private GridViewAdapter gridAdapter;

    /**
     * Filter configuration for all three sections. createView returns null without it, so every
     * other method can assume it is non-null once the view exists.
     */
    private PriceOptionModel priceOption;

    /**
     * Filter map supplied by the caller, or taken from Options.getInstance().getParams() by the
     * two-argument constructor. onConfirm changes this map object in place, so the caller sees the
     * confirmed filters through it.
     */
    private HashMap<String, NValue> params;
    /**
     * Working copy that is edited while the popup is open. initParams fills it with cloned NValue
     * objects, so edits made before confirming never touch the objects held in params.
     */
    private HashMap<String, NValue> selectedParams;

    private RangeBar priceRangeBar;
    private RangeBar initialPriceRangeBar;
    private RangeBar monthlyPriceRangeBar;

    /**
     * 选中的车价名字
     */
    private String priceRangeName;

    /**
     * 选中的车价
     */
    private String priceRangeValue;

    /**
     * Lifecycle owner for the count observer, source of string resources, and class reported in
     * tracking events. It must be non-null.
     */
    private ExpandFragment fragment;

    /**
     * Only stores its arguments; views, bars and maps are created later, in createView.
     */
    public FinancePricePop(PriceOptionModel priceOption, HashMap<String, NValue> params, ExpandFragment fragment) {
        this.priceOption = priceOption;
        this.fragment = fragment;
        this.params = params;
    }

    /**
     * Uses the filter map from the Options instance as the map that onConfirm will update.
     */
    public FinancePricePop(PriceOptionModel priceOption, ExpandFragment fragment) {
        this(priceOption, Options.getInstance().getParams(), fragment);
    }

    /**
     * The order of steps matters. initViews registers the count observer before any request is
     * sent. initRangeBars must create the label arrays and bars before initParams, because
     * initParams calls applyRangeSelection and that needs both.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        if (priceOption == null) {
            return null;
        }
        // Inflated without a parent, so no layout parameters from a container are applied to the
        // root view.
        View view = inflater.inflate(R.layout.pop_finance_price, null);
        binding = DataBindingUtil.bind(view);
        binding.setClickListener(this);
        binding.setPriceOption(priceOption);
        observableModel = new PricePopObservableModel();
        binding.setPopModel(observableModel);
        initViews(view);
        initRangeBars();
        initParams();
        afterCreate();
        return view;
    }

    @Override
    protected void initViews(View view) {
        // A transparent selector hides the grid's default press highlight; a selected tag is shown
        // through its item model and bold text instead.
        binding.gvPrice.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridAdapter = new GridViewAdapter();
        binding.gvPrice.setAdapter(gridAdapter);

        observeCarCount();
    }

    /**
     * Returns 0 before createView has run. Otherwise it measures the root with spec 0, which is
     * MeasureSpec.UNSPECIFIED, and sums the measured heights of the four sections.
     */
    public int getContentHeight() {
        if (binding == null) {
            return 0;
        }

        binding.getRoot().measure(0, 0);

        int height1 = binding.carPriceLabel.getMeasuredHeight();
        int height2 = binding.rlContent.getMeasuredHeight();
        int height3 = binding.layoutConfirm.getMeasuredHeight();
        int height4 = binding.gvPrice.getMeasuredHeight();
        return height1 + height2 + height3 + height4;
    }

    /**
     * Intentionally empty hook called at the end of createView.
     */
    @Override
    protected void afterCreate() {

    }

    /**
     * Reset only changes the working state and requests a new count; params is left as it is until
     * onConfirm runs. Submit calls onConfirm.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_finance_price_reset) {
            // 重置
            resetPriceRange();
            resetInitialPriceRange();
            resetMonthlyPriceRange();
            // "price" and "priceRange" are both removed before priceRange is put back with its
            // default. This way no older price key stays in the count request.
            removePriceKeys(selectedParams);
            // The name combines the configured or default price label with "不限", paired with the
            // unrestricted value "0,-1". The grid, onConfirm and initParams all compare against
            // "0,-1".
            priceRangeName = getDefaultPriceName() + "不限";
            priceRangeValue = "0,-1";
            selectedParams.put("priceRange", new NValue(priceRangeName, priceRangeValue));
            selectedParams.put("initialPriceRange", new NValue(getDefaultDownPayName() + "不限", "0,-1"));
            selectedParams.put("monthlyPriceRange", new NValue(getDefaultMonthlyName() + "不限", "0,-1"));
            requestCarCount(selectedParams);

        } else if (v.getId() == R.id.layout_finance_price_submit) {
            // 确定
            onConfirm();
        }
    }

    /**
     * Builds each of the three sections, or hides it. A section is hidden when its configuration
     * is missing, when its mMinRatio is negative, or when mMinRatio exceeds its mMaxPrice. The
     * down-payment and monthly sections also hide themselves if building labels or the bar throws
     * any exception, so one bad configuration does not break the popup.
     */
    private void initRangeBars() {

        // 价格选项
        if (priceOption.mMinRatio < 0 || priceOption.mMinRatio > priceOption.mMaxPrice) {
            binding.layoutCarPriceLabel.setVisibility(View.GONE);
            binding.layoutCarPriceContainer.setVisibility(View.GONE);
        } else {
            buildPriceLabels(priceOption);
            initPriceRangeBar(priceOption);
        }

        PriceOptionModel.InitialPriceRange initialPriceRange = priceOption.mInitialPriceRange;
        // 首付区间
        if (initialPriceRange == null || initialPriceRange.mMinRatio < 0 || initialPriceRange.mMinRatio > initialPriceRange.mMaxPrice) {
            binding.layoutDownPayLabel.setVisibility(View.GONE);
            binding.layoutDownPayContainer.setVisibility(View.GONE);
        } else {
            try {
                buildInitialPriceLabels(initialPriceRange);
                initInitialPriceRangeBar(priceOption);
            } catch (IndexOutOfBoundsException e) {
                LogHelper.error(logTag, e.getMessage());
                binding.layoutDownPayLabel.setVisibility(View.GONE);
                binding.layoutDownPayContainer.setVisibility(View.GONE);
            } catch(Exception e) {
                LogHelper.error(logTag, e.getMessage());
                binding.layoutDownPayLabel.setVisibility(View.GONE);
                binding.layoutDownPayContainer.setVisibility(View.GONE);
            }
        }

        PriceOptionModel.MonthlyPriceRange monthlyPriceRange = priceOption.mMonthlyPriceRange;
        // 月供区间
        if (monthlyPriceRange == null || monthlyPriceRange.mMinRatio < 0 || monthlyPriceRange.mMinRatio > monthlyPriceRange.mMaxPrice) {
            binding.layoutMonthlySupplyLabel.setVisibility(View.GONE);
            binding.layoutMonthlySupplyContainer.setVisibility(View.GONE);
        } else {
            try {
                buildMonthlyPriceLabels(monthlyPriceRange);
                initMonthlyPriceRangeBar(priceOption);
            } catch (IndexOutOfBoundsException e) {
                LogHelper.error(logTag, e.getMessage());
                binding.layoutMonthlySupplyLabel.setVisibility(View.GONE);
                binding.layoutMonthlySupplyContainer.setVisibility(View.GONE);
            } catch(Exception e) {
                LogHelper.error(logTag, e.getMessage());
                binding.layoutMonthlySupplyLabel.setVisibility(View.GONE);
                binding.layoutMonthlySupplyContainer.setVisibility(View.GONE);
            }
        }

        // 弹窗显示埋点
        new CommonBeseenTrack(PageType.LIST, fragment.getClass()).setEventId("901577071060").asyncCommit();
    }

    /**
     * Clones every entry of params into selectedParams. It then makes sure the three range keys
     * exist, using the "不限" name and "0,-1" when a key is absent, and moves each bar to a stored
     * range. It ends with one count request, so the submit button shows a count as soon as the
     * popup opens.
     */
    private void initParams() {
        if (selectedParams == null) {
            selectedParams = new HashMap<>();
        }

        if (params != null) {
            for (Map.Entry<String, NValue> valueEntry : params.entrySet()) {
                if (valueEntry != null) {
                    // A clone is stored even when the source value is null; it is an empty NValue,
                    // so the key stays present in the working map.
                    NValue valueClone = new NValue();
                    NValue value = valueEntry.getValue();
                    if (value != null) {
                        valueClone.id = value.id;
                        valueClone.name = value.name;
                        valueClone.value = value.value;
                    }
                    selectedParams.put(valueEntry.getKey(), valueClone);
                }
                if (debug) {
                    Log.i(logTag, "initParamsMap, key : " + valueEntry.getKey() + ", value : " + valueEntry.getValue());
                }
            }

            // 车辆价格
            NValue priceValue = selectedParams.get("priceRange");
            if (priceValue != null) {
                priceRangeName = priceValue.name;
                priceRangeValue = priceValue.value;

                // The unrestricted value is skipped here, so the price thumbs keep the position
                // they had when the bar was created.
                if (!"0,-1".equals(priceValue.value)) {
                    // Example: a stored "10,30" on labels ["0","10","20","30","不限"] places the
                    // thumbs at indices 1 and 3.
                    applyRangeSelection(priceValue, priceConditions, priceRangeBar);
                }
            } else {
                priceRangeName = getDefaultPriceName() + "不限";
                priceRangeValue = "0,-1";
                selectedParams.put("priceRange", new NValue(priceRangeName, priceRangeValue));
            }
            // 首付区间
            NValue initialPriceValue = selectedParams.get("initialPriceRange");
            if (initialPriceValue != null) {
                if (!"0,-1".equals(initialPriceValue.value)) {
                    applyRangeSelection(initialPriceValue, initialPriceConditions, initialPriceRangeBar);
                }
            } else {
                selectedParams.put("initialPriceRange", new NValue(getDefaultDownPayName() + "不限", "0,-1"));
            }
            // 月供区间
            NValue monthlyPriceValue = selectedParams.get("monthlyPriceRange");
            if (monthlyPriceValue != null) {
                // This call runs even for "0,-1". That value still selects the full span: "0"
                // matches index 0, and "-1" maps to the last index.
                applyRangeSelection(monthlyPriceValue, monthlyPriceConditions, monthlyPriceRangeBar);
            } else {
                selectedParams.put("monthlyPriceRange", new NValue(getDefaultMonthlyName() + "不限", "0,-1"));
            }
        } else {
            // An empty map is created so that onConfirm always has a map to remove keys from and
            // put keys into.
            params = new HashMap<>();

            // 车辆价格
            priceRangeName = getDefaultPriceName() + "不限";
            priceRangeValue = "0,-1";
            selectedParams.put("priceRange", new NValue(priceRangeName, priceRangeValue));

            // 首付区间
            selectedParams.put("initialPriceRange", new NValue(getDefaultDownPayName() + "不限", "0,-1"));

            // 月供区间
            selectedParams.put("monthlyPriceRange", new NValue(getDefaultMonthlyName() + "不限", "0,-1"));
        }

        // The working map always holds at least the three range keys here, so this request is
        // never skipped as empty.
        requestCarCount(selectedParams);
    }

    /**
     * Turns a "from,to" value into thumb indices. The from-label is looked up in conditions and
     * falls back to 0 if not found. A to-value of "-1", or a missing to-part, selects the last
     * index. Any other to-label is looked up, falling back to the last index. Example with
     * ["0","5","10","15","不限"]: "5,15" gives 1 and 3, "10,-1" gives 2 and 4, and "7,12" gives 0
     * and 4. Nothing happens when the bar or the labels are missing.
     */
    private void applyRangeSelection(NValue priceValue, String[] conditions, RangeBar rangeBar) {
        if (priceValue != null && rangeBar != null && !EmptyUtil.isEmpty(conditions)) {
            String[] priceValues = priceValue.value.split(",");
            int fromIndex;
            int toIndex;
            toIndex = conditions.length - 1;
            fromIndex = findFromIndex(0, conditions, priceValues);
            if (priceValues.length > 1) {
                if ("-1".equals(priceValues[1])) {
                    toIndex = conditions.length - 1;
                } else {
                    toIndex = findToIndex(toIndex, conditions, priceValues);
                }
            }
            rangeBar.setThumbIndices(fromIndex, toIndex);
        }
    }

    /**
     * Publishes the working selections. All price and range keys are first removed from params.
     * Each range key is then put back only if its value is neither null nor "0,-1". Every other
     * key in selectedParams is copied over unconditionally. Afterwards the tab listener is told,
     * and the chosen names are tracked.
     */
    public void onConfirm() {
        // 确认时把之前选择的车价关键字先移除，再加上选择的条件
        removePriceKeys(params);

        // 再把首付和月供字段先移除
        params.remove("initialPriceRange");
        params.remove("monthlyPriceRange");

        // 重置选择的价格
        selectedParams.put("priceRange", new NValue(priceRangeName, priceRangeValue));

        for (Map.Entry<String, NValue> entry : selectedParams.entrySet()) {

            NValue value = entry.getValue();
            // A range with a null value counts as unrestricted and is not written to params.
            boolean isEqual = value == null || "0,-1".equals(value.value);
            if ("initialPriceRange".equals(entry.getKey())) {
                // 首付区间
                if (!isEqual) {
                    params.put(entry.getKey(), entry.getValue());

                    if (debug) {
                        Log.i(logTag, "confirmBack params key : " + entry.getKey() + ", value : " + entry.getValue());
                    }
                }
            } else if ("monthlyPriceRange".equals(entry.getKey())) {
                // 月供区间
                if (!isEqual) {
                    params.put(entry.getKey(), entry.getValue());

                    if (debug) {
                        Log.i(logTag, "confirmBack params key : " + entry.getKey() + ", value : " + entry.getValue());
                    }
                }
            } else if ("priceRange".equals(entry.getKey())) {
                if (value != null) {
                    if (!"0,-1".equals(value.value)) {
                        params.put(entry.getKey(), entry.getValue());

                        if (debug) {
                            Log.i(logTag, "confirmBack params key : " + entry.getKey() + ", value : " + entry.getValue());
                        }
                    }
                }
            } else {
                params.put(entry.getKey(), entry.getValue());
                if (debug) {
                    Log.i(logTag, "confirmBack params key : " + entry.getKey() + ", value : " + entry.getValue());
                }
            }
        }

        // tabClickedListener comes from Pop. It may be unset, and then confirming only updates
        // params and tracking.
        if (tabClickedListener != null) {
            tabClickedListener.onTabConfirmed(null, false);
        }

        // 添加埋点
        Map<String, String> statistics = new HashMap<>();
        statistics.put("priceRange", params.get("priceRange")!= null? params.get("priceRange").name : "");
        statistics.put("fstpay", params.get("initialPriceRange") != null ? params.get("initialPriceRange").name : "");
        statistics.put("monpay", params.get("monthlyPriceRange") != null ? params.get("monthlyPriceRange").name : "");
        // 车辆价格确认
        new CommonClickTrack(PageType.LIST, SortPop.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "price", "submit", ""))
                .putParams("anls_info", statistics.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .asyncCommit();
    }

    /**
     * Prefix for every price name. It uses the configured display name when that is non-empty,
     * otherwise the default_car_price_text string resource.
     */
    private String getDefaultPriceName() {
        String defaultPriceName;
        if (priceOption != null && !TextUtils.isEmpty(priceOption.mDisplayPriceRangeName)) {
            defaultPriceName = priceOption.mDisplayPriceRangeName;
        } else {
            defaultPriceName = fragment.getResources().getString(R.string.default_car_price_text);
        }
        return defaultPriceName;
    }

    /**
     * Prefix for down-payment names: the configured name if non-empty, otherwise the down_pay_text
     * resource.
     */
    private String getDefaultDownPayName() {
        String defaultDownPayName;
        if (priceOption != null) {
            defaultDownPayName = priceOption.getDownPayName();
            if (TextUtils.isEmpty(defaultDownPayName)) {
                defaultDownPayName = fragment.getResources().getString(R.string.down_pay_text);
            }
        } else {
            defaultDownPayName = fragment.getResources().getString(R.string.down_pay_text);
        }
        return defaultDownPayName;
    }

    /**
     * Prefix for monthly-payment names: the configured name if non-empty, otherwise the
     * monthly_supply_text resource. The local variable name is kept from the down-payment version.
     */
    private String getDefaultMonthlyName() {
        String defaultDownPayName;
        if (priceOption != null) {
            defaultDownPayName = priceOption.getMonthlySupplyName();
            if (TextUtils.isEmpty(defaultDownPayName)) {
                defaultDownPayName = fragment.getResources().getString(R.string.monthly_supply_text);
            }
        } else {
            defaultDownPayName = fragment.getResources().getString(R.string.monthly_supply_text);
        }
        return defaultDownPayName;
    }

    /**
     * Resets priceRangeValue to "0,-1" and redraws the grid, so no tag is bold unless a tag's
     * value is "0,-1". It also moves the price thumbs to the full span. priceRangeName is left for
     * the caller to set. When the price section is hidden or was never built, only the value and
     * grid change.
     */
    private void resetPriceRange() {
        priceRangeValue = "0,-1";
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }

        // 价格选项
        if (priceOption.mMinRatio < 0 || priceOption.mMinRatio > priceOption.mMaxPrice) {
            return;
        } else {
            if (priceRangeBar == null || EmptyUtil.isEmpty(priceConditions)) {
                return;
            }
            try {
                priceRangeBar.setThumbIndices(0, priceConditions.length - 1);
            } catch (Exception e) {
                DLog.d(logTag, e.getMessage());
            }
        }
    }

    /**
     * Moves the down-payment thumbs to the full span, using the same hidden-section checks as
     * initRangeBars. It does not touch selectedParams; onClick does that.
     */
    private void resetInitialPriceRange() {
        PriceOptionModel.InitialPriceRange initialPriceRange = priceOption.mInitialPriceRange;
        // 首付区间
        if (initialPriceRange == null || initialPriceRange.mMinRatio < 0 || initialPriceRange.mMinRatio > initialPriceRange.mMaxPrice) {
            return;
        } else {
            if (initialPriceRangeBar == null || EmptyUtil.isEmpty(initialPriceConditions)) {
                return;
            }
            try {
                initialPriceRangeBar.setThumbIndices(0, initialPriceConditions.length - 1);
            } catch (Exception e) {
                DLog.d(logTag, e.getMessage());
            }
        }
    }

    /**
     * Moves the monthly thumbs to the full span. Like the down-payment reset, it leaves
     * selectedParams to onClick.
     */
    private void resetMonthlyPriceRange() {
        PriceOptionModel.MonthlyPriceRange monthlyPriceRange = priceOption.mMonthlyPriceRange;
        // 月供区间
        if (monthlyPriceRange == null || monthlyPriceRange.mMinRatio < 0 || monthlyPriceRange.mMinRatio > monthlyPriceRange.mMaxPrice) {
            return;
        } else {
            if (monthlyPriceRangeBar == null || EmptyUtil.isEmpty(monthlyPriceConditions)) {
                return;
            }
            try {
                monthlyPriceRangeBar.setThumbIndices(0, monthlyPriceConditions.length - 1);
            } catch (Exception e) {
                DLog.d(logTag, e.getMessage());
            }
        }
    }


    /**
     * 移除车价相关的关键字
     */
    private void removePriceKeys(HashMap<String, NValue> params) {
        params.remove("price");
        params.remove("priceRange");
    }

    /**
     * Shows at most eight preset price tags. The first tag named "不限" is removed from
     * priceOption's own list, not from a copy, so later adapters built on the same priceOption no
     * longer see it. Example: a list of ten tags that includes "不限" becomes nine, and the first
     * eight of those are shown.
     */
    public class GridViewAdapter extends BaseAdapter {
        private List<Tag> items = new ArrayList<>();

        public GridViewAdapter() {
            if (priceOption == null || priceOption.mFilterValue == null || EmptyUtil.isEmpty(priceOption.mFilterValue.mPriceEnumList)) {
                return;
            }
            Iterator<Tag> iterator = priceOption.mFilterValue.mPriceEnumList.iterator();
            while (iterator.hasNext()) {
                Tag tag = iterator.next();
                if ("不限".equals(tag.mName)) {
                    iterator.remove();
                    break;
                }
            }
            if (priceOption.mFilterValue.mPriceEnumList.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    items.add(priceOption.mFilterValue.mPriceEnumList.get(i));
                }
            } else {
                for (Tag tag : priceOption.mFilterValue.mPriceEnumList) {
                    items.add(tag);
                }
            }
        }

        @Override
        public int getCount() {
            if (EmptyUtil.isEmpty(items)) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the row binding stored in the view's tag. It builds a fresh item model for every
         * call, marked selected when the tag's value equals priceRangeValue, so any change to
         * priceRangeValue followed by notifyDataSetChanged moves the highlight.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            PopFinancePriceItemBinding itemBinding;
            if (convertView == null) {
                itemBinding = PopFinancePriceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                view = convertView;
                itemBinding = (PopFinancePriceItemBinding) view.getTag();
            }

            Tag tag = items.get(position);
            PricePopItemObservableModel itemModel = new PricePopItemObservableModel(position, tag);
            if (priceRangeValue != null && priceRangeValue.equals(tag.mValue)) {
                itemModel.selected.set(true);
            } else {
                itemModel.selected.set(false);
            }

            itemBinding.setItemModel(itemModel);
            // 保证选中的是粗体字
            itemBinding.nameText.setTypeface(Typeface.defaultFromStyle(itemModel.selected.get() ? Typeface.BOLD : Typeface.NORMAL));
            // Gives the row binding a reference to this popup alongside its item model.
            itemBinding.setPop(FinancePricePop.this);

            return view;
        }
    }

    /**
     * Row state for one grid tag. A new model is made in each getView, so selected always reflects
     * the current priceRangeValue.
     */
    public static class PricePopItemObservableModel {
        public ObservableBoolean selected = new ObservableBoolean(false);
        public int position;
        public Tag tag;

        public PricePopItemObservableModel(int position, Tag tag) {
            this.position = position;
            this.tag = tag;
        }
    }

    /**
     * Starts disabled, so submit stays off until a count of at least 1 arrives.
     */
    public static class PricePopObservableModel {
        public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    }

    /**
     * Makes the tapped tag the price selection. It copies the tag's name and value into the
     * fields, redraws the grid, and moves the price thumbs when the value has a from and a to
     * part, as in "10,20". It then replaces the price keys in selectedParams, requests a count and
     * tracks the value. Any exception while moving the thumbs is only logged, so the selection and
     * the request still happen.
     */
    public void onItemClick(int position, Tag tag) {
        if (debug) {
            Log.d(logTag, "onItemClick, position : " + position + ", name : " + tag.mName + ", value : " + tag.mValue
                    + ", lastSelectedCarPriceValue : " + priceRangeValue);
        }

        selectedPosition = position;
        priceRangeName = tag.mName;
        priceRangeValue = tag.mValue;

        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(tag.mValue) && tag.mValue.contains(",")) {
            String[] values = tag.mValue.split(",");
            if (priceRangeBar != null && values != null && values.length > 1) {
                try {
                    applyRangeSelection(new NValue(priceRangeName, priceRangeValue), priceConditions, priceRangeBar);
                } catch (NumberFormatException e) {
                    DLog.d(logTag, e.getMessage());
                } catch(Exception e) {
                    DLog.d(logTag, e.getMessage());
                }
            }
        }

        removePriceKeys(selectedParams);

        NValue selected = new NValue(priceRangeName, priceRangeValue);
        selectedParams.put("priceRange", selected);

        requestCarCount(selectedParams);

        new FinancePriceItemClickTrack(fragment, priceRangeValue).asyncCommit();
    }

    /**
     * Step is mMinRatio, or 1 when mMinRatio is 0. The array is sized mMaxPrice/step + 2, which is
     * exactly the number of loop labels plus the final "不限". Example: max 50, step 10 gives 7
     * entries, "0" through "50" then "不限". Max 45, step 10 gives 6 entries, "0" through "40" then
     * "不限".
     */
    private void buildPriceLabels(PriceOptionModel priceOption) {
        int minRatio = priceOption.mMinRatio == 0 ? 1 : priceOption.mMinRatio;
        priceConditions = new String[priceOption.mMaxPrice / minRatio + 2];
        StringBuilder sb = new StringBuilder();
        int index = 0, i = 0;
        while ((priceOption.mMaxPrice - i) >= 0) {
            sb.delete(0, sb.length());
            sb.append(i);
            sb.append("");
            priceConditions[index] = sb.toString();
            i += minRatio;
            index++;
        }
        priceConditions[index] = "不限";
    }

    /**
     * Like buildPriceLabels, but the top is mMaxPrice - 1, so the maximum itself never becomes a
     * label. Example: max 10, step 2 gives top 9 and 9/2 + 2 = 6 entries:
     * "0","2","4","6","8","不限".
     */
    private void buildInitialPriceLabels(PriceOptionModel.InitialPriceRange initialPriceRange) {
        int minRatio = initialPriceRange.mMinRatio == 0 ? 1 : initialPriceRange.mMinRatio;

        int initialMaxPrice = initialPriceRange.mMaxPrice - 1;
        // 首付最大价格减 1
        initialPriceConditions = new String[initialMaxPrice / minRatio + 2];
        StringBuilder sb = new StringBuilder();
        int index = 0, i = 0;
        while ((initialMaxPrice - i) >= 0) {
            sb.delete(0, sb.length());
            sb.append(i);
            sb.append("");
            initialPriceConditions[index] = sb.toString();
            i += minRatio;
            index++;
        }
        initialPriceConditions[index] = "不限";
    }

    /**
     * Monthly labels use top mMaxPrice - 1, and the step becomes 100 whenever mMaxPrice is above
     * 1000, whatever mMinRatio says. Example: max 3000 gives step 100, top 2999 and 2999/100 + 2 =
     * 31 entries: "0" through "2900" then "不限".
     */
    private void buildMonthlyPriceLabels(PriceOptionModel.MonthlyPriceRange monthlyPriceRange) {
        int minRatio = monthlyPriceRange.mMinRatio == 0 ? 1 : monthlyPriceRange.mMinRatio;
        // 月供最大价格超过 1000 时步长固定为 100
        if (monthlyPriceRange.mMaxPrice > 1000) {
            minRatio = 100;
        }

        int monthlyMaxPrice = monthlyPriceRange.mMaxPrice - 1;

        monthlyPriceConditions = new String[monthlyMaxPrice / minRatio + 2];
        StringBuilder sb = new StringBuilder();
        int index = 0, i = 0;
        while ((monthlyMaxPrice - i) >= 0) {
            sb.delete(0, sb.length());
            sb.append(i);
            sb.append("");
            monthlyPriceConditions[index] = sb.toString();
            i += minRatio;
            index++;
        }
        monthlyPriceConditions[index] = "不限";
    }

    /**
     * The price bar is built only when mPriceRangeList is non-empty; otherwise the price section
     * is hidden. While the thumbs move, the change listener updates selectedRange, priceRangeName
     * and the label text. Releasing the bar runs onPriceRangeTouchUp, which commits the value and
     * requests a count.
     */
    private void initPriceRangeBar(PriceOptionModel priceOption) {
        if (priceOption == null) {
            return;
        }
        if (priceOption.mFilterValue != null
            && !EmptyUtil.isEmpty(priceOption.mFilterValue.mPriceRangeList)) {
            priceRangeBar = createRangeBar(priceConditions, priceOption.mFilterValue.mPriceRangeList);
            priceRangeBar.setOnRangeBarTouchUpListener(() -> onPriceRangeTouchUp());

            priceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                    // The bar's tick count equals priceConditions.length, so the thumb indices
                    // always fall inside this array.
                    selectedRange[0] = priceConditions[leftThumbIndex];
                    selectedRange[1] = priceConditions[rightThumbIndex];
                    if (debug) {
                        Log.i(logTag, "onIndexChangeListener, leftThumbIndex : " + leftThumbIndex + ", rightThumbIndex : " + rightThumbIndex
                            + ", mFrom : " + selectedRange[0] + ", mTo : " + selectedRange[1]);
                    }

                    // Only the full span, index 0 to the "不限" label, counts as unrestricted. It
                    // shows "不限" in black, while any narrower range shows in green.
                    if (leftThumbIndex == 0 && rightThumbIndex == priceConditions.length - 1) {
                        priceRangeName = getDefaultPriceName() + "不限";
                        setPriceText(binding.tvSelectCarPrice, "不限", R.color.common_black_light2);
                    } else {
                        String pricetext = formatRangeText(selectedRange[0], selectedRange[1], priceOption.mUnit);
                        priceRangeName = getDefaultPriceName() + pricetext;
                        setPriceText(binding.tvSelectCarPrice, pricetext, R.color.common_green_light2);
                    }
                }
            });
            binding.layoutCarPriceContainer.addView(priceRangeBar);
        } else {
            binding.layoutCarPriceLabel.setVisibility(View.GONE);
            binding.layoutCarPriceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Commits the dragged price range. A right label of "不限" becomes "-1", so thumbs on "10" and
     * the last tick give "10,-1". The grid is redrawn so a matching tag turns bold, and the
     * release is tracked. The count request is skipped when the new NValue equals the stored
     * priceRange entry.
     */
    private void onPriceRangeTouchUp() {
        if (debug) {
            Log.d(logTag, "onRangeBarTouchUpListener, mFrom : " + selectedRange[0] + ", mTo : " + selectedRange[1] + ", mName : " + priceRangeName);
        }
        // Returns before anything happens until the change listener has filled both labels at
        // least once.
        if (TextUtils.isEmpty(priceRangeName) || selectedRange.length < 2
            || TextUtils.isEmpty(selectedRange[0]) || TextUtils.isEmpty(selectedRange[1])) {
            return;
        }
        if ("不限".equals(selectedRange[1])) {
            selectedRange[1] = "-1";
        }

        priceRangeValue = selectedRange[0] + "," + selectedRange[1];
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }

        new FinancePriceBarClickTrack(fragment, priceRangeValue).asyncCommit();

        NValue current = new NValue(priceRangeName, priceRangeValue);
        if (current.equals(selectedParams.get("priceRange"))) {
            return;
        }
        selectedParams.put("priceRange", current);

        requestCarCount(selectedParams);
    }

    /**
     * range and rangeName are one-element-style holders that the change listener and the touch-up
     * lambda share. They are arrays because both closures need effectively final variables whose
     * contents can still change. The selected value lives only in selectedParams, not in a field.
     */
    private void initInitialPriceRangeBar(PriceOptionModel priceOption) {
        if (priceOption.mInitialPriceRange == null || priceOption.mInitialPriceRange.mFilterValue == null || EmptyUtil.isEmpty(priceOption.mInitialPriceRange.mFilterValue.mInitialPriceRangeList)) {
            binding.layoutDownPayLabel.setVisibility(View.GONE);
            binding.layoutDownPayContainer.setVisibility(View.GONE);
            return;
        }

        final String[] range = new String[2];
        final String[] rangeName = new String[1];

        initialPriceRangeBar = createRangeBar(initialPriceConditions, priceOption.mInitialPriceRange.mFilterValue.mInitialPriceRangeList);
        initialPriceRangeBar.setOnRangeBarTouchUpListener(() -> onInitialRangeTouchUp(range, rangeName));

        initialPriceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                range[0] = initialPriceConditions[leftThumbIndex];
                range[1] = initialPriceConditions[rightThumbIndex];

                if (debug) {
                    Log.i(logTag, "leftThumbIndex : " + leftThumbIndex + ", rightThumbIndex : " + rightThumbIndex
                        + ", from : " + range[0] + ", to : " + range[1]);
                }

                if (leftThumbIndex == 0 && rightThumbIndex == initialPriceConditions.length - 1) {
                    rangeName[0] = getDefaultDownPayName() + "不限";
                    setPriceText(binding.tvSelectDownPay, "不限", R.color.common_black_light2);
                } else {
                    String text = formatRangeText(range[0], range[1], priceOption.mUnit);
                    rangeName[0] = getDefaultDownPayName() + text;
                    setPriceText(binding.tvSelectDownPay, text, R.color.common_green_light2);
                }
            }
        });
        binding.layoutDownPayContainer.addView(initialPriceRangeBar);
    }

    /**
     * Builds "from,to" for the down payment, with "不限" turned into "-1". Every release is tracked,
     * but selectedParams is updated and a count requested only when the NValue differs from the
     * stored initialPriceRange entry.
     */
    private void onInitialRangeTouchUp(String[] range, String[] rangeName) {
        if (debug) {
            Log.d(logTag, "onRangeBarTouchUpListener, mFrom : " + range[0] + ", mTo : " + range[1] + ", mName : " + rangeName[0]);
        }
        if (rangeName.length < 1 || TextUtils.isEmpty(rangeName[0]) || range.length < 2
            || TextUtils.isEmpty(range[0]) || TextUtils.isEmpty(range[1])) {
            return;
        }
        if ("不限".equals(range[1])) {
            range[1] = "-1";
        }

        String priceValue = range[0] + "," + range[1];

        // 首付区间点击事件的埋点
        new CommonClickTrack(PageType.LIST, fragment.getClass()).setEventId("901577071058")
            .putParams("price_value", priceValue).asyncCommit();

        NValue current = new NValue(rangeName[0], priceValue);
        if (current.equals(selectedParams.get("initialPriceRange"))) {
            return;
        }

        selectedParams.put("initialPriceRange", current);

        requestCarCount(selectedParams);
    }

    /**
     * Built only when the monthly range list is non-empty, otherwise the section is hidden. It
     * shares state through local holders in the same way as the down-payment bar, and its text
     * uses mYuanUnit instead of mUnit.
     */
    private void initMonthlyPriceRangeBar(PriceOptionModel priceOption) {
        if (priceOption.mMonthlyPriceRange == null || priceOption.mMonthlyPriceRange.mFilterValue == null ||
            EmptyUtil.isEmpty(priceOption.mMonthlyPriceRange.mFilterValue.mMonthlyPriceRange)) {
            binding.layoutMonthlySupplyLabel.setVisibility(View.GONE);
            binding.layoutMonthlySupplyContainer.setVisibility(View.GONE);
            return;
        }

        final String[] range = new String[2];
        final String[] rangeName = new String[1];

        monthlyPriceRangeBar = createRangeBar(monthlyPriceConditions, priceOption.mMonthlyPriceRange.mFilterValue.mMonthlyPriceRange);
        monthlyPriceRangeBar.setOnRangeBarTouchUpListener(() -> onMonthlyRangeTouchUp(range, rangeName));

        monthlyPriceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                range[0] = monthlyPriceConditions[leftThumbIndex];
                range[1] = monthlyPriceConditions[rightThumbIndex];
                if (debug) {
                    Log.i(logTag, "leftThumbIndex : " + leftThumbIndex + ", rightThumbIndex : " + rightThumbIndex
                        + ", from : " + range[0] + ", to : " + range[1]);
                }

                if (leftThumbIndex == 0 && rightThumbIndex == monthlyPriceConditions.length - 1) {
                    rangeName[0] = getDefaultMonthlyName() + "不限";
                    setPriceText(binding.tvSelectMonthlySupply, "不限", R.color.common_black_light2);
                } else {
                    String text = formatRangeText(range[0], range[1], priceOption.mYuanUnit);
                    rangeName[0] = getDefaultMonthlyName() + text;
                    setPriceText(binding.tvSelectMonthlySupply, text, R.color.common_green_light2);
                }
            }
        });
        binding.layoutMonthlySupplyContainer.addView(monthlyPriceRangeBar);
    }

    /**
     * Builds "from,to" for the monthly payment, with "不限" turned into "-1". It tracks the release,
     * and then updates monthlyPriceRange and requests a count only if the value or name changed.
     */
    private void onMonthlyRangeTouchUp(String[] range, String[] rangeName) {
        if (debug) {
            Log.d(logTag, "onRangeBarTouchUpListener, mFrom : " + range[0] + ", mTo : " + range[1] + ", mName : " + rangeName[0]);
        }
        if (rangeName.length < 1 || TextUtils.isEmpty(rangeName[0]) || range.length < 2
            || TextUtils.isEmpty(range[0]) || TextUtils.isEmpty(range[1])) {
            return;
        }
        if ("不限".equals(range[1])) {
            range[1] = "-1";
        }

        String priceValue = range[0] + "," + range[1];

        // 月供区间点击事件的埋点
        new CommonClickTrack(PageType.LIST, fragment.getClass()).setEventId("901577071059")
            .putParams("price_value", priceValue).asyncCommit();

        NValue current = new NValue(rangeName[0], priceValue);
        if (current.equals(selectedParams.get("monthlyPriceRange"))) {
            return;
        }

        selectedParams.put("monthlyPriceRange", current);

        requestCarCount(selectedParams);
    }

    /**
     * 设置价格TextView 的值和颜色
     *
     * @param priceTV   TextView
     * @param priceText 要显示的值
     */
    private void setPriceText(TextView priceTV, String priceText, int colorId) {
        priceTV.setText(priceText);
        // The color is resolved through the application context's resources, not the fragment's.
        priceTV.setTextColor(Common.getInstance().getAppContext().getResources().getColor(colorId));
    }

    /**
     * The bar is created on the current activity. Its tick count equals the label count, so thumb
     * indices map one-to-one to label indices. It gets equal left and right margins from the d_20
     * dimension.
     */
    private RangeBar createRangeBar(String[] conditions, List<Tag> displayList) {
        RangeBar rangeBar = new RangeBar(Common.getInstance().getCurrentActivity());
        rangeBar.setCondition(conditions);
        rangeBar.setDisplayList(displayList);
        rangeBar.setTickCount(conditions.length);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = Common.getInstance().getAppContext().getResources().getDimensionPixelSize(R.dimen.d_20);
        lp.setMargins(margin, 0, margin, 0);
        rangeBar.setLayoutParams(lp);
        return rangeBar;
    }

    /**
     * With unit u: ("0","30") gives "30u以下", ("20","不限") gives "20u以上", and ("10","30") gives
     * "10-30u". Callers send the span ("0","不限") down the unrestricted branch instead, because
     * that first case would otherwise claim it.
     */
    private String formatRangeText(String from, String to, String unit) {
        String text;

        if ("0".equals(from)) {
            text = to + unit + "以下";
        } else if ("不限".equals(to)) {
            text = from + unit + "以上";
        } else {
            text = from + "-" + to + unit;
        }

        return text;
    }

    /**
     * Reacts only to results with status 2 and data present. A count below 1 shows a toast and
     * disables submit; otherwise submit is enabled. In both cases the button text is formatted
     * from the price_format_submit string with the count. If parsing throws, it is logged and the
     * button is left unchanged.
     */
    private void observeCarCount() {
        carCountLiveData.observe(fragment, new BaseObserver<Resource<Model<CarCountModel>>>() {

            @Override
            public void onValue(Resource<Model<CarCountModel>> carCountModel) {
                // 状态 2 表示请求成功
                if (carCountModel.status != 2) {
                    return;
                }
                if (carCountModel.data == null) {
                    return;
                }
                if (debug) {
                    Log.d(logTag, "bindCarCountLiveData, mCount : " + (carCountModel.data.data).mCount);
                }
                try {
                    int count = Integer.valueOf(carCountModel.data.data.mCount);
                    if (count < 1) {
                        ToastUtil.showAction("请试试其他价格");
                        observableModel.submitEnabled.set(false);
                    } else {
                        observableModel.submitEnabled.set(true);
                    }

                    String submitText = fragment.getResources().getString(R.string.price_format_submit);
                    binding.tvFinancePriceSubmit.setText(String.format(submitText, carCountModel.data.data.mCount));
                } catch (Exception e) {
                    DLog.d(logTag, e.getMessage());
                }
            }
        });
    }

    /**
     * Sends only the value string of each entry, so names never reach the request. An empty map
     * sends nothing.
     */
    private void requestCarCount(Map<String, NValue> paramsMap) {
        if (EmptyUtil.isEmpty(paramsMap)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        if (!EmptyUtil.isEmpty(paramsMap)) {
            for (Map.Entry<String, NValue> entry : paramsMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue().value);
            }
        }

        if (debug) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Log.d(logTag, "realRequestCarCount params key : " + entry.getKey() + ", value : " + entry.getValue());
            }
        }
        // The result is delivered asynchronously into carCountLiveData. A new request is sent for
        // every change, even while an earlier one is still outstanding.
        optionsViewModel.loadCarCount(carCountLiveData, params);
    }

    /**
     * 循环找到最小值的下标
     */
    private int findFromIndex(int fromIndexTemp, String[] conditions, String[] priceValues) {
        // Returns the first index whose label equals the from-part, or fromIndexTemp when there is
        // none. Example: from "20" on ["0","10","20","不限"] gives 2.
        int fromIndex;
        fromIndex = fromIndexTemp;
        for (int i = 0; i < conditions.length; i++) {
            if (priceValues[0].equals(conditions[i])) {
                fromIndex = i;
                break;
            }
        }
        return fromIndex;
    }

    /**
     * 从后往前找到最大值的下标
     */
    private int findToIndex(int toIndexTemp, String[] conditions, String[] priceValues) {
        // Returns the index of the label equal to the to-part, or toIndexTemp when there is none.
        // Labels are distinct numbers plus "不限", so searching from the end finds the same index a
        // forward search would.
        int toIndex;
        toIndex = toIndexTemp;
        for (int i = conditions.length - 1; i >= 0; i--) {
            if (priceValues[1].equals(conditions[i])) {
                toIndex = i;
                break;
            }
        }
        return toIndex;
    }
}
