/*
 * Collects query conditions for deal records and opens the result screen. The brand (minor and
 * tag) comes from a brand popup, and the registration year and month come from a time picker.
 * Every choice goes into mMap under keys that DealRecordsActivity also uses, along with a source
 * entry taken from the intent. The popup's options come from the application's cached model, or
 * else from a network fetch for the current city. The check button tracks the click, requires a
 * brand, and then opens DealRecordsActivity with the map, or the login screen for a logged-out
 * user.
 */
package com.oblalor.android.haoche_c.ui.deal_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.statistic.track.query.BoardTimeTracker;
import com.oblalor.android.statistic.track.query.ClickTracker;
import com.oblalor.android.statistic.track.query.ConditionTracker;
import com.oblalor.android.data.manager.AppDataManager;
import com.oblalor.android.data.manager.UserDataManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.popup.BrandPopupView;
import com.oblalor.android.haoche_c.ui.popup.FilterPopup;
import com.oblalor.android.haoche_c.ui.popup.PopupManager;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.network.api.response.ResponseCallback;
import com.oblalor.android.network.api.response.ResponseWrapper;
import com.oblalor.android.network.api.ApiClient;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.utils.CommonUtil;
import com.oblalor.android.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 查询条件
 */
public class QueryConditionActiivty extends BaseActivity implements View.OnClickListener, FilterPopup.OnTabClickListener {

    /**
     * Intent extra key for the entry-point string, which addSourceToMap sends as the source
     * parameter.
     */
    private static final String FROM = "from";   // 入口
    /**
     * These four keys serve both as request parameter names in mMap and as the keys
     * DealRecordsActivity uses to pick its labels.
     */
    public static final String MINOR = "minor";
    public static final String TAG = "tag";
    public static final String BOARD_YEAR = "board_year";
    public static final String BOARD_MONTH = "board_month";

    private ImageView mIvBack;
    private ImageView mIvTitleLine;
    private TextView mTvTitleName;
    private View root;
    private LinearLayout mLlBrand;
    private LinearLayout mLlRegistrationTime;
    private TextView mTvRegistrationTime;
    private TextView mTvCheck;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * Accumulated conditions handed whole to DealRecordsActivity; a later choice for the same key
     * replaces the earlier one.
     */
    private HashMap<String, NValue> mMap = new HashMap<>();
    private TextView mTvBrand;
    private TimePickerView mTimePickerView;
    /**
     * City id as a string, used only when the options have to be fetched from the network.
     */
    private String mCityId;
    // pop所需变量
    private PopupManager mManager;
    /**
     * Options for the brand popup; stays null until they are taken from the application or parsed
     * from a successful fetch.
     */
    private ListSelectOptionsModel mModelData;
    // 上牌时间
    private String mBoardYear;
    private String mBoardMonth;
    // 二级品牌
    private String mMinorName;
    private String mTagName;
    private String mMinorValue;
    private String mTagValue;

    /**
     * A null context is ignored. CLEAR_TOP brings an existing instance of this screen forward and
     * finishes the activities above it, instead of stacking another copy.
     */
    public static void start(Context context, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, QueryConditionActiivty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = LayoutInflater.from(this).inflate(R.layout.activity_query_condition_layout, null);
        setContentView(root);
        initTitleBar();
        initView();
        // initData must run before getListSelectOptionsData, because the fetch uses mCityId set
        // there.
        initData();
        addSourceToMap();
        mLayoutLoadingHelper = new LayoutLoadingHelper(root, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setOnRetryListener(() -> {
            mLayoutLoadingHelper.showLoading();
            getListSelectOptionsData();
        });
        mLayoutLoadingHelper.showLoading();
        getListSelectOptionsData();
    }


    /**
     * Stores the entry point under the key source with an empty display name. It is sent with the
     * query but produces no label, since DealRecordsActivity labels only the four condition keys.
     */
    private void addSourceToMap() {
        String pageFrom = getIntent().getStringExtra(FROM);
        NValue param = new NValue("", pageFrom);
        addParam("source", param);
    }

    private void initTitleBar() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitleName = (TextView) findViewById(R.id.ftv_title_name);
        mIvTitleLine = (ImageView) findViewById(R.id.iv_line);
        mIvTitleLine.setVisibility(View.GONE);
        mTvTitleName.setText(getResources().getString(R.string.query_condition_activity_title));
        mIvBack.setOnClickListener(this);
    }

    private void initView() {
        mLlBrand = (LinearLayout) findViewById(R.id.ll_brand);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mLlRegistrationTime = (LinearLayout) findViewById(R.id.ll_registration_time);
        mTvRegistrationTime = (TextView) findViewById(R.id.tv_registration_time);
        mTvCheck = (TextView) findViewById(R.id.tv_check);
        initTimePickerView();
        mLlBrand.setOnClickListener(this);
        mLlRegistrationTime.setOnClickListener(this);
        mTvCheck.setOnClickListener(this);
    }


    /**
     * Per the boolean array, the picker offers only year and month, and its range ends at the
     * current time. Calendar months are zero-based, so a picked month index of 2 becomes "3月" for
     * display and "3" as the value. The tracker then receives the year followed by "03".
     */
    private void initTimePickerView() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2014, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        mTimePickerView = new TimePickerView.Builder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String backYear = calendar.get(Calendar.YEAR) + "年";
            String backMonth = calendar.get(Calendar.MONTH) + 1 + "月";
            mBoardYear = calendar.get(Calendar.YEAR) + "";
            mBoardMonth = (calendar.get(Calendar.MONTH) + 1) + "";
            String strDate = backYear + backMonth;
            mTvRegistrationTime.setText(strDate);
            // Each NValue keeps the suffixed text as its name, which becomes the label in
            // DealRecordsActivity, and the bare number as its value, which becomes the request
            // parameter.
            addParam(BOARD_YEAR, new NValue(backYear, mBoardYear));
            addParam(BOARD_MONTH, new NValue(backMonth, mBoardMonth));
            BoardTimeTracker tracker = new BoardTimeTracker(this);
            tracker.setBoardTime(mBoardYear + formatMonth(mBoardMonth)).send();
        }).b(getResources().getColor(R.color.color_22ac38)).a(getResources().getColor(R.color.color_22ac38))
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false}).a(false).build();
    }


    private void initData() {
        mCityId = AppDataManager.getInstance().getCityId() + "";
        mManager = new PopupManager(getLayoutInflater(), PopupManager.PopupMode.NORMAL);
        mManager.setOnTabClickListener(this);
    }

    /**
     * When the application already holds the options, they are used and no request is made.
     * Otherwise the options are fetched for mCityId, and the content view is shown only if the
     * JSON parses. A parse failure or a request failure shows the error view, and a fetched model
     * is stored only in this activity.
     */
    private void getListSelectOptionsData() {
        HaoCheApplication application = (HaoCheApplication) getApplication();
        if (application.getListSelectOptionsModel() != null) {
            mLayoutLoadingHelper.showContent();
            mModelData = application.getListSelectOptionsModel();
        } else {
            ApiClient.ApiClientHolder.getInstance().getListSelectOptions(mCityId + "", new ResponseCallback<ResponseWrapper<String>>() {
                @Override
                protected void onSuccess(ResponseWrapper<String> response) {
                    ListSelectOptionsModel model = new ListSelectOptionsModel();
                    boolean isParseSuccessful = model.parseFromJSON(response.data);
                    if (isParseSuccessful) {
                        mLayoutLoadingHelper.showContent();
                        mModelData = model;
                    } else {
                        mLayoutLoadingHelper.showError();
                    }
                }

                @Override
                protected void onFailure(int errNo, String msg) {
                    mLayoutLoadingHelper.showError();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_brand:
                showBrandPopupWindow(v);
                break;
            case R.id.ll_registration_time:
                if (mTimePickerView != null) {
                    mTimePickerView.show();
                }
                break;
            case R.id.tv_check:
                // The click is tracked before validation, so it is counted even when no brand has
                // been chosen.
                ClickTracker tracker = new ClickTracker(this);
                tracker.send();
                checkDealRecordsByParams();
                break;
        }
    }

    /**
     * A brand (minor and tag) is required; registration time is optional. A logged-out user goes
     * to login, and the conditions stay in this activity instead of being passed along.
     */
    private void checkDealRecordsByParams() {
        if (checkParam()) {
            if (UserDataManager.getInstance().isLogin()) {
                DealRecordsActivity.start(this, mMap);
            } else {
                LoginActivity.start(this);
            }
        } else {
            ToastUtil.showToast(getResources().getString(R.string.check_minor));
        }
    }

    /**
     * Hides the keyboard, gives the popup the current options, and opens the brand popup under the
     * title bar. It then resets the popup and hides its tag and minor option sections. The cast
     * relies on the current popup being the brand popup just shown.
     */
    private void showBrandPopupWindow(View view) {
        CommonUtil.hideSoftInput(this, view);
        mManager.setOptionsModel(mModelData);
        mManager.showPopup(PopupManager.PopupType.BRAND, findViewById(R.id.title_bar), true);
        BrandPopupView popupView = (BrandPopupView) mManager.getCurrentPopup();
        popupView.reset();
        popupView.setTagOptionVisible(false);
        popupView.setMinorOptionVisible(false);
    }

    /**
     * 时间小月前面加0
     */
    private String formatMonth(String month) {
        // The month must be non-null. For example, "3" becomes "03", while "11" is returned
        // unchanged.
        if (month.length() == 1) {
            return "0" + month;
        }
        return month;
    }

    /**
     * Callback from the brand popup. The choice is ignored, and the popup stays open, unless both
     * minor and tag are present. Otherwise both are stored in mMap, the brand text is updated, the
     * popup closes, and the tracker gets the two values joined by a hyphen, for example 12-34.
     */
    @Override
    public void onTabClickedNormalHandle(HashMap<String, NValue> valueMap) {
        if (valueMap == null || valueMap.get(MINOR) == null || valueMap.get(TAG) == null) return;
        mMinorName = valueMap.get(MINOR).name;
        mMinorValue = valueMap.get(MINOR).value;
        mTagName = valueMap.get(TAG).name;
        mTagValue = valueMap.get(TAG).value;
        addParam(MINOR, new NValue(mMinorName, mMinorValue));
        addParam(TAG, new NValue(mTagName, mTagValue));
        mTvBrand.setText(getShowBrandName(mMinorName, mTagName));
        if (mManager != null) {
            mManager.dismiss();
        }
        ConditionTracker tracker = new ConditionTracker(this);
        tracker.setCondition(mMinorValue + "-" + mTagValue).send();
    }

    /**
     * Avoids repeating the minor name when the tag already starts with it. Any other tag,
     * including one that contains the minor name only later on, is appended to the minor name.
     * With minor "A", tag "AB" shows "AB", and tag "B" also shows "AB".
     */
    private String getShowBrandName(String minorName, String tagName) {
        if (tagName.indexOf(minorName) != 0) {
            return minorName + tagName;
        }
        return tagName;
    }

    private void addParam(String key, NValue nValue) {
        mMap.put(key, nValue);
    }

    /**
     * Checks only that both keys are present, not what their values are.
     */
    private boolean checkParam() {
        return mMap.containsKey(MINOR) && mMap.containsKey(TAG);
    }
}
