/*
 * Drives a price filter popup with two tabs: a full-payment page, where a range bar, a preset grid
 * and low/high inputs pick a car price range, and a finance page, where preset grids or typed
 * amounts pick a down payment and a monthly payment. Each change is written into selectedParams as
 * an NValue whose value is a "low,high" string, under keys such as priceRange, initialPriceRange
 * and monthlyPriceRange. The map is then flattened into a count request, and the result updates
 * the submit button text and its enabled state. createView must run initAdapters, setupViews and
 * initParams in that order, because initParams restores the incoming selection into the adapters,
 * range bar and inputs those steps build. On submit, validateInputs either sends the user to the
 * tab holding a bad entry or lets confirm copy the non-default selection back into the map the
 * caller passed in.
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.torsavex.cylavik.bl.wares.databinding.NewPopFinancePriceBinding;
import com.torsavex.cylavik.bl.wares.model.CountModel;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.popupwindow.adapter.PriceGridViewAdapter;
import com.torsavex.cylavik.bl.wares.view.rangebar.RangeBar;
import com.torsavex.cylavik.bl.wares.viewmodel.OptionsViewModel;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FinanceCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the focus listener for all four amount inputs and as the click handler bound to the
 * layout in createView.
 */
public class NewFinancePricePop extends Pop implements View.OnFocusChangeListener {
    /**
     * Sends the count requests; it is tied to the hosting fragment in the constructor.
     */
    private final OptionsViewModel optionsViewModel = new OptionsViewModel();
    /**
     * Receives each count result; observeCountLiveData watches it against the fragment's
     * lifecycle.
     */
    private final MutableLiveData<Resource<Model<CountModel>>> countLiveData = new MutableLiveData<>();
    private ExpandFragment fragment;
    private final static String TAG = "NewFinancePricePop";
    private static final boolean DEBUG = DLog.DEBUG;
    /**
     * Value meaning no limit: a lower bound of 0 and an upper bound of -1, the same -1 that
     * onRangeBarTouchUp writes for the "不限" tick. confirm leaves any range key holding this value
     * out of the caller's map.
     */
    public static final String DEFAULT_VALUE = "0,-1";
    public static final String CUSTOM_PRICE_KEY_VALUE = "customPrice";
    /**
     * A grid tag whose name equals this opens the matching custom input row instead of storing a
     * preset.
     */
    public static final String CUSTOM_PRICE_KEY_DESC = "自定义";
    /**
     * Tick labels of the range bar, one per tick, built by buildCarPriceOptions; setupViews leaves
     * it null when the car price section is hidden.
     */
    public String[] carPriceOptions;
    /**
     * Labels under the left and right thumbs, refreshed on each index change and read when the
     * thumb is released.
     */
    private final String[] rangeValues = new String[2];
    private NewPopFinancePriceBinding binding;
    private RangeBar rangeBar;
    private PriceOptionModel model;
    /**
     * Working copy of the filter, edited by every control and sent with each count request; the
     * caller's map is only written in confirm.
     */
    private HashMap<String, NValue> selectedParams;
    private String carPriceName;
    /**
     * Car price as "low,high", for example "10,30" or "10,-1" for an open upper end.
     */
    private String carPriceValue;
    /**
     * Raw text of the custom high and low inputs, set by the text watchers and by
     * onPriceItemClick, and parsed in applyCustomPrice and validateInputs.
     */
    private String highPrice;
    private String lowPrice;
    /**
     * Focus flags of the two car price inputs, used to keep the keyboard up while focus moves
     * between them.
     */
    private boolean highPriceFocused;
    private boolean lowPriceFocused;
    private final List<PriceOptionModel.PriceTabInfo> priceTabs = new ArrayList<>();
    /**
     * The caller's map: read in initParams to restore the previous selection and overwritten in
     * confirm, so the caller sees the result in the same object.
     */
    private HashMap<String, NValue> initialParams;
    private PriceGridViewAdapter priceAdapter;
    private PriceGridViewAdapter downPayAdapter;
    private PriceGridViewAdapter monthlyAdapter;
    private String downPayName;
    private String downPayValue;
    private String monthlyName;
    private String monthlyValue;
    /**
     * Raw text typed into the monthly and down payment inputs; parsed by applyMonthlyPrice,
     * applyDownPayPrice and validateInputs.
     */
    private String monthlyInput;
    private String downPayInput;
    private PricePopObservableModel observableModel;

    /**
     * Only stores its inputs; no view exists until createView runs.
     */
    public NewFinancePricePop(PriceOptionModel n, HashMap<String, NValue> initialParams, ExpandFragment fragment) {
        model = n;
        this.fragment = fragment;
        this.initialParams = initialParams;
        optionsViewModel.setFragment(fragment);
    }

    /**
     * 构建车价滑块的刻度选项，最后一项为"不限"
     */
    private void buildCarPriceOptions(PriceOptionModel data) {
        int minRatio = data.mMinRatio;
        // A step of 0 is treated as 1 so the division below and the loop both end.
        if (minRatio == 0) {
            minRatio = 1;
        }
        // The two extra slots are the tick at 0 and the trailing "不限". With mMaxPrice 50 and step
        // 10 the array holds 7 entries: "0" to "50" at indices 0 to 5 and "不限" at 6. With
        // mMaxPrice 55 the size is still 55/10+2=7, and the loop stops after "50" because 55-60 is
        // negative.
        carPriceOptions = new String[data.mMaxPrice / minRatio + 1 + 1];
        StringBuilder option = new StringBuilder();
        int loopCount = 0;
        int i = 0;
        while (data.mMaxPrice - loopCount >= 0) {
            option.delete(0, option.length());
            option.append(loopCount);
            option.append("");
            carPriceOptions[i] = option.toString();
            loopCount = loopCount + minRatio;
            i = i + 1;
        }
        carPriceOptions[i] = "不限";
    }

    /**
     * Needs carPriceOptions from buildCarPriceOptions. It hides the car price label and container
     * when the model has no display list for the bar.
     */
    private void setupRangeBar(PriceOptionModel model) {
        if (model == null) {
            return;
        }
        if (model.mFilterValue == null || EmptyUtil.isEmpty(model.mFilterValue.mPriceRangeList)) {
            binding.layoutCarPriceLabel.setVisibility(View.GONE);
            binding.layoutCarPriceContainer.setVisibility(View.GONE);
            return;
        }
        rangeBar = createRangeBar(carPriceOptions, model.mFilterValue.mPriceRangeList);
        rangeBar.setOnRangeBarTouchUpListener(() -> onRangeBarTouchUp());

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChange(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                // Thumb indices map straight into carPriceOptions because createRangeBar gives the
                // bar one tick per option.
                rangeValues[0] = carPriceOptions[leftThumbIndex];
                rangeValues[1] = carPriceOptions[rightThumbIndex];
                if (DEBUG) {
                    Log.i(TAG, "onIndexChangeListener, leftThumbIndex : " + leftThumbIndex + ", rightThumbIndex : " +
                            rightThumbIndex + ", mFrom : " + rangeValues[0] + ", mTo : " + rangeValues[1]);
                }
                // Both thumbs at the ends means no limit. This case is caught here, so
                // formatPriceRange is reached only once at least one thumb has moved in.
                if (leftThumbIndex == 0 && rightThumbIndex == carPriceOptions.length - 1) {
                    carPriceName = getCarPriceName() + "不限";
                    setTextAndColor(binding.tvSelectCarPrice, "不限", R.color.common_black_light2);
                } else {
                    carPriceName = formatPriceRange(rangeValues[0], rangeValues[1], NewFinancePricePop.this.model.mUnit);
                    setTextAndColor(binding.tvSelectCarPrice, carPriceName, R.color.rgb_009b3f);
                    // A range picked on the bar hides the custom input row.
                    binding.customPriceLl.setVisibility(View.GONE);
                }
            }
        });
        binding.layoutCarPriceContainer.addView(rangeBar);
    }

    /**
     * Registered once from initAdapters, before initParams sends the first request, so the first
     * count result already updates the button.
     */
    private void observeCountLiveData() {
        countLiveData.observe(fragment, new BaseObserver<Resource<Model<CountModel>>>() {
            @Override
            public void onChangedImpl(@Nullable Resource<Model<CountModel>> resource) {
                // Only a resource with status 2 and a non-null model is acted on; other results
                // leave the button and text as they were.
                if (resource.status == 2) {
                    if (resource.model != null) {
                        if (DEBUG) {
                            Log.d(TAG, "bindCarCountLiveData, mCount : " + resource.model.data.mCount);
                        }
                        try {
                            // A count below 1 shows a prompt and disables confirm. Any exception
                            // thrown in this block, including from the parse, is logged, and the
                            // submit text is then not updated.
                            if (Integer.valueOf(resource.model.data.mCount) < 1) {
                                ToastUtil.show("请试试其他价格");
                                observableModel.mConfirmBtnEnabled.set(false);
                            } else {
                                observableModel.mConfirmBtnEnabled.set(true);
                            }
                            String text = fragment.getResources().getString(R.string.price_format_submit);
                            // The count is placed into the price_format_submit string as the
                            // submit button's text.
                            binding.tvFinancePriceSubmit.setText(String.format(text, resource.model.data.mCount));
                        } catch (Exception e) {
                            DLog.error(TAG, e.getMessage());
                        }

                    }
                }
            }
        });
    }

    /**
     * The color argument is a resource id, resolved through the application context.
     */
    private void setTextAndColor(TextView t, String text, int color) {
        t.setText(text);
        t.setTextColor(Common.getInstance().getContext().getResources().getColor(color));
    }

    /**
     * Falls back to the default_car_price_text string when the model has no display name. The
     * result prefixes labels such as the name followed by "不限".
     */
    private String getCarPriceName() {
        return model != null && !TextUtils.isEmpty(model.mDisplayPriceRangeName) ? model.mDisplayPriceRangeName :
                fragment.getResources().getString(R.string.default_car_price_text);
    }

    /**
     * Same fallback pattern as getCarPriceName, using the model's down payment name or the
     * down_pay_text string.
     */
    private String getDownPayName() {
        String name = model != null ? model.getDownPayName() : null;
        return !TextUtils.isEmpty(name) ? name : fragment.getAppResources().getString(R.string.down_pay_text);
    }

    /**
     * Same fallback pattern, using the model's monthly name or the monthly_supply_text string.
     */
    private String getMonthlySupplyName() {
        String name = model != null ? model.getMonthlySupplyName() : null;
        return !TextUtils.isEmpty(name) ? name : fragment.getResources().getString(R.string.monthly_supply_text);
    }

    /**
     * The tick count equals the number of options, so thumb index i stands for condition[i].
     */
    private RangeBar createRangeBar(String[] condition, List<Tag> displayList) {
        RangeBar rangeBar = new RangeBar(fragment.getContext());
        rangeBar.setCondition(condition);
        rangeBar.setDisplayList(displayList);
        rangeBar.setTickCount(condition.length);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rangeBar.setLayoutParams(params);
        return rangeBar;
    }

    /**
     * Scans from the start and returns the first index whose option equals split[0], or
     * defaultIndex when none matches.
     */
    private int findLowIndex(int defaultIndex, String[] options, String[] split) {
        for (int i = 0; i < options.length; i++) {
            if (split[0].equals(options[i])) {
                defaultIndex = i;
                break;
            }
        }
        return defaultIndex;
    }

    /**
     * Scans from the end for split[1] and returns defaultIndex when nothing matches; the only
     * caller checks that split has two parts first.
     */
    private int findHighIndex(int defaultIndex, String[] options, String[] split) {
        for (int i = options.length - 1; i >= 0; i--) {
            if (split[1].equals(options[i])) {
                defaultIndex = i;
                break;
            }
        }
        return defaultIndex;
    }

    /**
     * Examples with unit u: "0" to "30" gives "30u以下", "10" to "不限" gives "10u以上", and "10" to
     * "30" gives "10-30u".
     */
    private String formatPriceRange(String from, String to, String unit) {
        if ("0".equals(from)) {
            return to + unit + "以下";
        }
        if ("不限".equals(to)) {
            return from + unit + "以上";
        }
        return from + "-" + to + unit;
    }

    /**
     * The 200 ms delay lets focus settle. When focus moves from one price field to the other, both
     * focus callbacks have run before hideKeyboardIfNeeded reads the flags, so the keyboard stays
     * up.
     */
    private void scheduleHideKeyboard(View v) {
        ThreadManager.postOnUiDelayed(() -> hideKeyboardIfNeeded(v), 200);
    }

    /**
     * Turns the typed low and high prices into the priceRange entry and requests a new count. It
     * does nothing while the custom row is hidden or either field is empty, and the catch drops
     * non-numeric text silently. enforceValidation only decides whether high below low shows a
     * toast; the entry is left unchanged either way.
     */
    private void applyCustomPrice(boolean enforceValidation) {
        if (binding.customPriceLl.getVisibility() == View.GONE || TextUtils.isEmpty(lowPrice) || TextUtils.isEmpty(highPrice)) {
            return;
        }
        try {
            int low = Integer.parseInt(lowPrice);
            int high = Integer.parseInt(highPrice);
            if (high < low) {
                if (enforceValidation) {
                    ToastUtil.show("最大值需要大于等于最小值");
                }
                return;
            }
            // Low 5 and high 5 give the name "5万" and value "5,5"; low 5 and high 20 give "5-20万"
            // and "5,20".
            if (high == low) {
                carPriceName = low + "万";
                carPriceValue = low + "," + high;
            } else {
                carPriceName = low + "-" + high + "万";
                carPriceValue = low + "," + high;
            }
            // Both "price" and "priceRange" are removed so that only the new range remains.
            removePriceKeys(selectedParams);
            NValue n = new NValue(carPriceName, carPriceValue);
            selectedParams.put("priceRange", n);
            requestCarCount(selectedParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Typing 10 stores the value "0,10" with the down payment name followed by "10万以下" as its
     * label. Nothing happens while the row is hidden or the input is empty.
     */
    private void applyDownPayPrice() {
        if (binding.customDownPayPriceLl.getVisibility() != View.GONE && !TextUtils.isEmpty(downPayInput)) {
            try {
                int downPayValueInt = Integer.parseInt(downPayInput);
                downPayValue = "0," + downPayValueInt;
                downPayName = getDownPayName() + downPayValueInt + "万以下";
                // Only the down payment key is replaced here, so the car price keys stay in the
                // next count request.
                selectedParams.remove("initialPriceRange");
                NValue n = new NValue(downPayName, downPayValue);
                selectedParams.put("initialPriceRange", n);
                requestCarCount(selectedParams);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * When selected, any entry under key is replaced; otherwise the key is removed. Nothing
     * happens while selectedParams is null.
     */
    private void updateParam(String key, NValue v, boolean selected) {
        if (selected) {
            if (selectedParams != null) {
                selectedParams.remove(key);
                selectedParams.put(key, v);
            }
        } else if (selectedParams != null) {
            selectedParams.remove(key);
        }
    }

    /**
     * Works like applyDownPayPrice for the monthly key, with an extra length rule and the label
     * unit 元.
     */
    private void applyMonthlyPrice() {
        if (binding.customMonthlyPriceLl.getVisibility() == View.GONE || TextUtils.isEmpty(monthlyInput)) {
            return;
        }
        // Fewer than three characters, such as "99", turn the confirm button off and send no
        // request, while "999" gives "0,999". The next count result sets the button state again.
        if (monthlyInput.length() < 3) {
            observableModel.mConfirmBtnEnabled.set(false);
            return;
        }
        try {
            int monthlyValueInt = Integer.parseInt(monthlyInput);
            monthlyValue = "0," + monthlyValueInt;
            monthlyName = getMonthlySupplyName() + monthlyValueInt + "元以下";
            // Only the monthly key is replaced here, the same as in applyDownPayPrice.
            selectedParams.remove("monthlyPriceRange");
            NValue n = new NValue(monthlyName, monthlyValue);
            selectedParams.put("monthlyPriceRange", n);
            requestCarCount(selectedParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks the visible custom rows in order: car price, then down payment, then monthly. On the
     * first problem it shows a toast and returns the tab type holding that row, which onClick then
     * selects; "pass" means submit may go ahead. Hidden rows are not checked.
     */
    private String validateInputs() {
        if (binding.customPriceLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(lowPrice) || TextUtils.isEmpty(highPrice)) {
                if (TextUtils.isEmpty(lowPrice) && TextUtils.isEmpty(highPrice)) {
                    ToastUtil.show("请输入最低价和最高价");
                    return "fullPayment";
                }
                if (TextUtils.isEmpty(lowPrice)) {
                    ToastUtil.show("请输入最低价");
                    return "fullPayment";
                }
                if (TextUtils.isEmpty(highPrice)) {
                    ToastUtil.show("请输入最高价");
                    return "fullPayment";
                }
            } else {
                // Text from the fields that does not parse as an int is rejected as an invalid
                // price.
                Integer low = parseIntOrNull(lowPrice);
                Integer high = parseIntOrNull(highPrice);
                // Text that does not parse as an int, including values too large for int, is
                // rejected here.
                if (low == null || high == null) {
                    ToastUtil.show("请输入有效价格");
                    return "fullPayment";
                }
                if (high < low) {
                    ToastUtil.show("最大值需要大于等于最小值");
                    return "fullPayment";
                }
                // A 0 to 0 range is rejected, while 0 up to a positive high is accepted.
                if (high == 0 && low == 0) {
                    ToastUtil.show("请输入有效价格");
                    return "fullPayment";
                }
            }
        }
        if (binding.customDownPayPriceLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(downPayInput)) {
                ToastUtil.show("请输入首付价格");
                return "financialPayment";
            }
            Integer downPay = parseIntOrNull(downPayInput);
            // A negative amount is rejected along with text that does not parse.
            if (downPay == null || downPay < 0) {
                ToastUtil.show("请输入有效首付价格");
                return "financialPayment";
            }
        }
        if (binding.customMonthlyPriceLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(monthlyInput)) {
                ToastUtil.show("请输入月供价格");
                return "financialPayment";
            }
            Integer monthly = parseIntOrNull(monthlyInput);
            if (monthly == null || monthly < 0) {
                ToastUtil.show("请输入有效月供价格");
                return "financialPayment";
            }
        }
        return "pass";
    }

    /**
     * Shows the custom car price row again when the stored value matches none of the preset tags.
     * For example, "8,-1" with no preset of that value puts 8 in the low field and leaves the high
     * field empty, because -1 marks an open upper end. The last grid tag takes the stored value,
     * so the setSelectedValue call made just before in initParams marks it.
     */
    private void restoreCustomPriceInput() {
        boolean hasCustomCarPrice = !TextUtils.isEmpty(carPriceValue) && model != null && model.mFilterValue != null && !EmptyUtil.isEmpty(model.mFilterValue.mPriceEnumList);
        if (hasCustomCarPrice) {
            hasCustomCarPrice = false;
            // Every preset is compared, so a match anywhere in the list keeps the row hidden.
            for (int i = 0; i < model.mFilterValue.mPriceEnumList.size(); i++) {
                Tag tag = model.mFilterValue.mPriceEnumList.get(i);
                if (carPriceValue.equals(tag.mValue)) {
                    hasCustomCarPrice = true;
                }
            }
            if (!hasCustomCarPrice) {
                // A value without a comma splits into one part and fails the size check, so the
                // fields stay untouched.
                List<String> carPrices = Arrays.asList(carPriceValue.split(","));
                if (!EmptyUtil.isEmpty(carPrices) && carPrices.size() > 1) {
                    binding.lowPriceEt.setText(carPrices.get(0));
                    String highPriceText = carPrices.get(1);
                    if ("-1".equals(highPriceText)) {
                        binding.highPriceEt.setText("");
                    } else {
                        binding.highPriceEt.setText(highPriceText);
                    }
                    binding.customPriceLl.setVisibility(View.VISIBLE);
                    int customPriceCount = priceAdapter.getCount();
                    if (customPriceCount > 0) {
                        Tag tag = priceAdapter.getTagAt(customPriceCount - 1);
                        if (tag != null) {
                            tag.mValue = carPriceValue;
                            priceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(carPriceValue)) {
            // Reached when a value is stored but there is no preset list to compare with; the row
            // is shown without filling the fields.
            binding.customPriceLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as restoreCustomPriceInput. Only a value with a lower bound of 0, such as
     * "0,10", fills the input, which matches the "0,x" form applyDownPayPrice writes; any other
     * unmatched value hides the row.
     */
    private void restoreDownPayInput() {
        boolean hasCustomDownPay = !TextUtils.isEmpty(downPayValue) && model != null && model.mInitialPriceRange != null &&
                model.mInitialPriceRange.mFilterValue != null && !EmptyUtil.isEmpty(model.mInitialPriceRange.mFilterValue.mPriceEnumList);
        if (hasCustomDownPay) {
            hasCustomDownPay = false;
            for (int i = 0; i < model.mInitialPriceRange.mFilterValue.mPriceEnumList.size(); i++) {
                Tag tag = model.mInitialPriceRange.mFilterValue.mPriceEnumList.get(i);
                if (downPayValue.equals(tag.mValue)) {
                    hasCustomDownPay = true;
                }
            }
            if (!hasCustomDownPay) {
                List<String> values = Arrays.asList(downPayValue.split(","));
                if (!EmptyUtil.isEmpty(values) && values.size() > 1) {
                    String firstValue = values.get(0);
                    String secondValue = values.get(1);
                    if ("0".equals(firstValue)) {
                        binding.downPayEt.setText(secondValue);
                        binding.customDownPayPriceLl.setVisibility(View.VISIBLE);
                        int customCount = downPayAdapter.getCount();
                        if (customCount > 0) {
                            Tag tag = downPayAdapter.getTagAt(customCount - 1);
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
     * Mirrors restoreDownPayInput, using the monthly preset list, input and row.
     */
    private void restoreMonthlyInput() {
        boolean hasCustomMonthly = !TextUtils.isEmpty(monthlyValue) && model != null && model.mMonthlyPriceRange != null &&
                model.mMonthlyPriceRange.mFilterValue != null && !EmptyUtil.isEmpty(model.mMonthlyPriceRange.mFilterValue.mPriceEnumList);
        if (hasCustomMonthly) {
            hasCustomMonthly = false;
            for (int i = 0; i < model.mMonthlyPriceRange.mFilterValue.mPriceEnumList.size(); i++) {
                Tag tag = model.mMonthlyPriceRange.mFilterValue.mPriceEnumList.get(i);
                if (monthlyValue.equals(tag.mValue)) {
                    hasCustomMonthly = true;
                }
            }
            if (!hasCustomMonthly) {
                List<String> values = Arrays.asList(monthlyValue.split(","));
                if (!EmptyUtil.isEmpty(values) && values.size() > 1) {
                    String firstValue = values.get(0);
                    String secondValue = values.get(1);
                    if ("0".equals(firstValue)) {
                        binding.monthlyPriceEt.setText(secondValue);
                        binding.customMonthlyPriceLl.setVisibility(View.VISIBLE);
                        int customCount = monthlyAdapter.getCount();
                        if (customCount > 0) {
                            Tag tag = monthlyAdapter.getTagAt(customCount - 1);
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
     * Builds selectedParams from the caller's map and points every control at it. Each entry is
     * copied into a new NValue, so edits made in the popup do not reach the caller's objects
     * before confirm. A missing range key gets a "不限" entry with DEFAULT_VALUE. It ends by handing
     * the map to the finance card and requesting the first count.
     */
    private void initParams() {
        if (selectedParams == null) {
            selectedParams = new HashMap<>();
        }
        if (initialParams != null) {
            for (Map.Entry<String, NValue> entry : initialParams.entrySet()) {
                if (entry != null) {
                    NValue n = entry.getValue();
                    // An entry with a null value still gets an empty NValue under its key.
                    NValue n2 = new NValue();
                    if (n != null) {
                        n2.id = n.id;
                        n2.name = n.name;
                        n2.value = n.value;
                    }
                    selectedParams.put(entry.getKey(), n2);
                }
                if (DEBUG) {
                    Log.i(TAG, "initParamsMap, key : " + entry.getKey() + ", value : " + entry.getValue());
                }
            }
            NValue priceRangeValue = selectedParams.get("priceRange");
            if (priceRangeValue != null) {
                carPriceName = priceRangeValue.name;
                carPriceValue = priceRangeValue.value;
                // A default range leaves the thumbs where createRangeBar put them; any other value
                // moves them to the matching ticks.
                if (!DEFAULT_VALUE.equals(carPriceValue)) {
                    selectRangeFromValue(priceRangeValue, carPriceOptions, rangeBar);
                }
                priceAdapter.setSelectedValue(carPriceValue);
                restoreCustomPriceInput();
            } else {
                carPriceName = getCarPriceName() + "不限";
                carPriceValue = DEFAULT_VALUE;
                selectedParams.put("priceRange", new NValue(carPriceName, DEFAULT_VALUE));
            }
            NValue downPayRangeValue = selectedParams.get("initialPriceRange");
            if (downPayRangeValue != null) {
                downPayValue = downPayRangeValue.value;
                downPayAdapter.setSelectedValue(downPayValue);
                downPayAdapter.notifyDataSetChanged();
                restoreDownPayInput();
            } else {
                selectedParams.put("initialPriceRange", new NValue(getDownPayName() + "不限", DEFAULT_VALUE));
                downPayValue = DEFAULT_VALUE;
                downPayAdapter.setSelectedValue(DEFAULT_VALUE);
                downPayAdapter.notifyDataSetChanged();
            }
            NValue monthlyRangeValue = selectedParams.get("monthlyPriceRange");
            if (monthlyRangeValue != null) {
                monthlyValue = monthlyRangeValue.value;
                monthlyAdapter.setSelectedValue(monthlyValue);
                monthlyAdapter.notifyDataSetChanged();
                restoreMonthlyInput();
            } else {
                selectedParams.put("monthlyPriceRange", new NValue(getMonthlySupplyName() + "不限", DEFAULT_VALUE));
                monthlyValue = DEFAULT_VALUE;
                monthlyAdapter.setSelectedValue(DEFAULT_VALUE);
                monthlyAdapter.notifyDataSetChanged();
            }
        } else {
            // With no caller map, one is created so that confirm has a target, and all three range
            // keys start at their defaults.
            initialParams = new HashMap<>();
            carPriceName = getCarPriceName() + "不限";
            carPriceValue = DEFAULT_VALUE;
            monthlyName = getMonthlySupplyName() + "不限";
            monthlyValue = DEFAULT_VALUE;
            downPayName = getDownPayName() + "不限";
            downPayValue = DEFAULT_VALUE;
            selectedParams.put("priceRange", new NValue(carPriceName, carPriceValue));
            selectedParams.put("initialPriceRange", new NValue(getDownPayName() + "不限", DEFAULT_VALUE));
            selectedParams.put("monthlyPriceRange", new NValue(getMonthlySupplyName() + "不限", DEFAULT_VALUE));
        }
        // The finance card gets the same map object, so later edits here are in the map it was
        // handed.
        binding.financeCardView.setParams(selectedParams);
        requestCarCount(selectedParams);
    }

    /**
     * Builds the controls the rest of the class relies on: range bar, tabs, listeners and input
     * widths. The car price section is hidden when the step is negative or larger than mMaxPrice.
     * The same test guards the later setThumbIndices calls, since the bar is not created in that
     * case.
     */
    private void setupViews() {
        if (model.mMinRatio < 0 || model.mMinRatio > model.mMaxPrice) {
            binding.layoutCarPriceLabel.setVisibility(View.GONE);
            binding.layoutCarPriceContainer.setVisibility(View.GONE);
        } else {
            buildCarPriceOptions(model);
            setupRangeBar(model);
        }
        // The down payment label and grid are hidden when the model has no preset list for them;
        // the monthly section below follows the same rule.
        if (model.mInitialPriceRange == null || model.mInitialPriceRange.mFilterValue == null || EmptyUtil.isEmpty(model.mInitialPriceRange.mFilterValue.mPriceEnumList)) {
            binding.layoutDownPayLabel.setVisibility(View.GONE);
            binding.gvDownPay.setVisibility(View.GONE);
        }
        // A tap on the price area closes the soft keyboard.
        binding.rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) binding.rlPrice.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        if (model.mMonthlyPriceRange == null || model.mMonthlyPriceRange.mFilterValue == null || EmptyUtil.isEmpty(model.mMonthlyPriceRange.mFilterValue.mPriceEnumList)) {
            binding.layoutMonthlySupplyLabel.setVisibility(View.GONE);
            binding.gvMonthlySupply.setVisibility(View.GONE);
        }
        binding.tableLayout.setListener((index, tab) -> onTabSelected(index, tab));
        priceTabs.clear();
        // Only the first two of the model's tabs are used. With fewer than two, built-in tabs are
        // used, whose types "fullPayment" and "financialPayment" are the values onTabSelected and
        // validateInputs work with.
        if (model != null && !EmptyUtil.isEmpty(model.priceTabInfo) && model.priceTabInfo.size() >= 2) {
            for (int i = 0; i < 2; i++) {
                priceTabs.add(model.priceTabInfo.get(i));
            }
        } else {
            PriceOptionModel.PriceTabInfo fullPayTab = new PriceOptionModel.PriceTabInfo();
            fullPayTab.name = "全款购车";
            fullPayTab.type = "fullPayment";
            PriceOptionModel.PriceTabInfo financePayTab = new PriceOptionModel.PriceTabInfo();
            financePayTab.name = "分期购车";
            financePayTab.type = "financialPayment";
            priceTabs.add(fullPayTab);
            priceTabs.add(financePayTab);
        }
        binding.tableLayout.setData(priceTabs);
        binding.financeCardView.setCardListener(new FinanceCardView.FinanceCardViewListener() {
            @Override
            public void onCreditStatus(String code) {
            }

            @Override
            public void onCreditClick(String errorCode, boolean autoOpenProduct) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "pre_credit", ""))
                        .put("pre_credit_type", errorCode)
                        .getParams());
                // When the product should open by itself, the listener is told just as it is after
                // confirm.
                if (autoOpenProduct && tabClickedListener != null) {
                    tabClickedListener.onTabClicked(null, false, false);
                }
            }

            @Override
            public void onBubbleShown(String message) {
                binding.tableLayout.showBubble(message);
            }
        });
        binding.financeCardView.setPriceFilterListener(new FinanceCardView.FinancePriceFilterListener() {
            @Override
            public void onFilterSelected(String key, NValue value, boolean selected) {
                // Entries missing a key, name or value are ignored, and no request is sent for
                // them.
                if (TextUtils.isEmpty(key) || value == null || TextUtils.isEmpty(value.name) || TextUtils.isEmpty(value.value)) {
                    return;
                }
                // The filter entry is added or removed, and then a new count is requested with the
                // whole map.
                updateParam(key, value, selected);
                requestCarCount(selectedParams);
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "shoufu_proportion", ""))
                        .put("finance_types", value.value)
                        .getParams());
            }

            @Override
            public void onPriceTagsChanged(boolean visible) {
            }
        });
        // Each keystroke stores the text and reapplies the custom range without the high-below-low
        // toast; the toast is only shown from confirm.
        binding.lowPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lowPrice = s.toString();
                applyCustomPrice(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.highPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                highPrice = s.toString();
                applyCustomPrice(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each keystroke in the monthly and down payment inputs stores the text and reapplies that
        // amount at once.
        binding.monthlyPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                monthlyInput = s.toString();
                applyMonthlyPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.downPayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                downPayInput = s.toString();
                applyDownPayPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // All four inputs report their focus changes to onFocusChange.
        binding.downPayEt.setOnFocusChangeListener(this);
        binding.monthlyPriceEt.setOnFocusChangeListener(this);
        binding.highPriceEt.setOnFocusChangeListener(this);
        binding.lowPriceEt.setOnFocusChangeListener(this);
        int screenWidth = ScreenUtil.getScreenWidth();
        // The width spans three of four grid columns plus the two gaps between them. With a 1080
        // px screen at 3 px per dp, this gives (1080-(96+72))/4 = 228 per column, and 228*3+48 =
        // 732.
        int itemWidth = (screenWidth - (ScreenUtil.dip2px(32.0F) + ScreenUtil.dip2px(8.0F) * 3)) / 4 * 3 + ScreenUtil.dip2px(8.0F) * 2;
        LinearLayout.LayoutParams financeParams = (LinearLayout.LayoutParams) binding.monthlyPriceEt.getLayoutParams();
        financeParams.width = itemWidth;
        binding.monthlyPriceEt.setLayoutParams(financeParams);
        LinearLayout.LayoutParams downParams = (LinearLayout.LayoutParams) binding.downPayEt.getLayoutParams();
        downParams.width = itemWidth;
        binding.downPayEt.setLayoutParams(financeParams);
    }

    /**
     * Only the release stores the range and requests a count, so dragging across ticks sends no
     * request per tick.
     */
    private void onRangeBarTouchUp() {
        if (DEBUG) {
            Log.d(TAG, "onRangeBarTouchUpListener, mFrom : " + rangeValues[0] + ", mTo : " + rangeValues[1] + ", mName : " + carPriceName);
        }
        if (!TextUtils.isEmpty(carPriceName) && rangeValues.length >= 2 && !TextUtils.isEmpty(rangeValues[0]) && !TextUtils.isEmpty(rangeValues[1])) {
            if ("不限".equals(rangeValues[1])) {
                // "不限" is stored as -1, so a range from 10 to "不限" becomes "10,-1"; rangeValues[1]
                // itself keeps -1 until the next index change.
                rangeValues[1] = "-1";
            }
            carPriceValue = rangeValues[0] + "," + rangeValues[1];
            if (priceAdapter != null) {
                priceAdapter.notifyDataSetChanged();
            }
            NValue n = new NValue(carPriceName, carPriceValue);
            // No request is sent when the new entry equals the stored one by NValue.equals.
            if (n.equals(selectedParams.get("priceRange"))) {
                return;
            }
            selectedParams.put("priceRange", n);
            requestCarCount(selectedParams);
        }
    }

    /**
     * The keyboard is hidden only when neither car price input holds focus.
     */
    private void hideKeyboardIfNeeded(View v) {
        if (!highPriceFocused && !lowPriceFocused) {
            hideSoftInput(v);
        }
    }

    /**
     * INVISIBLE keeps both scroll views laid out in the same space, and only the finance page
     * triggers the card's credit tracking.
     */
    private void onTabSelected(int index, String type) {
        if ("financialPayment".equals(type)) {
            binding.scrollViewPrice.setVisibility(View.INVISIBLE);
            binding.scrollViewFinancePrice.setVisibility(View.VISIBLE);
            binding.financeCardView.trackPreCredit();
        } else {
            binding.scrollViewPrice.setVisibility(View.VISIBLE);
            binding.scrollViewFinancePrice.setVisibility(View.INVISIBLE);
        }
    }

    private void scrollFinanceToBottom() {
        binding.scrollViewFinancePrice.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Picking the custom tag opens the input row and applies any amount already typed there
     * through applyDownPayPrice. Picking a preset clears any pending custom input and stores the
     * preset right away.
     */
    private void onDownPayItemClick(int position, Tag tag) {
        downPayName = getDownPayName() + tag.mName;
        downPayValue = tag.mValue;
        if (downPayAdapter != null) {
            downPayAdapter.setSelectedValue(downPayValue);
            downPayAdapter.notifyDataSetChanged();
        }
        if (CUSTOM_PRICE_KEY_DESC.equals(tag.mName)) {
            binding.customDownPayPriceLl.setVisibility(View.VISIBLE);
            String currentInput = binding.downPayEt.getText().toString().trim();
            if (!TextUtils.isEmpty(currentInput)) {
                downPayInput = currentInput;
            }
            applyDownPayPrice();
            requestCarCount(selectedParams);
        } else {
            clearDownPayInput();
            binding.customDownPayPriceLl.setVisibility(View.GONE);
            NValue n = new NValue(downPayName, downPayValue);
            selectedParams.put("initialPriceRange", n);
            requestCarCount(selectedParams);
        }
    }

    /**
     * Same flow as onDownPayItemClick, using the monthly grid and key. On the custom tag, the
     * finance page is scrolled to the bottom after 50 ms, once the row just made visible has had a
     * pass to lay out.
     */
    private void onMonthlyItemClick(int position, Tag tag) {
        monthlyName = getMonthlySupplyName() + tag.mName;
        monthlyValue = tag.mValue;
        if (monthlyAdapter != null) {
            monthlyAdapter.setSelectedValue(monthlyValue);
            monthlyAdapter.notifyDataSetChanged();
        }
        if (CUSTOM_PRICE_KEY_DESC.equals(tag.mName)) {
            binding.customMonthlyPriceLl.setVisibility(View.VISIBLE);
            String currentInput = binding.monthlyPriceEt.getText().toString().trim();
            if (!TextUtils.isEmpty(currentInput)) {
                monthlyInput = currentInput;
            }
            applyMonthlyPrice();
            requestCarCount(selectedParams);
            ThreadManager.postOnUiDelayed(() -> scrollFinanceToBottom(), 50);
        } else {
            // Only the cached string is emptied; the field keeps its text, which is read again if
            // custom is picked later.
            clearMonthlyInput();
            binding.customMonthlyPriceLl.setVisibility(View.GONE);
            NValue n = new NValue(monthlyName, monthlyValue);
            selectedParams.put("monthlyPriceRange", n);
            requestCarCount(selectedParams);
        }
    }

    /**
     * Click on a price row of the list (bound from the row layout).
     */
    public void onItemClick(int position, Tag tag) {
        onPriceItemClick(position, tag);
    }

    /**
     * Picking the custom tag widens the thumbs to the full range and opens the input row. Picking
     * a preset hides that row, moves the thumbs to the preset's ticks and replaces the price keys.
     */
    private void onPriceItemClick(int position, Tag tag) {
        if (DEBUG) {
            Log.d(TAG, "onItemClick, position : " + position + ", name : " + tag.mName + ", value : " + tag.mValue + ", lastSelectedCarPriceValue : " + carPriceValue);
        }
        carPriceName = tag.mName;
        carPriceValue = tag.mValue;
        if (priceAdapter != null) {
            priceAdapter.setSelectedValue(carPriceValue);
            priceAdapter.notifyDataSetChanged();
        }
        if (CUSTOM_PRICE_KEY_DESC.equals(tag.mName)) {
            binding.customPriceLl.setVisibility(View.VISIBLE);
            // Text already in the fields is taken over, so a range typed earlier is not lost.
            String currentHigh = binding.highPriceEt.getText().toString().trim();
            String currentLow = binding.lowPriceEt.getText().toString().trim();
            if (!TextUtils.isEmpty(currentHigh)) {
                this.highPrice = currentHigh;
            }
            if (!TextUtils.isEmpty(currentLow)) {
                this.lowPrice = currentLow;
            }
            if (model.mMinRatio >= 0 && model.mMinRatio <= model.mMaxPrice && rangeBar != null && !EmptyUtil.isEmptyArray(carPriceOptions)) {
                try {
                    rangeBar.setThumbIndices(0, carPriceOptions.length - 1);
                } catch (Exception e) {
                    DLog.error(TAG, e.getMessage());
                }
            }
            // This request still carries the current priceRange entry; the entry is replaced only
            // when applyCustomPrice runs from a text change or from confirm.
            requestCarCount(selectedParams);
        } else {
            // Only the cached low and high strings are cleared; the text in the fields is left as
            // is.
            clearCustomPriceInput();
            binding.customPriceLl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tag.mValue) && tag.mValue.contains(",")) {
                String[] priceRange = tag.mValue.split(",");
                if (rangeBar != null && priceRange.length > 1) {
                    try {
                        // The tag's prices are looked up among the ticks, as on restore, so a step
                        // above 1 still puts the thumbs on the matching ticks.
                        selectRangeFromValue(new NValue(carPriceName, carPriceValue), carPriceOptions, rangeBar);
                    } catch (Exception e) {
                        DLog.error(TAG, e.getMessage());
                    }
                }
            }
            removePriceKeys(selectedParams);
            NValue n = new NValue(carPriceName, carPriceValue);
            selectedParams.put("priceRange", n);
            requestCarCount(selectedParams);
        }
    }

    /**
     * Flattens each NValue to its value string, so the request carries pairs such as
     * priceRange=10,30. An empty map sends nothing.
     */
    private void requestCarCount(Map<String, NValue> params) {
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        HashMap<String, String> requestParams = new HashMap<>();
        if (!EmptyUtil.isEmptyMap(params)) {
            for (Map.Entry<String, NValue> entry : params.entrySet()) {
                requestParams.put(entry.getKey(), entry.getValue().value);
            }
        }
        if (DEBUG) {
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                Log.d(TAG, "realRequestCarCount params key : " + entry.getKey() + ", value : " + entry.getValue());
            }
        }
        optionsViewModel.loadCount(countLiveData, requestParams);
    }

    /**
     * Returns null instead of throwing, so callers can treat a bad number as an invalid entry.
     */
    private Integer parseIntOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Both the plain and the range price keys are cleared, so a new car price never sits beside an
     * older one.
     */
    private void removePriceKeys(HashMap<String, NValue> params) {
        params.remove("price");
        params.remove("priceRange");
    }

    /**
     * Sets the car price back to "不限" and moves the thumbs to both ends when the bar exists. The
     * map entry is written by the caller.
     */
    private void resetPriceRange() {
        carPriceName = getCarPriceName() + "不限";
        carPriceValue = DEFAULT_VALUE;
        if (priceAdapter != null) {
            priceAdapter.notifyDataSetChanged();
        }
        if (model.mMinRatio >= 0 && model.mMinRatio <= model.mMaxPrice && rangeBar != null && !EmptyUtil.isEmptyArray(carPriceOptions)) {
            try {
                rangeBar.setThumbIndices(0, carPriceOptions.length - 1);
            } catch (Exception e) {
                DLog.error(TAG, e.getMessage());
            }
        }
    }

    private void clearDownPayInput() {
        downPayInput = "";
    }

    private void clearMonthlyInput() {
        monthlyInput = "";
    }

    private void clearCustomPriceInput() {
        lowPrice = "";
        highPrice = "";
    }

    /**
     * Resets only the fields and the grid selection; onClick writes the matching map entry.
     */
    private void resetDownPay() {
        downPayName = getDownPayName() + "不限";
        downPayValue = DEFAULT_VALUE;
        downPayAdapter.setSelectedValue(DEFAULT_VALUE);
        downPayAdapter.notifyDataSetChanged();
    }

    /**
     * Same as resetDownPay, for the monthly fields and grid.
     */
    private void resetMonthly() {
        monthlyName = getMonthlySupplyName() + "不限";
        monthlyValue = DEFAULT_VALUE;
        monthlyAdapter.setSelectedValue(DEFAULT_VALUE);
        monthlyAdapter.notifyDataSetChanged();
    }

    private void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Example: "10,30" with options ["0","10","20","30","不限"] gives thumbs at 1 and 3, while
     * "10,-1" gives 1 and 4. A bound with no matching tick falls back to the first or last index.
     */
    private void selectRangeFromValue(NValue n, String[] options, RangeBar rangeBar) {
        if (n == null || rangeBar == null || EmptyUtil.isEmptyArray(options)) {
            return;
        }
        String[] split = n.value.split(",");
        int start = 0;
        int end = options.length - 1;
        start = findLowIndex(start, options, split);
        if (split.length > 1) {
            if ("-1".equals(split[1])) {
                end = options.length - 1;
            } else {
                end = findHighIndex(end, options, split);
            }
        }
        rangeBar.setThumbIndices(start, end);
    }

    /**
     * Applies any typed custom price with validation toasts, then rebuilds the caller's map. Old
     * price, range and finance_types keys are removed, and the entries from selectedParams are
     * copied back. The priceRange entry is rebuilt from carPriceName and carPriceValue first, so
     * the last picked or typed range wins.
     */
    public void confirm() {
        applyCustomPrice(true);
        removePriceKeys(initialParams);
        initialParams.remove("initialPriceRange");
        initialParams.remove("monthlyPriceRange");
        initialParams.remove("finance_types");
        selectedParams.put("priceRange", new NValue(carPriceName, carPriceValue));
        for (Map.Entry<String, NValue> entry : selectedParams.entrySet()) {
            NValue n = entry.getValue();
            // The three range keys are copied only when set to something other than DEFAULT_VALUE;
            // every other key, such as finance_types from the finance card, is copied as is.
            if ("initialPriceRange".equals(entry.getKey()) || "monthlyPriceRange".equals(entry.getKey()) || "priceRange".equals(entry.getKey())) {
                if (n == null || DEFAULT_VALUE.equals(n.value)) {
                    continue;
                }
                initialParams.put(entry.getKey(), entry.getValue());

                if (DEBUG) {
                    Log.i(TAG, "confirmBack params key : " + entry.getKey() + ", value : " + entry.getValue());
                }
            } else {
                initialParams.put(entry.getKey(), entry.getValue());
                if (DEBUG) {
                    Log.i(TAG, "confirmBack params key : " + entry.getKey() + ", value : " + entry.getValue());
                }
            }
        }
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false, false);
        }
        // Tracking sends the display names of the chosen ranges, with an empty string for each
        // range left out above.
        Map<String, String> map = new HashMap<>();
        map.put("priceRange", initialParams.get("priceRange") != null ? initialParams.get("priceRange").name : "");
        map.put("fstpay", initialParams.get("initialPriceRange") != null ? initialParams.get("initialPriceRange").name : "");
        map.put("monpay", initialParams.get("monthlyPriceRange") != null ? initialParams.get("monthlyPriceRange").name : "");
        map.put("finance_types", initialParams.get("finance_types") != null ? initialParams.get("finance_types").name : "");
        TrackingHelper.track(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", SortPop.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "submit", ""))
                        .put("anls_info", map.toString())
                        .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .getParams());
    }

    /**
     * Returns null when the model is null. Otherwise, the order below matters: adapters first,
     * then the views and range bar, then the restored selection.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        if (model == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.new_pop_finance_price, null);
        binding = DataBindingUtil.bind(view);
        binding.setOnClickListener(this);
        binding.setModel(model);
        observableModel = new PricePopObservableModel();
        binding.setObservableModel(observableModel);
        initAdapters(view);
        setupViews();
        initParams();
        onPriceViewReady();
        return view;
    }

    /**
     * Builds the three grid adapters from the model's preset lists; a missing list gives an empty
     * adapter. The count observer is registered here, before initParams sends the first request.
     */
    protected void initAdapters(View view) {
        final GridView gridView = binding.gvPrice;
        final GridView gvDownPay = binding.gvDownPay;
        final GridView gvMonthly = binding.gvMonthlySupply;

        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        List<Tag> priceList;
        if (model == null || model.mFilterValue == null || EmptyUtil.isEmpty(model.mFilterValue.mPriceEnumList)) {
            priceList = new ArrayList<>();
        } else {
            priceList = model.mFilterValue.mPriceEnumList;
        }
        priceAdapter = new PriceGridViewAdapter(priceList, new PriceGridViewAdapter.PriceGridItemClickListener() {
            @Override
            public void onItemClick(int position, Tag tag) {
                onPriceItemClick(position, tag);
            }
        });

        List<Tag> downPayList;
        if (model == null || model.mInitialPriceRange == null || model.mInitialPriceRange.mFilterValue == null || model.mInitialPriceRange.mFilterValue.mPriceEnumList == null) {
            downPayList = new ArrayList<>();
        } else {
            downPayList = model.mInitialPriceRange.mFilterValue.mPriceEnumList;
        }
        downPayAdapter = new PriceGridViewAdapter(downPayList, new PriceGridViewAdapter.PriceGridItemClickListener() {
            @Override
            public void onItemClick(int position, Tag tag) {
                onDownPayItemClick(position, tag);
            }
        });
        gvDownPay.setAdapter(downPayAdapter);

        List<Tag> monthlyList;
        if (model == null || model.mMonthlyPriceRange == null || model.mMonthlyPriceRange.mFilterValue == null || model.mMonthlyPriceRange.mFilterValue.mPriceEnumList == null) {
            monthlyList = new ArrayList<>();
        } else {
            monthlyList = model.mMonthlyPriceRange.mFilterValue.mPriceEnumList;
        }
        monthlyAdapter = new PriceGridViewAdapter(monthlyList, new PriceGridViewAdapter.PriceGridItemClickListener() {
            @Override
            public void onItemClick(int position, Tag tag) {
                onMonthlyItemClick(position, tag);
            }
        });
        gvMonthly.setAdapter(monthlyAdapter);

        gridView.setAdapter(priceAdapter);
        observeCountLiveData();
    }

    /**
     * Reset puts every control and the three range keys back to "不限" and drops finance_types.
     * Submit runs validateInputs and either confirms or switches to the tab it names.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_finance_price_reset) {
            resetPriceRange();
            resetDownPay();
            resetMonthly();
            clearCustomPriceInput();
            clearMonthlyInput();
            clearDownPayInput();
            removePriceKeys(selectedParams);
            selectedParams.remove("finance_types");
            selectedParams.put("priceRange", new NValue(carPriceName, DEFAULT_VALUE));
            selectedParams.put("initialPriceRange", new NValue(getDownPayName() + "不限", DEFAULT_VALUE));
            selectedParams.put("monthlyPriceRange", new NValue(getMonthlySupplyName() + "不限", DEFAULT_VALUE));
            binding.customPriceLl.setVisibility(View.GONE);
            binding.customDownPayPriceLl.setVisibility(View.GONE);
            binding.customMonthlyPriceLl.setVisibility(View.GONE);
            binding.financeCardView.setParams(selectedParams);
            requestCarCount(selectedParams);
        } else if (id == R.id.layout_finance_price_submit) {
            String payType = validateInputs();
            if ("pass".equals(payType)) {
                confirm();
            } else {
                binding.tableLayout.selectTab(payType);
            }
        }
    }

    /**
     * The car price inputs update their focus flags and hide the keyboard after a delay only if
     * neither still has focus. The down payment and monthly inputs hide it at once, on both
     * gaining and losing focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.lowPriceEt) {
            lowPriceFocused = hasFocus;
            scheduleHideKeyboard(v);
        } else if (id == R.id.highPriceEt) {
            highPriceFocused = hasFocus;
            scheduleHideKeyboard(v);
        } else if (id == R.id.monthlyPriceEt || id == R.id.downPayEt) {
            hideSoftInput(v);
        }
    }

    /**
     * Hook called at the end of createView, after the selection has been restored; it does nothing
     * here.
     */
    protected void onPriceViewReady() {
    }

    /**
     * Data-binding holder for one grid item: its position, its tag and an observable selection
     * flag that starts false.
     */
    public static class PricePopItemObservableModel {

        public int mPosition;
        public Tag mPrice;

        public ObservableBoolean mIsSelected = new ObservableBoolean(false);

        public PricePopItemObservableModel(int position, Tag price) {
            this.mPosition = position;
            this.mPrice = price;
        }
    }

    /**
     * mConfirmBtnEnabled starts false; it is set by the count observer and turned off by a monthly
     * input shorter than three characters.
     */
    public static class PricePopObservableModel {
        public ObservableBoolean mConfirmBtnEnabled = new ObservableBoolean(false);
    }
}
