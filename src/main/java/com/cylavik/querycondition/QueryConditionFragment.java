/*
 * Collects the conditions for a deal-records query into mMap, keyed by the public constants, each
 * as an NValue holding display text and a request value. Brand and model come from the brand popup
 * through onTabClickedNormalHandle. Registration year and month come from the time picker
 * callback. Sell intention comes from a SellCarIntentionEvent posted on EventBus, and source and
 * scode come from the fragment arguments. The check button requires brand, model id and intention.
 * A logged-in user then gets DealRecordsFragment with mMap as FILTER_PARAM; otherwise login is
 * started, and the LoginEvent that follows opens the same page. EventBus registration in
 * onCreateImpl is paired with unregistration in onDestroyImpl.
 */
package com.cylavik.querycondition;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.TimePickerView;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentQueryConditionLayoutBinding;
import com.oblalor.android.haoche_c.ui.popupwindow.BrandPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.order_record.QueryConditionCarTypeClickTrack;
import com.oblalor.android.statistic.track.order_record.QueryConditionCheckBtnClickTrack;
import com.oblalor.android.statistic.track.order_record.QueryConditionLicenseDateClickTrack;
import com.oblalor.android.statistic.track.sell_page.SellCarIntentionClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.querycondition.event.SellCarIntentionEvent;

import common.base.Common;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryConditionFragment extends BaseUiFragment
        implements Pop.onTabClickedNormalListener, View.OnClickListener {

    // 车辆品牌
    public static final String BRAND_NAME = "brandName";

    // 车辆车型
    public static final String TAG_ID = "tagId";

    // 登记年份
    public static final String LICENSE_YEAR = "licenseYear";

    // 登记月份
    public static final String LICENSE_MONTH = "licenseMonth";

    // 卖车意向
    public static final String INTENTION = "intention";

    // 次品牌
    public static final String MINOR = "minor";

    // 次系列
    public static final String TAG = "tag";

    // 来源
    private static final String SOURCE = "source";

    private static final String SCODE = "scode";

    /**
     * Appended to the scode passed in, e.g. an incoming scode "5" is stored as "510".
     */
    private static final String DEFAULT_BUTTON_SCODE = "10";

    private FragmentQueryConditionLayoutBinding mFragmentQueryConditionLayoutBinding;

    /**
     * Entries are only ever added or replaced through addParam and never removed. A condition
     * chosen once stays set, and choosing again overwrites it.
     */
    private Map<String, NValue> mMap = new HashMap<>();

    private String mCityId;

    private String mBrandName;

    private String mBrandValue;

    private String mTagName;

    private String mTagValue;

    private String mTagId;

    private String mLicenseYear;

    private String mLicenseMonth;

    /**
     * These three fields are bound to the layout in onViewCreatedImpl, so setting them updates the
     * text shown for brand, date and intention.
     */
    private ObservableField<String> mBrandField = new ObservableField<>();

    private ObservableField<String> mDateField = new ObservableField<>();

    private ObservableField<String> mIntentionField = new ObservableField<>();

    private PopupWindowManager mManager;

    private TimePickerView mTimePickerView;

    @Override
    public String getPageName() {
        return PageType.SELL.getPageType();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        EventBusService.getInstance().safeRegister(this);
        addFlags(256);
        // Runs in onCreateImpl, so source and scode are in mMap before any user selection is
        // added.
        addSourceToMap(getArguments());
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentQueryConditionLayoutBinding = FragmentQueryConditionLayoutBinding.inflate(inflater);
        return mFragmentQueryConditionLayoutBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View root, Bundle savedInstanceState) {
        super.onViewCreatedImpl(root, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("输入查询条件");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> finish());
        mFragmentQueryConditionLayoutBinding.setBrandField(mBrandField);
        mFragmentQueryConditionLayoutBinding.setDateField(mDateField);
        mFragmentQueryConditionLayoutBinding.setIntentionField(mIntentionField);
        mFragmentQueryConditionLayoutBinding.setListener(this);
        // Options are loaded before initData sets up the popup manager. initTimePickerView must
        // also have run before the date row is clicked, otherwise the null check skips the click.
        getListSelectOptionsData();
        initData();
        initTimePickerView();
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_brand) {//请选择品牌车型
            showBrandPopupWindow(view);
        } else if (id == R.id.ll_registration_time) {//请选择上牌时间
            if (mTimePickerView != null) {
                mTimePickerView.k();
            }
        } else if (id == R.id.ll_sell_car_intention) {//卖车意向
            new SellCarIntentionClickTrack(this).asyncCommit();
            showFragment((SellCarIntentionFragment) ExpandFragment.newFragment(getContext(),
                    SellCarIntentionFragment.class));
        } else if (id == R.id.tv_check) {
            // 检查成交车源(查询成交记录)
            new QueryConditionCheckBtnClickTrack(this).asyncCommit();
            checkDealRecordsByParams();
        }
        return super.onClickImpl(view);
    }

    @Override
    public void onTabClickedNormalHandle(Map<String, NValue> map) {
        // Both the "minor" and the "tag" entries must be present, otherwise the selection is
        // ignored and the popup stays open.
        if (map == null || map.get("minor") == null || map.get("tag") == null) {
            return;
        }
        mBrandName = map.get("minor").name;
        mBrandValue = map.get("minor").value;
        mTagName = map.get("tag").name;
        mTagValue = map.get("tag").value;
        mTagId = map.get("tag").id;
        addParam(BRAND_NAME, new NValue(mBrandName, mBrandValue));
        // The model is stored with the tag's id as its value, while the tracking filter below uses
        // the tag's value field.
        addParam(TAG_ID, new NValue(mTagName, mTagId));
        // The shown text avoids repeating the brand when the model name already starts with it;
        // see getShowBrandName.
        mBrandField.set(getShowBrandName(mBrandName, mTagName));
        if (mManager != null) {
            mManager.dismiss();
        }
        QueryConditionCarTypeClickTrack track =
                new QueryConditionCarTypeClickTrack(this);
        track.setFilter(mBrandName + "-" + mTagValue);
        track.asyncCommit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Runs on the main thread for each LoginEvent received while registered, and opens the
        // records page with mMap as it is at that moment.
        openDealRecordsFragment();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SellCarIntentionEvent sellCarIntentionEvent) {
        if (sellCarIntentionEvent != null && sellCarIntentionEvent.itemModel != null) {
            mIntentionField.set(sellCarIntentionEvent.itemModel.mText);
            // Only the intention id is sent, with an empty name, so DealRecordsFragment has no
            // text to label it with (it labels only four other keys anyway).
            addParam(INTENTION, new NValue("", sellCarIntentionEvent.itemModel.mId));
        }
    }

    private void getListSelectOptionsData() {
        if (!OptionService.getInstance().isInitialized()) {
            // The options are loaded for the current city; initData sets mCityId only after this
            // call, so the id is read here.
            OptionService.getInstance().loadOptions("" + CityInfoHelper.getInstance().getCityId());
        }
    }

    private void initData() {
        mCityId = "" + CityInfoHelper.getInstance().getCityId();
        mManager = new PopupWindowManager(getLayoutInflater(), PopupWindowManager.PopSourceType.NORMAL);
        mManager.setTabClickedListener(this);
    }

    /**
     * 设置选择登记日期的时间选择器
     */
    private void initTimePickerView() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January: 1 Jan 2014, 1 Jan 2000, and the
        // current time for endDate.
        selectedDate.set(2014, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        TimePickerView.Builder builder = new TimePickerView.Builder(getSafeActivity(), (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String year = calendar.get(Calendar.YEAR) + "年";
            // Evaluated left to right, so the int addition happens before the string join. Picking
            // March 2015 gives MONTH 2, hence "3月", and mLicenseYear "2015", mLicenseMonth "3".
            String month = calendar.get(Calendar.MONTH) + 1 + "月";
            mLicenseYear = calendar.get(Calendar.YEAR) + "";
            mLicenseMonth = calendar.get(Calendar.MONTH) + 1 + "";
            mDateField.set(year + month);
            addParam(LICENSE_YEAR, new NValue(year, mLicenseYear));
            addParam(LICENSE_MONTH, new NValue(month, mLicenseMonth));
            // 可选择的上牌时间
            QueryConditionLicenseDateClickTrack licenseDateClickTrack =
                    new QueryConditionLicenseDateClickTrack(this);
            // The month is zero-padded for tracking, so March 2015 is reported as "201503".
            licenseDateClickTrack.setFilter(mLicenseYear + formatMonth(mLicenseMonth));
            licenseDateClickTrack.asyncCommit();
        });
        builder.b(getResource().getColor(R.color.color_22ac38));
        builder.d(getResource().getColor(R.color.color_22ac38));
        builder.a(selectedDate);
        builder.a(startDate, endDate);
        //是否显示年月日时分秒
        builder.a(new boolean[]{true, true, false, false, false, false});
        builder.a(false);
        mTimePickerView = builder.a();
    }

    /**
     * 打开成交记录页
     */
    private void openDealRecordsFragment() {
        Bundle args = new Bundle();
        // mMap is a HashMap, which is why the cast to Serializable holds.
        args.putSerializable(DealRecordsFragment.FILTER_PARAM, (Serializable) mMap);
        showFragment((DealRecordsFragment) ExpandFragment
                .newFragment(getContext(), DealRecordsFragment.class, args));
    }

    private void checkDealRecordsByParams() {
        // Login is checked only after the conditions pass, so an incomplete form shows a toast and
        // never starts login.
        if (checkParam()) {
            if (UserHelper.getInstance().isLoggedIn()) {
                openDealRecordsFragment();
            } else {
                Common.getInstance().getService(LoginService.class).login(getSafeActivity());
            }
        } else {
            // At most one toast is shown, picked in this order: the combined message, then missing
            // brand, then missing intention.
            if (!checkMinorParam() && !checkTagParam() && !checkIntentionParam()) {
                ToastUtil.showActionToast(getResource().getString(R.string.check_minor_and_intention));
            } else if (!checkMinorParam()) {
                ToastUtil.showActionToast(getResource().getString(R.string.check_minor));
            } else if (!checkIntentionParam()) {
                ToastUtil.showActionToast(getResource().getString(R.string.check_intention));
            }
        }
    }

    /**
     * Requires brand, model id and intention. Source, scode and the registration date are
     * optional.
     */
    private boolean checkParam() {
        return mMap.containsKey(BRAND_NAME) && mMap.containsKey(TAG_ID) &&
                mMap.containsKey(INTENTION);
    }

    private boolean checkMinorParam() {
        return mMap.containsKey(BRAND_NAME);
    }

    private boolean checkTagParam() {
        return mMap.containsKey(TAG);
    }

    private boolean checkIntentionParam() {
        return mMap.containsKey(INTENTION);
    }

    private void addSourceToMap(Bundle argument) {
        if (argument == null) {
            return;
        }
        addParam(SOURCE, new NValue("", argument.getString(SOURCE)));
        // argument.getString(SCODE) is joined with DEFAULT_BUTTON_SCODE, so the stored value
        // always ends with "10".
        addParam(SCODE, new NValue("", argument.getString(SCODE) + DEFAULT_BUTTON_SCODE));
    }

    private void addParam(String key, NValue nValue) {
        mMap.put(key, nValue);
    }

    /**
     * 选择品牌车型弹出框
     */
    private void showBrandPopupWindow(View view) {
        Utils.hideKeyboardWithView(getSafeActivity(), view);
        // The popup is anchored to the title bar. getCurrentPop is then cast to BrandPop because
        // the BRAND type was just requested.
        mManager.show(PopupWindowManager.PopType.BRAND, (View) getTitleBar(), true);
        BrandPop brandPop = (BrandPop) mManager.getCurrentPop();
        if (brandPop != null) {
            // Earlier selections in the popup are cleared each time it opens, even though the
            // chosen brand is still kept in mMap.
            brandPop.clearSelected();
            brandPop.setSingleChoice(false);
            brandPop.setShowAll(false);
        }
    }

    private String getShowBrandName(String minor, String tag) {
        // When the model name starts with the brand, only the model is shown, e.g. minor "X" and
        // tag "X5" show "X5". Otherwise they are joined without a space, e.g. "X" and "Y1" show
        // "XY1".
        if (tag.indexOf(minor) != 0) {
            return minor + tag;
        } else {
            return tag;
        }
    }

    private String formatMonth(String month) {
        // Pads single-digit months, so "3" becomes "03" while "12" is returned unchanged.
        if (month.length() == 1) {
            return "0" + month;
        }
        return month;
    }
}
