/*
 * Drives a popup that filters cars by total price, down payment and monthly payment, and shows how
 * many cars match before the choice is confirmed. createView binds the layout and asks
 * RepositoryGetDynamicList for price options. When they arrive, the priceDynamicLiveData observer
 * rebuilds the grid adapters, the views and the working parameters, in that order. Grid taps,
 * range-bar drags and typed amounts all edit the shared paramsMap and call requestCarCount, whose
 * result feeds the carCountLiveData observer that sets the submit text and button state. On
 * submit, validateCustomInputs gates confirmFilter, which writes the chosen values back into
 * savedParams.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.RepositoryGetDynamicList;
import com.torsavex.cylavik.bl.wares.databinding.NewPopFinancePrice2Binding;
import com.torsavex.cylavik.bl.wares.model.CountModel;
import com.torsavex.cylavik.bl.wares.model.PriceDynamicModel;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.popupwindow.adapter.PriceGridViewAdapter;
import com.torsavex.cylavik.bl.wares.view.rangebar.RangeBar;
import com.torsavex.cylavik.bl.wares.viewmodel.OptionsViewModel;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FinanceCardShowBannerView;
import com.torsavex.cylavik.bls.common.ui.FinanceCardShowGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * onFocusChange handles the four custom-amount fields, and onClick handles the reset, submit and
 * refresh-button ids once createView passes this object to the binding as its click listener.
 */
public class NewFinancePrice2Pop extends Pop implements View.OnFocusChangeListener {


    //自定义价格KEY和值
    public static final String CUSTOM_PRICE_KEY_VALUE = "customPrice";
    /**
     * The click handlers compare a tag's mName with this text to tell the custom-entry cell of a
     * grid from a fixed range, and open the matching input row for it.
     */
    public static final String CUSTOM_PRICE_KEY_DESC = "自定义";
    /**
     * Marks a dimension as unrestricted: lower bound 0 and upper bound -1, which restoreRangeBar
     * maps to the last slider slot. confirmFilter drops the three price keys when they hold this
     * value, so an unrestricted dimension is never saved.
     */
    public static final String DEFAULT_VALUE = "0,-1";
    private static final String TAG = "NewFinancePrice2Pop";
    private static final boolean DEBUG_LOG = DLog.DEBUG;
    /**
     * Slider tick labels from buildCarPriceOptions: multiples of the step from 0 up to mMaxPrice,
     * then "不限". The thumb indices reported by the range bar index straight into this array.
     */
    public String[] carPriceOptions;
    private PriceOptionModel priceOption;

    private NewPopFinancePrice2Binding binding;
    private PricePopObservableModel viewModel;
    /**
     * Working selection that all edits go to, keyed by filter name such as "priceRange", "price",
     * "initialPriceRange", "monthlyPriceRange" and "finance_types". Every count request is built
     * from it, and confirmFilter copies it into savedParams.
     */
    private HashMap<String, NValue> paramsMap;
    private String priceName;
    /**
     * Car price as "low,high"; an upper bound of "-1" means there is no limit, as in
     * DEFAULT_VALUE.
     */
    private String priceRangeValue;
    private String downPayName, downPayValue;
    private String monthlyName, monthlyValue;

    private View rootView;

    private PriceGridViewAdapter carPriceAdapter;
    private PriceGridViewAdapter downPayAdapter;
    private PriceGridViewAdapter monthlyAdapter;
    private RangeBar carPriceRangeBar;
    private String optionsKey;
    private final OptionsViewModel optionsViewModel = new OptionsViewModel();
    /**
     * Receives car-count results from optionsViewModel.loadCount; observeCarCount turns each one
     * into the submit text and the confirm-button state.
     */
    private final MutableLiveData<Resource<Model<CountModel>>> carCountLiveData = new MutableLiveData<>();
    /**
     * Slot 0 and slot 1 hold the left and right slider labels last reported by onIndexChange.
     * onPriceRangeTouchUp turns them into priceRangeValue, writing "-1" over "不限" in slot 1.
     */
    private final String[] selectedPriceRange = new String[2];
    /**
     * Raw texts of the four custom fields, stored by the text watchers and cleared by the clear
     * methods; the applyCustom methods parse them into parameter values.
     */
    private String lowPriceText, highPriceText, monthlyPriceText, downPayText;
    private final List<PriceOptionModel.PriceTabInfo> priceTabs = new ArrayList<>();
    /**
     * Focus state of the low and high price fields, read by hideKeyboardIfIdle after a delay so a
     * focus move between the two fields does not close the keyboard.
     */
    private boolean lowPriceFocused, highPriceFocused;
    /**
     * Holds the result of the price-option load started in refreshPriceData; the observer in
     * observePriceDynamic rebuilds the whole panel from it.
     */
    private MutableLiveData<Resource<Model<PriceDynamicModel>>> priceDynamicLiveData = new MutableLiveData<>();
    private ExpandFragment fragment;
    /**
     * Map given to the constructor, possibly null. Its values are read by refreshPriceData and
     * copied by initParams, and confirmFilter edits this same map object. initParams puts an empty
     * map here when it is null, so confirmFilter needs initParams to have run first.
     */
    private HashMap<String, NValue> savedParams;


    /**
     * Takes the starting selection from the Options instance for the given key and keeps the key.
     */
    public NewFinancePrice2Pop(PriceOptionModel priceOption, ExpandFragment fragment, String key) {
        this(priceOption, Options.getInstance(key).getSelectedOptions(), fragment);
        this.optionsKey = key;
    }

    /**
     * Called last in createView, after the loading observer is set up; it is empty here and open
     * for subclasses to override.
     */
    protected void onViewBoundHook() {

    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // Takes the input-method service from the view's context and hides the soft keyboard for
        // that view's window; a missing service is skipped.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Moves the slider thumbs to match a "low,high" value by exact string match against the tick
     * labels. A low label that is not found leaves the left thumb at 0, and a high label that is
     * not found leaves the right thumb at the last slot. Example with options ["0","5","10","不限"]:
     * "5,10" gives indices 1 and 2, and "5,-1" gives 1 and 3.
     */
    private void restoreRangeBar(NValue nValue, String[] options, RangeBar rangeBar) {
        if (nValue == null || rangeBar == null || EmptyUtil.isEmptyArray(options)) {
            return;
        }
        // A value without a comma splits into one part, so only the left thumb is searched and the
        // right thumb stays at the last slot.
        String[] split = nValue.value.split(",");
        int startIndex = 0;
        int endIndex = options.length - 1;
        startIndex = findStartIndex(startIndex, options, split);
        if (split.length > 1) {
            if ("-1".equals(split[1])) {
                endIndex = options.length - 1;
            } else {
                endIndex = findEndIndex(endIndex, options, split);
            }
        }
        rangeBar.setThumbIndices(startIndex, endIndex);
    }

    /**
     * A mMinRatio of 0 is treated as step 1. The array gets one slot per multiple of the step up
     * to mMaxPrice, plus one for "不限". Example: max 55 and step 10 give size 55/10+2 = 7, with
     * labels "0" to "50" at positions 0–5 and "不限" at 6.
     */
    private void buildCarPriceOptions(PriceOptionModel priceOption) {
        int steps = priceOption.mMinRatio == 0 ? 1 : priceOption.mMinRatio;
        carPriceOptions = new String[priceOption.mMaxPrice / steps + 2];
        int maxIndex = 0;
        int position = 0;
        StringBuilder builder = new StringBuilder();
        // Runs while the next multiple does not pass mMaxPrice. At exit, position is the first
        // free slot, which the size formula keeps for the "不限" label.
        while (priceOption.mMaxPrice - maxIndex >= 0) {
            builder.delete(0, builder.length());
            builder.append(maxIndex);
            builder.append("");
            carPriceOptions[position] = builder.toString();
            maxIndex += steps;
            position++;
        }
        carPriceOptions[position] = "不限";
    }

    /**
     * Builds the slider only when the server sends a non-empty mPriceRangeList; otherwise the
     * car-price label and container are hidden. Dragging only updates the text label, and
     * paramsMap changes only on touch-up.
     */
    private void setupCarPriceRangeBar(PriceOptionModel priceOption) {
        if (priceOption == null) {
            return;
        }
        if (priceOption.mFilterValue != null && !EmptyUtil.isEmptyList(priceOption.mFilterValue.mPriceRangeList)) {
            carPriceRangeBar = createRangeBar(carPriceOptions, priceOption.mFilterValue.mPriceRangeList);
            NewFinancePrice2Pop cur = this;
            // Lifting the finger commits the range that the index-change listener last recorded.
            carPriceRangeBar.setOnRangeBarTouchUpListener(() -> {
                cur.onPriceRangeTouchUp();
                return;
            });
            carPriceRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
                @Override
                public void onIndexChange(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                    selectedPriceRange[0] = carPriceOptions[leftThumbIndex];
                    selectedPriceRange[1] = carPriceOptions[rightThumbIndex];
                    if (DEBUG_LOG) {
                        Log.i(TAG, "onIndexChangeListener, leftThumbIndex : " + leftThumbIndex + ", rightThumbIndex : " + rightThumbIndex + ", mFrom : " + selectedPriceRange[0] + ", mTo : " + selectedPriceRange[1]);
                    }
                    // Both thumbs at the ends mean no limit. The label shows "不限", and the method
                    // returns before the custom-price row is hidden, so that row keeps its current
                    // visibility.
                    if (leftThumbIndex == 0 && rightThumbIndex == carPriceOptions.length - 1) {
                        priceName = getCarPriceName() + "不限";
                        setTextAndColor(binding.tvSelectCarPrice, "不限", R.color.common_black_light2);
                        return;
                    }
                    // A narrower range gets a formatted name, and the custom-price row is hidden
                    // because a slider range replaces any typed range.
                    priceName = formatPriceRange(selectedPriceRange[0], selectedPriceRange[1], NewFinancePrice2Pop.this.priceOption.mUnit);
                    setTextAndColor(binding.tvSelectCarPrice, priceName, R.color.rgb_009b3f);
                    binding.customPriceLl.setVisibility(View.GONE);
                }
            });
            binding.layoutCarPriceContainer.addView(carPriceRangeBar);
        } else {
            binding.layoutCarPriceLabel.setVisibility(View.GONE);
            binding.layoutCarPriceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the fragment lifecycle. Each result with status 2 and a model parses mCount: a
     * count below 1 shows a toast and disables confirm, and any other count enables it. The submit
     * text is then formatted with the count. A count that does not parse is logged, and neither
     * the button nor the text changes.
     */
    private void observeCarCount() {
        carCountLiveData.observe(fragment, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onChangedImpl(@Nullable Resource<Model<CountModel>> resource) {
                if (resource.status == 2 && resource.model != null) {
                    if (DEBUG_LOG) {
                        Log.d(TAG, "bindCarCountLiveData, mCount : " + resource.model.data.mCount);
                    }
                    try {
                        if (Integer.valueOf(resource.model.data.mCount) < 1) {
                            ToastUtil.show("请试试其他价格");
                            viewModel.mConfirmBtnEnabled.set(false);
                        } else {
                            viewModel.mConfirmBtnEnabled.set(true);
                        }
                        String submit = fragment.getResources().getString(R.string.price_format_submit);
                        binding.tvFinancePriceSubmit.setText(String.format(submit, resource.model.data.mCount));
                    } catch (Exception e) {
                        DLog.log(TAG, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The color is looked up through the application context held by Common, not the fragment.
     */
    private void setTextAndColor(TextView tvSelectCarPrice, String text, int colorId) {
        tvSelectCarPrice.setText(text);
        tvSelectCarPrice.setTextColor(Common.getInstance().getContext().getResources().getColor(colorId));
    }

    /**
     * Uses the server's mDisplayPriceRangeName when it is set, else the default string resource;
     * this prefix starts the "不限" names.
     */
    private String getCarPriceName() {
        return priceOption != null && !TextUtils.isEmpty(priceOption.mDisplayPriceRangeName) ?
                priceOption.mDisplayPriceRangeName : fragment.getResources().getString(R.string.default_car_price_text);
    }

    /**
     * Uses the option model's down-payment name, falling back to the app resource string when it
     * is empty or there is no model.
     */
    private String getDownPayLabel() {
        String downPayLabel;
        if (priceOption != null) {
            downPayLabel = priceOption.getDownPayName();
            if (TextUtils.isEmpty(downPayLabel)) {
                downPayLabel = fragment.getAppResources().getString(R.string.down_pay_text);
            }
        } else {
            downPayLabel = fragment.getAppResources().getString(R.string.down_pay_text);
        }
        return downPayLabel;
    }

    /**
     * Scans left to right and returns the first index whose label equals the low bound, or the
     * given default when none matches.
     */
    private int findStartIndex(int startIndex, String[] options, String[] split) {
        for (int i = 0; i < options.length; i++) {
            if (split[0].equals(options[i])) {
                startIndex = i;
                break;
            }
        }
        return startIndex;
    }

    /**
     * Same fallback rule as the down-payment label, but it reads the string through
     * fragment.getResources().
     */
    private String getMonthlySupplyLabel() {
        String monthlyLabel;
        if (priceOption != null) {
            monthlyLabel = priceOption.getMonthlySupplyName();
            if (TextUtils.isEmpty(monthlyLabel)) {
                monthlyLabel = fragment.getResources().getString(R.string.monthly_supply_text);
            }
        } else {
            monthlyLabel = fragment.getResources().getString(R.string.monthly_supply_text);
        }
        return monthlyLabel;
    }

    /**
     * One tick per label, so tick index and array index stay the same, which restoreRangeBar and
     * onIndexChange both rely on.
     */
    private RangeBar createRangeBar(String[] options, List<Tag> mPriceRange) {
        RangeBar rangeBar = new RangeBar(fragment.getContext());
        rangeBar.setCondition(options);
        rangeBar.setDisplayList(mPriceRange);
        rangeBar.setTickCount(options.length);
        rangeBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return rangeBar;
    }

    /**
     * Scans right to left for the high bound, so when a label repeats, the last matching index
     * wins; with no match the given default comes back.
     */
    private int findEndIndex(int endIndex, String[] options, String[] split) {
        for (int i = options.length - 1; i >= 0; i--) {
            if (split[1].equals(options[i])) {
                endIndex = i;
                break;
            }
        }
        return endIndex;
    }

    /**
     * With unit u, ("0","20") gives "20u以下", ("30","不限") gives "30u以上" and ("10","20") gives
     * "10-20u". A from of "0" is checked first, so it wins over a "不限" upper bound.
     */
    private String formatPriceRange(String from, String to, String unit) {
        if ("0".equals(from)) {
            return to + unit + "以下";
        } else if ("不限".equals(to)) {
            return from + unit + "以上";
        } else {
            return from + "-" + to + unit;
        }
    }

    /**
     * Waits 200 ms on the UI thread before checking focus. When focus moves from low to high, the
     * low field reports a loss and the high field a gain, so by the time the check runs
     * highPriceFocused is true and the keyboard stays open.
     */
    private void scheduleHideKeyboard(View view) {
        NewFinancePrice2Pop cur = this;
        ThreadManager.postOnUiDelayed(() -> cur.hideKeyboardIfIdle(view), 200);
    }


    /**
     * 处理自定义价格区间
     *
     * @param showToast 是否显示错误提示
     */
    private void applyCustomPriceRange(boolean showToast) {
        // Acts only while the custom row is shown and both fields have text. Example: "10" and
        // "20" give the name "10-20万" and the value "10,20", and "15" and "15" give "15万" and
        // "15,15". When high is below low, the method returns without changing the map and shows a
        // toast only when asked to.
        if (binding.customPriceLl.getVisibility() != View.GONE &&
                !TextUtils.isEmpty(lowPriceText) && !TextUtils.isEmpty(highPriceText)) {
            try {
                int low = Integer.parseInt(lowPriceText);
                int high = Integer.parseInt(highPriceText);
                // 校验价格区间逻辑正确性
                if (high < low) {
                    if (showToast) ToastUtil.show("最大值需要大于等于最小值");
                    return;
                }
                // 生成价格区间名称和值
                priceName = (high == low) ? (low + "万") : (low + "-" + high + "万");
                priceRangeValue = low + "," + high;
                // Dropping both car-price keys first leaves exactly one car-price entry, the
                // custom one.
                removePriceKeys(paramsMap);
                NValue nValue = new NValue(priceName, priceRangeValue);
                paramsMap.put("priceRange", nValue);
                requestCarCount(paramsMap);
            } catch (Exception e) {
                // 忽略解析异常（输入数字格式非法）
            }
        }
    }

    /**
     * Example: input "5" gives the value "0,5" and the name label+"5万以下". When the text is empty,
     * nothing changes and the earlier entry stays in the map. Text that does not parse is ignored
     * in the same way.
     */
    private void applyCustomDownPay() {
        if (binding.customDownPayPriceLl.getVisibility() == View.GONE) {
            return;
        }
        if (!TextUtils.isEmpty(downPayText)) {
            try {
                int downPay = Integer.parseInt(downPayText);
                downPayValue = "0," + downPay;
                downPayName = getDownPayLabel() + downPay + "万以下";
                // Any previous down payment entry is dropped from paramsMap before the new one is
                // written; the car price keys are kept.
                paramsMap.remove("initialPriceRange");
                NValue nValue = new NValue(downPayName, downPayValue);
                paramsMap.put("initialPriceRange", nValue);
                requestCarCount(paramsMap);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A selected value replaces any entry under the key, and a deselection removes it; with no map
     * yet, nothing happens.
     */
    private void updateParam(String key, NValue value, boolean selected) {
        if (selected) {
            if (paramsMap != null){
                paramsMap.remove(key);
                paramsMap.put(key, value);
            }
        } else {
            if (paramsMap != null){
                paramsMap.remove(key);
            }
        }
    }

    private void applyCustomMonthlyPrice() {
        if (binding.customMonthlyPriceLl.getVisibility() != View.GONE
                && !TextUtils.isEmpty(monthlyPriceText)) {
            // Only this path turns the confirm button off without a count result; it comes back on
            // only when the next count result arrives, because this method never sets it true.
            if (monthlyPriceText.length() < 3) {
                // 输入不足三位时，确认按钮置灰
                viewModel.mConfirmBtnEnabled.set(false);
                return;
            }
            try {
                int monthlyPrice = Integer.parseInt(monthlyPriceText);
                // Example: an input of 3000 gives value "0,3000" and name label+"3000元以下". The car
                // price keys are kept, as in the down payment path.
                monthlyValue = "0," + monthlyPrice;
                monthlyName = getMonthlySupplyLabel() + monthlyPrice + "元以下";
                paramsMap.remove("monthlyPriceRange");
                NValue value_ = new NValue(monthlyName, monthlyValue);
                paramsMap.put("monthlyPriceRange", value_);
                requestCarCount(paramsMap);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Checks each visible custom row in turn (car price, then down payment, then monthly) and
     * stops at the first problem, showing a toast. It returns "pass", or the tab type of the
     * failing section. onClick only compares the result with "pass".
     */
    private String validateCustomInputs() {
        // 检查车价自定义输入
        if (binding.customPriceLl.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(lowPriceText) && !TextUtils.isEmpty(highPriceText)) {
                Integer low = parseIntOrNull(lowPriceText);
                Integer high = parseIntOrNull(highPriceText);
                if (low == null || high == null) {
                    ToastUtil.show("请输入有效价格");
                    return "fullPayment";
                } else if (high < low) {
                    ToastUtil.show("最大值需要大于等于最小值");
                    return "fullPayment";
                } else if (high == 0 && low == 0) {
                    ToastUtil.show("请输入有效价格");
                    return "fullPayment";
                }
            } else if (TextUtils.isEmpty(lowPriceText) && TextUtils.isEmpty(highPriceText)) {
                ToastUtil.show("请输入最低价和最高价");
                return "fullPayment";
            } else if (TextUtils.isEmpty(lowPriceText)) {
                ToastUtil.show("请输入最低价");
                return "fullPayment";
            } else if (TextUtils.isEmpty(highPriceText)) {
                ToastUtil.show("请输入最高价");
                return "fullPayment";
            }
        }

        // 检查首付自定义输入
        if (binding.customDownPayPriceLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(downPayText)) {
                ToastUtil.show("请输入首付价格");
                return "financialPayment";
            } else {
                Integer downPay = parseIntOrNull(downPayText);
                if (downPay == null || downPay < 0) {
                    ToastUtil.show("请输入有效首付价格");
                    return "financialPayment";
                }
            }
        }

        // 检查月供自定义输入
        if (binding.customMonthlyPriceLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(monthlyPriceText)) {
                ToastUtil.show("请输入月供价格");
                return "financialPayment";
            } else {
                Integer monthlyPrice = parseIntOrNull(monthlyPriceText);
                if (monthlyPrice == null || monthlyPrice < 0) {
                    ToastUtil.show("请输入有效月供价格");
                    return "financialPayment";
                }
            }
        }

        return "pass";
    }

    /**
     * A saved value that equals none of the enum tag values is treated as a custom range. Its
     * bounds fill the fields, with "-1" shown as an empty high field. The row opens, and the last
     * grid tag takes over the saved value. Example: "8,-1" gives low "8" and an empty high. When
     * the enum list is missing, any non-empty value, including DEFAULT_VALUE, only opens the row.
     */
    private void restoreCustomPriceInput() {
        if (!TextUtils.isEmpty(priceRangeValue) && priceOption != null
                && priceOption.mFilterValue != null && !EmptyUtil.isEmptyList(priceOption.mFilterValue.mPriceEnumList)) {
            boolean canUseDefult = true;
            for (int i = 0; i < priceOption.mFilterValue.mPriceEnumList.size(); ++i) {
                Tag tag = priceOption.mFilterValue.mPriceEnumList.get(i);
                if (priceRangeValue.equals(tag.mValue)) {
                    canUseDefult = false;
                }
            }
            if (canUseDefult) {
                List<String> keyArray = Arrays.asList(priceRangeValue.split(","));
                if (!EmptyUtil.isEmptyList(keyArray) && keyArray.size() > 1) {
                    // setText fires the watchers added in initViews, so lowPriceText and
                    // highPriceText follow these values too.
                    binding.lowPriceEt.setText(keyArray.get(0));
                    String upPrice = keyArray.get(1);
                    if ("-1".equals(upPrice)) {
                        binding.highPriceEt.setText("");
                    } else {
                        binding.highPriceEt.setText(upPrice);
                    }
                    binding.customPriceLl.setVisibility(View.VISIBLE);
                    int size = carPriceAdapter.getCount();
                    if (size > 0) {
                        Tag tag = carPriceAdapter.getTagAt(size - 1);
                        if (tag != null) {
                            tag.mValue = priceRangeValue;
                            carPriceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(priceRangeValue)) {
            binding.customPriceLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same matching as for car price, but only values of the form "0,x" go back into the field;
     * another custom value hides the down-payment row.
     */
    private void restoreCustomDownPayInput() {
        if (!TextUtils.isEmpty(downPayValue) && priceOption != null
                && priceOption.mInitialPriceRange != null
                && priceOption.mInitialPriceRange.mFilterValue != null
                && !EmptyUtil.isEmptyList(priceOption.mInitialPriceRange.mFilterValue.mPriceEnumList)) {
            boolean canUseDefult = true;
            for (int i = 0; i < priceOption.mInitialPriceRange.mFilterValue.mPriceEnumList.size(); ++i) {
                Tag tag = priceOption.mInitialPriceRange.mFilterValue.mPriceEnumList.get(i);
                if (downPayValue.equals(tag.mValue)) {
                    canUseDefult = false;
                }
            }
            if (canUseDefult) {
                List<String> keyArray = Arrays.asList(downPayValue.split(","));
                if (!EmptyUtil.isEmptyList(keyArray) && keyArray.size() > 1) {
                    String lowPrice = keyArray.get(0);
                    String upPrice = keyArray.get(1);
                    if ("0".equals(lowPrice)) {
                        binding.downPayEt.setText(upPrice);
                        binding.customDownPayPriceLl.setVisibility(View.VISIBLE);
                        int size = downPayAdapter.getCount();
                        if (size > 0) {
                            Tag tag = downPayAdapter.getTagAt(size - 1);
                            if (tag != null) {
                                tag.mValue = downPayValue;
                                downPayAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        binding.customDownPayPriceLl.setVisibility(View.GONE);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(downPayValue)) {
            binding.customDownPayPriceLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores a custom monthly amount the same way as the down payment: only "0,x" values refill
     * the field and mark the last grid cell.
     */
    private void restoreCustomMonthlyInput() {
        if (!TextUtils.isEmpty(monthlyValue) && priceOption != null
                && priceOption.mMonthlyPriceRange != null
                && priceOption.mMonthlyPriceRange.mFilterValue != null
                && !EmptyUtil.isEmptyList(priceOption.mMonthlyPriceRange.mFilterValue.mPriceEnumList)) {
            // 默认true，不匹配原始的价格，就是自定义价格，做数据处理打开自定义月供
            boolean canUseDefult = true;
            for (int i = 0; i < priceOption.mMonthlyPriceRange.mFilterValue.mPriceEnumList.size(); ++i) {
                Tag tag = priceOption.mMonthlyPriceRange.mFilterValue.mPriceEnumList.get(i);
                if (monthlyValue.equals(tag.mValue)) {
                    // 精准标签找到了，不需要添加自定义标签了
                    canUseDefult = false;
                }
            }

            if (canUseDefult) {
                List<String> keyArray = Arrays.asList(monthlyValue.split(","));
                if (!EmptyUtil.isEmptyList(keyArray) && keyArray.size() > 1) {
                    String lowPrice = keyArray.get(0);
                    String upPrice = keyArray.get(1);
                    //monthlyPriceRange
                    if ("0".equals(lowPrice)) {
                        binding.monthlyPriceEt.setText(upPrice);
                        binding.customMonthlyPriceLl.setVisibility(View.VISIBLE);
                        int size = monthlyAdapter.getCount();
                        if (size > 0) {
                            Tag tag = monthlyAdapter.getTagAt(size - 1);
                            if (tag != null) {
                                tag.mValue = monthlyValue;
                                monthlyAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        binding.customMonthlyPriceLl.setVisibility(View.GONE);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(monthlyValue)) {
            binding.customMonthlyPriceLl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Uses observeForever, so the observer is not tied to the fragment lifecycle. On status 2 it
     * hides the loading views, takes the new option model when one is present, and rebuilds the
     * panel. Adapters come before views, and views before parameters, because initParams uses the
     * adapters and the slider. Any other status keeps the loading container and shows the retry
     * view.
     */
    public void observePriceDynamic() {
        priceDynamicLiveData.observeForever(new BaseObserver<Resource<Model<PriceDynamicModel>>>() {

            @Override
            protected void onChangedImpl(@NonNull Resource<Model<PriceDynamicModel>> model) {
                if (model.status == 2 && model.model != null) {
                    binding.rlLoading.setVisibility(View.GONE);
                    binding.viewLoading.setVisibility(View.GONE);
                    binding.llRetryView.setVisibility(View.GONE);
                    if (model.model.data != null && model.model.data.priceOptionModel != null) {
                        priceOption = model.model.data.priceOptionModel;
                    }
                    setupGridAdapters(rootView);
                    initViews();
                    initParams();
                } else {
                    binding.rlLoading.setVisibility(View.VISIBLE);
                    binding.viewLoading.setVisibility(View.GONE);
                    binding.llRetryView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Copies each saved entry into a fresh NValue, so edits in the popup do not reach savedParams
     * until confirmFilter. Each of the three price keys is then restored into fields, adapters and
     * slider, or set to DEFAULT_VALUE. With no saved map, all three get defaults. Either way the
     * grid view gets the map and a count is requested.
     */
    private void initParams() {
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        if (savedParams != null) {
            for (Map.Entry<String, NValue> filterParamNValueEntry : savedParams.entrySet()) {
                if (filterParamNValueEntry != null) {
                    //必须在此处深拷贝一下，否则会有引用问题。
                    NValue fromVal = filterParamNValueEntry.getValue();
                    NValue nValue = new NValue();
                    if (fromVal != null) {
                        nValue.id = fromVal.id;
                        nValue.name = fromVal.name;
                        nValue.value = fromVal.value;
                    }
                    paramsMap.put(filterParamNValueEntry.getKey(), nValue);
                }
                if (DEBUG_LOG) {
                    Log.i(TAG, "initParamsMap, key : " + filterParamNValueEntry.getKey() + ", value : " + filterParamNValueEntry.getValue());
                }
            }
            NValue priceRange = paramsMap.get("priceRange");
            if (priceRange != null) {
                // 有效车价区间，恢复
                priceName = priceRange.name;
                priceRangeValue = priceRange.value;
                // For DEFAULT_VALUE the slider is left as it is, and only the grid selection and
                // custom row are restored.
                if (!DEFAULT_VALUE.equals(priceRangeValue)) {
                    restoreRangeBar(priceRange, carPriceOptions, carPriceRangeBar);
                }
                carPriceAdapter.setSelectedValue(priceRangeValue);
                restoreCustomPriceInput();  // 处理自定义价格回显
            } else {
                // 无效车价区间，设置默认值
                priceName = getCarPriceName() + "不限";
                priceRangeValue = DEFAULT_VALUE;
                paramsMap.put("priceRange", new NValue(priceName, priceRangeValue));
            }
            NValue downPay = paramsMap.get("initialPriceRange");
            if (downPay != null) {
                // 有效首付价格区间，恢复
                downPayValue = downPay.value;
                downPayAdapter.setSelectedValue(downPayValue);  // 标记选中值
                downPayAdapter.notifyDataSetChanged();  // 通知UI更新
                restoreCustomDownPayInput();    // 处理自定义首付回显
            } else {
                // 无效首付价格区间，设置默认值
                paramsMap.put("initialPriceRange", new NValue(getDownPayLabel() + "不限", DEFAULT_VALUE));
                downPayValue = DEFAULT_VALUE;
                downPayAdapter.setSelectedValue(downPayValue);  // 标记选中值
                downPayAdapter.notifyDataSetChanged();  // 通知UI更新
            }

            NValue monthly = paramsMap.get("monthlyPriceRange");
            //有效月供价格区间，如果有效恢复
            if (monthly != null) {
                monthlyValue = monthly.value;
                monthlyAdapter.setSelectedValue(monthlyValue);              // 标记选中
                monthlyAdapter.notifyDataSetChanged();                      // 刷新适配器（视图更新）
                restoreCustomMonthlyInput();                                // 自定义
            } else {
                //无效处理
                paramsMap.put("monthlyPriceRange", new NValue(getMonthlySupplyLabel() + "不限", DEFAULT_VALUE));
                monthlyValue = DEFAULT_VALUE;
                monthlyAdapter.setSelectedValue(DEFAULT_VALUE);             // 标记选中
                monthlyAdapter.notifyDataSetChanged();                      // 刷新适配器（视图更新）
            }
        } else {
            savedParams = new HashMap<>();
            priceName = getCarPriceName() + "不限";
            priceRangeValue = DEFAULT_VALUE;
            monthlyName = getMonthlySupplyLabel() + "不限";
            monthlyValue = DEFAULT_VALUE;
            downPayName = getDownPayLabel() + "不限";
            downPayValue = DEFAULT_VALUE;
            paramsMap.put("priceRange", new NValue(priceName, priceRangeValue));
            paramsMap.put("initialPriceRange", new NValue(getDownPayLabel() + "不限", DEFAULT_VALUE));
            paramsMap.put("monthlyPriceRange", new NValue(getMonthlySupplyLabel() + "不限", DEFAULT_VALUE));
        }
        binding.financeGridView.setParams(paramsMap);
        requestCarCount(paramsMap);
    }


    /**
     * Assumes a non-null priceOption: createView stops on null, and the load observer only puts in
     * a non-null model. The slider is built only when 0 <= mMinRatio <= mMaxPrice, because
     * buildCarPriceOptions divides by that step. Down-payment and monthly sections without enum
     * tags are hidden.
     */
    private void initViews() {
        if (priceOption.mMinRatio >= 0 && priceOption.mMinRatio <= priceOption.mMaxPrice) {
            buildCarPriceOptions(priceOption);
            setupCarPriceRangeBar(priceOption);
        } else {
            // 无效车价区间，隐藏
            binding.layoutCarPriceLabel.setVisibility(View.GONE);
            binding.layoutCarPriceContainer.setVisibility(View.GONE);
        }
        // 无效首付价格区间
        if (priceOption.mInitialPriceRange == null || priceOption.mInitialPriceRange.mFilterValue == null
                || EmptyUtil.isEmptyList(priceOption.mInitialPriceRange.mFilterValue.mPriceEnumList)) {
            binding.layoutDownPayLabel.setVisibility(View.GONE);
            binding.gvDownPay.setVisibility(View.GONE);
        }
        // Tapping the price area hides the keyboard, the same way hideKeyboard does.
        binding.rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) binding.rlPrice.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        // 无效月供价格区间
        if (priceOption.mMonthlyPriceRange == null || priceOption.mMonthlyPriceRange.mFilterValue == null
                || EmptyUtil.isEmptyList(priceOption.mMonthlyPriceRange.mFilterValue.mPriceEnumList)) {
            binding.layoutMonthlySupplyLabel.setVisibility(View.GONE);
            binding.gvMonthlySupply.setVisibility(View.GONE);
        }
        priceTabs.clear();
        // Keeps only the first two server tabs. With fewer than two, local full-payment and
        // instalment tabs are used, whose type strings match what validateCustomInputs returns.
        if (priceOption != null && !EmptyUtil.isEmptyList(priceOption.priceTabInfo) && priceOption.priceTabInfo.size() >= 2) {
            for (int i = 0; i < 2; ++i) {
                priceTabs.add(priceOption.priceTabInfo.get(i));
            }
        } else {
            PriceOptionModel.PriceTabInfo fullPrice = new PriceOptionModel.PriceTabInfo();
            fullPrice.name = "全款购车";
            fullPrice.type = "fullPayment";
            PriceOptionModel.PriceTabInfo financePrice = new PriceOptionModel.PriceTabInfo();
            financePrice.name = "分期购车";
            financePrice.type = "financialPayment";
            priceTabs.add(fullPrice);
            priceTabs.add(financePrice);
        }

        // Each credit-status tap is tracked with its config name. Only a tap marked clickable
        // calls the tab listener, with the same arguments that confirmFilter uses.
        binding.financeCardView.setListener(new FinanceCardShowBannerView.FinanceCardViewListener() {
            @Override
            public void onCreditStatusClick(String configName, boolean canClick) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list",
                                "price", "pre_credit", ""))
                        .put("pre_credit_type", configName)
                        .getParams());

                if (canClick && tabClickedListener != null) {
                    tabClickedListener.onTabClicked(null, false, false);
                }
            }
        });

        // Ignores events with an empty key, a null value, or an empty name or value. Otherwise it
        // updates or removes the key in paramsMap, requests a new count and tracks the chosen
        // value.
        binding.financeGridView.setFilterListener(new FinanceCardShowGridView.FinancePriceFilterListener() {
            @Override
            public void onFilterSelected(String paramsKey, NValue v, boolean isSelected) {
                if (!TextUtils.isEmpty(paramsKey) && v != null && !TextUtils.isEmpty(v.name) && !TextUtils.isEmpty(v.value)) {
                    updateParam(paramsKey, v, isSelected);
                    NewFinancePrice2Pop.this.requestCarCount(paramsMap);
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("list",
                                    "price", "shoufu_proportion", ""))
                            .put("finance_types", v.value)
                            .getParams());
                }
            }
        });

        // Every keystroke stores the text and reapplies the range, so paramsMap and the count can
        // change while typing. No toast is shown, so a high bound that is briefly below the low
        // bound stays silent.
        binding.lowPriceEt.addTextChangedListener(new TextWatcher() {
                                                      @Override
                                                      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                      }

                                                      @Override
                                                      public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                          lowPriceText = s.toString();
                                                          applyCustomPriceRange(false);
                                                      }

                                                      @Override
                                                      public void afterTextChanged(Editable s) {
                                                      }
                                                  }
        );

        binding.highPriceEt.addTextChangedListener(new TextWatcher() {
                                                       @Override
                                                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                       }

                                                       @Override
                                                       public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                           highPriceText = s.toString();
                                                           applyCustomPriceRange(false);
                                                       }

                                                       @Override
                                                       public void afterTextChanged(Editable s) {

                                                       }
                                                   }
        );

        // Each change goes to applyCustomMonthlyPrice, which disables confirm until at least three
        // characters are typed.
        binding.monthlyPriceEt.addTextChangedListener(new TextWatcher() {
                                                          @Override
                                                          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                          }

                                                          @Override
                                                          public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                              monthlyPriceText = s.toString();
                                                              applyCustomMonthlyPrice();
                                                          }

                                                          @Override
                                                          public void afterTextChanged(Editable s) {
                                                          }
                                                      }
        );

        binding.downPayEt.addTextChangedListener(new TextWatcher() {
                                                     @Override
                                                     public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                     }

                                                     @Override
                                                     public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                         downPayText = s.toString();
                                                         applyCustomDownPay();
                                                     }

                                                     @Override
                                                     public void afterTextChanged(Editable s) {

                                                     }
                                                 }
        );
        // All four fields report focus to onFocusChange, which decides whether the keyboard closes
        // at once or after the delay.
        binding.downPayEt.setOnFocusChangeListener(this);
        binding.monthlyPriceEt.setOnFocusChangeListener(this);
        binding.highPriceEt.setOnFocusChangeListener(this);
        binding.lowPriceEt.setOnFocusChangeListener(this);

        //设置宽度
        int screenWidth = ScreenUtil.getScreenWidth();
        int padding = ScreenUtil.dpToPx(32);
        int itemSpacing = ScreenUtil.dpToPx(8);
        int columns = 4;
        // The width equals three grid columns plus two 8 dp gaps. Example: a 1080 px screen with
        // dpToPx(32)=96 and dpToPx(8)=24 gives (1080−96−72)/4 = 228 per column, and 3×228 + 48 =
        // 732 px.
        int itemWidth2x = 3 * (int) ((screenWidth - padding - itemSpacing * (columns - 1)) / (float) columns) + ScreenUtil.dpToPx(8) * 2;
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.monthlyPriceEt.getLayoutParams();
        params2.width = itemWidth2x;
        binding.monthlyPriceEt.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) binding.downPayEt.getLayoutParams();
        params3.width = itemWidth2x;
        binding.downPayEt.setLayoutParams(params2);
    }

    /**
     * Commits the last dragged range. The check needs a name and both labels, so nothing happens
     * before the first index change. Example: labels "10" and "不限" give "10,-1". Only "priceRange"
     * is replaced here, and any "price" entry stays.
     */
    private void onPriceRangeTouchUp() {
        if (DEBUG_LOG) {
            Log.d(TAG, "onRangeBarTouchUpListener, mFrom : " + selectedPriceRange[0] + ", mTo : " + selectedPriceRange[1] + ", mName : " + priceName);
        }
        if (!TextUtils.isEmpty(priceName) && selectedPriceRange.length >= 2
                && !TextUtils.isEmpty(selectedPriceRange[0]) && !TextUtils.isEmpty(selectedPriceRange[1])) {
            if ("不限".equals(selectedPriceRange[1])) {
                selectedPriceRange[1] = "-1";
            }
            priceRangeValue = selectedPriceRange[0] + "," + selectedPriceRange[1];
            if (carPriceAdapter != null) {
                carPriceAdapter.notifyDataSetChanged();
            }
            NValue priceRangeParamEntry = new NValue(priceName, priceRangeValue);

            //数据相同，不再请求接口
            if (priceRangeParamEntry.equals(paramsMap.get("priceRange"))) {
                return;
            }
            paramsMap.put("priceRange", priceRangeParamEntry);
            requestCarCount(paramsMap);
        }
    }

    /**
     * Runs after the scheduled delay and hides the keyboard only when neither custom price field
     * has focus.
     */
    private void hideKeyboardIfIdle(View view) {
        if (!highPriceFocused && !lowPriceFocused) {
            hideKeyboard(view);
        }
    }

    private void scrollToDownPayInput() {
        // Scrolls the price panel to its bottom; it runs through post so the newly shown input row
        // has been laid out first.
        binding.scrollViewPrice.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void scrollToMonthlyInput() {
        binding.scrollViewPrice.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Always updates the name, value and grid selection. The custom cell opens the row, reuses
     * earlier field text and applies it, which can request twice; with no text the map keeps its
     * previous entry. A fixed cell clears the cached text, though not the field itself, hides the
     * row and writes the tag's range.
     */
    private void onDownPayItemClick(int position, Tag tag) {
        downPayName = getDownPayLabel() + tag.mName;
        downPayValue = tag.mValue;
        if (downPayAdapter != null) {
            downPayAdapter.setSelectedValue(tag.mValue);
            downPayAdapter.notifyDataSetChanged();
        }
        if (CUSTOM_PRICE_KEY_DESC.equals(tag.mName)) {
            binding.customDownPayPriceLl.setVisibility(View.VISIBLE);
            String et = binding.downPayEt.getText().toString().trim();
            // 非首次展开时，回显首付输入数据
            if (!TextUtils.isEmpty(et)) {
                downPayText = et;
            }
            applyCustomDownPay();
            // 首付自定义：刷新车源数量
            requestCarCount(paramsMap);
            // 选中首付自定义：滚动到底部
            NewFinancePrice2Pop cur = this;
            binding.scrollViewPrice.post(() -> cur.scrollToDownPayInput());
        } else {
            clearDownPayInput();
            binding.customDownPayPriceLl.setVisibility(View.GONE);
            NValue downPayParamEntry = new NValue(downPayName, downPayValue);
            paramsMap.put("initialPriceRange", downPayParamEntry);
            //刷新车源量
            requestCarCount(paramsMap);
        }
    }

    /**
     * Same flow as the down-payment click, on the monthly key and row; a short custom text
     * disables confirm through applyCustomMonthlyPrice.
     */
    private void onMonthlyItemClick(int position, Tag tag) {
        monthlyName = getMonthlySupplyLabel() + tag.mName;
        monthlyValue = tag.mValue;
        if (monthlyAdapter != null) {
            monthlyAdapter.setSelectedValue(tag.mValue);
            monthlyAdapter.notifyDataSetChanged();
        }
        if (CUSTOM_PRICE_KEY_DESC.equals(tag.mName)) {
            binding.customMonthlyPriceLl.setVisibility(View.VISIBLE);
            String et = binding.monthlyPriceEt.getText().toString().trim();
            // 非首次展开时，回显月供输入数据
            if (!TextUtils.isEmpty(et)) {
                monthlyPriceText = et;
            }
            applyCustomMonthlyPrice();
            requestCarCount(paramsMap);

            // 选中月供自定义：滚动到底部
            NewFinancePrice2Pop cur = this;
            binding.scrollViewPrice.post(() -> cur.scrollToMonthlyInput());
        } else {
            clearMonthlyInput();
            binding.customMonthlyPriceLl.setVisibility(View.GONE);
            NValue monthlyParamEntry = new NValue(monthlyName, monthlyValue);
            paramsMap.put("monthlyPriceRange", monthlyParamEntry);
            //刷新车源量
            requestCarCount(paramsMap);
        }
    }

    /**
     * The custom cell opens the row, takes back any field text and resets the slider to the full
     * range. The map is not touched on this path, so the earlier car-price entry stays until the
     * user types. A fixed cell clears the cached texts, hides the row, moves the slider to the
     * tag's bounds and replaces both car-price keys.
     */
    private void onCarPriceItemClick(int position, Tag tag) {
        if (DEBUG_LOG) {
            Log.d(TAG, "onItemClick, position : " + position + ", name : " + tag.mName + ", value : " + tag.mValue + ", lastSelectedCarPriceValue : " + priceRangeValue);
        }
        priceName = tag.mName;
        priceRangeValue = tag.mValue;
        if (carPriceAdapter != null) {
            carPriceAdapter.setSelectedValue(tag.mValue);
            carPriceAdapter.notifyDataSetChanged();
        }
        if (CUSTOM_PRICE_KEY_DESC.equals(tag.mName)) {
            //高低价回显
            //展开
            binding.customPriceLl.setVisibility(View.VISIBLE);
            String highText = binding.highPriceEt.getText().toString().trim();
            String lowText = binding.lowPriceEt.getText().toString().trim();
            if (!TextUtils.isEmpty(highText)) {
                highPriceText = highText;
            }
            if (!TextUtils.isEmpty(lowText)) {
                lowPriceText = lowText;
            }

            //高低价处理滑动条
            if (priceOption.mMinRatio >= 0 && priceOption.mMinRatio <= priceOption.mMaxPrice
                    && carPriceRangeBar != null && !EmptyUtil.isEmptyArray(carPriceOptions)) {
                try {
                    carPriceRangeBar.setThumbIndices(0, carPriceOptions.length - 1);
                } catch (Exception e) {
                    DLog.log(TAG, e.getMessage());
                }
            }
            //刷新车源量
            requestCarCount(paramsMap);
        } else {
            //清空自定义高低价
            clearPriceInputs();
            //收起
            binding.customPriceLl.setVisibility(View.GONE);
            // The two numbers in the tag value are looked up in carPriceOptions, as on restore.
            // "-1" as the upper bound moves the right thumb to the last slot ("不限").
            if (!TextUtils.isEmpty(tag.mValue) && tag.mValue.contains(",")) {
                String[] parts = tag.mValue.split(",");
                if (carPriceRangeBar != null && parts.length > 1) {
                    try {
                        restoreRangeBar(new NValue(priceName, priceRangeValue), carPriceOptions, carPriceRangeBar);
                    } catch (Exception e) {
                        DLog.log(TAG, e.getMessage());
                    }
                }
            }
            removePriceKeys(paramsMap);
            NValue defaultParamEntry = new NValue(priceName, priceRangeValue);
            paramsMap.put("priceRange", defaultParamEntry);
            //刷新车源量
            requestCarCount(paramsMap);
        }
    }

    /**
     * Sends nothing for a null or empty map. Otherwise it keeps only each entry's value, dropping
     * names. Example: {"priceRange": ("10-20万","10,20")} is sent as {"priceRange":"10,20"}.
     */
    private void requestCarCount(Map<String, NValue> urlParams) {
        if (EmptyUtil.isEmptyMap(urlParams)) {
            return;
        }
        HashMap<String, String> valueOnly = new HashMap<>();
        if (!EmptyUtil.isEmptyMap(urlParams)) {
            Set<Map.Entry<String, NValue>> entries_ = urlParams.entrySet();
            for (Map.Entry<String, NValue> filterParamNValueEntry : entries_) {
                valueOnly.put(filterParamNValueEntry.getKey(), filterParamNValueEntry.getValue().value);
            }
        }
        if (DEBUG_LOG) {
            Set<Map.Entry<String, String>> entries_ = valueOnly.entrySet();
            for (Map.Entry<String, String> filterParamNValueEntry : entries_) {
                Log.d(TAG, "realRequestCarCount params key : " + filterParamNValueEntry.getKey() + ", value : " + filterParamNValueEntry.getValue());
            }
        }
        optionsViewModel.loadCount(carCountLiveData, valueOnly);
    }

    /**
     * Removes both car-price keys, so a caller that then puts "priceRange" leaves a single
     * car-price entry.
     */
    private void removePriceKeys(HashMap<String, NValue> paramsMap) {
        paramsMap.remove("price");
        paramsMap.remove("priceRange");
    }

    /**
     * Puts back the default name and value, and sets the slider to full range when one was built.
     * Unlike the other two resets, it refreshes the adapter without calling setSelectedValue.
     */
    private void resetCarPriceSelection() {
        priceName = getCarPriceName() + "不限";
        priceRangeValue = DEFAULT_VALUE;
        if (carPriceAdapter != null) {
            carPriceAdapter.notifyDataSetChanged();
        }

        // 重置carPriceRangeBar的滑块位置
        if (priceOption.mMinRatio >= 0 && priceOption.mMinRatio <= priceOption.mMaxPrice
                && carPriceRangeBar != null && !EmptyUtil.isEmptyArray(carPriceOptions)) {
            try {
                // 重置为最左端（0）到最右端（length-1）
                carPriceRangeBar.setThumbIndices(0, carPriceOptions.length - 1);
            } catch (Exception e) {
                DLog.log(TAG, e.getMessage());
            }
        }
    }

    /**
     * Clears only the cached text; the EditText keeps what it shows.
     */
    private void clearDownPayInput() {
        downPayText = "";
    }

    private void clearMonthlyInput() {
        monthlyPriceText = "";
    }

    private void clearPriceInputs() {
        lowPriceText = "";
        highPriceText = "";
    }

    /**
     * Returns null for text that is not a number or that overflows int; callers check for empty
     * text first.
     */
    private Integer parseIntOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Sets down payment back to "不限" and marks DEFAULT_VALUE as the grid selection; paramsMap is
     * changed by the caller.
     */
    private void resetDownPaySelection() {
        downPayName = getDownPayLabel() + "不限";
        downPayValue = DEFAULT_VALUE;
        downPayAdapter.setSelectedValue(DEFAULT_VALUE);
        downPayAdapter.notifyDataSetChanged();
    }

    private void resetMonthlySelection() {
        monthlyName = getMonthlySupplyLabel() + "不限";
        monthlyValue = DEFAULT_VALUE;
        monthlyAdapter.setSelectedValue(DEFAULT_VALUE);
        monthlyAdapter.notifyDataSetChanged();
    }

    /**
     * Starts by folding any pending custom car price into paramsMap, with toasts for a bad order.
     * The car-price name and value are then written again from the fields, so the saved entry
     * matches the visible selection.
     */
    public void confirmFilter() {
        applyCustomPriceRange(true);
        // Clears the price keys and finance_types from the saved map, so a dimension reset to
        // default does not keep an old saved value.
        removePriceKeys(savedParams);
        savedParams.remove("initialPriceRange");
        savedParams.remove("monthlyPriceRange");
        savedParams.remove("finance_types");

        //保存参数，给下次打开使用
        paramsMap.put("priceRange",
                new NValue(priceName, priceRangeValue));
        Set<Map.Entry<String, NValue>> entries = paramsMap.entrySet();

        // Puts every working entry into savedParams by reference, except the three price keys when
        // they are null or DEFAULT_VALUE. Example: "priceRange" at "0,-1" is skipped and tracked
        // below as "".
        for (Map.Entry<String, NValue> filterParamNValueEntry : entries) {
            NValue nValue = filterParamNValueEntry.getValue();
            if ("initialPriceRange".equals(filterParamNValueEntry.getKey()) ||
                    "monthlyPriceRange".equals(filterParamNValueEntry.getKey()) ||
                    "priceRange".equals(filterParamNValueEntry.getKey())) {
                if (nValue == null || DEFAULT_VALUE.equals(nValue.value)) {
                    continue;
                }
            }

            savedParams.put(filterParamNValueEntry.getKey(), filterParamNValueEntry.getValue());
            if (DEBUG_LOG) {
                Log.i(TAG, "confirmBack params key : " + filterParamNValueEntry.getKey() + ", value : " + filterParamNValueEntry.getValue());
            }
        }
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false, false);
        }

        // Tracking sends the display name of each saved key, or "" when that key was not saved.
        Map<String, String> anlsParams = new HashMap<>();
        anlsParams.put("priceRange",
                (savedParams.get("priceRange") != null)
                        ? savedParams.get("priceRange").name : "");

        anlsParams.put("fstpay",
                (savedParams.get("initialPriceRange") != null)
                        ? savedParams.get("initialPriceRange").name : "");

        anlsParams.put("monpay",
                (savedParams.get("monthlyPriceRange") != null)
                        ? savedParams.get("monthlyPriceRange").name : "");

        anlsParams.put("finance_types",
                (savedParams.get("finance_types") != null)
                        ? savedParams.get("finance_types").name : "");

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list",
                        "price", "submit", ""))
                .put("anls_info", anlsParams.toString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .getParams());
    }

    /**
     * Returns null when no option model was given. refreshPriceData starts the load before
     * observePriceDynamic registers, which still works because LiveData hands its latest value to
     * a new observer. The confirm button starts disabled through the new PricePopObservableModel.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        if (priceOption == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.new_pop_finance_price2, null);
        this.rootView = view;
        binding = DataBindingUtil.bind(view);
        binding.setOnClickListener(this);
        binding.setPriceOptionModel(priceOption);

        viewModel = new PricePopObservableModel();
        binding.setPricePopObservableModel(viewModel);
        binding.viewLoading.setStyle(1);
        refreshPriceData();
        observePriceDynamic();
        onViewBoundHook();
        return view;
    }

    /**
     * The car-price grid needs a non-empty tag list, while the other two only need a non-null one.
     * Each adapter sends taps to its click handler. The count observer is registered here, so it
     * exists before initParams requests the first count.
     */
    protected void setupGridAdapters(View view) {
        // selector
        binding.gvPrice.setSelector(new ColorDrawable(Color.TRANSPARENT));

        List<Tag> priceEnumList = new ArrayList<>();
        if (priceOption != null && priceOption.mFilterValue != null && !EmptyUtil.isEmptyList(priceOption.mFilterValue.mPriceEnumList)) {
            priceEnumList = priceOption.mFilterValue.mPriceEnumList;
        }
        carPriceAdapter = new PriceGridViewAdapter(priceEnumList, new PriceGridViewAdapter.PriceGridItemClickListener() {
            @Override
            public void onItemClick(int position, Tag tag) {
                onCarPriceItemClick(position, tag);
            }
        });

        List<Tag> downPayList = new ArrayList<>();
        if (priceOption != null && priceOption.mInitialPriceRange != null &&
                priceOption.mInitialPriceRange.mFilterValue != null &&
                priceOption.mInitialPriceRange.mFilterValue.mPriceEnumList != null) {
            downPayList = priceOption.mInitialPriceRange.mFilterValue.mPriceEnumList;
        }
        downPayAdapter = new PriceGridViewAdapter(downPayList, new PriceGridViewAdapter.PriceGridItemClickListener() {
            @Override
            public void onItemClick(int position, Tag tag) {
                onDownPayItemClick(position, tag);
            }
        });
        binding.gvDownPay.setAdapter(downPayAdapter);

        List<Tag> monthlyList = new ArrayList<>();
        if (priceOption != null && priceOption.mMonthlyPriceRange != null &&
                priceOption.mMonthlyPriceRange.mFilterValue != null &&
                priceOption.mMonthlyPriceRange.mFilterValue.mPriceEnumList != null) {
            monthlyList = priceOption.mMonthlyPriceRange.mFilterValue.mPriceEnumList;
        }
        monthlyAdapter = new PriceGridViewAdapter(monthlyList, new PriceGridViewAdapter.PriceGridItemClickListener() {
            @Override
            public void onItemClick(int position, Tag tag) {
                onMonthlyItemClick(position, tag);
            }
        });
        binding.gvMonthlySupply.setAdapter(monthlyAdapter);
        binding.gvPrice.setAdapter(carPriceAdapter);
        observeCarCount();
    }

    /**
     * Reset sets all three dimensions back to default in both state and map, drops finance_types,
     * hides the custom rows, pushes the map to the finance grid and asks for a count. Submit
     * confirms only when validation passes. Refresh reloads the options and refreshes both finance
     * views.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.layout_finance_price_reset) {
            resetCarPriceSelection();
            resetDownPaySelection();
            resetMonthlySelection();
            clearPriceInputs();
            clearMonthlyInput();
            clearDownPayInput();
            removePriceKeys(paramsMap);
            paramsMap.remove("finance_types");    // 移除首付方式
            // priceName was just reset to the default label by resetCarPriceSelection, so this
            // entry pairs that label with DEFAULT_VALUE.
            paramsMap.put("priceRange", new NValue(priceName, DEFAULT_VALUE));    // 置为无效值
            paramsMap.put("initialPriceRange", new NValue(getDownPayLabel() + "不限", DEFAULT_VALUE));  // 置为无效值
            paramsMap.put("monthlyPriceRange", new NValue(getMonthlySupplyLabel() + "不限", DEFAULT_VALUE));  // 置为无效值
            // 收起车价、首付、月供自定义视图
            binding.customPriceLl.setVisibility(View.GONE);
            binding.customDownPayPriceLl.setVisibility(View.GONE);
            binding.customMonthlyPriceLl.setVisibility(View.GONE);
            binding.financeGridView.setParams(paramsMap);
            requestCarCount(paramsMap);
        } else if (viewId == R.id.layout_finance_price_submit) {
            String status = validateCustomInputs();
            if ("pass".equals(status)) {
                confirmFilter();
            }
        } else if (viewId == R.id.refresh_button) {
            refreshPriceData();
            binding.financeCardView.refreshAd();
            binding.financeGridView.refresh();
        }
    }

    /**
     * The low and high fields record focus and hide the keyboard after a delay. The monthly and
     * down-payment fields hide it at once, whether they gain or lose focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int viewId = v.getId();
        if (viewId == R.id.lowPriceEt) {
            lowPriceFocused = hasFocus;
            scheduleHideKeyboard(v);
        } else if (viewId == R.id.highPriceEt) {
            highPriceFocused = hasFocus;
            scheduleHideKeyboard(v);
        } else if (viewId == R.id.monthlyPriceEt || viewId == R.id.downPayEt) {
            hideKeyboard(v);
        }
    }

    /**
     * Shows the loading views and requests options using the values from savedParams, so
     * unconfirmed edits in paramsMap do not affect the request; binding must already exist.
     */
    public void refreshPriceData() {
        binding.rlLoading.setVisibility(View.VISIBLE);
        binding.viewLoading.setVisibility(View.VISIBLE);
        binding.llRetryView.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();
        if (savedParams != null && !savedParams.isEmpty()) {
            for (Map.Entry<String, NValue> entry : savedParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue().value);
            }
        }
        new RepositoryGetDynamicList().loadDynamicList(priceDynamicLiveData, params);
    }

    public static class PricePopItemObservableModel {
        public ObservableBoolean mIsSelected;
        public int mPosition;
        public Tag mPrice;

        public PricePopItemObservableModel(int position, Tag price) {
            mIsSelected = new ObservableBoolean(false);
            mPosition = position;
            mPrice = price;
        }
    }

    /**
     * Its single flag starts false and is bound into the layout; the count observer and the
     * monthly-length check switch it.
     */
    public static class PricePopObservableModel {
        public ObservableBoolean mConfirmBtnEnabled;

        public PricePopObservableModel() {
            mConfirmBtnEnabled = new ObservableBoolean(false);
        }
    }

    /**
     * Stores the inputs and gives the fragment to optionsViewModel before any count is loaded; a
     * null savedParams is replaced later in initParams.
     */
    public NewFinancePrice2Pop(PriceOptionModel priceOption, HashMap<String, NValue>
            savedParams, ExpandFragment fragment) {
        this.priceOption = priceOption;
        this.fragment = fragment;
        this.savedParams = savedParams;
        optionsViewModel.setFragment(fragment);
    }

}
