/*
 * Lets a user book a time to view a car. It shows the car passed in by the caller, loads bookable
 * slots through CarDetailOrderViewModel, lets the user pick a today/tomorrow slot or another date,
 * and submits the appointment. initViews inflates and binds the layout and reads the intent
 * extras; initData gets the ViewModel, registers the observers and calls refresh, whose result
 * reaches onOrderDateResult and fills the pickers through initViewsWithData. The two picker
 * listeners write the shared mDate, mTime and mType fields that the confirm click reads later, and
 * a user who is not logged in is sent to login, with the click replayed on return. A successful
 * submit closes the screen and either opens the returned url or posts an AppointEvent carrying the
 * caller's event code.
 */
package com.oblalor.android.haoche_c.ui.detail;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.AppointEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ActivityCarDetailBuyOrderLayoutBinding;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.detail.fragment.DetailServiceAssuranceFragment;
import com.oblalor.android.haoche_c.ui.detail.viewmodel.CarDetailOrderViewModel;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.network.model.AppointModel;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.CarOrderDateModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.order_appoint.OrderAppointDateSelectTrack;
import com.oblalor.android.statistic.track.order_appoint.OrderAppointOtherDateTrack;
import com.oblalor.android.statistic.track.order_appoint.OrderAppointSubmitTrack;
import com.oblalor.android.statistic.track.order_appoint.OrderAppointTomorrowTrack;
import com.oblalor.android.statistic.track.order_appoint.OrderBackTrack;
import com.oblalor.android.statistic.track.order_appoint.OrderDialogCancelTrack;
import com.oblalor.android.statistic.track.order_appoint.OrderDialogConfirmTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click listener for the layout binding, the order sub-layout and the back
 * icon, with onClick dispatching by view id.
 */
public class CarDetailBuyOrderActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Key for the phone number extra; an empty value falls back to the logged-in user's phone in
     * initViews.
     */
    private static final String EXTRA_PID = "extra_phone";

    private static final String EXTRA_DATA = "extra_car_data";
    /**
     * Int handed back inside AppointEvent after a successful submit that returns no url; reads as
     * 0 when absent.
     */
    private static final String EXTRA_EVENT = "extra_event";

    private ActivityCarDetailBuyOrderLayoutBinding mLayoutBinding;
    private String mPhone = null;
    private CarDetailsModel mDetailsModel;
    private CarDetailOrderViewModel mOrderViewModel;

    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * Last successful slot response; the other-date listener indexes into its mOtherDates, and
     * onOrderDateResult stores it before the picker that uses it is built.
     */
    private CarOrderDateModel mOrderModel;

    private OptionsPickerView mDatePickerView;
    private OptionsPickerView mOtherDatePickerView;
    /**
     * mTodayList1, mTodayList2, mTodayList3 and mTypes run in parallel: index i of each describes
     * the same day, so one first-level picker position reads from all four.
     */
    private List<String> mTodayList1 = new ArrayList<>();  // 今天/明天(明日)／周X
    private List<List<String>> mTodayList2 = new ArrayList<>(); // 对应的可选时间点
    private List<String> mTodayList3 = new ArrayList<>(); // 日期

    private List<String> mTypes = new ArrayList<>();

    private String mDate; // 预约的日期
    private String mTime; // 预约的时间
    private String mType; // 预约的时间类型

    /**
     * Starts from the server flag and is also set by any confirm press; when true, back closes the
     * screen without the exit dialog.
     */
    private boolean mAppointed = false;// 是否预约过

    private DetailServiceAssuranceFragment fragment;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android requires when
     * starting an activity from such a context; a null context does nothing.
     */
    public static void startActivity(int event, Context context, CarDetailsModel model, String phone) {
        if (context == null) return;
        Intent intent = new Intent(context, CarDetailBuyOrderActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_PID, phone);
        intent.putExtra(EXTRA_DATA, model);
        intent.putExtra(EXTRA_EVENT, event);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The root is inflated by hand and then bound so the same view can be given to
        // LayoutLoadingHelper, which switches between the content, error and loading containers by
        // id.
        final View topView = View.inflate(this, R.layout.activity_car_detail_buy_order_layout, null);
        setContentView(topView);
        mLayoutBinding = DataBindingUtil.bind(topView);

        mLayoutBinding.setClickListener(this);
        mLayoutBinding.orderLayout.setClickListener(this);
        mLayoutBinding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        mLayoutLoadingHelper = new LayoutLoadingHelper(topView, R.id.buy_order_contain, R.id.error_layout, R.id.loading_layout);
        // Retry shows the spinner again and re-requests slots; the result comes back through the
        // observer registered in bindData.
        mLayoutLoadingHelper.setOnRetryListener(() -> {
            mLayoutLoadingHelper.showLoading();
            refresh();
        });
        mLayoutLoadingHelper.showLoading();

        mPhone = getIntent().getStringExtra(EXTRA_PID);
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = UserHelper.getInstance().getPhone();
        }

        // May be null if the caller passed no model; initBaseViews then skips the car card and
        // refresh sends no request.
        mDetailsModel = getIntent().getParcelableExtra(EXTRA_DATA);

        registerCheckBoxClick();

        initBaseViews();
    }

    private void registerCheckBoxClick() {
        // Only checking the box is tracked; unchecking sends nothing.
        mLayoutBinding.hasCarCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //埋点：勾选
                new CommonClickTrack(PageType.DETAIL, CarDetailBuyOrderActivity.class).setEventId("92062308")
                        .commit();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // On a restore, the service fragment held in the field is removed before the screen
        // reloads.
        if (savedInstanceState != null) {
            clearServiceFragment();
        }
        // bindData has to run before refresh so that the slot result already has an observer when
        // it arrives.
        mOrderViewModel = ViewModelProviders.of(this).get(CarDetailOrderViewModel.class);
        bindData();
        refresh();
    }

    private void bindData() {
        // The observers receive untyped values and cast them to the Resource type each handler
        // expects.
        mOrderViewModel.observeOrderDate(this, o -> onOrderDateResult((Resource<Model<CarOrderDateModel>>) o));
        mOrderViewModel.observeAppoint(this, o -> onAppointResult((Resource<Model<AppointModel>>) o));
    }

    public void onOrderDateResult(@Nullable Resource<Model<CarOrderDateModel>> listResource) {
        // A missing resource or body, or any status other than 2, ends in initViewsWithData(null),
        // which shows the error layout with its retry; only status 2 stores mOrderModel.
        if (listResource == null || listResource.data == null) {
            initViewsWithData(null);
            return;
        }
        if (listResource.status != 2) {
            initViewsWithData(null);
        } else {
            mOrderModel = listResource.data.data;
            initViewsWithData(listResource.data.data);
        }
    }

    public void onAppointResult(@Nullable Resource<Model<AppointModel>> listResource) {
        // Failure keeps the screen open: the progress dialog is dismissed and the server message
        // is shown, or a generic retry text when that message is empty.
        if (listResource.status != 2) {
            dismissDialog();
            if (!TextUtils.isEmpty(listResource.message)) {
                ToastUtil.showToast(listResource.message);
            } else {
                ToastUtil.showToast(getResources().getString(R.string.net_error_commit_delay));
            }
        } else {
            // On success the screen finishes first; a non-empty url in the response is opened,
            // otherwise an AppointEvent with the caller's event code is posted.
            finish();
            if (listResource.data != null && listResource.data.data != null && !TextUtils.isEmpty(listResource.data.data.url)) {
                OpenPageHelper.open(this, listResource.data.data.url, "", "");
            } else {
                int event = getIntent().getIntExtra(EXTRA_EVENT, 0);
                EventBusService.getInstance().post(new AppointEvent(event));
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Rebuilds the layout and reloads slots from the new intent's extras; passing null skips
        // the saved-state fragment cleanup.
        initViews(null);
        initData(null);
    }

    private void refresh() {
        // Needs both the ViewModel and the car model; the clue id and mPhone select whose slots
        // are loaded.
        if ((mOrderViewModel != null) && (mDetailsModel != null)) {
            mOrderViewModel.loadOrderDate(mDetailsModel.mClueId, mPhone);
        }
    }

    private void initBaseViews() {
        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        // Reuses the icon's top and bottom values as padding, adds ds20 on the right and sets no
        // left padding.
        back.setPadding(0, back.getTop(), getResources().getDimensionPixelSize(R.dimen.ds20), back.getBottom());

        TextView title = findViewById(R.id.title);
        title.setText(R.string.car_buy_order_title);

        // The title bar is set up even without a car model, while everything below depends on it.
        if (mDetailsModel == null) {
            return;
        }

        mLayoutBinding.carInfoLayout.carImage.setImageURI(mDetailsModel.mThumbImg);
        mLayoutBinding.carInfoLayout.carTitle.setText(mDetailsModel.mTitle);
        // Service status 0 shows mPrice in the my-price format; any other status shows mPriceTotal
        // in the price format.
        if (mDetailsModel.mServiceStatus == 0) {
            mLayoutBinding.carInfoLayout.carPrice.setText(String.format(getString(R.string.car_buy_my_price), mDetailsModel.mPrice));
        } else {
            mLayoutBinding.carInfoLayout.carPrice.setText(String.format(getString(R.string.price_wan), mDetailsModel.mPriceTotal));
        }
        // The down payment row is hidden when no first amount is given.
        if (TextUtils.isEmpty(mDetailsModel.mFirstAmount)) {
            mLayoutBinding.carInfoLayout.downPayment.setVisibility(View.GONE);
        } else {
            mLayoutBinding.carInfoLayout.downPayment.setText(String.format(getString(R.string.car_buy_down_payment), mDetailsModel.mFirstAmount));
        }


        // The same config flag drives both bindings and picks which attention-tip view and text
        // format are used.
        mLayoutBinding.setShowHasCar(GlobleConfigService.getInstance().isShowHasCar());
        mLayoutBinding.orderLayout.setShowHasCar(GlobleConfigService.getInstance().isShowHasCar());
        if (GlobleConfigService.getInstance().isShowHasCar()) {
            SpannableString spanString = new SpannableString(String.format(getString(R.string.car_buy_order_attention_tip_new),
                    mDetailsModel.mFollowNum));
            mLayoutBinding.orderLayout.attentionTip.setText(spanString);
        } else {
            SpannableString spanString = new SpannableString(String.format(getString(R.string.car_buy_order_attention_tip), mDetailsModel.mFollowNum));
            // Colors characters from index 2 up to the follow count's length plus 3, so a count of
            // "12" colors indices 2 to 4; the range is computed from the count's length alone.
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_orange_light)), 2, mDetailsModel.mFollowNum.length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mLayoutBinding.attentionTip.setText(spanString);
        }

        // The service assurance fragment is created and shown only when checkIsServiceInValid
        // returns false for the model.
        if (mDetailsModel != null && !mDetailsModel.checkIsServiceInValid()) {
            fragment = ExpandFragment.newFragment(this, DetailServiceAssuranceFragment.class);
            showServiceFragment();
        }

    }

    public void showServiceFragment() {
        // Skipped while finishing or before a fragment exists; the fragment gets a false from-flag
        // and the car model before the transaction on view_module_service_assurance is built.
        if (!isFinishing() && fragment != null) {
            fragment.setFrom(false);
            fragment.setCarDetailModel(mDetailsModel);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.b(R.id.view_module_service_assurance, fragment);
            fragment.setUserVisibleHint(true);
            ft.d();
        }
    }

    public void clearServiceFragment() {
        // Uses the same guards as showServiceFragment; the fragment is marked not user-visible
        // within the transaction.
        if (!isFinishing() && fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.a(fragment);
            fragment.setUserVisibleHint(false);
            ft.d();
        }
    }

    private void initViewsWithData(CarOrderDateModel dataModel) {
        // Null means the slot request failed; the error layout is shown and the earlier pickers
        // and selection fields are left as they were.
        if (dataModel == null) {
            mLayoutLoadingHelper.showError();
            return;
        }
        mLayoutLoadingHelper.showContent();

        StringBuffer splicString = new StringBuffer();

        // 上牌年份（有的话显示）+ 公里数 + 看车地点（有的话显示）

        // 第一部分, 上牌年份
        if (!TextUtils.isEmpty(mDetailsModel.mLicense)) {
            // Keeps only the part before the first '-', so a licence value "X-Y" yields "X"
            // followed by the year string and a slash.
            splicString.append(mDetailsModel.mLicense.split("-")[0]);
            splicString.append(getString(R.string.year));
            splicString.append("/");
        }

        // Mileage is always shown; the viewing location is appended only when the response carries
        // a non-empty one.
        splicString.append(mDetailsModel.mRoadHaul);
        splicString.append(getString(R.string.million_km));

        if (dataModel.mCarSourceData != null && !TextUtils.isEmpty(dataModel.mCarSourceData.mSeeCarLocation)) {
            splicString.append("/");
            splicString.append(dataModel.mCarSourceData.mSeeCarLocation);
        }

        mLayoutBinding.carInfoLayout.carDesc.setText(splicString.toString());

        // The other-date picker is rebuilt on every successful load and filled from mOtherDates,
        // with day descriptions as the first level and each day's times as the second.
        mOtherDatePickerView = new OptionsPickerView.Builder(this, otherDateSelectListener)
                .a(getResources().getColor(R.color.main_color))
                .c(14)
                .b(getResources().getColor(R.color.common_black_light2))
                .a(getResources().getString(R.string.car_buy_select_date))
                .build();
        fillOtherDateToPicker(dataModel.mOtherDates, mOtherDatePickerView);

        // Any value other than "0", null included, counts as already appointed.
        mAppointed = !"0".equals(dataModel.mAppointed);

        // 没有今天/明天可预约时间时，显示不可预约描述并禁用选择
        if (dataModel.mToday != null || dataModel.mTomorrow != null) {

            // With today or tomorrow present the label shows the tomorrow prompt and the default
            // picker is built; otherwise the server title replaces the label and the text is
            // disabled, which also stops the other-date listener from resetting it.
            mLayoutBinding.orderLayout.selectDateText.setText(R.string.car_buy_order_date_tomorrow);

            mDatePickerView = new OptionsPickerView.Builder(this, defaultDateSelectListener)
                    .a(getResources().getColor(R.color.main_color))
                    .b(getResources().getColor(R.color.common_black_light2))
                    .c(14)
                    .a(getResources().getString(R.string.car_buy_select_date)).build();
            // The lists are replaced rather than cleared, so a reload starts empty; today is added
            // before tomorrow, so with both the indices are 0 and 1, and with only tomorrow having
            // times it becomes index 0.
            mTodayList1 = new ArrayList<>();
            mTodayList2 = new ArrayList<>();
            mTodayList3 = new ArrayList<>();
            mTypes = new ArrayList<>();
            // A day with a null or empty time list is left out of all four lists.
            if (dataModel.mToday != null && !Utils.isEmpty(dataModel.mToday.mTimeList)) {
                mTodayList1.add(dataModel.mToday.mDesc);
                mTodayList2.add(dataModel.mToday.mTimeList);
                mTodayList3.add(dataModel.mToday.mDay);
                mTypes.add("today");
            }

            if (dataModel.mTomorrow != null && !Utils.isEmpty(dataModel.mTomorrow.mTimeList)) {
                mTypes.add("tomorrow");
                mTodayList1.add(dataModel.mTomorrow.mDesc);
                mTodayList2.add(dataModel.mTomorrow.mTimeList);
                mTodayList3.add(dataModel.mTomorrow.mDay);
            }
            mDatePickerView.setPicker(mTodayList1, mTodayList2);
        } else {
            mLayoutBinding.orderLayout.selectDateText.setText(dataModel.mTitle);
            mLayoutBinding.orderLayout.selectDateText.setEnabled(false);
        }

        // For mIsBaoMai "1", the model's own address title wins and the tip is hidden; without a
        // title the server address is shown with the tip visible. Other cars always show the
        // server address and leave the tip as the layout sets it.
        if ("1".equals(mDetailsModel.mIsBaoMai)) {
            if (!TextUtils.isEmpty(mDetailsModel.mAddress.title)) {
                mLayoutBinding.orderLayout.locationText.setText(mDetailsModel.mAddress.title);
                mLayoutBinding.orderLayout.locationTip.setVisibility(View.GONE);
            } else {
                mLayoutBinding.orderLayout.locationText.setText(dataModel.mAddress);
                mLayoutBinding.orderLayout.locationTip.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutBinding.orderLayout.locationText.setText(dataModel.mAddress);
        }

        // When the tip is visible and the address is longer than 8 characters, the tip is placed
        // below the location text and pinned to the parent bottom with a ds2 top margin; a
        // 9-character address triggers this, an 8-character one does not.
        if (mLayoutBinding.orderLayout.locationTip.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(dataModel.mAddress) && dataModel.mAddress.length() > 8) {
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            detailParams.addRule(RelativeLayout.BELOW, R.id.tv_buy_car_location);
            detailParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            detailParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.ds2), 0, 0);
            mLayoutBinding.orderLayout.locationTip.setLayoutParams(detailParams);
        }
    }

    /**
     * Exit confirmation used on back when nothing is appointed; confirm tracks and finishes,
     * cancel only tracks.
     */
    private void showConfirmDialog() {
        if (!this.isFinishing()) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(this)
                    .setCancelable(true)
                    .setType(2)
                    .setMessage(getResources().getString(R.string.alter_text)).setPositiveButton(getResources()
                            .getString(R.string.confirm_exit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new OrderDialogConfirmTrack(CarDetailBuyOrderActivity.this).commit();
                            CarDetailBuyOrderActivity.this.finish();
                        }
                    }).setNegativeButton(getResources().getString(R.string.exit_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new OrderDialogCancelTrack(CarDetailBuyOrderActivity.this).commit();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                //埋点：返回
                new OrderBackTrack(this).commit();
                if (mAppointed) {
                    finish();
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.btn_buy_order_confirm:
                // Set before the checks, so even a press that fails validation or goes to login
                // lets a later back press finish without the dialog.
                mAppointed = true;
                // Date, time and type must all have been filled by a picker listener; otherwise a
                // tip toast is shown and nothing is sent.
                if (TextUtils.isEmpty(mDate) || TextUtils.isEmpty(mTime) || TextUtils.isEmpty(mType)) {
                    ToastUtil.showToast(Common.getInstance().getContext().getString(R.string.car_buy_order_commit_time_tips));
                    return;
                } else if (UserHelper.getInstance().isLoggedIn() && (mOrderViewModel != null) && (mDetailsModel != null)) {
                    showProgressDialog("正在提交");
                    //埋点：提交
                    new OrderAppointSubmitTrack(this, mLayoutBinding.hasCarCheckBox.isChecked()).commit();
                    mOrderViewModel.submitAppoint(UserHelper.getInstance().getPhone(), mDetailsModel.mClueId, mDate, mTime, mType, hasCarEnable() ? "1" : "0");
                } else {
                    // Login opens with request code 1015 and mPhone prefilled, and
                    // onActivityResult replays this click when it returns RESULT_OK.
                    LoginActivity.startForResult(this, 1015, mPhone);
                }
                break;
            case R.id.tv_car_buy_select_date:
                // The pickers stay null until a successful slot load, so presses before then do
                // nothing.
                if (mDatePickerView != null) {
                    //埋点：点击明日明天
                    new OrderAppointTomorrowTrack(this).commit();
                    mDatePickerView.e();
                }
                break;
            case R.id.tv_car_buy_other_date:
                if (mOtherDatePickerView != null) {
                    //埋点：点击其他时间
                    new OrderAppointOtherDateTrack(this).commit();
                    mOtherDatePickerView.e();
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when the config shows the has-car option and the box is checked; a checked box
     * with the option hidden counts as false.
     */
    private boolean hasCarEnable() {
        return GlobleConfigService.getInstance().isShowHasCar() && mLayoutBinding.hasCarCheckBox.isChecked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功后继续提交预约
        if (requestCode == 1015 && resultCode == RESULT_OK) {
            // Replays the confirm click so the selection already stored is submitted without
            // another press.
            onClick(mLayoutBinding.confirmButton);
        }
    }

    /**
     * The first-level position picks an entry of mOrderModel.mOtherDates and the second-level
     * position picks its time; this replaces any today/tomorrow choice.
     */
    private OptionsPickerView.OnOptionsSelectListener otherDateSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int option1, int option2, int position2, View view) {
            // Puts the today/tomorrow label and color back to their unselected look, unless the
            // label was disabled because no such slots exist.
            if (mLayoutBinding.orderLayout.selectDateText.isEnabled()) {
                mLayoutBinding.orderLayout.selectDateText.setText(R.string.car_buy_order_date_tomorrow);
                mLayoutBinding.orderLayout.selectDateText.setTextColor(getResources().getColor(R.color.common_black_light1));
            }
            StringBuffer buffer = new StringBuffer();
            String tempDesc = mOrderModel.mOtherDates.get(option1).mDesc;
            // Drops the description from its last space onward and appends the time, so "a b c"
            // with time "t" shows "a b t"; the description is expected to contain a space.
            buffer.append(tempDesc.substring(0, tempDesc.lastIndexOf(' ')))
                    .append(" ").append(mOrderModel.mOtherDates.get(option1).mTimeList.get(option2));
            mLayoutBinding.orderLayout.otherDateText.setText(buffer.toString());
            // Submit sends type "other" for any slot from this picker.
            mType = "other";
            mDate = mOrderModel.mOtherDates.get(option1).mDay;
            mTime = mOrderModel.mOtherDates.get(option1).mTimeList.get(option2);
            new OrderAppointDateSelectTrack(CarDetailBuyOrderActivity.this).commit();
        }
    };

    private OptionsPickerView.OnOptionsSelectListener defaultDateSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int option1, int option2, int position2, View view) {
            // Choosing today/tomorrow resets the other-date text to its prompt so only one choice
            // looks selected.
            mLayoutBinding.orderLayout.otherDateText.setText(R.string.car_buy_select_other_date);
            // One first-level index reads all four parallel lists, which line up because
            // initViewsWithData fills them together.
            mType = mTypes.get(option1);
            String todayDesc = mTodayList1.get(option1);
            mTime = mTodayList2.get(option1).get(option2);
            mDate = mTodayList3.get(option1);
            StringBuffer buffer = new StringBuffer();
            // The label is the day description directly followed by the time, with no separator.
            buffer.append(todayDesc).append(mTime);
            mLayoutBinding.orderLayout.selectDateText.setText(buffer.toString());
            mLayoutBinding.orderLayout.selectDateText.setTextColor(getResources().getColor(R.color.main_color));
            new OrderAppointDateSelectTrack(CarDetailBuyOrderActivity.this).commit();
        }
    };

    /**
     * Builds the two picker levels in the order of otherDates, one description and one time list
     * per entry.
     */
    private void fillOtherDateToPicker(List<CarOrderDateModel.OrderDate> otherDates, OptionsPickerView timePickerView) {
        List<String> tempDescList = new ArrayList<>();
        List<List<String>> tempTimeList = new ArrayList<>();
        for (CarOrderDateModel.OrderDate tempOther : otherDates) {
            tempDescList.add(tempOther.mDesc);
            tempTimeList.add(tempOther.mTimeList);
        }
        timePickerView.setPicker(tempDescList, tempTimeList);
    }

    @Override
    protected void onResume() {
        // Page-load tracking runs on every resume, not only the first display.
        super.onResume();
        //埋点：页面加载
        new DefaultPageLoadTrack(PageType.DIRECT_APPOINT, this).commit();
    }

    @Override
    public PageType getTrackingPageType() {
        // The tracking page type here is DETAIL, while the resume load event uses DIRECT_APPOINT.
        return PageType.DETAIL;
    }
}
