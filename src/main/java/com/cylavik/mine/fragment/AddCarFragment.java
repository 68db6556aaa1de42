/*
 * Form screen for adding a car: the user picks a brand and model from a popup, a license year and
 * month from a picker, and types a mileage, then submits through AddCarViewModel. Popup and picker
 * choices are stored in selectedOptions under the keys "minor", "tag", "board_year" and
 * "board_month". The mileage is read from the roadHaul field handed to the layout binding. On
 * confirm, the form is validated, login is requested if needed, and otherwise a string map is sent
 * to addCar. The result observer then either posts UpdateOrderEvent and closes the fragment, or
 * shows the error text.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.event.UpdateOrderEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.popupwindow.BrandPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.new_mine.AddCarConfirmClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentAddCarBinding;
import com.cylavik.mine.viewmodel.AddCarViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/addcar")
public class AddCarFragment extends BaseUiFragment implements View.OnClickListener, Pop.onTabClickedNormalListener {

    /**
     * Created in initPopupManager; it shows the brand popup and is dismissed once a full brand and
     * model pick arrives.
     */
    private PopupWindowManager popupManager;

    /**
     * Validation only checks which keys are present here; submitAddCar reads the ids of the
     * "minor" and "tag" entries.
     */
    private Map<String, NValue> selectedOptions = new HashMap<>();

    /**
     * Filled in initPopupManager with the selected city id converted to text.
     */
    private String cityId;

    /**
     * Numeric strings written by onTimeSelected, with the month 1-based; they are sent as
     * "licenseDate" and "licenseMonth".
     */
    private String licenseYear, licenseMonth;

    /**
     * The three ObservableFields are given to the binding in safeViewCreated, so later set calls
     * reach the layout.
     */
    private ObservableField<String> brandName = new ObservableField<String>();

    private ObservableField<String> licenseDateText = new ObservableField<String>();

    private ObservableField<String> roadHaul = new ObservableField<String>();

    private AddCarViewModel viewModel;

    private FragmentAddCarBinding binding;

    /**
     * Built in initTimePicker; onSafeClick checks it for null before showing it.
     */
    private TimePickerView timePicker;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        setFlags(256);
        viewModel = ViewModelProviders.of(this).get(AddCarViewModel.class);
        // Paired with the unregister call in safeDestroy.
        EventBusService.getInstance().register(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddCarBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        ((SuperTitleBar)getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar)getTitleBar()).setTitle(getResources2().getString(R.string.mine_title_add_car));
        ((SuperTitleBar)getTitleBar()).getBackBtn().setOnClickListener(v -> onBackClick(v));
        binding.setBrandName(brandName);
        binding.setLicenseDate(licenseDateText);
        binding.setRoadHaul(roadHaul);
        binding.setClickListener(this);
        initOptionService();
        canGoBack();
        initPopupManager();
        initTimePicker();
        observeAddCarResult();
    }

    private void onBackClick(View v) {
        popSelf();
    }

    /**
     * Puts an Enter-key handler and a length-limiting TextWatcher on the mileage field.
     */
    private void canGoBack() {
        binding.etRoadHaul.setOnKeyListener((v, i, keyEvent) -> onEnterKey(v, i, keyEvent));
        binding.etRoadHaul.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At most two digits before and two digits after the decimal point
                String temp = editable.toString();
                // With no dot, anything past two characters is cut, so "12345" becomes "12".
                int posDot = temp.indexOf('.');
                if (posDot < 0) {
                    if (temp.length() > 2) {
                        editable.delete(2, temp.length());
                    }
                    return;
                }
                // Counts digits after the dot and removes the third one. "1.234" has posDot 1 and
                // 3 decimals, so delete(4,5) gives "1.23". Editing inside afterTextChanged calls
                // the watcher again, so longer tails are trimmed one character per call.
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                // More than two characters before the dot drops the first one, so "123.4" (posDot
                // 3) becomes "23.4".
                if (posDot > 2) {
                    editable.delete(0, 1);
                }
            }
        });
    }

    private boolean onEnterKey(View v, int i, KeyEvent keyEvent) {
        // Acts only on the key release, so the keyboard is hidden once per Enter press; returning
        // false leaves the key event unconsumed for default handling.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Utils.hideKeyboard(getCurrentActivity(), binding.keyboardAnchor);
        }
        return false;
    }

    private void observeAddCarResult() {
        viewModel.observeAddCar(this, new BaseObserver<Resource<Model<ModelNoData>>>() {
            @Override
            protected void onValue(Resource<Model<ModelNoData>> value) {
                // Status 2 is the success branch: the message comes from the response body there
                // and from the Resource itself otherwise.
                if (2 == value.status) {
                    // Announces the change on the event bus before the fragment closes.
                    EventBusService.getInstance().post(new UpdateOrderEvent());
                    ToastUtil.showAction(value.data.message);
                    popSelf();
                } else {
                    ToastUtil.showAction(value.message);
                }
            }
        });
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are 0-based, so this preselects 1 January 2014. The range starts at 1
        // January 2000 and ends at the current time, since endDate is left as getInstance().
        selectedDate.set(2014, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // The flags array shows only the year and month columns; the chosen date is passed to
        // onTimeSelected.
        timePicker = new TimePickerView.Builder(getCurrentActivity(), (date, v) -> onTimeSelected(date, v))
                .setSubmitColor(getResources2().getColor(R.color.color_22ac38))//确定按钮文字颜色
                .setCancelColor(getResources2().getColor(R.color.color_22ac38))//取消按钮文字颜色
                .setDate(selectedDate)//默认选中的日期
                .setRangDate(startDate, endDate)// 设置可选时间的范围
                .setType(new boolean[]{true, true, false, false, false, false})// 显示了哪些类型：年月
                .isCyclic(false)// 时间变化时，是否循环滚动
                .build();
    }

    private void onTimeSelected(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        String yearText = calendar.get(Calendar.YEAR) + "年";
        // Adds 1 because Calendar.MONTH is 0-based. The addition runs before the string
        // concatenation, so April gives "4月", not "31月". For April 2015 the label becomes
        // "2015年4月", licenseYear "2015" and licenseMonth "4".
        String monthText = calendar.get(Calendar.MONTH) + 1 + "月";
        licenseYear = calendar.get(Calendar.YEAR) + "";
        licenseMonth = calendar.get(Calendar.MONTH) + 1 + "";
        String selectedDateText = yearText + monthText;
        licenseDateText.set(selectedDateText);
        // Storing both keys is what makes hasLicenseDate pass.
        putSelection("board_year", new NValue(yearText, licenseYear));
        putSelection("board_month", new NValue(monthText, licenseMonth));
    }

    private void initPopupManager() {
        cityId = CityInfoHelper.getInstance().getSelectCityId() + "";
        popupManager = new PopupWindowManager(getLayoutInflater(), PopupWindowManager.PopSourceType.NORMAL);
        // Choices made in the popup come back to onTabClickedNormalHandle on this fragment.
        popupManager.setTabClickedNormalListener(this);
    }

    /**
     * Handles the back, brand, date and confirm views, then always returns whatever the superclass
     * returns.
     */
    @Override
    public boolean onSafeClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            popSelf();
        } else if (id == R.id.ll_brand) {
            showBrandPop(view);
        } else if (id == R.id.ll_registration_time) {
            if (timePicker != null) {
                timePicker.show();
            }
        } else if (id == R.id.tv_check) {
            onConfirmClick();
        }
        return super.onSafeClick(view);
    }

    private void onConfirmClick() {
        // The click is tracked on every tap, before validation.
        new AddCarConfirmClickTrack(this).commit();
        // If the user is not logged in, the login flow starts and this tap submits nothing. When
        // the form is invalid, only the first missing item is reported, checked in the order
        // brand, date, mileage.
        if (isFormValid()) {
            if (Common.getInstance().getService(UserService.class).getLoginState().isLoggedIn()) {
                submitAddCar();
            } else {
                Common.getInstance().getService(UserService.class).login(getCurrentActivity());
            }

        } else if (!hasMinorAndTag()) {
            ToastUtil.showAction(getResources2().getString(R.string.check_minor));
        } else if (!hasLicenseDate()) {
            ToastUtil.showAction(getResources2().getString(R.string.check_time));
        } else if (!hasRoadHaul()) {
            ToastUtil.showAction(getResources2().getString(R.string.check_roadhaul));
        }
    }

    private void submitAddCar() {
        // Runs only after isFormValid, so both option keys are present; getOptionId still falls
        // back to "" for safety of the map lookup.
        Map<String, String> data = new HashMap<>();
        data.put("brandId", getOptionId("minor"));
        data.put("tagId", getOptionId("tag"));
        data.put("licenseDate", licenseYear);
        data.put("licenseMonth", licenseMonth);
        data.put("roadHaul", roadHaul.get());
        viewModel.addCar(data);
    }

    private void initOptionService() {
        // Loads cached options only when OptionService has none yet.
        if (!OptionService.getInstance().hasOptions()) {
            OptionService.getInstance().loadCache(cityId);
        }
    }

    private void showBrandPop(View anchor) {
        // Hides the keyboard first so it does not cover the popup, which is anchored to the title
        // bar.
        Utils.hideKeyboard(getCurrentActivity(), anchor);
        popupManager.showPop(PopupWindowManager.PopType.BRAND, (View) getTitleBar(), true);
        // The cast relies on the BRAND pop just shown being a BrandPop; a null pop skips the
        // setup.
        BrandPop pop = (BrandPop) popupManager.getPop();
        if (pop != null) {
            pop.markAllBrandsSelected();
            pop.setTagSelectEnabled(false);
            pop.setShowNonlimitTags(false);
        }
    }

    @Override
    public void onTabClickedNormalHandle(Map<String, NValue> options) {
        // A result missing either "minor" or "tag" is ignored, leaving earlier choices and the
        // open popup unchanged.
        if (null == options || null == options.get("minor") || null == options.get("tag"))
            return;
        // 选中车型；
        putSelection("minor", options.get("minor"));
        putSelection("tag", options.get("tag"));
        String brand = joinBrandName(options.get("minor").name, options.get("tag").name);
        brandName.set(brand);
        // 关闭pop；
        if (null != popupManager)
            popupManager.dismissPopup();
    }

    /**
     * Avoids repeating the brand when the model name already starts with it. Minor "A" and tag "A
     * 2.0" give "A 2.0"; minor "A" and tag "B" give "AB". An empty minorName also returns tagName,
     * since indexOf("") is 0.
     */
    private String joinBrandName(String minorName, String tagName) {
        if (tagName.indexOf(minorName) == 0)
            return tagName;
        return minorName + tagName;
    }

    private void putSelection(String key, NValue nValue) {
        // A repeated key replaces the earlier choice.
        selectedOptions.put(key, nValue);
    }

    private String getOptionId(String key) {
        // Returns "" when the map is empty or the key is missing, and otherwise returns the stored
        // id.
        if (EmptyUtil.isEmpty(selectedOptions))
            return "";
        NValue nValue = selectedOptions.get(key);
        return null != nValue ? nValue.id : "";
    }

    private boolean isFormValid() {
        // Short-circuits, so later checks run only if earlier ones pass.
        return hasMinorAndTag() && hasLicenseDate() && hasRoadHaul();
    }

    private boolean hasMinorAndTag() {
        return selectedOptions.containsKey("minor") && selectedOptions.containsKey("tag");
    }

    private boolean hasLicenseDate() {
        return selectedOptions.containsKey("board_year") && selectedOptions.containsKey("board_month");
    }

    private boolean hasRoadHaul() {
        // Null or empty text fails; any non-empty text, such as "0.", passes.
        return !TextUtils.isEmpty(roadHaul.get());
    }

    @Override
    public String getTagName() {
        return PageType.MY.getPageType();
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
        // Unregisters to match safeCreate and hides the keyboard in case the mileage field still
        // had focus.
        KeyboardUtil.hideKeyboard(getActivity());
    }
}
